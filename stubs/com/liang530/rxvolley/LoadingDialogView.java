// Stand-in for com.liang530.rxvolley.LoadingDialogView (liang530 library, not served): a spinner dialog whose title is its message.
package com.liang530.rxvolley;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialogView extends ProgressDialog {

    public LoadingDialogView(Context context) {
        super(context);
        setMessage("加载中...");
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setTitle(CharSequence title) {
        setMessage(title);
    }
}
