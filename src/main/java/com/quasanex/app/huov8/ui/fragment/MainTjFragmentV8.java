/*
 * Shows a scrolling home feed in a RecyclerView whose row layout is chosen by each item's model
 * class. Pull-to-refresh and paged loading go through an MVCSwipeRefreshHelper, which calls back
 * into loadPage. Page 1 fetches the homepage data and rebuilds the feed from it in refreshItems.
 * It then fetches the first special-list page and rebuilds again with those entries appended,
 * while later pages only append special-list entries. The top bar fades in as the list scrolls,
 * and a red dot follows MessageEvent posts from EventBus.
 */
package com.quasanex.app.huov8.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.MultiTypeInstaller;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.HomePage1Data;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.model.TjOptionColumn;
import com.quasanex.app.huov7.provider.AdImageViewProvider;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.provider.TjColumnHeadViewProvider;
import com.quasanex.app.huov7.provider.TjOptionColumnViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.widget.RgbValue;
import com.quasanex.app.huov8.event.ShareEvent;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.quasanex.app.huov8.model.TjNewGameBook;
import com.quasanex.app.huov8.provider.SpecialListProvider;
import com.quasanex.app.huov8.provider.TjTopNewGameBookViewProvider;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;
import com.quasanex.app.huov8.ui.MessageCenterActivity;
import com.quasanex.app.huov8.ui.SearchGameActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.log.L;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTjFragmentV8 extends AutoLazyFragment implements AdvRefreshListener{
    @BindView(R.id.recyclerView)
    //必要RecyclerView
            RecyclerView recyclerView ;
    @BindView(R.id.swrefresh)
    //如需下拉刷新SwipeRefreshLayout
            SwipeRefreshLayout swrefresh ;
    @BindView(R.id.ll_top)LinearLayout llTop;//标题所在
    @BindView(R.id.iv_redPoint)RoundedImageView iv_redPoint;
    @BindView(R.id.iv_gotoMsg)ImageButton ivGotoMsg;
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshHelper;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list of the adapter: refreshHelper.resultLoadData fills or extends it, and
     * refreshItems clears it before each full rebuild.
     */
    Items items = new Items();
    /**
     * Last homepage payload, kept so that the rebuild after the special-list response can still
     * show the home blocks.
     */
    HomePage1Data.DataBean homeData;
    /**
     * First special-list page, or null. loadPage resets it on every call, and refreshItems appends
     * its entries only while it is set.
     */
    SpecialListBean specialListData;
    private int statusBarHeight;
    private int topBarBottom;

    private int scrollDistance = 0;
    private final RgbValue topColor = RgbValue.create(255, 166, 35);//移动渐变的颜色

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_v8);
        EventBus.getDefault().register(this);

        // statusBarHeight must be set before initRecyclerView, because setTopAdHeight adds it to
        // the banner height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight();
        }
        llTop.getLayoutParams().height = SizeUtil.dpToPx(context, 50) + statusBarHeight;
        llTop.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        llTop.setPadding(0, statusBarHeight, 0, 0);

        initRecyclerView();
    }
    private void initRecyclerView(){
        //初始化refreshHelper
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new MultiTypeAdapter(items);
        // Shared providers from the pool are registered first, then this screen's own model
        // classes; each item's class picks the provider that renders its row.
        adapter.registerAll(MultiTypeInstaller.getPool());
        TjAdTopViewProvider topViewProvider=new TjAdTopViewProvider();
        setTopAdHeight(topViewProvider);
        adapter.register(TjAdTop.class, topViewProvider);
        adapter.register(TjColumnHead.class, new TjColumnHeadViewProvider(refreshHelper));
        adapter.register(TjAdText.class, new TjAdTextViewProvider());
        adapter.register(TjOptionColumn.class, new TjOptionColumnViewProvider());
        adapter.register(AdImage.class, new AdImageViewProvider());
        adapter.register(TjNewGameBook.class, new TjTopNewGameBookViewProvider());
        adapter.register(GameBean.class, new GameItemViewProvider());
        adapter.register(SpecialListBean.DataBean.ListBeanX.class, new SpecialListProvider());

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        //不获取焦点
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        // refreshHelper.refresh() below starts page 1 through loadPage.
        adapter.notifyDataSetChanged();

        //启动下拉刷新使用：
        refreshHelper.setRefreshListener(this);
        // The listener and adapter must be in place before refresh(), which leads to loadPage(1);
        // results reach items through resultLoadData.
        refreshHelper.setAdapter(adapter);
        refreshHelper.refresh();

        // The subscriber is not marked sticky, so registering does not replay the last
        // MessageEvent. Passing the stored event here sets the red dot at once, and when none has
        // been posted the null event hides the dot.
        onMessageEvent(EventBus.getDefault().getStickyEvent(MessageEvent.class));
        topBarBottom=llTop.getBottom();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The offset is measured from the top of the list, so scrolling back up fades the
                // bar out again.
                scrollDistance = recyclerView.computeVerticalScrollOffset();
                L.log("mDistanceY",scrollDistance);
                if (scrollDistance <= 250) {
                    // Alpha ramps linearly over the first 250 of offset. For example, an offset of
                    // 100 gives a scale of 0.4 and an alpha of 102, and an offset of 250 gives
                    // 255.
                    float scale = (float) scrollDistance / 250;
                    float alpha = 255 * scale;
                    //不能大于255
                    llTop.setBackgroundColor(Color.argb((int) alpha, topColor.getRed(), topColor.getGreen(), topColor.getBlue()));

                } else {
                    // Past 250 the bar is fully opaque in the same color.
                    llTop.setBackgroundColor(Color.rgb(topColor.getRed(), topColor.getGreen(), topColor.getBlue()));
                }
            }
        });

    }

    /**
     * 设置顶部广告高度
     * @param topViewProvider
     */
    private void setTopAdHeight(TjAdTopViewProvider topViewProvider) {
        // The banner height is the device width divided by 2.33, plus the status bar height. For
        // example, a width of 1080 and a 72px status bar give 463 + 72 = 535.
        topViewProvider.setHeight((int)(BaseAppUtil.getDeviceWidth(getContext())/2.33f)+statusBarHeight);
    }

    @OnClick({R.id.iv_gotoMsg,R.id.ib_goto_msg,R.id.tv_game_search,R.id.ib_down_manager})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_gotoMsg:
                // This id posts a ShareEvent instead of opening a screen; the message center opens
                // from ib_goto_msg.
                EventBus.getDefault().post(new ShareEvent());
                break;
            case R.id.ib_goto_msg:
                MessageCenterActivity.start(context);
                break;
            case R.id.tv_game_search:
                SearchGameActivity.start(context, "game");
                break;
            case R.id.ib_down_manager:
                DownloadmanagerActivityV8.start(context);
                break;

        }
    }
    @Override
    public void loadPage(final int page) {

        // Every load, whether page 1 or later, drops the cached special list first, so a refresh
        // never reuses the previous first page.
        specialListData=null;
        if(page==1){
            HttpParams params = AppApi.getHttpParams("homepage");
            NetRequest.request(this)
                    .setParams(params).send(AppApi.getUrl("homepage"), new HttpJsonCallBackDialog<HomePage1Data>() {
                @Override
                public void onDataSuccess(HomePage1Data data) {
                    // An empty homepage response reports no new items with 1 as the page value and
                    // skips the special-list request, so the current items stay as they are.
                    if(data==null||data.getData()==null){
                        refreshHelper.resultLoadData(items,null,1);
                    }else{
                        homeData=data.getData();
                        refreshItems();
                        // The home blocks are shown first, and then the special list is requested
                        // for the same page.
                        loadSpecialList(page);
                    }

                }

                @Override
                public void onDataFailure(int code, String msg, String raw) {
                    // Both failure callbacks pass null data and a null page value, so items stay
                    // as they are.
                    refreshHelper.resultLoadData(items,null,null);

                }
                @Override
                public void onFailure(int errorNo, String strMsg, String raw) {
                    refreshHelper.resultLoadData(items,null,null);
                }
            });
        }else{
            // Later pages only fetch more special-list entries.
            loadSpecialList(page);
        }


    }
    private void loadSpecialList(final int page) {
        // Nothing is requested or reported while the swipe indicator is showing refreshing.
        if (swrefresh.isRefreshing()){
            return;
        }
        HttpParams params = AppApi.getHttpParams("game/speciallist");
        params.put("page",page);
        // The request carries the page number and an offset of 5.
        params.put("offset",5);
        NetRequest.request(this).setParams(params)
                .send(AppApi.getUrl("game/speciallist"),new HttpJsonCallBackDialog<SpecialListBean>(){
                    @Override
                    public void onDataSuccess(SpecialListBean data) {
                        // Missing data, a count of 0 or less, and a null list are all treated as
                        // an empty page.
                        if(data==null || data.getData()==null || data.getData().getCount() <=0 || data.getData().getList()==null){
                            if(page==1){
                                // When the first page is empty, the feed is rebuilt from the home
                                // data alone, and refreshItems passes 1 as the page value.
                                refreshItems();
                            }else{
                                // An empty later page reports an empty list with page-1 as the
                                // page value; for example, asking for page 3 reports 2.
                                refreshHelper.resultLoadData(items,new ArrayList<SpecialListBean.DataBean.ListBeanX>(),page-1);
                            }
                        }else{
                            if (page==1){
                                specialListData=data;
                                refreshItems();
                            }else {
                                Items newItems=new Items();
                                newItems.addAll(data.getData().getList());
                                // Later pages are appended to items rather than replacing them,
                                // with Integer.MAX_VALUE as the page value.
                                refreshHelper.resultLoadData(items,newItems,Integer.MAX_VALUE);
                            }
                        }
                    }

                    // A failed load ends the loading state, so a later scroll to the end tries again.
                    @Override
                    public void onDataFailure(int code, String msg, String raw) {
                        refreshHelper.resultLoadData(items,null,null);
                    }
                    @Override
                    public void onFailure(int errorNo, String strMsg, String raw) {
                        refreshHelper.resultLoadData(items,null,null);
                    }
                });

    }
    /**
     * 刷新界面
     */
    private void refreshItems() {
        // Builds the whole feed in this order: the top banner (with an empty list when there is
        // none), then the text ads if any, the option column, a split line, the new-game header,
        // and the new-game block if any. When the special list is set, a split line and its
        // entries follow. For example, a banner with no text ads, some new games and three special
        // entries give 9 rows.
        Items newItems=new Items();
        if(homeData!=null){
            if(homeData.getHometopper()!=null&&homeData.getHometopper().getList()!=null&&homeData.getHometopper().getList().size()>0){
                newItems.add(new TjAdTop(homeData.getHometopper().getList()));
            }else{
                newItems.add(new TjAdTop(new ArrayList<>()));
            }
            if(homeData.getTexthome()!=null&&homeData.getTexthome().getList()!=null&&homeData.getTexthome().getList().size()>0) {
                newItems.add(new TjAdText(homeData.getTexthome().getList()));
            }
            newItems.add(new TjOptionColumn());
            newItems.add(new SplitLine());
            newItems.add(new TjColumnHead(TjColumnHeadViewProvider.TYPE_NEW_GAME_BOOK));
            if(homeData.getNewgame()!=null&&homeData.getNewgame().getList()!=null&&homeData.getNewgame().getList().size()>0) {
                newItems.add(new TjNewGameBook(homeData.getNewgame()));
            }

        }
        if(specialListData!=null){
            newItems.add(new SplitLine());
            newItems.addAll(specialListData.getData().getList());
        }
        // items is cleared before resultLoadData so newItems replaces rather than appends. Without
        // page 1's special blocks there is no next page yet (a load-more then would race page 1).
        items.clear();
        refreshHelper.resultLoadData(items, newItems, specialListData == null ? 1 : Integer.MAX_VALUE);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The dot shows when either counter equals 2. Any other value, or a null event, makes it
        // INVISIBLE, so it keeps its layout space.
        if (event!=null && (event.getAct_newmsg()==2 ||event.getSys_newmsg()==2) ) {
            //有新消息
            iv_redPoint.setVisibility(View.VISIBLE);
        }else {
            iv_redPoint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        // Unregistering before the views are torn down stops any MessageEvent from reaching
        // iv_redPoint afterwards; the isRegistered check avoids unregistering without a prior
        // register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

}
