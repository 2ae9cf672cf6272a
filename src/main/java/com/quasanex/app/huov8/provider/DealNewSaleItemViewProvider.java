/*
 * Binds one sale-listing row in a multi-type RecyclerView list. onCreateViewHolder inflates
 * item_sale_out and ButterKnife fills the holder, then onBindViewHolder casts the item to
 * ShopListBean.DataBean.ListBean and fills in its image, texts, price and status label.
 * Constructor flags set the row's behaviour: showEditControls toggles the edit frame, editMode 1
 * lets status 2 or 5 items show the edit button, and useEventBus makes a row tap post a
 * GoodsDetailEvent instead of opening GoodsDetailActivity. Tapping edit reads the account from
 * deal/account/read and, on code "200", opens ChoiceSaleAccountActivity with the returned fields.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.model.ShopAccountDetailBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.ui.ChoiceSaleAccountActivity;
import com.quasanex.app.huov8.ui.GoodsDetailActivity;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class DealNewSaleItemViewProvider extends ItemViewProvider {
    /**
     * Each constructor sets only some of these flags; the others keep their defaults of false or
     * 0.
     */
    private boolean showEditControls;
    /**
     * Only the value 1 enables the edit button, so the first and third constructors, which leave
     * it at 0, always hide it.
     */
    private int editMode;
    private boolean useEventBus;
    public DealNewSaleItemViewProvider(boolean showEditControls){
        this.showEditControls=showEditControls;
    }

    public DealNewSaleItemViewProvider(boolean showEditControls, int editMode) {
        this.showEditControls = showEditControls;
        this.editMode = editMode;
    }

    public DealNewSaleItemViewProvider(boolean showEditControls, boolean useEventBus) {
        this.showEditControls = showEditControls;
        this.useEventBus = useEventBus;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createViewHolder(layoutInflater,viewGroup);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        // The cast assumes this provider was registered for ListBean items; any other item type
        // throws ClassCastException here.
        bindSaleItem((ViewHolder)viewHolder, (ShopListBean.DataBean.ListBean) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_sale_out, parent, false);
        return new ViewHolder(root);
    }

    protected void bindSaleItem(@NonNull final ViewHolder holder, @NonNull final ShopListBean.DataBean.ListBean item) {
        final Context context = holder.itemView.getContext();
        // The first image is the thumbnail; when the list is null or empty the placeholder itself
        // is loaded, so a recycled row does not keep the previous item's picture.
        if(item.getImage()!=null && item.getImage().size()>0){
            Glide.with(context)
                    .load( item.getImage().get(0))
                    .placeholder(R.mipmap.icon_load)
                    .into(holder.ivIcon);

        }else{
            Glide.with(context)
                    .load(R.mipmap.icon_load)
                    .into(holder.ivIcon);
        }

        holder.tvTitle.setText(item.getTitle());

        holder.tvDescription.setText(item.getDescription());
        holder.tvGameName.setText(item.getGamename());
        // The price is appended after the yuan sign as it comes, so a total_price of 12.5 shows as
        // ¥12.5.
        holder.tvTotalPrice.setText("¥" + item.getTotal_price());

        // The listener captures the final item and context, so a tap acts on the item bound at
        // that moment; each rebind replaces the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useEventBus){
                    EventBus.getDefault().post(new GoodsDetailEvent(item.getId()));
                }else{
                    GoodsDetailActivity.start(context,item.getId());
                }
            }
        });
        // Only statuses 2 and 5 show the edit button; for example status 4 with editMode 1 falls
        // to default and hides it.
        if(editMode==1){
            switch (item.getStatus()) {

                case 2:
                    holder.llEdit.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    holder.llEdit.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.llEdit.setVisibility(View.GONE);
            }
        }else{
            // Hiding it here too matters because a recycled row may still have the button visible
            // from an earlier bind.
            holder.llEdit.setVisibility(View.GONE);
        }


        // The edit frame depends only on showEditControls, separately from the llEdit button set
        // above.
        holder.flEdit.setVisibility(showEditControls?View.VISIBLE:View.GONE);
        holder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request carries the common parameters for this route plus the listing's id.
                HttpParams params= AppApi.getCommonHttpParams("deal/account/read");
                params.put("id",item.getId());

                NetRequest.request(this)
                        .setParams(params)
                        .send(AppApi.getUrl("deal/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
                            @Override
                            public void onDataSuccess(ShopAccountDetailBean detailBean) {
                                // The response code is compared as the string "200"; any other
                                // code leaves the screen unchanged.
                                if ("200".equals(detailBean.getCode())) {


                                    // The leading 1 is passed as-is; gameid and mem_id become
                                    // strings by concatenation, total_price is parsed from text to
                                    // float, and the image list is cast to ArrayList.
                                    ChoiceSaleAccountActivity.start(context,1,detailBean.getData().getMg_mem_id(),detailBean.getData().getId(),
                                            "" + detailBean.getData().getGameid(),  detailBean.getData().getGamename(), ""+
                                                    detailBean.getData().getMem_id(), detailBean.getData().getNickname(),
                                            detailBean.getData().getServername(), Float.parseFloat(detailBean.getData().getTotal_price()),
                                            detailBean.getData().getTitle(), detailBean.getData().getDescription(),
                                            (ArrayList<String>)detailBean.getData().getImage());

                                }
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg, String rawData) {

                            }
                        });
            }
        });

        // The status view is found on the row directly rather than through a holder field.
        TextView tvStatus=(TextView) holder.itemView.findViewById(R.id.tv_status);
        setStatusText(tvStatus,item.getStatus());
    }
    /**
     * Maps status 1 to 5 to labels for under review, listed, delisted, sold and review failed; any
     * other value sets an empty string, which also clears a label left on a recycled row.
     */
    private void setStatusText(TextView textView,int status){
        String statusText="";
        if (1==status){

            statusText="审核中";

        }else if(2==status){
            statusText="已上架";

        }else if(3==status){
            statusText="已下架";

        }else if(4==status){
            statusText="已出售";

        }else if(5==status){

            statusText="审核失败";
        }
        textView.setText(statusText);
    }

    /**
     * ButterKnife.bind fills these fields in the constructor; each id must exist in item_sale_out.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.fl_edit)
        FrameLayout flEdit;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
