/*
 * Shows the invite-friends fragment as a standalone screen, under a title bar whose back arrow
 * closes it.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.MainMakeMoneyFragment;

/**
 * 邀请好友页，承载 MainMakeMoneyFragment。
 */
public class MakeMoneyActivity extends ImmerseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        ((TextView) findViewById(R.id.tv_titleName)).setText("邀请好友");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, and adding again would stack a second copy on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, MainMakeMoneyFragment.newInstance()).commit();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MakeMoneyActivity.class);
        context.startActivity(intent);
    }
}
