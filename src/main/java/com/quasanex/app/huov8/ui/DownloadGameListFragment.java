/*
 * Lists download tasks for one of two tabs chosen by the "type" argument: 0 shows tasks whose
 * status is not finished, 1 shows finished ones. The view is built lazily, and at that point the
 * fragment registers with EventBus and sets up the list; it unregisters when the lazy view is
 * destroyed. refreshData rebuilds tasks from TasksManager on each lazy resume and on the
 * "updateDownListData" event. An install-success event removes the matching task from tab 0 in
 * place.
 */
package com.quasanex.app.huov8.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.DownInstallSuccessEvent;
import com.quasanex.app.huov8.adapter.DownloadListAdapterV8;
import com.liang530.log.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载列表
 */

public class DownloadGameListFragment extends AutoLazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int type;   //0 下载中， 1 下载完成
    /**
     * Shared with the adapter, changed in place and followed by notifyDataSetChanged.
     */
    private List<TasksManagerModel> tasks = new ArrayList<>();
    private DownloadListAdapterV8 adapter;

    /**
     * The tab type travels in the arguments Bundle, which the fragment framework restores when it
     * recreates the fragment.
     */
    public static DownloadGameListFragment newInstance(int type){
        Bundle args = new Bundle();
        DownloadGameListFragment fragment = new DownloadGameListFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_download_game_list);
        // Registered here, not in onCreate, so it pairs with the unregister in onDestroyViewLazy.
        EventBus.getDefault().register(this);
        setupList();
    }

    private void setupList() {
        Bundle args = getArguments();
        if(args != null){
            // Without arguments, type keeps its default 0, the unfinished-task tab.
            type = args.getInt("type", 0);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new DownloadListAdapterV8(tasks);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 每次更新数据
     */
    public void refreshData() {
        // RecyclerView does not allow adapter changes while it computes layout, so this refresh is
        // skipped and the list waits for the next trigger.
        if (recyclerView.isComputingLayout()) {
            L.d(TAG + " 更新下载中下载完成列表数据, rcy为准备好，返回");
            return;
        }
        L.d(TAG + " 更新下载中下载完成列表数据");
        tasks.clear();
        for (TasksManagerModel model :TasksManager.getInstance().getAllTasks()) {
            // Status is looked up by URL; with type 1 only STATUS_FINISHED tasks are kept, with
            // type 0 every other status is kept.
            int status = TasksManager.getInstance().getTaskStatus(model.getUrl());
            if(type == 1 && status == TasksManager.STATUS_FINISHED){
                tasks.add(model);
            }else if(type == 0 && status != TasksManager.STATUS_FINISHED){
                tasks.add(model);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownInstallSuccessEvent(DownInstallSuccessEvent event) {
        // Only tab 0 reacts; the finished tab waits for its next refreshData.
        if (type == 0) {
            Iterator<TasksManagerModel> iterator = tasks.iterator();
            while (iterator.hasNext()) {
                TasksManagerModel tasksManagerModel = iterator.next();
                // A task is removed when its URL equals the event's; a null event model or URL
                // removes nothing.
                if (event.tasksManagerModel != null
                        && event.tasksManagerModel.getUrl() != null
                        && event.tasksManagerModel.getUrl().equals(tasksManagerModel.getUrl())) {
                    iterator.remove();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(String key) {
        if ("updateDownListData".equals(key)) {
            refreshData();
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Reloads on each lazy resume, so the list picks up task changes made while the page was
        // hidden.
        refreshData();
    }
}
