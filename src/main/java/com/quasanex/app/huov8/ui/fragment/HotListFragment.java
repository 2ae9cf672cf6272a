/*
 * Shows one ranked game list, chosen by an integer type, as a paged pull-to-refresh list from the
 * "game/list" endpoint. newInstance stores the type in the arguments and onCreate reads it.
 * onCreateViewLazy inflates the layout and initRefresh connects the helper and adapter, then
 * starts the first refresh. The helper calls loadPage for each page, and the callbacks pass the
 * results back through resultLoadData into the items list shared with the adapter.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class HotListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Zero-based type. It is sent as head_type type+1, so type 0 becomes "1".
     */
    private int type;
    private MultiTypeAdapter adapter;
    private Items items = new Items();
    BaseRefreshLayout refreshHelper;
    public static HotListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        HotListFragment fragment = new HotListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments without a null check, so it relies on the fragment being created
        // through newInstance.
        type = getArguments().getInt("type");
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hot_list);

        initRefresh();
    }

    private void initRefresh() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class,new GameItemViewProvider(true));
        // The adapter and listener are set before refresh, because refresh leads into loadPage and
        // then into resultLoadData.
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void loadPage(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("head_type", (type+1)+"");
        params.put("page", page);
        // Twenty games per page, matching the 20.0 divisor used for the page count.
        params.put("offset", 20);
        NetRequest.request(this).setParams(params).send(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList listBean) {
                if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null) {
                    // With a count of 41, 41 / 20.0 = 2.05, which ceil rounds up to 3 pages. A
                    // count of 0 gives 0.
                    int pages = (int) Math.ceil(listBean.getData().getCount() / 20.0);
                    refreshHelper.resultLoadData(items, listBean.getData().getList(), pages);
                } else {
                    // An empty body is reported as no rows with page-1 as the total, so for page 2
                    // the total becomes 1.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String result) {
                // Both failure callbacks pass null rows and a null total.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String result) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }
}
