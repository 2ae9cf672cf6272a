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
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov8.provider.ItemNewGameBookingViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The new-game booking list. Rows are GameBean items drawn by ItemNewGameBookingViewProvider.
 */
public class GameBookListActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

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
        // The title icon is shown and routed to actionClick, which has no case for it.
        ivTitleDown.setVisibility(View.VISIBLE);
        ivTitleDown.setImageResource(R.mipmap.icon_xinyoulibao);
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_game_divider));
        adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new ItemNewGameBookingViewProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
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


    @Override
    public void loadPage(int page) {
        // The page number is ignored, so every page request reloads the same list.
        loadGames();
    }

    // Fills the list with ten copies of a fixed sample game
    private void loadGames(){
        List<GameBean> gameList = new ArrayList<>();
        GameBean gameBean = new GameBean();
        gameBean.setIcon("https://gss1.bdstatic.com/-vo3dSag_xI4khGkpoWK1HF6hhy/baike/w%3D268%3Bg%3D0/sign=8fa6745028738bd4c421b53799b0e0eb/3b292df5e0fe9925e92362dd32a85edf8db1710b.jpg");
        gameBean.setGamename("王者荣耀");
        gameBean.setBookcount(1000);
        gameBean.setIsbook(0);
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add("https://gss3.bdstatic.com/7Po3dSag_xI4khGkpoWK1HF6hhy/baike/s%3D220/sign=a7ce5b8204f3d7ca08f63874c21ebe3c/ac345982b2b7d0a233181821c3ef76094a369abc.jpg");
        imageUrls.add("https://gss2.bdstatic.com/-fo3dSag_xI4khGkpoWK1HF6hhy/baike/s%3D220/sign=ec3cceee1cd5ad6eaef963e8b1cb39a3/8b82b9014a90f6034daa696d3e12b31bb051ed86.jpg");
        gameBean.setImage(imageUrls);
        for (int i=0; i<10; i++){
            // The same GameBean instance is added ten times, so a change to one row's bean shows
            // in all ten rows.
            gameList.add(gameBean);
        }

        // 1 is passed as the page count.
        refreshHelper.resultLoadData(items, gameList, 1);
    }

    /**
     * Needs no extras; the title is fixed in initViews.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, GameBookListActivity.class);
        context.startActivity(intent);
    }

}
