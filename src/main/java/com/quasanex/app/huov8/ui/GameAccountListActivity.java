/*
 * Shows a paged list fetched from the deal/account/game_list endpoint, filtered by the type id
 * passed in the launching intent. initViews builds the refresh helper and adapter and then starts
 * the first refresh. The helper calls back into loadPage with a page number. Each response, empty
 * result or failure is handed back to the helper together with the shared items list.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.provider.DealUserPlayItemViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class GameAccountListActivity extends ImmerseActivity implements AdvRefreshListener {


    /**
     * Created in initViews around the swipe layout. Every loadPage result goes back through it, so
     * it must exist before the first refresh.
     */
    BaseRefreshLayout refreshHelper;

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private MultiTypeAdapter adapter;
    private String typeId;

    /**
     * The same list is given to the adapter and to every resultLoadData call, so the helper and
     * the adapter always work on one backing list.
     */
    private Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        // Binding must run before initViews, which reads the title view, the swipe layout and the
        // recycler view.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitleName.setText(getIntent().getStringExtra("title"));
        // typeId is read once here, and loadPage sends the same value for every page.
        typeId = getIntent().getStringExtra("typeid");
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiTypeAdapter(items);
        // Only ListBean items are registered with the adapter, so the list handed to
        // resultLoadData must hold that type.
        adapter.register(MyGameBean.DataBean.ListBean.class, new DealUserPlayItemViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // refresh() runs last, after the adapter and the listener are set on the helper.
        refreshHelper.refresh();
    }


    @Override
    public void loadPage(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("deal/account/game_list");
        params.put("typeid", typeId);
        params.put("page", page);
        // The page size sent here must stay equal to the divisor used for the page count below;
        // otherwise the computed number of pages would not match the pages the server returns.
        params.put("offset", 20);
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("deal/account/game_list"), new HttpJsonCallBackDialog<MyGameBean>() {
            @Override
            public void onDataSuccess(MyGameBean entity) {
                // A missing body, data or list is reported as an empty page, with page - 1 in
                // place of a page count. For example, an empty reply to page 3 passes 2.
                if (entity == null || entity.getData() == null || entity.getData().getList() == null) {
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    return;
                }
                // 20 items per page
                int pageCount = (int) Math.ceil(((double) entity.getData().getCount()) / 20);
                // With a count of 45, the line above computes 45 / 20 = 2.25 and rounds it up to 3
                // pages. The double cast keeps the fraction; integer division would give 2 and
                // lose the last partial page. A count of 0 gives 0.
                refreshHelper.resultLoadData(items, entity.getData().getList(), pageCount);
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String raw) {
                // Both failure paths pass a null list and a null count instead of an empty list.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String raw) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }

    /**
     * The extra keys written here, title and typeid, must match the keys that initViews reads.
     */
    public static void start(Context context, String title, String typeid) {
        Intent intent = new Intent(context, GameAccountListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("typeid", typeid);
        context.startActivity(intent);
    }

    /**
     * Both the left arrow and the right title view close the screen.
     */
    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }
}
