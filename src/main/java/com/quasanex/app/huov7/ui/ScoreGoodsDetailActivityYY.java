/*
 * Shows one item from the points store and lets the user exchange points for it. The item arrives
 * as the "data" extra that start() puts in the intent, fills the header at once, and is then
 * replaced by the goods/detail response, whose HTML body goes into the WebView. Each resume
 * fetches the user's balance from user/detail into userIntegral. The exchange button checks the
 * input, posts user/goods/add and reads the reply's status. On success it shows a dialog built
 * from goods and userIntegral, then reloads both the item and the balance.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyGoodsRequestBean;
import com.quasanex.app.huov7.model.ExchangeResultBean;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.model.GoodsDetailData;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov8.view.GoodsExchangeDialogFragment;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class ScoreGoodsDetailActivityYY extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.iv_icon)
    RoundedImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.ll_root_entity)
    LinearLayout llRootEntity;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Set first from the intent extra, then replaced by showGoods on each goods/detail response.
     * Every request reads its id, and the result dialog reads its required points.
     */
    Goods goods;
    private GoodsExchangeDialogFragment exchangeDialog;
    /**
     * Stays 0 until user/detail answers and is written only in setUserIntegral. It falls back to 0
     * when reading the value throws NumberFormatException.
     */
    private float userIntegral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_goods);
        ButterKnife.bind(this);
        initGoodsFromIntent();
        // Runs after initGoodsFromIntent, which puts the goods name in its own view; the title
        // is fixed text.
        initTitle();
        loadGoodsDetail();
    }

    /**
     * 加载商品详情
     */
    private void loadGoodsDetail() {
        // The id comes from the current goods, so the reload after an exchange asks for the same
        // item.
        HttpParams params = AppApi.getCommonHttpParams("goods/detail");
        params.put("goodsid", goods.getGoodsid());
        NetRequest.request(this).setParams(params)
                .send(AppApi.getUrl("goods/detail"), new HttpJsonCallBackDialog<GoodsDetailData>() {
                    @Override
                    public void onDataSuccess(GoodsDetailData detailData) {
                        // A reply with no data, or with no inner item, leaves the screen as
                        // initGoodsFromIntent filled it.
                        if (detailData != null && detailData.getData() != null) {
                            showGoods(detailData.getData());
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {

                    }
                });
    }

    private void initTitle() {
        tvTitleName.setText("商品详情");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("积分规则");
    }

    /**
     * 获取传过来的商品参数
     */
    private void initGoodsFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key "data" matches the one start() writes, and the Goods extra is read back as a
            // Parcelable.
            goods = intent.getParcelableExtra("data");
            GlideDisplay.display(ivIcon, goods.getOriginal_img());

            tvName.setText(goods.getGoodsname());
            tvScore.setText("所需积分：" + goods.getIntegral());
            tvCount.setText("剩余个数：" + goods.getRemain());
        }
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_exchange, R.id.tv_titleRight})
    public void actionClick(View v) {
        // The one method bound to three views picks its action by view id. Back closes the screen,
        // the button exchanges, and the right title opens the rules screen.
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_exchange:
                exchangeGoods();
                break;
            case R.id.tv_titleRight:
                ScoreRulesActivity.start(mContext);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on the first resume after onCreate and again on every return, such as coming back
        // from the rules screen, so the balance is fresh before any exchange.
        loadUserIntegral();
    }

    /**
     * 加载用户积分
     */
    public void loadUserIntegral() {
        // An empty request bean is turned into JSON. HttpParamsBuild makes the posted params and
        // an authkey from it, and the callback needs that authkey to decode the reply.
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallbackDecode = new HttpNoLoginCallbackDecode<UserInfoResultBean>(this, httpParamsBuild.getAuthkey()) {


            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                setUserIntegral(data);
            }

            /**
             * 设置用户积分
             * @param userInfoBean
             */
            public void setUserIntegral(UserInfoResultBean userInfoBean) {
                if (userInfoBean != null) {
                    try {
                        userIntegral = userInfoBean.getMyintegral();

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        userIntegral = 0;

                    }
                }
            }
        };

        // This is a silent refresh: no toast, no loading indicator, nothing to cancel.
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    /**
     * 申请领取物品
     */
    public void exchangeGoods() {
        ApplyGoodsRequestBean requestBean = new ApplyGoodsRequestBean();
        requestBean.setGoodsid(goods.getGoodsid());

        // The value 2 is the case in which showGoods shows the delivery form. Only this branch
        // reads the form; any other value just needs at least one item left.
        if (2 == goods.getIs_real()) {
            // 兑换实物
            String count = etCount.getText().toString();
            String mobile = etMobile.getText().toString();
            String address = etAddress.getText().toString();
            String realname = etName.getText().toString();

            if (TextUtils.isEmpty(count)) {
                T.show(mContext, "请输入兑换数量");
                return;
            }
            // The typed count is parsed as an int and compared with the remaining stock. Blank
            // input is rejected above; text that is no whole number from 1 up is rejected here.
            int num;
            try {
                num = Integer.parseInt(count);
            } catch (NumberFormatException e) {
                num = 0;
            }
            if (num < 1) {
                T.show(mContext, "请输入正确的兑换数量");
                return;
            }
            // Example: typed "3" with 2 remaining gives 2 < 3, so the toast shows and nothing is
            // sent. Typed "2" passes.
            if (goods.getRemain() < num) {
                T.show(mContext, "剩余数量不足" + count);
                return;
            }
            if (TextUtils.isEmpty(mobile)) {
                T.show(mContext, "请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                T.show(mContext, "请输入收货地址");
                return;
            }
            if (TextUtils.isEmpty(realname)) {
                T.show(mContext, "请输入收件人");
                return;
            }

            // The count is sent as the text the user typed, after it has passed the numeric checks
            // above.
            requestBean.setNum(count);
            requestBean.setMobile(mobile);
            requestBean.setAddress(address);
            requestBean.setRealname(realname);
        } else {
            // Goods that are not physical send no count, mobile or address, only the goods id.
            if (goods.getRemain() < 1) {
                T.show(mContext, "剩余数量不足");
                return;
            }
        }

        // The JSON carries the goods id and, for physical goods, the four form fields. Its authkey
        // goes to the callback, as in loadUserIntegral.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        // The anonymous subclass replaces both success handlers. The three-argument one receives
        // the reply's status and message, which drive the outcome below.
        HttpCallbackDecode<Goods> httpCallbackDecode = new ExchangeCallback<Goods>(this, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(Goods data) {
                onGoodsExchanged(data);
            }

            /**
             * 商品被兑换
             * @param goods
             */
            public void onGoodsExchanged(Goods goods) {

            }

            @Override
            public void onDataSuccess(Goods data, String status, String message) {
                handleExchangeResult(data, status, message);
            }

            /**
             * 处理兑换结果
             * @param goods
             * @param status
             * @param message
             */
            public void handleExchangeResult(Goods goods, String status, String message) {
                // Success is the string "200" in the status. A refusal for too few points shows the
                // failure dialog; any other refusal shows the server's message.
                if ("200".equals(status)) {
                    // 显示兑换成功
                    showExchangeDialog(true);
                    // 重新加载该商品详情
                    loadGoodsDetail();
                    // Both reloads start after the dialog is built, so the dialog shows the
                    // balance from before this exchange.
                    loadUserIntegral();
                } else if (message != null && message.contains("积分不足")) {
                    // 显示兑换失败
                    showExchangeDialog(false);
                } else {
                    T.show(mContext, message);
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                // A failed request, as opposed to a refused exchange, only shows the message given
                // to the callback.
                T.show(mContext, msg);
            }
        };

        // Unlike the balance refresh, this request shows a loading indicator that cannot be
        // cancelled and lets the base class show its toasts.
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);

        RxVolley.post(AppApi.getUrl("user/goods/add"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }


    /**
     * 显示兑换结果弹框
     *
     * @param isSuccess 是否兑换成功
     */
    private void showExchangeDialog(boolean isSuccess) {
        // The dialog receives the balance from the last refresh (on resume and after each
        // exchange).
        exchangeDialog = GoodsExchangeDialogFragment.newInstance(isSuccess, userIntegral, goods.getIntegral());
        // The dialog is shown through the support fragment manager under the tag "exchange".
        exchangeDialog.show(getSupportFragmentManager(), "exchange");
    }

    /**
     * 展示商品详情
     */
    private void showGoods(Goods goods) {
        this.goods = goods;
        if (goods != null) {
            tvName.setText(goods.getGoodsname());
            tvScore.setText("所需积分：" + goods.getIntegral());
            tvCount.setText("剩余个数：" + goods.getRemain());
            // Value 1 hides the delivery form and value 2 shows it. Any other value leaves the
            // form as it was.
            if (1 == this.goods.getIs_real()) {
                // 虚拟
                llRootEntity.setVisibility(View.GONE);
            } else if (2 == this.goods.getIs_real()) {
                // 实物
                llRootEntity.setVisibility(View.VISIBLE);
            }

            // 加载商品详情
            WebSettings webSettings = wvContent.getSettings();
            // Scripts are turned off before the item's HTML is loaded.
            webSettings.setJavaScriptEnabled(false);
            // loadDataWithBaseURL takes the content as it is, so a % or # in it stays text.
            wvContent.loadDataWithBaseURL(null, goods.getGoods_content(), "text/html", "UTF-8", null);
        }
    }

    /**
     * Callers open the screen through this method so the Goods lands under the key that
     * initGoodsFromIntent reads.
     */
    public static void start(Context context, Goods data) {
        Intent intent = new Intent(context, ScoreGoodsDetailActivityYY.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * A static nested class, so it holds the activity only through its own field. The activity
     * uses it for toasts through its mContext.
     */
    static class ExchangeCallback<D> extends HttpCallbackDecode<D> {
        ScoreGoodsDetailActivityYY activity;
        @Override
        public void onDataSuccess(D data) {
            // The data is cast to ExchangeResultBean whatever D is. Subclasses that override this
            // method, like the one in exchangeGoods, skip the cast.
            ExchangeResultBean resultBean = (ExchangeResultBean) data;
            showExchangeResult(resultBean);
        }

        /**
         * 显示兑换结果
         * @param resultBean
         */
        public void showExchangeResult(ExchangeResultBean resultBean) {
            if (resultBean != null) {
                // Here success is the status "2". The subclass in exchangeGoods checks its own
                // status for "200" instead.
                if ("2".equals(resultBean.getStatus())) {
                    // 兑换成功
                    T.show(activity.mContext,"兑换成功");
                }
            }
        }

        /**
         * The base of the activity's exchange callback: it keeps the activity for toasts and dialogs.
         */
        protected ExchangeCallback(ScoreGoodsDetailActivityYY activity, String authkey) {
            // The activity goes to the base class with the authkey and is also kept in the field
            // for later toasts.
            super(activity, authkey);
            this.activity = activity;
        }
    }
}
