package com.quasanex.hlrefresh;

/**
 * 分页加载回调：下拉刷新时 page 为 1，加载更多时为下一页。
 */
public interface AdvRefreshListener {
    /**
     * Each call should end in resultLoadData, even on failure, or no further page loads.
     */
    void loadPage(int page);
}
