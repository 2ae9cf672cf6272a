/*
 * A test screen that lists 20 empty GiftListItem entries. onCreate binds the RecyclerView, then
 * setupRecyclerView gives it a vertical linear layout. It builds a MultiTypeAdapter over the items
 * field, registers GiftListItemViewProviderV8 to render GiftListItem, fills the list and attaches
 * the adapter.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov8.provider.GiftListItemViewProviderV8;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TestRecyclerViewActivity extends ImmerseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Items items = new Items();
    private MultiTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_game_detail);
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(items);
        // Each item class must have a registered provider before the list is drawn, or the adapter
        // cannot bind those rows.
        adapter.register(GiftListItem.class,new GiftListItemViewProviderV8(adapter));

        // The list is filled before setAdapter, so the first layout already sees all 20 rows
        // without any change notification.
        for (int i = 0; i < 20; i++) {
            items.add(new GiftListItem());
        }
        recyclerview.setAdapter(adapter);
    }
}
