/*
 * Shows news rows, each with a title and its creation time as a yyyy-MM-dd date, from a list the
 * adapter keeps and hands out for outside code to fill.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NewsListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * News rows: title and date. The list is the adapter's own; the refresh helper fills it through
 * getDataList().
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {

    private final List<NewsListBean.DataBean.ListBean> dataList;

    public NewsListAdapter(List<NewsListBean.DataBean.ListBean> dataList) {
        // A null list becomes an empty one, so getDataList and getItemCount never see null.
        this.dataList = dataList == null ? new ArrayList<NewsListBean.DataBean.ListBean>() : dataList;
    }

    /**
     * Returns the live list, not a copy; whoever adds to it must notify the adapter.
     */
    public List<NewsListBean.DataBean.ListBean> getDataList() {
        return dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsListBean.DataBean.ListBean news = dataList.get(position);
        holder.tvTitle.setText(news.getTitle());
        // create_time is taken as seconds since the epoch and multiplied by 1000 to get the
        // milliseconds that Date expects; the pattern is formatted in the device's default time
        // zone.
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(news.getCreate_time() * 1000)));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            // Both ids must be in item_news_list, or findViewById returns null and binding fails.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_news_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_news_time);
        }
    }
}
