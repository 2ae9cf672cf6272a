/*
 * Shows server-opening entries (StartServerInfo) in a two-column grid. The data comes from callers
 * through addServers, not from a network request. addServers adds entries to serverItems and, once
 * the view exists, starts a refresh. The helper then calls loadPage, which passes serverItems to
 * resultLoadData so they reach the items list drawn by the adapter. Until onCreateViewLazy runs,
 * refreshHelper is null and the added entries wait in serverItems.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.quasanex.app.huov8.provider.StartServerInfoViewProviderV8;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class KaifuFragment extends AutoLazyFragment implements AdvRefreshListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private MultiTypeAdapter adapter;
    /**
     * The list the adapter draws. It is filled by resultLoadData, not directly by addServers.
     */
    private Items items = new Items();
    /**
     * Collects every entry passed to addServers. It is the source that loadPage hands to the
     * helper.
     */
    private Items serverItems = new Items();
    /**
     * Null until initRefresh runs. addServers checks it before refreshing.
     */
    BaseRefreshLayout refreshHelper;

    public static KaifuFragment newInstance() {
        Bundle bundle = new Bundle();
        KaifuFragment fragment = new KaifuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_kaifu);

        initRefresh();
    }

    private void initRefresh(){
        refreshHelper = new MVCSwipeRefreshHelper(swipeRefresh);
        // Pull-to-refresh is turned off, so refreshes come only from initRefresh and addServers.
        swipeRefresh.setEnabled(false);
        adapter = new MultiTypeAdapter(items);
        adapter.register(StartServerInfo.class,new StartServerInfoViewProviderV8());
        // Ten dp converted to pixels and applied to all four sides of the grid.
        int padding = SizeUtil.Dp2Px(mContext,10);
        recyclerView.setPadding(padding,padding,padding,padding);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    /**
     * The list grows on every call and is never cleared, so repeated calls add duplicates. A null
     * list adds nothing. When the tab is already shown, the list is refreshed from it.
     */
    public void addServers(List<StartServerInfo> servers){
        if(servers!=null) {
            serverItems.addAll(servers);
        }else{
            serverItems.addAll(new ArrayList<>());
        }
        // If the view is not created yet, nothing refreshes now. The data is shown by the refresh
        // at the end of initRefresh.
        if (refreshHelper != null) {
            refreshHelper.refresh();
        }
    }

    @Override
    public void loadPage(int page) {
        // This shows what addServers has supplied so far. The total is fixed at 1, so there is
        // never a second page.
        refreshHelper.resultLoadData(items, serverItems, 1);
    }
}
