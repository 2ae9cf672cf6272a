/*
 * Renders the account header of the deal screen: the nickname, counts of items selling, sold and
 * bought, and whether a phone is bound, all read from the userInfo field. The DealTop item only
 * routes the row here and none of its data is shown. Each bind also sets the header's click areas:
 * the user-info block opens AccountManageActivity and the sold-out block opens MySaleOutActivity
 * with 1.
 */
package com.quasanex.app.huov8.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov8.model.DealTop;
import com.quasanex.app.huov8.ui.MySaleOutActivity;

import me.drakeet.multitype.ItemViewProvider;

public class DealTopViewProvider extends ItemViewProvider {
    /**
     * Package-private and never assigned in this class, so code in the same package must set it
     * before binding; while it is null the name and counts keep whatever text the layout or an
     * earlier bind left.
     */
    UserInfoResultBean userInfo ;


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createViewHolder(layoutInflater,viewGroup);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        bindTop((ViewHolder)viewHolder, (DealTop) item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.include_deal_top, parent, false);
        return new ViewHolder(root);
    }

    protected void bindTop(@NonNull final ViewHolder holder, @NonNull DealTop item) {
        final Context context = holder.itemView.getContext();
        if (userInfo!=null){
            // Appending "" turns each count into text; if a getter returns int, passing it to
            // setText directly would be taken as a string resource id.
            holder.tvCountOnSale.setText(userInfo.getSelling()+"");
            holder.tvCountSaleOut.setText(userInfo.getSolt()+"");
            holder.tvCountBuy.setText(userInfo.getBought()+"");
            holder.tvName.setText( userInfo.getNickname());
            // A null or empty mobile counts as unbound: the icon is hidden and the text gets a
            // trailing ">>".
            if(!TextUtils.isEmpty(userInfo.getMobile())){
                holder.ivBindPhone.setVisibility(View.VISIBLE);
                holder.tvBindMobile.setText("已经绑定手机");
            }else{
                holder.ivBindPhone.setVisibility(View.GONE);
                holder.tvBindMobile.setText("未绑定手机"+">>");
            }
        }
        holder.llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManageActivity.start(context);

            }
        });
        holder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.llSellout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument 1 is passed as-is to MySaleOutActivity.start.
                MySaleOutActivity.start(context,1);

            }
        });
        holder.llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Every id must exist in include_deal_top; ButterKnife.bind fills these fields through
     * DealTopViewProvider$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_user_info)
        LinearLayout llUserInfo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_bindMobile)
        TextView tvBindMobile;
        @BindView(R.id.tv_countOnSale)
        TextView tvCountOnSale;
        @BindView(R.id.tv_count_saleOut)
        TextView tvCountSaleOut;
        @BindView(R.id.tv_count_buy)
        TextView tvCountBuy;
        @BindView(R.id.iv_bind)
        ImageView ivBindPhone;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;
        @BindView(R.id.ll_sellout)
        LinearLayout llSellout;
        @BindView(R.id.ll_buy)
        LinearLayout llBuy;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
