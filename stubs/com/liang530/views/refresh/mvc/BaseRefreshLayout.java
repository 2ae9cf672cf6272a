// Stand-in for com.liang530's BaseRefreshLayout (library not served): a pull-to-refresh list holder.
package com.liang530.views.refresh.mvc;

import android.support.v7.widget.RecyclerView;

public interface BaseRefreshLayout {
    void setAdapter(RecyclerView.Adapter adapter);

    void setAdvRefreshListener(AdvRefreshListener listener);
}
