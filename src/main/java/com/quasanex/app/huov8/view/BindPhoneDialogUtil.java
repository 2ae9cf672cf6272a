package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quasanex.app.huov7.R;

/**
 * 绑定手机提示窗
 */

public class BindPhoneDialogUtil {
    /**
     * Stays null until a dialog has been assigned, so dismissal is a no-op before that.
     */
    private Dialog dialog;

    public void showDialog(Context context) {
        dismissDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bind_phone, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        BindPhoneDialogUtil$1 bindClick = new BindPhoneDialogUtil$1();
        bindClick.context = context;
        bindClick.dialogUtil = this;
        view.findViewById(R.id.dialog_ok).setOnClickListener(bindClick);
        dialog.setOnKeyListener(new BindPhoneDialogUtil$2());
        dialog.show();
    }

    public void dismissDialog(){
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
