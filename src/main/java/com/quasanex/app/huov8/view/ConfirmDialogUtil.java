/*
 * Shows a yes/no dialog whose title text is the given content string. OK calls onConfirm and then
 * closes; cancel only closes. Each show closes the previously held dialog first, and the dialog's
 * width is the screen width less a 70dp margin.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.utils.BaseAppUtil;

public class ConfirmDialogUtil {
    /**
     * Holds the most recent dialog; it is reused by dismissDialog and replaced on each show.
     */
    private Dialog dialog;

    public void show(final Context context, String content, final Listener listener){
        dismissDialog();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        TextView cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView okView = (TextView) view.findViewById(R.id.dialog_ok);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(content);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, OK does nothing at all and the dialog stays open;
                // otherwise it dismisses only after onConfirm returns.
                if(listener != null){
                    listener.onConfirm();
                    dismissDialog();
                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = BaseAppUtil.getDeviceWidth(context)- BaseAppUtil.dip2px(context, 70);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Touching outside closes the dialog without calling onConfirm.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismissDialog(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    public interface Listener{
        void onConfirm();
    }
}
