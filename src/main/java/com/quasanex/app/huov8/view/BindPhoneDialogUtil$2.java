package com.quasanex.app.huov8.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Returning true consumes every key event, so the back key cannot close the dialog.
 */
class BindPhoneDialogUtil$2 implements DialogInterface.OnKeyListener{
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
