package com.quasanex.hlrefresh;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 下拉刷新 + 加载更多的列表控制。
 */
public interface BaseRefreshLayout {
    /**
     * Starts a page 1 load, as a pull down does.
     */
    void refresh();

    void setAdapter(RecyclerView.Adapter adapter);

    /**
     * Receives loadPage for page 1 and for each next page.
     */
    void setAdvRefreshListener(AdvRefreshListener listener);

    void setRefreshListener(AdvRefreshListener listener);

    /**
     * Applies one page result: newData null = failed load (list kept); page 1 replaces target,
     * later pages append; an empty newData is the last page; totalPages is the page count (null
     * keeps the last known count).
     */
    void resultLoadData(List target, List newData, Integer totalPages);

    /**
     * Takes the same arguments as resultLoadData.
     */
    void onLoadResult(List target, List newData, Integer totalPages);
}
