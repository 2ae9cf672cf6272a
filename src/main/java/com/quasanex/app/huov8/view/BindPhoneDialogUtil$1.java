package com.quasanex.app.huov8.view;

import android.content.Context;
import android.view.View;

import com.quasanex.app.huov7.ui.BindPhoneActivity;

/**
 * Click handler that closes the bind-phone dialog and then opens the bind-phone screen.
 */
class BindPhoneDialogUtil$1 implements View.OnClickListener {
    Context context;
    BindPhoneDialogUtil dialogUtil;
    @Override
    public void onClick(View v) {
        // Dismisses first, so the dialog is gone before the new activity starts.
        dialogUtil.dismissDialog();
        BindPhoneActivity.start(context);
    }
}
