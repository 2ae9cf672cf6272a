/*
 * Connects the ten view fields of DealTopViewProvider.ViewHolder to views under a given root, and
 * clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * raises an error naming the field when a view is missing or of another type. unbind nulls every
 * field and then the stored target, so each binding can be undone only once.
 */
package com.quasanex.app.huov8.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DealTopViewProvider$ViewHolder_ViewBinding<T extends DealTopViewProvider.ViewHolder> implements Unbinder {
    /**
     * Kept so unbind can reach the same holder; null after unbind marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public DealTopViewProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field names appear only in the error raised when a lookup fails.
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bindMobile, "field 'tvBindMobile'", TextView.class);
        target.tvCountOnSale = Utils.findRequiredViewAsType(source, R.id.tv_countOnSale, "field 'tvCountOnSale'", TextView.class);
        target.tvCountSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_count_saleOut, "field 'tvCountSaleOut'", TextView.class);
        target.tvCountBuy = Utils.findRequiredViewAsType(source, R.id.tv_count_buy, "field 'tvCountBuy'", TextView.class);
        // The iv_bind id fills the ivBindPhone field; the id and the field name differ.
        target.ivBindPhone = Utils.findRequiredViewAsType(source, R.id.iv_bind, "field 'ivBindPhone'", ImageView.class);
        target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        target.llSellout = Utils.findRequiredViewAsType(source, R.id.ll_sellout, "field 'llSellout'", LinearLayout.class);
        target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding ends here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llUserInfo = null;
        target.tvName = null;
        target.tvBindMobile = null;
        target.tvCountOnSale = null;
        target.tvCountSaleOut = null;
        target.tvCountBuy = null;
        target.ivBindPhone = null;
        target.llCollect = null;
        target.llSellout = null;
        target.llBuy = null;

        // The target is cleared after its fields, which makes any further unbind call throw.
        this.target = null;
    }
}
