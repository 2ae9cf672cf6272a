/*
 * Renders the sort header row of the deal list. Each bind makes the change-type text open a
 * ChangeSortDialog seeded with the current sortType. When the user picks an option, the provider
 * stores it, shows its label on that row and posts a SortEvent on the default EventBus for
 * whichever subscriber reloads the list. The dialog goes through the support fragment manager, so
 * the row's context has to be a FragmentActivity.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.event.SortEvent;
import com.quasanex.app.huov8.model.DealSort;
import com.quasanex.app.huov8.view.ChangeSortDialog;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class DealNewSaleViewProvider extends ItemViewProvider {

    /**
     * Kept per provider instance, so every header row it binds shares the last chosen sort. Starts
     * at 2, the price_asc order DealFragment first loads.
     */
    private int sortType=2;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createViewHolder(layoutInflater,viewGroup);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        // The DealSort item's contents are not read; its type only routes the row to this
        // provider.
        bindSort((ViewHolder)viewHolder, (DealSort) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.include_layout_latest_sale, parent, false);
        return new ViewHolder(root);
    }

    protected void bindSort(@NonNull final ViewHolder holder, @NonNull DealSort item) {
        final Context context = holder.itemView.getContext();
        holder.tvChangeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeding the dialog with sortType lets it open on the last choice made through
                // this provider.
                ChangeSortDialog dialog=ChangeSortDialog.newInstance(sortType);
                dialog.setListener(new ChangeSortDialog.IChangeSortListener() {
                    @Override
                    public void onSortChanged(int sort,String text) {
                        // Storing the choice before posting means any later tap reopens the dialog
                        // on the new sort.
                        sortType=sort;
                        // bindSort itself never sets this label, so a freshly created header shows
                        // the layout's own text even though sortType kept the choice.
                        holder.tvChangeType.setText(text);
                        EventBus.getDefault().post(new SortEvent(sort));
                    }
                });
                // The cast throws ClassCastException when the row's context is not a
                // FragmentActivity; the fragment is added with an empty tag.
                dialog.show(((FragmentActivity)context).getSupportFragmentManager(),"");
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_change_type)
        TextView tvChangeType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
