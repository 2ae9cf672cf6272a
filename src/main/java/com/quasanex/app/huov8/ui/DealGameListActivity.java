/*
 * Shows a two-column grid of game entries fetched from the deal/account/get_games endpoint, under
 * a title taken from the "title" extra. onCreate binds the views, and initViews sets up the
 * adapter over the shared items list, then requests page 1. loadPage replaces the whole of items
 * on each reply and refreshes the adapter, so the grid shows only the latest response. A failure
 * or an empty list empties the grid. Both title-bar buttons close the screen.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DealGameListActivity extends ImmerseActivity implements AdvRefreshListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    private MultiTypeAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deal_game_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitleName.setText(getIntent().getStringExtra("title"));
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MultiTypeAdapter(items);
        // items must hold only ListBean entries, the one type registered with the adapter.
        adapter.register(MyGameBean.DataBean.ListBean.class, new DealUserPlayItemViewProvider());
        recyclerView.setAdapter(adapter);

        // The first load runs right after setup; nothing else in this class calls loadPage.
        loadPage(1);
    }

    @Override
    public void loadPage(int page) {
        final BaseRequestBean requestBean=new BaseRequestBean();
        // The request body is a default BaseRequestBean serialised to JSON; HttpParamsBuild wraps
        // it and supplies the auth key the callback uses to decode the reply.
        HttpParamsBuild httpParamsBuild=new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpNoLoginCallbackDecode<MyGameBean.DataBean> callBack=new HttpNoLoginCallbackDecode<MyGameBean.DataBean>(mContext,httpParamsBuild.getAuthkey()) {
            // Left empty; results are handled by the three-argument overload below.
            @Override
            public void onDataSuccess(MyGameBean.DataBean data) {

            }

            @Override
            public void onDataSuccess(MyGameBean.DataBean data, String code, String msg) {
                super.onDataSuccess(data,code,msg);
                // A non-empty list replaces items; null data or an empty list empties the grid
                // instead.
                if (data != null && data.getList().size() > 0) {
                    items.clear();
                    items.addAll(data.getList());
                    adapter.notifyDataSetChanged();
                }else{
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String code,String msg) {
                // A failed request also empties the grid rather than keeping stale entries.
                items.clear();
                adapter.notifyDataSetChanged();
            }

        };
        // Turns off the callback's toast and loading indicator so the fetch runs silently.
        callBack.setShowTs(false);
        callBack.setLoadingCancel(false);
        callBack.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/get_games"), httpParamsBuild.getHttpParams(), callBack);
    }

    public static void start(Context context, String title){
        Intent intent = new Intent(context, DealGameListActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    

    /**
     * Both title-bar views finish the activity.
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
