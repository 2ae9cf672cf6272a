/*
 * Shows the user's invite income and friend count, builds the invite rule text, and shares an
 * invite link to social platforms or copies it. When the fragment is first visible it requests
 * "share/detail" and "user/detail". A successful share response is stored in shareData, posted on
 * EventBus and drawn by updateShareInfo. Tapping invite opens a share dialog, and the option
 * picked there comes back as a ShareOptionEvent on the main thread. Each completed platform share
 * is reported to "share/notify" with the share id, and the fragment is registered on EventBus only
 * between onCreateViewLazy and onDestroyViewLazy.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShareResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.sharesdk.ShareDataEvent;
import com.quasanex.app.huov7.sharesdk.ShareOptionEvent;
import com.quasanex.app.huov7.sharesdk.ShareUtil;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov8.view.ShareOptionDialogUtil;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMakeMoneyFragment extends AutoLazyFragment {
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_friends)
    TextView tvFriends;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    /**
     * Null until "share/detail" returns non-null data; each share or copy path checks it first and
     * shows a retry message while it is still null.
     */
    ShareResultBean.DateBean shareData;

    public static MainMakeMoneyFragment newInstance() {
        return new MainMakeMoneyFragment();
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentLayout(R.layout.fragment_main_make_money);
        // Registration here is paired with unregistration in onDestroyViewLazy; registering twice
        // without that would throw in EventBus.
        EventBus.getDefault().register(this);
        initEvents();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    //分享操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareOptionevent(ShareOptionEvent event) {
        // MakeMoneyActivity and the main screen's invite tab may both be registered: only the
        // resumed one (whose dialog posted the event) shares, so one share notifies once.
        if (!isResumed()) {
            return;
        }
        // Types 1 to 5 choose Weibo, Wechat, Wechat Moments, QQ and QZone, and 6 copies the link;
        // any other value is ignored.
        switch (event.type) {
            case 1:
                shareToPlatform(SinaWeibo.NAME);
                break;
            case 2:
                shareToPlatform(Wechat.NAME);
                break;
            case 3:
                shareToPlatform(WechatMoments.NAME);
                break;
            case 4:
                shareToPlatform(QQ.NAME);
                break;
            case 5:
                shareToPlatform(QZone.NAME);
                break;
            case 6:
                if (shareData != null) {
                    BaseAppUtil.copyToClipboard(activity, shareData.getUrl());

                    T.show(activity, "链接已复制到剪贴板");
                } else {
                    T.show(activity, "暂未获取到分享信息，请稍后再试");
                }
                break;
        }
    }



    @Override
    protected void onFirstVisible() {
        // Both requests wait for first visibility instead of view creation, so a tab that is never
        // shown makes no network calls.
        super.onFirstVisible();
        // 分享数据
        loadShareDetail();
        loadUserInfo();
    }

    private void initEvents() {

    }

    @OnClick({R.id.tv_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite:
                // The dialog does not share by itself; the chosen option is posted back and
                // handled in onShareOptionevent.
                new ShareOptionDialogUtil().showDialog(activity);
                break;
        }
    }

    /**
     * Posts an empty BaseRequestBean, serialized to JSON, to "user/detail" and passes the decoded
     * result to onUserInfo.
     */
    public void loadUserInfo() {
        BaseRequestBean requestBean = new BaseRequestBean();
        // The callback is given this same builder's auth key, so the params and the callback must
        // come from one HttpParamsBuild instance.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<UserInfoResultBean> httpCallback =
                new HttpCallbackDecode<UserInfoResultBean>(
                        getActivity(), httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(UserInfoResultBean data) {
                        onUserInfo(data);
                    }
                    protected void onUserInfo(UserInfoResultBean data) {

                    }
                };
        // All three flags are set to false before the request goes out.
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(),
                httpCallback);
    }

    /**
     * Fills the counters and the rule text from shareData; when it is null, both counters show "0"
     * and the rule text stays unchanged.
     */
    public void updateShareInfo() {
        if (shareData != null) {
            // The ternary mixes the int 0 with a String, so the leading "" turns either branch
            // into text: an empty sharetotal shows "0", and "12.5" shows "12.5".
            tvIncome.setText("" + (TextUtils.isEmpty(shareData.getSharetotal()) ? 0 : shareData.getSharetotal()));
            tvFriends.setText("" + (TextUtils.isEmpty(shareData.getMemcnt()) ? 0 : shareData.getMemcnt()));
            // replace removes every occurrence of that word from the app name, and the text then
            // adds it back once after the name, so it never appears twice. Html.fromHtml renders
            // the colored rebate figure.
            String text = "您邀请好友在"+ getString(R.string.app_name).replace("手游","") +"手游APP内注册，并下载任意游戏充值，都可获得<font color=\"#FE670E\"> "+shareData.getItg().getRebate()+"倍</font>积分数量，是不是很心动，还等什么，快去邀请好友来一起行动吧！";
            tv_rule.setText(Html.fromHtml(text));
        } else {
            tvIncome.setText("0");
            tvFriends.setText("0");

        }
    }

    /**
     * 获取分享详情
     */
    private void loadShareDetail() {
        HttpParams params = AppApi.createParams("share/detail");
        // The share details are requested for the game id held in SdkConstant.HS_APPID.
        params.put("gameid", SdkConstant.HS_APPID);

        NetRequest.request(this).setParams(params).send(AppApi.getUrl("share/detail"),
                new HttpJsonCallBackDialog<ShareResultBean>() {
                    @Override
                    public void onDataSuccess(ShareResultBean objBean) {
                        // Only a response with data replaces shareData, so an empty reply keeps
                        // the earlier value. The data is posted on EventBus before the views are
                        // updated.
                        if (null != objBean && objBean.getData() != null) {
                            shareData = objBean.getData();
                            EventBus.getDefault().post(objBean.getData());
                            updateShareInfo();
                        }
                    }

                    @Override
                    public void onDataFailure(int code, String strMsg, String allStr) {
                        // Server code 1002 opens MainActivity at index 0 and then the login screen
                        // instead of the default failure handling; other codes fall through to
                        // super.
                        if (code == 1002) {
                            MainActivity.start(getContext(), 0);
                            LoginActivityV1.start(getContext());
                        } else {
                            super.onDataFailure(code, strMsg, allStr);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String allStr) {
                        super.onFailure(errorNo, strMsg, allStr);
                    }
                });

    }

    private void shareToPlatform(String platform) {
        if (shareData == null) {
            T.show(activity, "暂未获取到分享信息，请稍后再试");
            return;
        }

        ShareDataEvent event = new ShareDataEvent();
        // Fallbacks: empty text becomes "", an empty title becomes the app name, and an empty url
        // becomes a fixed default address, used for both titleUrl and url.
        event.text = TextUtils.isEmpty(shareData.getSharetext()) ? "" : shareData.getSharetext();
        event.title = TextUtils.isEmpty(shareData.getTitle()) ? getString(R.string.app_name) : shareData.getTitle();
        event.titleUrl = TextUtils.isEmpty(shareData.getUrl()) ? "http://share-host.example" : shareData.getUrl();
        event.url = TextUtils.isEmpty(shareData.getUrl()) ? "http://share-host.example" : shareData.getUrl();
        event.platform = platform;
        event.imageResId = R.mipmap.ic_launcher;

        // The count is recorded before sharing starts, whatever the outcome.
        ShareUtil.countEvent("邀请好友");

        ShareUtil shareUtil = new ShareUtil();
        shareUtil.share(activity.getApplicationContext(), event, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                // shareData is read when the share completes, not when it started. Only completion
                // notifies the server; error and cancel only log.
                notifyShare(shareData.getShareid());
                L.debug(getClass().getSimpleName(), "分享成功！：" + hashMap);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                L.debug(getClass().getSimpleName(), "失败！");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                L.debug(getClass().getSimpleName(), "取消！");
            }
        });
    }

    /**
     * 分享成功后通知服务器
     */
    private void notifyShare(String shareid){
        // Sends the share id to "share/notify"; the response is not used.
        HttpParams params = AppApi.createParams("share/notify");
        params.put("shareid",shareid);

        NetRequest.request(this).setParams(params).send(AppApi.getUrl("share/notify"),
                new HttpJsonCallBackDialog<ShareResultBean>() {
                    @Override
                    public void onDataSuccess(ShareResultBean objBean) {


                    }
                });
    }
}
