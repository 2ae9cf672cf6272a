/*
 * Feeds the "downloading" screen's RecyclerView from a list of TasksManagerModel entries. Each row
 * is a new DownloadingListItemV8 wrapped in ListViewHolder, and binding hands the model at that
 * position to the row's setModel.
 */
package com.quasanex.app.huov8.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov8.view.DownloadingListItemV8;

import java.util.List;

/**
 * 正在下载页面RecyclerView 的Adapter
 */
public class DownloadListAdapterV8 extends RecyclerView.Adapter {

    /**
     * The caller's list is stored by reference and read on every count and bind, so changes to it
     * show only after the RecyclerView is notified.
     */
    private List<TasksManagerModel> models;

    public DownloadListAdapterV8(List<TasksManagerModel> models) {
        this.models = models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored because every row uses the same item view, built with the
        // parent's context.
        return new ListViewHolder(new DownloadingListItemV8(parent.getContext()));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ListViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ListViewHolder) holder).listItem.setModel(models.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list here would throw NullPointerException on the first layout pass.
        return models.size();
    }

    static class ListViewHolder extends RecyclerView.ViewHolder {

        DownloadingListItemV8 listItem;

        ListViewHolder(DownloadingListItemV8 listItem) {
            super(listItem);
            this.listItem = listItem;
        }
    }
}
