/*
 * Builds the account page and keeps it in step with the server. Once the lazy layout is inflated,
 * the top bar is sized for the status bar. Each time the page is shown, loadUserInfo posts to
 * user/detail and passes the reply to showUserInfo, which either fills the name, phone-binding,
 * balance, score and avatar views or resets them to a logged-out look. The loggedIn field is first
 * set from the saved login and then updated by the request callback. actionClick reads loggedIn to
 * send each entry either to its own screen or to the login screen.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivity;
import com.quasanex.app.huov7.ui.ScoreRecordActivityYY;
import com.quasanex.app.huov7.ui.ServiceActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.event.ShareEvent;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MyScoreActivity;
import com.quasanex.app.huov8.ui.MyWalletActivity;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的页面
 */
public class MainMineFragmentNewV8 extends AutoLazyFragment {
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_bind_mobile)
    ImageView ivBindMobile;
    @BindView(R.id.tv_bind_mobile)
    TextView tvBindMobile;
    @BindView(R.id.ll_ptb)
    LinearLayout llPtb;
    @BindView(R.id.tv_ptb)
    TextView tvPtb;

    /**
     * Starts each load from the saved token (AppLoginControl.isLogin()), then follows the user/detail
     * response: true when data arrives, false on a null result or a 1002 failure.
     */
    private boolean loggedIn;
    @BindView(R.id.tv_top)
    TextView tvTop;
    //通知栏高度
    private int statusBarHeight;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_yaoqing_desc)
    TextView tvYaoqingDesc;
    @BindView(R.id.tv_jifen_desc)
    TextView tv_jifen_desc;
    @BindView(R.id.ll_yaoqing)
    LinearLayout ll_yaoqing;

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments back.
     */
    public static MainMineFragmentNewV8 newInstance() {
        Bundle bundle = new Bundle();
        MainMineFragmentNewV8 fragment = new MainMineFragmentNewV8();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentLayout(R.layout.fragment_main_mine_new_v8);

        // Below KitKat the status bar height is never read, so statusBarHeight keeps its default 0
        // and the bar is a plain 50dp with no top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight();
        }
        // Grows the bar by the status bar height and pads its content down by the same amount;
        // with a 75px status bar, tvTop becomes 50dp plus 75px tall and its text starts 75px down.
        tvTop.getLayoutParams().height = SizeUtil.dp2px(mActivity, 50) + statusBarHeight;
        tvTop.setPadding(0, statusBarHeight, 0, 0);


        tvYaoqingDesc.setText("（每日最高奖励30积分）");
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        loadUserInfo();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        loadUserInfo();
    }

    //加载用户信息

    public void loadUserInfo() {
        loggedIn = AppLoginControl.isLogin();
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallbackDecode = new HttpNoLoginCallbackDecode<UserInfoResultBean>(
                getActivity(), params.getAuthkey()) {

            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                handleUserInfo(data);
            }


            // Any non-null payload counts as logged in. A null payload counts as logged out, and
            // the showUserInfo(null) call that follows also erases the stored login.
            public void handleUserInfo(UserInfoResultBean data) {
                if (data != null) {
                    loggedIn = true;
                } else {
                    loggedIn = false;
                }

                showUserInfo(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                if ("1002".equals(code)) {
                    loggedIn = false;
                    showUserInfo(null);
                }
            }
        };
        // Turns off setShowTs and the loading indicator and makes loading non-cancellable, so the
        // refresh on each visit shows no prompts.
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);

        // The reply arrives asynchronously through the callback, so loggedIn and the views can
        // change after this method has returned.
        RxVolley.post(AppApi.getUrl("user/detail"), params.getHttpParams(), httpCallbackDecode);
    }

    /**
     * Has two outcomes. With null, every field is reset to the logged-out texts, the avatar falls
     * back to the launcher icon, and AppLoginControl.clearLogin() drops the local login, so a null
     * here also logs the user out. With data, the views are filled and the whole bean is saved as
     * JSON through LoginControl.saveUserInfo.
     */
    private void showUserInfo(UserInfoResultBean data) {
        if (null == data) {
            tvName.setText("未登录");
            ivBindMobile.setVisibility(View.GONE);
            tvBindMobile.setText("未绑定手机");
            tvPtb.setText("0.00");
            GlideDisplay.display(rivHead, "", R.mipmap.ic_launcher);
            tvScore.setText("");
            AppLoginControl.clearLogin();
        } else {
            // Concatenating with an empty string passes a String, so setText cannot take the value
            // as a resource id even if the getter returns an int.
            tvScore.setText("" + data.getMyintegral());
            tvName.setText(data.getNickname());
            tvPtb.setText(data.getPtbcnt() + "");
            // TextUtils.isEmpty treats a null mobile and an empty one alike, and both show the
            // unbound state.
            if (TextUtils.isEmpty(data.getMobile())) {
                ivBindMobile.setVisibility(View.GONE);
                tvBindMobile.setText("未绑定手机");
            } else {
                ivBindMobile.setVisibility(View.VISIBLE);
                tvBindMobile.setText("已绑定手机");
            }

            // 头像显示
            GlideDisplay.display(rivHead, data.getPortrait(), R.mipmap.ic_launcher);
            LoginControl.saveUserInfo(GsonUtil.getGson()
                    .toJson(data));
        }
    }


    /**
     * riv_head and ll_login share one branch. ll_jifen, ll_my_wallet, ll_my_gift, ll_my_account
     * and ll_my_score_record open their screen only when loggedIn is true and fall back to
     * LoginActivityV1. ll_yaoqing, ll_my_service, ll_my_setting and ll_down_manager act without
     * that check.
     */
    @OnClick({R.id.riv_head, R.id.ll_login, R.id.ll_yaoqing, R.id.ll_jifen,
            R.id.ll_my_wallet, R.id.ll_my_gift, R.id.ll_my_account, R.id.ll_my_setting,
            R.id.ll_my_score_record, R.id.ll_my_service, R.id.ll_down_manager})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.riv_head:
            case R.id.ll_login:
                if (loggedIn) {
                    AccountManageActivity.start(mActivity);
                } else {
                    LoginActivityV1.start(mActivity);
                }
                break;
            case R.id.ll_yaoqing:
                //邀请好友跳转
                EventBus.getDefault().post(new ShareEvent());
                break;
            case R.id.ll_jifen:
                if (loggedIn) {
                    MyScoreActivity.start(mActivity);
                } else {
                    LoginActivityV1.start(mActivity);
                }
                break;
            case R.id.ll_my_wallet:
                if (loggedIn) {
                    MyWalletActivity.start(mActivity);
                } else {
                    LoginActivityV1.start(mActivity);
                }
                break;
            case R.id.ll_my_gift:
                if (loggedIn) {
                    MineGiftCouponListActivity.start(mActivity, 0);
                } else {
                    LoginActivityV1.start(mActivity);
                }
                break;
            case R.id.ll_my_account:
                if (loggedIn) {
                    AccountManageActivity.start(mActivity);
                } else {
                    LoginActivityV1.start(mActivity);
                }
                break;
            case R.id.ll_my_service:
                ServiceActivity.launch(mActivity);
                break;
            case R.id.ll_my_score_record:
                if (loggedIn) {
                    ScoreRecordActivityYY.startAt(mActivity,1);
                } else {
                    LoginActivityV1.start(mActivity);
                }
                break;
            case R.id.ll_my_setting:
                SettingActivity.start(mActivity);
                break;
            case R.id.ll_down_manager:
                //转到下载管理界面
                DownloadmanagerActivityV8.start(mActivity);
                break;
        }
    }
}
