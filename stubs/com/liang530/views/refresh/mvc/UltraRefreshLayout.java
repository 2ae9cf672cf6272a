// Stand-in for com.liang530's UltraRefreshLayout (library not served): BaseRefreshLayout over an ultra-ptr PtrClassicFrameLayout holding a RecyclerView.
package com.liang530.views.refresh.mvc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class UltraRefreshLayout implements BaseRefreshLayout {
    private final PtrClassicFrameLayout ptrLayout;
    private AdvRefreshListener listener;

    public UltraRefreshLayout(PtrClassicFrameLayout ptrLayout) {
        this.ptrLayout = ptrLayout;
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (listener != null) {
                    listener.loadPage(1);
                }
                // no result callback exists in this API, so the header closes once the request is made
                frame.refreshComplete();
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findRecyclerView(ptrLayout);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setAdvRefreshListener(AdvRefreshListener listener) {
        this.listener = listener;
    }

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
}
