/*
 * A reusable list row showing one download task: its icon, name, status, progress bar, size or
 * speed. While it is attached to a window, it registers itself with the TasksManager singleton as
 * the view for its game id, and the download callbacks redraw the row from TasksManager's status
 * and progress text. Paused and completed downloads also ask a hosting DownloadmanagerActivityV8
 * to reload. A row click opens the game detail screen. Delete asks for confirmation, removes the
 * task and posts an EventBus event. The status button hands the task to DownloadHelper, but only
 * for a logged-in user. setModel must run before anything else uses the model.
 */
package com.quasanex.app.huov8.view;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.liang530.log.L;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 正在下载列表子项view，可复用
 */

public class DownloadingListItemV8 extends BaseDownView {

    private static final String logTag = DownloadingListItemV8.class
            .getSimpleName();

    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_totle)
    TextView tv_totle;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    @BindView(R.id.game_list_item)
    RelativeLayout gameListItem;
    /**
     * The model stays null until setModel; the download callbacks read this.model without a null
     * check, so they rely on setModel having run first.
     */
    private TasksManagerModel model;
    /**
     * The constructor's context is kept and used to start the login screen.
     */
    private Context context;

    public DownloadingListItemV8(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DownloadingListItemV8(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DownloadingListItemV8(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Forces the layout to match_parent width and wrap_content height, so a row built in code
     * without layout params still fills the list width.
     */
    private void initView() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Inflating with this row as the parent and attachToRoot true makes the layout's views its
        // children, so ButterKnife.bind(this) can find them right after.
        LayoutInflater.from(getContext()).inflate(R.layout.item_download_list_v8,
                this, true);
        ButterKnife.bind(this);

    }


    /**
     * Status and progress text are looked up by game id, but the bar's progress is looked up by
     * model id. The registration with TasksManager is what routes later callbacks to this row.
     */
    public void setModel(TasksManagerModel model) {
        this.model = model;
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(model.getGameId()));
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getId()));
        tv_totle.setText(model.getGameSize());
        TasksManager.getInstance().addDownView(model.getGameId(), this);

        tvGameName.setText(model.getGameName());
        GlideDisplay.display(ivGameImg, model.getGameIcon(), R.mipmap.ic_launcher);

        tvProgress.setText(TasksManager.getInstance().getProgressText(model.getGameId()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching unregistered the row, so it re-registers here; rows never given a model are
        // skipped.
        if(model != null){
            TasksManager.getInstance().addDownView(model.getGameId(), this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(model != null){
            // Unregistering on detach stops TasksManager from updating a row that is off screen.
            TasksManager.getInstance().removeDownView(model.getGameId(), this);
        }
    }

    @Override
    public void onPaused(TasksManagerModel model, int totalSoFarBytes, int totalBytes) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(this.model.getGameId()));
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getId()));
        tvProgress.setText(TasksManager.getInstance().getProgressText(this.model.getGameId()));
        // The size label switches to a downloaded/total pair only when the total is known
        // (non-zero); otherwise it keeps its previous text.
        if(totalBytes !=0){
            tv_totle.setText(Formatter.formatFileSize(getContext(),totalSoFarBytes) + "/" + Formatter.formatFileSize(getContext(),totalBytes));
        }

        // A pause changes the list's contents, so the hosting manager screen, if there is one, is
        // told to reload.
        notifyDownloadManager();

    }

    @Override
    public void onProgress(TasksManagerModel model, int totalSoFarBytes, int totalBytes) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(this.model.getGameId()));
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getId()));
        // The speed label feeds model.getSpeed() scaled by 1000 into Formatter.formatFileSize and
        // appends a per-second suffix; for example, a speed of 250 is formatted as 250000 bytes.
        tvProgress.setText(Formatter.formatFileSize(getContext(), (long) model.getSpeed() * 1000) + "/秒");
        if(totalBytes !=0){
            tv_totle.setText(Formatter.formatFileSize(getContext(),totalSoFarBytes) + "/" + Formatter.formatFileSize(getContext(),totalBytes));
        }

    }

    @Override
    public void onCompleted(TasksManagerModel model) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(this.model.getGameId()));
        // A completed task pins the bar at 100 and restores the stored game size in place of the
        // downloaded/total pair.
        pbDown.setProgress(100);
        tvProgress.setText(TasksManager.getInstance().getProgressText(this.model.getGameId()));
        tv_totle.setText(model.getGameSize());

        notifyDownloadManager();

    }


    @Override
    public void onPending(TasksManagerModel model, int totalSoFarBytes, int totalBytes) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(this.model.getGameId()));
        tvProgress.setText(TasksManager.getInstance().getProgressText(this.model.getGameId()));

        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getId()));
        // A pending task whose total is still 0 falls back to the stored game size.
        if (totalBytes != 0) {
            tv_totle.setText(Formatter.formatFileSize(getContext(), totalSoFarBytes) + "/" + Formatter.formatFileSize(getContext(), totalBytes));
        } else {
            tv_totle.setText(model.getGameSize());
        }

    }

    @Override
    public void onError(TasksManagerModel model, Throwable ex) {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(this.model.getGameId()));
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getId()));
        tvProgress.setText(TasksManager.getInstance().getProgressText(this.model.getGameId()));
        tv_totle.setText(model.getGameSize());

    }

    /**
     * Refreshes only when this view sits directly in a DownloadmanagerActivityV8; any other
     * context is just logged.
     */
    private void notifyDownloadManager(){
        Context context = getContext();
        L.log(logTag + " 当前是下载管理界面，需要更新界面" + context);
        if(context instanceof DownloadmanagerActivityV8){
            L.log(logTag + " 当前是下载管理界面，需要更新界面,调用了更新方法");
            ((DownloadmanagerActivityV8) context).refreshData();
        }
    }


    @Override
    public void refreshStatus() {
        // The bar is set to 100 here whatever the task's actual progress is.
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(model.getGameId()));
        pbDown.setProgress(100);
    }

    @Override
    public void refreshStatusAndProgress() {
        tvDownStatus.setText(TasksManager.getInstance().getStatusText(model.getGameId()));
        pbDown.setProgress(100);
        tvProgress.setText(TasksManager.getInstance().getProgressText(model.getGameId()));
    }


    @OnClick({R.id.game_list_item, R.id.tv_delete, R.id.tv_down_status})
    public void onClick(View view) {

        // Without a model, every click on the row is ignored.
        if(model == null){
            return;
        }
        switch (view.getId()) {
            case R.id.game_list_item:
                GameDetailV8Activity.launch(getContext(), model.getGameId());
                break;
            case R.id.tv_delete:
                ConfirmDialogUtil confirmDialogUtil = new ConfirmDialogUtil();
                confirmDialogUtil.show(getContext(), "是否删除游戏 " + model.getGameName(), new ConfirmDialogUtil.Listener() {
                    @Override
                    public void onConfirm() {
                        // The task is deleted only after the user confirms; the string event lets
                        // EventBus subscribers reload their download lists.
                        TasksManager.getInstance().deleteTask(model);
                        EventBus.getDefault().post("updateDownListData");
                    }
                });
                break;
            case R.id.tv_down_status:
                // A logged-out user gets a toast shown through the application context and is sent
                // to the login screen; the download is not started.
                if (!AppLoginControl.isLogin()) {
                    Toast.makeText(
                            AileApplication.getAppContext(),
                            "需要登录才能进行下载操作！！！", Toast.LENGTH_LONG).show();
                    LoginActivityV1.start(context);
                    return;
                }
                // The row passes itself in, so DownloadHelper has this view to work with for the
                // game id.
                DownloadHelper.start(model.getGameId(), this);
                break;
        }
    }
}
