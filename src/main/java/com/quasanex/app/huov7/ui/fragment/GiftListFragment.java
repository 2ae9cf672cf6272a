/*
 * Shows a pageable list of gift packs for one game. The game id comes from the fragment arguments,
 * and the list is set up when the lazy view is created. A swipe-refresh helper then drives
 * loadPage, which requests "gift/list" 20 rows at a time and hands each result or failure back to
 * the helper along with the shared items list. A GiftEvent on the event bus reloads the first
 * page.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GiftBeanList;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov8.event.GiftEvent;
import com.quasanex.app.huov8.provider.GiftListItemViewProviderV8;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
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
 * 礼包界面
 */
public class GiftListFragment extends AutoLazyFragment implements AdvRefreshListener{
    /**
     * Stays null until setupList reads the arguments, and is sent as the "gameid" request
     * parameter.
     */
    private String gameId = null;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Owns the paging state: it calls loadPage through AdvRefreshListener and merges each result
     * into items.
     */
    BaseRefreshLayout refreshHelper;

    /**
     * The adapter's backing list, passed to every resultLoadData call so the helper can update
     * what is shown.
     */
    private Items items = new Items();

    /**
     * Puts the id in the arguments so it is still there when the system recreates the fragment.
     */
    public static GiftListFragment newInstance(String gameId){
        GiftListFragment fragment = new GiftListFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_comm_list);
        EventBus.getDefault().register(this);
        setupList();
    }

    private void setupList() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            // Bundle.getString returns "0" when the key is missing or holds null, so
            // newInstance(null) still sends "0". If there are no arguments at all, gameId stays
            // null.
            gameId=bundle.getString("gameId","0");
        }
        // refresh() runs last, only after the layout manager, adapter and listener are all in
        // place.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GiftListItem.class, new GiftListItemViewProviderV8(adapter));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void loadPage(final int page) {
        HttpParams httpParams = AppApi.getHttpParams("gift/list");
        httpParams.put("gameid", gameId);
        httpParams.put("page", page);
        // Page size. It must match the 20.0 divisor used when the page count is computed below.
        httpParams.put("offset", 20);
        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("gift/list"),  new HttpJsonCallBackDialog<GiftBeanList>() {
            @Override
            public void onDataSuccess(GiftBeanList giftBeanList) {
                if (giftBeanList!=null && giftBeanList.getData()!=null && giftBeanList.getData().getList()!=null) {
                    // Turns the total row count into a page count, for example 45 gifts gives
                    // ceil(2.25) = 3 pages.
                    int count = (int)Math.ceil(giftBeanList.getData().getCount()/20.0);
                    refreshHelper.resultLoadData(items, giftBeanList.getData().getList(), count);
                } else {
                    // No usable list: the page count is reported as page - 1, so an empty page 3
                    // reports 2 pages.
                    refreshHelper.resultLoadData(items, new ArrayList<>(), page-1);
                }
            }

            @Override
            public void onDataFailure(int errCode, String errMsg, String result) {
                // Both network and data errors pass null rows and a null count to the helper.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String errMsg, String result) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshGift(GiftEvent event) {
        // Calls loadPage(1) directly instead of going through refreshHelper.refresh().
        loadPage(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in onCreateViewLazy, so every created view must pair with this call or the bus keeps
        // a reference to a dead fragment.
        EventBus.getDefault().unregister(this);
    }
}
