/*
 * Builds and shows a dialog with a gift code and two buttons. Copy puts the code on the clipboard
 * and closes the dialog, while close just closes it; the caller's dismiss listener runs either
 * way.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;

/**
 * 礼包领取成功后显示礼包码，可复制。
 */
public class DialogGiftUtil {
    /**
     * The button listeners are made before the dialog exists and read it from this field. The
     * field is set before show, so no click finds it null.
     */
    private Dialog dialog;

    public void showGiftDialog(final Context context, final String giftcode, String gameid,
                               DialogInterface.OnDismissListener onDismissListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gift_code, null);
        ((TextView) view.findViewById(R.id.tv_gift_code)).setText("礼包码：" + giftcode);
        view.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw code is copied, without the label that the text view shows in front of
                // it.
                BaseAppUtil.copyToClipboard(context, giftcode);
                T.show(context, "复制成功");
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
    }
}
