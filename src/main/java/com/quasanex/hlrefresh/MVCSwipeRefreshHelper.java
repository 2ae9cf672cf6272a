/*
 * Tracks paging between the swipe gesture, list scrolling and the caller's AdvRefreshListener.
 * load() records the requested page and sets loading, the listener fetches that page, and the
 * caller answers through resultLoadData. That call clears loading, merges rows into target and
 * decides hasMore. A pull or refresh() asks for page 1, and a scroll that reaches the last row
 * asks for currentPage + 1. Scroll-triggered loads are skipped while one is in flight.
 */
package com.quasanex.hlrefresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * BaseRefreshLayout over a SwipeRefreshLayout and the RecyclerView inside it: pull down loads
 * page 1, scrolling to the last row loads the next page while pages remain.
 */
public class MVCSwipeRefreshHelper implements BaseRefreshLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private AdvRefreshListener listener;
    /**
     * Last page applied; stays 0 until a result arrives.
     */
    private int currentPage;
    /**
     * Page of the latest request; resultLoadData credits each result to this page.
     */
    private int loadingPage;
    /**
     * Null until a result carries a count; a later null keeps the last known count.
     */
    private Integer totalPages;
    /**
     * False until a result sets it, so scrolling loads nothing before the first page arrives.
     */
    private boolean hasMore;
    private boolean loading;
    private boolean lastLoadFailed;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(1);
            }
        });
        // Also retried in setAdapter, in case the list is not yet inside the layout here.
        findRecyclerView();
    }

    private void findRecyclerView() {
        if (recyclerView != null) {
            return;
        }
        recyclerView = findRecyclerView(swipeRefreshLayout);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    // after a failed load only a real scroll retries, not a re-layout
                    if (dy > 0 || !lastLoadFailed) {
                        loadMoreIfAtEnd();
                    }
                }
            });
        }
    }

    /**
     * Depth-first search, in which the first RecyclerView in child order wins.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void loadMoreIfAtEnd() {
        // An empty list has no end to reach, so page 1 must come from a pull or refresh().
        if (loading || !hasMore || listener == null || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        boolean atEnd;
        if (layoutManager instanceof LinearLayoutManager) {
            // For example, with 10 items the end is reached once position 9 is visible.
            atEnd = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
        } else {
            // For other layout managers, the end is reached when the list cannot scroll further
            // down.
            atEnd = !recyclerView.canScrollVertically(1);
        }
        if (atEnd) {
            load(currentPage + 1);
        }
    }

    private void load(int page) {
        loadingPage = page;
        if (listener == null) {
            // Without a listener no result will arrive to stop the spinner, so it is stopped here.
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        loading = true;
        listener.loadPage(page);
    }

    @Override
    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        load(1);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        findRecyclerView();
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setAdvRefreshListener(AdvRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRefreshListener(AdvRefreshListener listener) { setAdvRefreshListener(listener); }

    @Override
    public void resultLoadData(List target, List newData, Integer totalPages) {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        if (totalPages != null) {
            this.totalPages = totalPages;
        }
        lastLoadFailed = newData == null;
        if (newData != null) {
            // Taking the max with 1 treats a result that arrives before any load, when loadingPage
            // is 0, as page 1.
            int page = Math.max(loadingPage, 1);
            // When target is newData the caller already holds the rows, so merging would duplicate
            // them.
            if (target != null && target != newData) {
                if (page == 1) {
                    target.clear();
                }
                target.addAll(newData);
            }
            // An empty later page does not advance currentPage, and hasMore becomes false just
            // below.
            if (page == 1 || !newData.isEmpty()) {
                currentPage = page;
            }
            // For example, with totalPages 5, a non-empty page 2 leaves hasMore true, while page 5
            // sets it false.
            hasMore = !newData.isEmpty() && this.totalPages != null && currentPage < this.totalPages;
        }
        if (adapter != null) {
            // Notified on failure too, so the adapter redraws whatever target now holds.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadResult(List target, List newData, Integer totalPages) { resultLoadData(target, newData, totalPages); }
}
