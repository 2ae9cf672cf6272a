/*
 * Row view for game lists in a RecyclerView, built in code with its own RecyclerView layout
 * params. setGameBean fills the icon, name, text, size, tags and discount from one GameBean and
 * keeps the bean for clicks; setRank shows or hides the ranking number. A tap on the download text
 * starts a download when the game has no task yet. Any other tap on the bound views, or on the
 * download text once a task exists, opens the game's detail screen.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov8.view.widget.HotTag;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * A game list row: icon, name, discount, tags, size and one-line text; a tap opens the game.
 */
public class NewListGameItem extends FrameLayout {
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_hot_rank)
    TextView tvHotRank;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.game_list_item)
    RelativeLayout gameListItem;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_oneword)
    TextView tvOneword;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.gameTagView)
    GameTagView gameTagView;
    @BindView(R.id.btn_gift)
    Button btnGift;
    @BindView(R.id.ll_time_line)
    LinearLayout leftTimeLine;
    @BindView(R.id.v_time_line)
    View bottomTimeLine;
    @BindView(R.id.ll_game_name)
    LinearLayout llGameName;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.hot_tag)
    HotTag hotTag;

    private GameBean gameBean;

    public NewListGameItem(Context context) {
        super(context);
        // The layout params are set before inflating, so inside the list the row fills the width
        // and is as tall as its content.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.view_new_list_game_item, this);
        ButterKnife.bind(this);
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        GlideDisplay.display(ivGameImg, gameBean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(gameBean.getGamename());
        tvOneword.setText(gameBean.getOneword());
        tvSize.setText(gameBean.getSize());
        // The type string goes to GameTagView, which splits it by commas and shows at most three
        // tags.
        gameTagView.setTags(gameBean.getType());
        // As on the game detail: 0 or 1 means no discount, 0.85 shows "8.5折".
        float rate = gameBean.getMem_rate();
        // The rate is multiplied by 1000, rounded, then divided by 100: 0.9 gives 900 and then
        // "9.0折", and 0.875 gives 875 and then "8.75折". Outside the range (0, 1) the text is
        // cleared, so a reused row shows no old discount.
        tvRate.setText(rate > 0 && rate < 1 ? Math.round(1000f * rate) / 100f + "折" : "");
    }

    /**
     * rank 1.. shows the ranking number; 0 hides it.
     */
    public void setRank(int rank) {
        // The text is set even when the rank is hidden; negative ranks are hidden as well.
        tvHotRank.setVisibility(rank > 0 ? VISIBLE : GONE);
        tvHotRank.setText(String.valueOf(rank));
    }

    @OnClick({R.id.game_list_item, R.id.tv_down_status, R.id.btn_gift})
    public void onClick(View view) {
        TasksManager manager = TasksManager.getInstance();
        // Only the download text, with a game set and no existing task, starts a download, through
        // addTask followed by start.
        if (view.getId() == R.id.tv_down_status && gameBean != null && manager.getModel(gameBean.getGameid()) == null) {
            manager.start(manager.addTask(gameBean));
        } else if (gameBean != null) {
            GameDetailV8Activity.launch(getContext(), gameBean.getGameid());
        }
    }
}
