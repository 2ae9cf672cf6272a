/*
 * Shows the account-trading screen: a header with the user's sale counts or a login prompt, then a
 * list of the user's games, a sort bar and paged accounts for sale. The refresh helper calls
 * loadPage. Page 1 sends the user-detail request and the games request side by side, and the games
 * reply adds its rows to loadedItems before asking for account page 1, so rows arrive in that
 * order. Each account reply passes loadedItems and dataItems to refreshLayout.onLoadResult with a
 * page count. A SortEvent from EventBus changes the sort parameter and refreshes.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.quasanex.app.huov7.base.MultiTypeInstaller;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov8.event.SortEvent;
import com.quasanex.app.huov8.model.DealSort;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealLatelyPlaylayoutProvider;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.DealNewSaleViewProvider;
import com.quasanex.app.huov8.ui.AccountListActivity;
import com.quasanex.app.huov8.ui.MySaleOutActivity;
import com.quasanex.app.huov8.ui.SaleAccountListActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易页面
 */
public class DealFragment extends AutoLazyFragment implements AdvRefreshListener{
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_deal)
    LinearLayout llSaleAccount;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bindMobile)
    TextView tvBindMobile;
    @BindView(R.id.tv_countOnSale)
    TextView tvCountOnSale;
    @BindView(R.id.tv_count_saleOut)
    TextView tvCountSaleOut;
    @BindView(R.id.tv_count_buy)
    TextView tvCountBuy;
    @BindView(R.id.iv_bind)
    ImageView ivBindPhone;

    private BaseRefreshLayout refreshLayout;
    /**
     * The list the adapter draws; here it is only passed to onLoadResult and emptied in
     * reloadData, never filled directly.
     */
    Items dataItems = new Items();
    /**
     * Gathers the rows of the current load (games block, sort bar, accounts) and is passed with
     * dataItems to onLoadResult.
     */
    private Items loadedItems = new Items();
    private MultiTypeAdapter adapter;

    /**
     * Stays 0 below KitKat, so the top bar then gets no extra status-bar space.
     */
    private int statusBarHeight;

    /**
     * Sent as the "sort" parameter of every account request; sortEvent replaces it.
     */
    private String sortOrder = "price_asc";

    private boolean loggedIn = false;

    @BindView(R.id.ll_my_top)
    LinearLayout llMyTop;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_deal);
        // Registered here and unregistered in onDestroy, so sortEvent is delivered from lazy view
        // creation until destruction.
        EventBus.getDefault().register(this);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight();
        }
        // The bar is 50 dp plus the status bar, and the same amount is padded on top, so with a 60
        // px status bar the content still has 50 dp of room below it.
        ll_top.getLayoutParams().height = SizeUtil.dpToPx(context, 50) + statusBarHeight;
        ll_top.setPadding(0, statusBarHeight, 0, 0);
        setupList();
    }

    private void setupList() {
        //下拉刷新
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        // The adapter wraps dataItems, so changes made to that list are what the RecyclerView
        // shows.
        adapter = new MultiTypeAdapter(dataItems);
        // The shared pool goes in first, then the three row types this screen adds: the sort bar,
        // an account item and the games block.
        adapter.registerAll(MultiTypeInstaller.getPool());
        adapter.register(DealSort.class,new DealNewSaleViewProvider());
        adapter.register(ShopListBean.DataBean.ListBean.class,new DealNewSaleItemViewProvider(false));
        adapter.register(MyGameBean.DataBean.class, new DealLatelyPlaylayoutProvider());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter.notifyDataSetChanged();
        // From here on the helper drives loading by calling loadPage with the page it wants.
        refreshLayout.setRefreshListener(this);
        refreshLayout.setAdapter(adapter);
    }

    @Override
    public void loadPage(int page) {
        // Page 1 rebuilds everything. It clears the buffer, refreshes the user header and starts
        // the game chain, which itself ends by requesting account page 1. Later pages only fetch
        // more accounts, into an emptied buffer.
        if(page == 1) {
            loadedItems.clear();
            loadUserInfo();
            loadOwnedGames();
        }else{
            loadedItems.clear();
            loadAccountList(page);
        }
    }

    @Override
    protected void reloadData() {
        // Both lists are emptied before the refresh, so no rows from the earlier load survive into
        // page 1.
        dataItems.clear();
        loadedItems.clear();
        refreshLayout.refresh();
    }

    /**
     * Posts an empty BaseRequestBean to user/detail and switches the header between the user view
     * and the login prompt; it runs alongside the games request and never touches the list.
     */
    private void loadUserInfo(){
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        final HttpParamsBuild httpParamsBuild =
                new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        final HttpNoLoginCallbackDecode<UserInfoResultBean> request = new HttpNoLoginCallbackDecode<UserInfoResultBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                applyUserInfo(data);
            }


            public void applyUserInfo(UserInfoResultBean bean) {
                // A null body is treated as logged out: the user block hides, the login prompt
                // shows and the sell entry hides.
                if(bean != null) {
                    showUserInfo(bean);
                    loggedIn = true;
                    llLogin.setVisibility(View.GONE);
                    llSaleAccount.setVisibility(View.VISIBLE);
                }else{
                    loggedIn = false;
                    llMyTop.setVisibility(View.GONE);
                    llLogin.setVisibility(View.VISIBLE);
                    llSaleAccount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Only failure code "1002" switches to the logged-out layout; any other failure
                // leaves the header as it was.
                if("1002".equals(code)) {
                    loggedIn = false;
                    llMyTop.setVisibility(View.GONE);
                    llLogin.setVisibility(View.VISIBLE);
                    llSaleAccount.setVisibility(View.GONE);
                }
            }

        };

        request.setShowTs(false);
        request.setLoadingCancel(false);
        request.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"),
                httpParamsBuild.getHttpParams(), request);
    }

    private void showUserInfo(UserInfoResultBean bean){
        if(bean != null){
            llMyTop.setVisibility(View.VISIBLE);
            // Appending "" hands setText a string, so it never picks the int overload, which reads
            // its argument as a resource id.
            tvCountOnSale.setText(bean.getSelling()+"");
            tvCountSaleOut.setText(bean.getSolt()+"");
            tvCountBuy.setText(bean.getBought()+"");
            tvName.setText(bean.getNickname());
            // TextUtils.isEmpty treats null and "" alike, so either one shows the unbound text and
            // hides the icon.
            if(!TextUtils.isEmpty(bean.getMobile())){
                ivBindPhone.setVisibility(View.VISIBLE);
                tvBindMobile.setText("已经绑定手机");
            }else{
                ivBindPhone.setVisibility(View.GONE);
                tvBindMobile.setText("未绑定手机>>");
            }
        }

        // These listeners are set again on each successful user load; collect and sold-out open
        // MySaleOutActivity with 1 and 2, and bought opens AccountListActivity with "buy".
        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManageActivity.start(context);
            }
        });

        llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySaleOutActivity.start(context, 1);
            }
        });
        llSellout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySaleOutActivity.start(context, 2);
            }
        });
        llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountListActivity.start(context,
                        "buy", "我买到的", "");
            }
        });
    }

    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_sellout)
    LinearLayout llSellout;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;

    /**
     * Posts to deal/account/get_games; apart from one reply case noted below, every outcome ends
     * by asking for account page 1, which keeps the games block and sort bar ahead of the accounts
     * in loadedItems.
     */
    private void loadOwnedGames(){
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        final HttpParamsBuild httpParamsBuild =
                new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        final HttpNoLoginCallbackDecode<MyGameBean.DataBean> request = new HttpNoLoginCallbackDecode<MyGameBean.DataBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyGameBean.DataBean data) {
                onGamesLoaded(data);
            }

            @Override
            public void onDataSuccess(MyGameBean.DataBean data, String code, String msg) {
                showGames(data, code, msg);
            }

            public void onGamesLoaded(MyGameBean.DataBean data) {

            }

            // The games block is added only when the list is non-empty, and it is placed ahead of
            // the sort bar. A refused reply went to onFailure through super, which added the bar.
            public void showGames(MyGameBean.DataBean dataBean, String code, String msg) {
                super.onDataSuccess(dataBean, code, msg);
                // A reply with no games and a code other than "200" adds nothing and requests no
                // accounts, so no onLoadResult follows from this path.
                if(dataBean != null &&  dataBean.getList().size() > 0){
                    loadedItems.add(dataBean);
                    loadedItems.add(new DealSort());
                    adapter.notifyDataSetChanged();
                    loadAccountList(1);
                }else if ("200".equals(code)) {
                    loadedItems.add(new DealSort());
                    loadAccountList(1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed games request still adds the sort bar and loads accounts, so the list
                // appears without the games block.
                loadedItems.add(new DealSort());
                loadAccountList(1);
            }
        };

        request.setShowTs(false);
        request.setLoadingCancel(false);
        request.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/get_games"),
                httpParamsBuild.getHttpParams(), request);
    }

    /**
     * Requests one page of 10 accounts in the current sortOrder and appends them to loadedItems;
     * the page count passed to onLoadResult is the helper's only paging input from here.
     */
    private void loadAccountList(final int page) {
        HttpParams params = AppApi.getCommonParams("deal/account/list");
        params.put("page",page);
        params.put("offset",10);
        params.put("sort",sortOrder);

        NetRequest.with(this)
                .setParams(params).execute(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
            @Override
            public void onDataSuccess(ShopListBean data) {
                if(data != null&&data.getData() != null&&data.getData().getList()!= null){
                    // count is the total number of accounts, so 23 gives ceil(2.3) = 3 pages and 0
                    // gives 0; the divisor matches the offset of 10 sent above.
                    int allPage = (int) Math.ceil(data.getData().getCount() / 10.0);
                    loadedItems.addAll(data.getData().getList());
                    refreshLayout.onLoadResult(dataItems,loadedItems, allPage);
                }else{
                    // A reply without a list adds nothing and reports page-1 as the total, so an
                    // empty page 3 reports 2 pages.
                    refreshLayout.onLoadResult(dataItems,new ArrayList(), page-1);
                }
            }

            @Override
            public void onDataFailure(int code, String strMsg, String rawJsonData) {
                // A refused reply passes an empty list but no page count, while a network failure
                // below passes null for both.
                refreshLayout.onLoadResult(dataItems,new ArrayList(), null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String rawJsonData) {
                refreshLayout.onLoadResult(dataItems, null, null);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sortEvent(SortEvent sortEvent) {
        // Any other sortType keeps the current order but still triggers the refresh.
        if(sortEvent.sortType == 0) {
            sortOrder = "add_time";
        }else if(sortEvent.sortType == 1) {
            sortOrder = "price_desc";
        }else if(sortEvent.sortType == 2) {
            sortOrder = "price_asc";
        }
        // The new order applies because loadAccountList reads sortOrder each time it builds a
        // request.
        refreshLayout.refresh();
    }

    /**
     * ll_deal is the same view that applyUserInfo shows or hides as llSaleAccount.
     */
    @OnClick({R.id.iv_search,R.id.tv_login,R.id.ll_deal})
    void actionClick(View view){
        switch (view.getId()){
            case R.id.iv_search:
                SearchGameActivity.start(getContext(), "gameAccount");
                break;
            case R.id.ll_deal:
                SaleAccountListActivity.start(getContext());
                break;
            case R.id.tv_login:
                LoginActivityV1.start(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateViewLazy; after this no SortEvent reaches the
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
