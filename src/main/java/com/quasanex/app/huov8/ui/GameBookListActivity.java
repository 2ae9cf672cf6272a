/*
 * Shows a list of games taken from the homepage endpoint's new-game section. initViews sets the
 * title and icon, builds the refresh helper and adapter, and triggers the first refresh. Each
 * loadPage call from the helper fetches the same homepage data. The result, an empty list or a
 * failure goes back to the helper with the shared items list.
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
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.HomePage1Data;
import com.quasanex.app.huov8.provider.ItemNewGameBookingViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class GameBookListActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initViews around the swipe layout. Every load result is reported back through it.
     */
    BaseRefreshLayout refreshHelper;

    private MultiTypeAdapter adapter;

    Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_book_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitleName.setText("新游预约");
        ivTitleDown.setVisibility(View.VISIBLE);
        ivTitleDown.setImageResource(R.mipmap.icon_xinyoulibao);
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_game_divider));
        // The adapter and the helper share the items list, and only GameBean rows are registered.
        adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new ItemNewGameBookingViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // refresh() runs last, after the adapter and the listener are set on the helper.
        refreshHelper.refresh();
    }


    @OnClick({R.id.iv_titleLeft, R.id.iv_title_down})
    public void actionClick(View view){
        switch (view.getId()){
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }


    /**
     * The page number is ignored. Every call requests the full homepage, so each refresh or load
     * fetches the same data again.
     */
    @Override
    public void loadPage(int page) {
        loadGames();
    }

    // The booking games are the home page's new games (homepage newgame), the ones its 新游预约 row
    // shows the first 4 of
    private void loadGames(){
        NetRequest.request(this).setParams(AppApi.getHttpParams("homepage")).send(AppApi.getUrl("homepage"), new HttpJsonCallBackDialog<HomePage1Data>() {
            @Override
            public void onDataSuccess(HomePage1Data data) {
                // A missing data or newgame section yields null here, which is replaced below by
                // an empty list.
                List<GameBean> gameList = data.getData() == null || data.getData().getNewgame() == null ? null : data.getData().getNewgame().getList();
                // The page count is fixed at 1 because the whole list comes in one response.
                refreshHelper.resultLoadData(items, gameList == null ? new ArrayList<GameBean>() : gameList, 1);
            }

            @Override
            public void onFailure(int errorNo, String msg, String raw) {
                // On failure, a null list and a null count are passed instead of an empty list.
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }

    /**
     * No extras are written, because this screen reads nothing from its intent.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, GameBookListActivity.class);
        context.startActivity(intent);
    }

}
