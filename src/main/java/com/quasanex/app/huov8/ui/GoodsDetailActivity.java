/*
 * Shows one game account listed for sale. Its id comes from the launching intent or from a
 * GoodsDetailEvent. Each onResume or event runs loadDetail, which fetches the record and hands it
 * to showDetail. showDetail fills the header texts, the three-column photo grid and the buy
 * button. It also stores the record in accountDetail for the click handlers, then calls
 * loadAccountList to fill the lower list with other accounts of the same game. Both adapters wrap
 * photoUrls and gameItems directly, so those lists are cleared and refilled in place rather than
 * replaced.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.model.ShopAccountDetailBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.GoodsGamePhotoViewProvider;
import com.quasanex.app.huov8.view.BuyHintDialogUtil;
import com.quasanex.app.huov8.view.GridItemDecoration;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends ImmerseActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_account_id)
    TextView tvAccouontId;
    @BindView(R.id.tv_game_area)
    TextView tvGameArea;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv_launch_time)
    TextView tvLaunchTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_game)
    RecyclerView rvGame;
    @BindView(core.base.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    /**
     * Backing list shared by photoAdapter and GoodsGamePhotoViewProvider; showDetail mutates this
     * same instance so both see the new photos.
     */
    List<String> photoUrls = new ArrayList<>();
    /**
     * Rows for gameAdapter; cleared and refilled on each successful loadAccountList response.
     */
    Items gameItems = new Items();
    private MultiTypeAdapter photoAdapter;
    private MultiTypeAdapter gameAdapter;

    /**
     * Sent as the id parameter of deal/account/read and passed to the purchase page; 0 when the
     * intent has no id extra, and overwritten by each GoodsDetailEvent.
     */
    private int accountId;
    private ShopAccountDetailBean.DataBean accountDetail;

    /**
     * Formats create_time after showDetail multiplies it by 1000, so the server value is in
     * seconds, e.g. 1000000000 becomes 1000000000000 ms; the pattern has no year.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so an event can also arrive while the
        // activity is paused and reload the detail then.
        EventBus.getDefault().register(this);
        // Defaults to 0 when started without the extra.
        accountId = getIntent().getIntExtra("id", 0);

        // No data is loaded here; onResume runs right after onCreate and does the first load.
        initView();
    }

    private void initView() {
        tvTitleName.setText("商品详情");
        // Three columns; this span count must match the 3 given to GridItemDecoration below.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvGame.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so both lists move with the enclosing ScrollView instead
        // of scrolling on their own.
        rvPhoto.setNestedScrollingEnabled(false);
        rvGame.setNestedScrollingEnabled(false);
        // 8 dp is converted to pixels for the current screen density.
        rvPhoto.addItemDecoration(new GridItemDecoration(3, SizeUtil.dpToPx(this, 8), false));
        photoAdapter = new MultiTypeAdapter(photoUrls);
        photoAdapter.register(String.class, new GoodsGamePhotoViewProvider(photoUrls));
        gameAdapter = new MultiTypeAdapter(gameItems);
        // Registers the row type returned by deal/account/list; the two boolean flags are passed
        // as given.
        gameAdapter.register(ShopListBean.DataBean.ListBean.class, new DealNewSaleItemViewProvider(false, true));
        rvPhoto.setAdapter(photoAdapter);
        rvGame.setAdapter(gameAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a page started here, such as the purchase
        // page, fetches the listing again.
        loadDetail();
    }

    /**
     * Runs on the main thread because loadDetail leads to view updates; switches the screen to
     * another listing id and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDetail(GoodsDetailEvent event) {
        this.accountId = event.getId();
        loadDetail();
    }

    /**
     * Requests page 1 with offset 10 for gameId; on failure or a missing list the current rows
     * stay as they are.
     */
    private void loadAccountList(String gameId) {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/list");
        httpParams.put("page", 1);
        httpParams.put("offset", 10);
        httpParams.put("gameid", gameId);
        NetRequest.request(this).setParams(httpParams)
                .send(AppApi.getUrl("deal/account/list"),
                new HttpJsonCallBackDialog<ShopListBean>() {
                    @Override
                    public void onFailure(int errorNo, String strMsg, String raw) {
                    }
                    @Override
                    public void onDataSuccess(ShopListBean bean) {
                        // Each level is null-checked before the old rows are cleared, so a partial
                        // response never empties the list.
                        if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                            gameItems.clear();
                            gameItems.addAll(bean.getData().getList());
                            gameAdapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onDataFailure(int status, String msg, String jsonResult) {
                    }
                });
    }

    /**
     * A network failure goes to showDetail(null), which changes nothing, so the last shown listing
     * stays on screen.
     */
    private void loadDetail() {
        HttpParams httpParams = AppApi.getCommonHttpParams("deal/account/read");
        httpParams.put("id", accountId);
        NetRequest.request(this).setParams(httpParams)
                .send(AppApi.getUrl("deal/account/read"),
                        new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
                            @Override
                            public void onFailure(int errorNo, String strMsg, String raw) {
                                showDetail(null);
                            }
                            @Override
                            public void onDataSuccess(ShopAccountDetailBean bean) {
                                showDetail(bean.getData());
                            }
                        });
    }

    /**
     * Does nothing for null data.
     */
    private void showDetail(ShopAccountDetailBean.DataBean data) {
        if (data != null) {
            // Scrolls back to the top so a listing switched in by an event starts at its header.
            scrollView.fullScroll(ScrollView.FOCUS_UP);
            // Kept for the click handlers; until the first successful load it is null and the
            // tvMore and ll_game_detail taps do nothing.
            accountDetail = data;
            GlideDisplay.display(ivIcon, data.getIcon());
            tvGameName.setText(data.getGamename());
            tvUserName.setText(data.getGamename() + "其他商品");
            tvAccouontId.setText("小号ID: " + data.getMg_mem_id());
            tvGameArea.setText("区号: " + data.getServername());
            tvSalePrice.setText("¥" + data.getTotal_price());
            tvTotalPay.setText("累计充值：¥" + data.getCharge() + "元");
            // Zero or below leaves the launch time text as it was.
            if (data.getCreate_time() > 0L) {
                tvLaunchTime.setText("上架时间: " + dateFormat.format(new Date(data.getCreate_time() * 1000L)));
            }
            tvTitle.setText(data.getTitle());
            tvDesc.setText(data.getDescription());

            photoUrls.clear();
            photoUrls.addAll(data.getImage());
            photoAdapter.notifyDataSetChanged();

            // is_self 1 shows the buy button and 2 hides it; any other value keeps the previous
            // visibility.
            if (data.getIs_self() == 1) {
                btnBuy.setVisibility(View.VISIBLE);
            } else if (data.getIs_self() == 2) {
                btnBuy.setVisibility(View.GONE);
            }
            // Runs after the is_self check so a finished trade always shows the disabled "已交易"
            // button, even when is_self hid it. An earlier traded listing's state is undone first.
            btnBuy.setText("立即购买");
            btnBuy.setBackgroundResource(R.drawable.shape_circle_rect_green_deep);
            btnBuy.setClickable(true);
            // With no order the button keeps the buy state set just above.
            if (data.getOrder() != null) {
                if (data.getOrder().getIs_buy() == 2 || data.getOrder().getIs_sell() == 2) {
                    btnBuy.setVisibility(View.VISIBLE);
                    btnBuy.setText("已交易");
                    btnBuy.setBackgroundResource(R.drawable.bg_button_unenable);
                    btnBuy.setClickable(false);
                }
            }

            // Chained after a successful detail load because the game id comes from it;
            // concatenating with an empty string turns gameid into the String the request needs.
            loadAccountList(data.getGameid() + "");
        }
    }

    /**
     * One handler serves four views; the guard also blocks btn_buy before the first load, although
     * its branch only uses accountId.
     */
    @OnClick({R.id.iv_titleLeft, R.id.ll_game_detail, R.id.btn_buy, R.id.tv_more})
    public void actionClick(View v) {
        if (accountDetail == null && v.getId() != R.id.iv_titleLeft) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_more:
                AccountListActivity.start(mContext, "normal", accountDetail.getGamename(), accountDetail.getGameid()+"");
                break;
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ll_game_detail:
                GameDetailV8Activity.launch(mContext, accountDetail.getGameid() + "");
                break;
            case R.id.btn_buy:
                // Purchase goes through a confirmation dialog: only onBuy proceeds, opening the
                // account/buy page for the current accountId, and cancelling does nothing.
                new BuyHintDialogUtil().show(mContext, new BuyHintDialogUtil.Listener() {
                    @Override
                    public void onBuy() {
                        ChargeActivityForWap.start(GoodsDetailActivity.this.mContext, AppApi.getUrl("account/buy"), "确认订单", accountId);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                break;
        }
    }

    /**
     * Entry point for other screens; onCreate reads the id back under the same "id" key.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus no longer holds this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
