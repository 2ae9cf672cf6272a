/*
 * Builds and shows the share-target sheet. showDialog first closes any previous sheet, inflates
 * the option layout, attaches one click listener per target and places the window full width at
 * the bottom of the screen. The choice reaches other code only through EventBus, never through a
 * return value or callback.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.sharesdk.ShareOptionEvent;
import com.liang530.utils.BaseAppUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet of share targets; each tap posts a ShareOptionEvent with ids 1 to 6 (copy link) in
 * layout order, then closes.
 */
public class ShareOptionDialogUtil {
    /**
     * Last dialog shown; it is replaced on each showDialog and kept after dismissal.
     */
    private Dialog dialog;

    public void showDialog(Context context) {
        dismissDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_option, null);

        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        // Clearing the decor view's padding, together with bottom gravity and the full-width
        // layout params below, lets the sheet span the screen edge to edge.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        LinearLayout weiboLayout = (LinearLayout) view.findViewById(R.id.ll_weibo);
        LinearLayout wxLayout = (LinearLayout) view.findViewById(R.id.ll_wx);
        LinearLayout wxCircleLayout = (LinearLayout) view.findViewById(R.id.ll_wx_circle);
        LinearLayout qqLayout = (LinearLayout) view.findViewById(R.id.ll_qq);
        LinearLayout qzoneLayout = (LinearLayout) view.findViewById(R.id.ll_qzone);

        weiboLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sticky posting keeps the latest ShareOptionEvent in EventBus, so a subscriber
                // that registers after this tap still receives it; the event is posted before the
                // dialog closes.
                EventBus.getDefault().postSticky(new ShareOptionEvent(1));
                dismissDialog();
            }
        });
        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().postSticky(new ShareOptionEvent(2));
                dismissDialog();
            }
        });
        wxCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().postSticky(new ShareOptionEvent(3));
                dismissDialog();
            }
        });
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().postSticky(new ShareOptionEvent(4));
                dismissDialog();
            }
        });
        qzoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().postSticky(new ShareOptionEvent(5));
                dismissDialog();
            }

        });
        view.findViewById(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().postSticky(new ShareOptionEvent(6));
                dismissDialog();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width equals the device width; the window's height setting is left unchanged.
        lp.width = BaseAppUtil.getDeviceWidth(context);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Dismisses the current dialog if one was ever shown; the reference is not cleared.
     */
    public void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }
}
