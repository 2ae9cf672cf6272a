/*
 * Renders one featured-collection card made of a title, a cover image, a nested vertical list of
 * games and a "more" area. onCreateViewHolder inflates item_special_list, and the holder's
 * constructor binds the views, sizes the cover from the screen width and prepares the nested
 * RecyclerView. bindSpecial then fills the title and image, hands the game list to the holder and
 * wires two taps. Tapping the cover opens a game detail screen, and tapping the "more" area opens
 * a full game list for the collection. Each bind gives the nested list a fresh adapter.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov8.model.SpecialListBean;
import com.liang530.utils.BaseAppUtil;
import com.liang530.utils.GlideDisplay;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SpecialListProvider extends ItemViewProvider<SpecialListBean.DataBean.ListBeanX, SpecialListProvider.ViewHolder> {


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SpecialListBean.DataBean.ListBeanX listBeanX) {
        bindSpecial(holder, listBeanX);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }


    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_special_list, parent, false);
        return new ViewHolder(root);
    }

    protected void bindSpecial(@NonNull final ViewHolder holder, @NonNull final SpecialListBean.DataBean.ListBeanX bean) {
        // A null item returns at once, so a recycled row keeps whatever it showed before.
        if (bean == null) {
            return;
        }
        // The nested list is rebuilt before the text fields are set. getGame_list() must return
        // non-null here.
        holder.setGameList( bean.getGame_list().getList());

        holder.tvHead.setText(bean.getTitle());
        GlideDisplay.display(holder.ivImg, bean.getImage());

        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover tap opens the detail screen for the bean's icon app id, turned into a
                // string.
                GameDetailV8Activity.launch(v.getContext(), bean.getIcon_app_id() + "");
            }
        });
        holder.llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is read from the header TextView when tapped, which is the title set
                // by the latest bind. The collection id is passed as a string, and the zero and
                // null arguments are fixed.
                GameListActivity.launch(v.getContext(), holder.tvHead.getText().toString(), 0, 0, 0, 0, 0, bean.getId()+"", null);

            }
        });
    }



    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_head)
        TextView tvHead;
        @BindView(R.id.iv_more)
        ImageButton iv_more;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager and scroll settings are set once per holder, so recycled rows
            // keep them across binds.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
            setCoverHeight(ivImg);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setFocusableInTouchMode(false);
            recyclerview.requestFocus();
            // With nested scrolling off, the inner list takes no part in the enclosing list's
            // nested scrolling.
            recyclerview.setNestedScrollingEnabled(false);


        }
        private void setCoverHeight(View imageView) {
            // The cover height is 0.46666667 times the device width, truncated to int. For
            // example, a 720 px wide screen gives 336 px.
            int coverheight = (int)(BaseAppUtil.getDeviceWidth(imageView.getContext()) * 0.46666667f);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // If the view has no layout params yet, new MATCH_PARENT-wide params are made.
            // Otherwise only the height changes and the inflated width stays.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, coverheight);
            } else {
                layoutParams.height = coverheight;
            }
            imageView.setLayoutParams(layoutParams);
        }

        /**
         * Runs on every bind and copies the entries into a new Items list behind a new adapter
         * instead of updating the old one. A null list makes addAll throw.
         */
        void setGameList(List<GameBean> list){
            Items items = new Items();
            items.addAll(list);
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
            multiTypeAdapter.register(GameBean.class, new GameItemViewProvider());
            recyclerview.setAdapter(multiTypeAdapter);
        }
    }
}
