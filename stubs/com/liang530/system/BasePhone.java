// Stand-in for com.liang530's BasePhone (library not served): opens the dialer with a number.
package com.liang530.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BasePhone {

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
