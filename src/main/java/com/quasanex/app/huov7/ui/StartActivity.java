/*
 * Chooses the server address, then hands over to the home screen and closes itself.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.game.sdk.SdkConstant;

/**
 * 启动页：读取服务器地址设置后进入首页。
 */
public class StartActivity extends ImmerseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A base_url saved in the settings preferences wins. Without one, the address from the
        // app's string resources is used, and it is assigned before MainActivity starts.
        SdkConstant.BASE_URL = getSharedPreferences("settings", MODE_PRIVATE)
                .getString("base_url", getString(R.string.base_url));
        MainActivity.start(this, 0);
        // Finishing removes this screen from the back stack, so pressing back on the home screen
        // does not return here.
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, StartActivity.class);
        context.startActivity(intent);
    }
}
