/*
 * Sets up a recommendation list on a pull-to-refresh frame. initList wraps the
 * PtrClassicFrameLayout in an UltraRefreshLayout, attaches a RecommandAdapter and registers this
 * fragment as the refresh listener, using the refresh classes from com.liang530.views.refresh.mvc.
 * Unlike the other lists in this package, initList starts no refresh itself.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.RecommandAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;
import com.liang530.views.refresh.mvc.UltraRefreshLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RecommendFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.ptrRefresh)
    PtrClassicFrameLayout ptrRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecommandAdapter adapter;
    BaseRefreshLayout refreshHelper;

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentLayout(R.layout.fragment_rec);
        initList();
    }

    private void initList(){
        // Runs after setContentLayout, because ptrRefresh and recyclerView are views of that
        // layout.
        refreshHelper = new UltraRefreshLayout(ptrRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        adapter = new RecommandAdapter();
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
    }


    @Override
    public void loadPage(int page) {

    }
}
