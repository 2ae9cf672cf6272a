/*
 * Bottom bar of a game's detail screen that shows one game's download state as a progress bar and
 * a status text, and starts or continues the download on tap. setGameBean registers the view with
 * the shared TasksManager under the game id. Attach and detach register and unregister it again,
 * so once a game is set the manager holds the view only while it is in a window. Every download
 * callback ignores its arguments and re-reads the state from TasksManager. A tap checks the
 * download link and the login before it passes the game id to DownloadHelper.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AppLoginControl;

/**
 * 游戏详情底部下载条：下载 / 暂停 / 继续 / 安装，带进度
 */
public class GameDetailDownView extends BaseDownView implements View.OnClickListener {
    private ProgressBar pbDown;
    private TextView tvDownStatus;
    private GameBean gameBean;

    public GameDetailDownView(Context context) {
        super(context);
        initView();
    }

    public GameDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameDetailDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates with attachToRoot true, so pb_down and tv_down_status become children of this
        // view. The whole bar is the click target.
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_detail_down, this, true);
        pbDown = (ProgressBar) findViewById(R.id.pb_down);
        tvDownStatus = (TextView) findViewById(R.id.tv_down_status);
        setOnClickListener(this);
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        // Registers before the first refresh. gameBean must be non-null here because getGameid is
        // called on it.
        TasksManager.getInstance().addDownView(gameBean.getGameid(), this);
        refreshStatusAndProgress();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check covers a view that is attached before setGameBean runs; in that case
        // registration happens in setGameBean instead.
        if (gameBean != null) {
            TasksManager.getInstance().addDownView(gameBean.getGameid(), this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gameBean != null) {
            TasksManager.getInstance().removeDownView(gameBean.getGameid(), this);
        }
    }

    /**
     * Every callback drops the byte counts and rebuilds the bar from TasksManager, so the view
     * keeps no download state of its own.
     */
    @Override
    public void onPending(TasksManagerModel model, int soFarBytes, int totalBytes) {
        refreshStatusAndProgress();
    }

    @Override
    public void onProgress(TasksManagerModel model, int soFarBytes, int totalBytes) {
        refreshStatusAndProgress();
    }

    @Override
    public void onPaused(TasksManagerModel model, int soFarBytes, int totalBytes) {
        refreshStatusAndProgress();
    }

    @Override
    public void onCompleted(TasksManagerModel model) {
        refreshStatusAndProgress();
    }

    @Override
    public void onError(TasksManagerModel model, Throwable ex) {
        refreshStatusAndProgress();
    }

    @Override
    public void refreshStatus() {
        // Unlike refreshStatusAndProgress, this leaves the bar and the percentage as they are.
        // gameBean must be set before it is called.
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(gameBean.getGameid()));
    }

    /**
     * While downloading or paused the text also shows the percentage.
     */
    @Override
    public void refreshStatusAndProgress() {
        TasksManagerModel model = TasksManager.getInstance().getModel(gameBean.getGameid());
        // With no task model for this game, progress is 0, so the bar is empty and no percentage
        // is added.
        int progress = model == null ? 0 : TasksManager.getInstance().getProgress(model.getId());
        pbDown.setProgress(progress);
        CharSequence status = TasksManager.getInstance().getStatusText(gameBean.getGameid());
        // The percentage is added only when progress is strictly between 0 and 100, for example
        // the status plus " 42%". At 0 or 100 only the plain status text is shown.
        tvDownStatus.setText(progress > 0 && progress < 100 ? status + " " + progress + "%" : status);
    }

    @Override
    public void onClick(View v) {
        // With no game, or with a null or empty download link, the tap does nothing.
        if (gameBean == null || gameBean.getDownlink() == null || gameBean.getDownlink().length() == 0) {
            return;
        }
        // addTask runs before the status lookup so that the model, and its url, exist for
        // getTaskStatus.
        TasksManagerModel model = TasksManager.getInstance().addTask(gameBean);
        int status = TasksManager.getInstance().getTaskStatus(model.getUrl());
        // Pause and resume need a login; the first download and the install do not.
        if (status != FileDownloadStatus.INVALID_STATUS && status != TasksManager.STATUS_FINISHED
                && !AppLoginControl.isLogin()) {
            // The toast and the login screen take the place of the download action, and
            // DownloadHelper is not called.
            Toast.makeText(getContext(), "需要登录才能进行下载操作！！！", Toast.LENGTH_LONG).show();
            LoginActivityV1.start(getContext());
            return;
        }
        DownloadHelper.start(gameBean.getGameid(), this);
    }
}
