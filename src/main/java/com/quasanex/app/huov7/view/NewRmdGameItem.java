/*
 * Vertical grid cell for recommended games, built in code with RecyclerView layout params.
 * setGameBean binds it to a GameBean, and a tap opens that game's detail screen.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.liang530.utils.GlideDisplay;

/**
 * A grid cell of the home page's new games: icon over name; a tap opens the game.
 */
public class NewRmdGameItem extends LinearLayout implements View.OnClickListener {
    private final ImageView ivGameImg;
    private final TextView tvGameName;
    private GameBean gameBean;

    public NewRmdGameItem(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The layout is inflated into this LinearLayout, so its views stack vertically and are
        // centred horizontally by the settings above.
        inflate(context, R.layout.view_new_rmd_game_item, this);
        ivGameImg = (ImageView) findViewById(R.id.iv_game_img);
        tvGameName = (TextView) findViewById(R.id.tv_game_name);
        setOnClickListener(this);
    }

    public void setGameBean(GameBean gameBean) {
        // gameBean must be non-null. It is stored for onClick before the views are filled.
        this.gameBean = gameBean;
        GlideDisplay.display(ivGameImg, gameBean.getIcon(), R.mipmap.icon_load);
        tvGameName.setText(gameBean.getGamename());
    }

    @Override
    public void onClick(View view) {
        // Taps that come before setGameBean are ignored.
        if (gameBean != null) {
            GameDetailV8Activity.launch(getContext(), gameBean.getGameid());
        }
    }
}
