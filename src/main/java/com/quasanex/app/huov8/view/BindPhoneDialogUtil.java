/*
 * Shows a modal prompt to bind a phone number whose only key-free way out is the OK button. That
 * button closes the dialog and starts BindPhoneActivity. The single dialog field is shared by
 * showDialog, dismissDialog and the click listener, and a new show always closes the previous
 * dialog first.
 */
package com.quasanex.app.huov8.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.BindPhoneActivity;

/**
 * 绑定手机提示窗
 */

public class BindPhoneDialogUtil {
    /**
     * Holds the most recently shown dialog; it stays null until the first showDialog call.
     */
    private Dialog dialog;

    public void showDialog(Context context) {
        // Closes any earlier prompt, so repeated calls never stack dialogs.
        dismissDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bind_phone, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        // The static listener gets the context and this util through fields it is handed, rather
        // than through an implicit reference to an outer instance.
        OpenBindPhoneClick bindClick = new OpenBindPhoneClick();
        bindClick.context = context;
        bindClick.dialogUtil = this;
        view.findViewById(R.id.dialog_ok).setOnClickListener(bindClick);
        dialog.setOnKeyListener(new BlockKeysListener());
        dialog.show();
    }

    public void dismissDialog(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    static class OpenBindPhoneClick implements View.OnClickListener {
        Context context;
        BindPhoneDialogUtil dialogUtil;
        @Override
        public void onClick(View v) {
            // Closes the prompt before the bind screen is launched.
            dialogUtil.dismissDialog();
            BindPhoneActivity.start(context);
        }
    }

    static class BlockKeysListener implements DialogInterface.OnKeyListener{
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true marks every key, including back, as handled, so no key press can
            // close the dialog.
            return true;
        }
    }
}
