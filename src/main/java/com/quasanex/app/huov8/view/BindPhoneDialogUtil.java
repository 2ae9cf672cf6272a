package com.quasanex.app.huov8.view;

import android.app.Dialog;

/**
 * 绑定手机提示窗
 */

public class BindPhoneDialogUtil {
    /**
     * Stays null until a dialog has been assigned, so dismissal is a no-op before that.
     */
    private Dialog dialog;

    public void dismissDialog(){
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
