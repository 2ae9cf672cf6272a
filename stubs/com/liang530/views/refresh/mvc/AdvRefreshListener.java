// Stand-in for com.liang530's refresh listener (library not served): asks the screen to load a page.
package com.liang530.views.refresh.mvc;

public interface AdvRefreshListener {
    void loadPage(int page);
}
