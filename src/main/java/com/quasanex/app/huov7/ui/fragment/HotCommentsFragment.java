/*
 * Shows the paged comment list for one game, headed by a star-rating summary. setupList reads the
 * game id and registers two row providers that both need that id. It then starts a refresh, and
 * the helper calls loadPage, which requests "game/commentlist" 10 rows at a time. Each callback
 * builds a fresh page and passes it along with the shared items list to the helper. The helper is
 * also refreshed when the exact string "refreshComment" is posted on the event bus, and the
 * subscription is dropped when the lazy view is destroyed.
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
import com.quasanex.app.huov8.model.Comment;
import com.quasanex.app.huov8.model.CommentBeanList;
import com.quasanex.app.huov8.model.CommentTop;
import com.quasanex.app.huov8.provider.CommentStarTopViewProvider;
import com.quasanex.app.huov8.provider.ItemCommentViewProvider;
import com.quasanex.app.huov8.view.widget.RecyDecoration;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 热门评论
 */
public class HotCommentsFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set up in setupList and used by every callback, so loadPage must not run before setupList.
     */
    private BaseRefreshLayout refreshHelper;
    /**
     * The list the adapter displays. It holds both CommentTop and Comment rows.
     */
    Items items = new Items();
    private MultiTypeAdapter adapter;
    private String gameId = null;

    /**
     * Stores the id in the arguments so it survives recreation of the fragment.
     */
    public static HotCommentsFragment newInstance(String gameId) {

        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        HotCommentsFragment fragment = new HotCommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hot_comments);
        // Registered before setupList so a refresh event posted while the list is loading is not
        // missed.
        EventBus.getDefault().register(this);
        setupList();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Pairs with the register in onCreateViewLazy so events stop once the base class tears down its
        // subscriptions.
        EventBus.getDefault().unregister(this);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String event) {
        // This subscriber receives every String posted on the bus. Only an exact match triggers a
        // refresh.
        if ("refreshComment".equals(event)) {
            refreshHelper.refresh();
        }
    }


    private void setupList() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key or a null value gives "0". Without arguments, gameId stays null.
            gameId = bundle.getString("gameId", "0");
        }
        refreshHelper = new MVCSwipeRefreshHelper(swipeRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Uses the divider drawable between rows.
        recyclerView.addItemDecoration(new RecyDecoration(R.drawable.recycler_divider));
        adapter = new MultiTypeAdapter(items);
        // The id has already been read above, so both providers get the real game id rather than
        // null.
        adapter.register(Comment.class, new ItemCommentViewProvider(gameId,adapter));
        adapter.register(CommentTop.class, new CommentStarTopViewProvider(gameId));
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setAdapter(adapter);

        // Called last, once the adapter and listener are attached.
        refreshHelper.refresh();
    }


    @Override
    public void loadPage(final int page) {
        // Scratch list for this page's rows before handing them to the helper; items is the list
        // the adapter actually shows. Each request fills its own, so a late callback from an older
        // request cannot mix its rows into another page.
        final Items commentItems = new Items();
        HttpParams httpParams = AppApi.getHttpParams("game/commentlist");
        httpParams.put("gameid", gameId);
        httpParams.put("page", page);
        // Page size. It must match the 10.0 divisor in the page-count calculation.
        httpParams.put("offset", 10);
        NetRequest.request(this).setParams(httpParams).send(AppApi.getUrl("game/commentlist"), new HttpJsonCallBackDialog<CommentBeanList>() {
            @Override
            public void onDataSuccess(CommentBeanList response) {
                if (response != null && response.getData() != null && response.getData().getList() != null) {
                    // the first page starts with the star rating summary
                    if (1 == page)
                        commentItems.add(new CommentTop(response.getData().getTotal_score(), response.getData().getStar1(), response.getData().getStar2(),
                                response.getData().getStar3(), response.getData().getStar4(), response.getData().getStar5()));
                    commentItems.addAll(response.getData().getList());
                    // Example: 25 comments gives ceil(2.5) = 3 pages.
                    int count = (int) Math.ceil(response.getData().getCount() / 10.0);
                    refreshHelper.resultLoadData(items, commentItems, count);
                } else {
                    // A missing list still puts an all-zero rating summary on page 1, so the
                    // header always appears. The total is reported as page - 1, for example 0 for
                    // page 1.
                    if (1 == page)
                        commentItems.add(new CommentTop(0, 0, 0, 0, 0, 0));
                    refreshHelper.resultLoadData(items, commentItems, page - 1);
                }
            }

            @Override
            public void onDataFailure(int errCode, String errMsg, String result) {
                // Failures pass null rows and a null count, so no summary row is added.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String errMsg, String result) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });

    }

}
