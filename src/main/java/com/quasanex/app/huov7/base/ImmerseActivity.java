package com.quasanex.app.huov7.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.StartActivity;
import com.game.sdk.SdkConstant;
import com.jaeger.library.StatusBarUtil;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.liang530.application.BaseActivity;
import com.liang530.manager.AppManager;

/**
 * 加入沉浸式模式。
 */

public class ImmerseActivity extends BaseActivity {
    View titleView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // titleView is null on layouts without huo_sdk_rl_title; setTitleVisible then only logs an
        // error.
        titleView = findViewById(R.id.huo_sdk_rl_title);
    }

    /**
     * 设置状态栏颜色，覆盖父类方法。
     */
    @Override
    protected void initImmerse() {
        // Paints the status bar bg_blue with alpha 0, so the colour is fully opaque.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_blue), 0);
    }

    /**
     * 获取状态栏高度。
     *
     * @return 状态栏高度(px)，获取不到时为0
     */
    protected int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        SwipeBackHelper.onCreate(this);
        // StartActivity finishes every other activity AppManager tracks. Any other activity opened while BASE_URL
        // is empty sends the app back through StartActivity, but this activity itself is not
        // finished.
        if (this instanceof StartActivity) {
            AppManager.getInstance().finishOtherActivities(this);
        } else if (TextUtils.isEmpty(SdkConstant.BASE_URL)) {
            //BaseUrl为空时重新启动StartActivity
            StartActivity.start(this);
        }
	}

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has completed, then applies the status bar colour through initImmerse().
        SwipeBackHelper.onPostCreate(this);
        initImmerse();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }

    /**
     * 设置title显示与隐藏
     *
     * @param isVisible true显示，false隐藏
     */
    public void setTitleVisible(boolean isVisible) {
        if (titleView == null) {
            Log.e(TAG, "没有设置titleView");
        } else {
            if (isVisible) {
                titleView.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the title from layout, so it takes up no space.
                titleView.setVisibility(View.GONE);
            }
        }
    }

}
