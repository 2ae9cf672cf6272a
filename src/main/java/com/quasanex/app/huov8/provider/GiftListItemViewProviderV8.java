/*
 * Renders gift list rows in a MultiType list and handles claiming a gift. Binding fills in the
 * name, content and counts, opens the gift's details on a row tap, and sets the apply button from
 * whether the item already holds a gift code. A tap on that button with no code calls requestGift,
 * which posts the gift id to the "user/gift/add" endpoint. On success it shows the returned code
 * in a dialog, stores the code in the list item, refreshes the shared adapter so the row rebinds
 * as a copy button, and posts a GiftEvent.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyGiftRequestBean;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.dialog.DialogGiftUtil;
import com.quasanex.app.huov8.event.GiftEvent;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.BaseAppUtil;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class GiftListItemViewProviderV8 extends ItemViewProvider<GiftListItem, GiftListItemViewProviderV8.ViewHolder>{
    /**
     * Used only to refresh every row after a claim succeeds, so it must be the adapter that holds
     * this provider's items.
     */
    private MultiTypeAdapter adapter;
    public GiftListItemViewProviderV8(MultiTypeAdapter adapter){
        this.adapter = adapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_gift_list_item_v8,parent, false);
        return new ViewHolder(root);
    }

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GiftListItem item) {
        // Listeners are replaced on every bind because holders are reused; each one captures the
        // item currently bound to the holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GiftDetailActivity.start(view.getContext(), item.getGiftid());
            }
        });

        // The gift code is read at click time, not bind time. After a claim fills it in, the same
        // listener copies instead of requesting again.
        holder.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果已领取,则只需要复制
                if(TextUtils.isEmpty(item.getGiftcode())){
                    requestGift(view.getContext(), item);
                }else{
                    BaseAppUtil.copyToClipboard(view.getContext(), item.getGiftcode());
                    T.show(view.getContext(), "复制成功");
                }
            }
        });

        holder.tvGiftName.setText(item.getGiftname());
        holder.tvGiftContent.setText(item.getContent());

        int total = item.getTotal();
        int remain = item.getRemain();

        // Remaining count goes into the "get count" view and total into the "totle count" view;
        // for example, total 100 and remain 37 show "37" and "100".
        holder.tvGiftGetCount.setText(remain+"");
        holder.tvGiftTotleCount.setText(total+"");
        // Empty or null code gives a blue button reading "领取" (claim); any code gives a gray
        // button reading "复制" (copy). Both the text and the background are set on each bind, so a
        // reused holder never keeps the previous row's state.
        if (!TextUtils.isEmpty(item.getGiftcode())) {
            holder.tvApply.setText("复制");
            holder.tvApply.setBackgroundResource(R.drawable.shape_rect_gray_gift);
        } else {
            holder.tvApply.setText("领取");
            holder.tvApply.setBackgroundResource(R.drawable.shape_rect_blue_gift);
        }
    }

    public void requestGift(final Context context, final GiftListItem gift) {
        ApplyGiftRequestBean bean = new ApplyGiftRequestBean();

        bean.setGiftid(gift.getGiftid());
        // The request body is the bean serialized to JSON. The callback receives the auth key of
        // this same HttpParamsBuild, so build and listener have to come from one instance.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<GiftListItem> listener = new HttpCallbackDecode<GiftListItem>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GiftListItem data) {
                handleGift(data);
            }


            // A null response shows nothing and leaves the item unchanged.
            public void handleGift(final GiftListItem data) {
                if (null != data) {
                    T.show(context, "领取成功");
                    new DialogGiftUtil().showGiftDialog(context, data.getGiftcode(), data.getGameid(), null);
                    // Writing the code into the adapter's own item before notifyDataSetChanged is
                    // what makes the rebind switch this row to the copy state.
                    gift.setGiftcode(data.getGiftcode());
                   adapter.notifyDataSetChanged();

                    EventBus.getDefault().post(new GiftEvent());
                }
            }
        };
        // The loading indicator cannot be dismissed while the request runs, which keeps the user
        // from tapping claim again before the result arrives.
        listener.setShowTs(true);
        listener.setLoadingCancel(false);
        listener.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("user/gift/add"),
                httpParamsBuild.getHttpParams(), listener);
    }

    /**
     * Fields stay non-private so the ButterKnife binder can assign them when ButterKnife.bind runs
     * in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_get_count)
        TextView tvGiftGetCount;
        @BindView(R.id.tv_gift_totle_count)
        TextView tvGiftTotleCount;
        @BindView(R.id.tv_gift_content)
        TextView tvGiftContent;
        @BindView(R.id.tv_apply)
        TextView tvApply;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
