/*
 * Renders a TjAdTop row as a horizontal RecyclerView that pages one ad at a time: PagerSnapHelper
 * snaps each fling to a single item, and each holder owns its own Items list and MultiTypeAdapter
 * wired to AdImageViewProvider. Binding swaps in the row's ads and refreshes that inner adapter.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdTop;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The home page's top banner: its ad pictures side by side, one page each (AdImageViewProvider).
 */
public class TjAdTopViewProvider extends ItemViewProvider<TjAdTop, TjAdTopViewProvider.ViewHolder> {
    /**
     * WRAP_CONTENT until setHeight is called; the value is read only in onCreateViewHolder, so
     * later changes reach only banners created afterwards.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Banner height in px; set before the first row is created.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        RecyclerView banner = (RecyclerView) inflater.inflate(R.layout.item_tj_ad_top, parent, false);
        // Overrides the layout's height with the set value; 360 makes the banner 360 px tall.
        banner.getLayoutParams().height = height;
        banner.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(banner);
        return new ViewHolder(banner);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjAdTop adTop) {
        // Clearing first keeps ads from an earlier bind of this recycled holder from staying; the
        // list must not be null, and an empty one leaves an empty banner.
        holder.items.clear();
        holder.items.addAll(adTop.getAdTopList());
        holder.adapter.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final Items items = new Items();
        final MultiTypeAdapter adapter = new MultiTypeAdapter(items);

        ViewHolder(RecyclerView banner) {
            super(banner);
            adapter.register(AdImage.class, new AdImageViewProvider());
            banner.setAdapter(adapter);
        }
    }
}
