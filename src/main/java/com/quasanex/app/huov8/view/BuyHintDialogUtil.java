/*
 * Builds a purchase dialog in which buying is gated on a "have read" checkbox. Toggling the box
 * only swaps the buy button's background between green and gray. The buy button itself checks the
 * box when clicked: if it is unchecked, a toast is shown and the dialog stays open; if it is
 * checked, onBuy runs and the dialog closes. Cancel calls onCancel and then closes the dialog.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;

public class BuyHintDialogUtil {
    /**
     * Holds the most recent dialog; show() dismisses it before it is replaced.
     */
    private Dialog dialog;

    public void show(Context context, final Listener listener){
        dismissDialog();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_hint, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        // These views are declared final so the anonymous listeners below can read them.
        final CheckBox box = (CheckBox) view.findViewById(R.id.cb_read);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView buyView = (TextView) view.findViewById(R.id.tv_buy);

        // The background is only a visual cue; the buy button stays clickable either way, so the
        // real gate is the check inside its click handler.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int resId;
                if(isChecked){
                    resId = R.drawable.shape_circle_rect_green_deep;
                }else{
                    resId = R.drawable.shape_circle_rect_gray_gray_5;
                }
                buyView.setBackgroundResource(resId);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCancel();
                }
                dismissDialog();
            }
        });
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box unchecked, the listener is not called and the dialog is not
                // dismissed.
                if(!box.isChecked()){
                    T.showToast(v.getContext(), "请仔细阅读买家须知，并勾选");
                    return;
                }
                if(listener != null){
                    listener.onBuy();
                }
                dismissDialog();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width minus a 30dp margin; for example, if dip2px yields 90 px
        // on a 1080 px wide screen, the width is 990 px.
        lp.width = BaseAppUtil.getDeviceWidth(context)- BaseAppUtil.dip2px(context, 30);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Touching outside closes the dialog without calling either onCancel or onBuy.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismissDialog(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    public interface Listener{
        void onCancel();
        void onBuy();
    }
}
