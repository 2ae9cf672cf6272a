/*
 * Shows one coupon fetched by the id passed through start. onCreate posts coupon/detail with that
 * id as couponid, then writes into a single text view either the coupon's name and face value or
 * the server's failure message.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.game.sdk.http.HttpCallbackDecode;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * A coupon the home ads point to (coupon/detail): its name and what it is worth; a coupon the
 * server doesn't know shows the server's refusal.
 */
public class CouponDetailActivity extends ImmerseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the sign-in description layout; only its title, back arrow and tv_desc are used
        // here.
        setContentView(R.layout.activity_sign_in_desc);
        ((TextView) findViewById(R.id.tv_titleName)).setText("代金券详情");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final TextView tvDesc = (TextView) findViewById(R.id.tv_desc);
        HttpParams params = AppApi.getHttpParams("coupon/detail");
        // getStringExtra returns null when the screen was opened without an id extra, so that null
        // is what gets put as couponid.
        params.put("couponid", getIntent().getStringExtra("id"));
        HttpCallbackDecode<Coupon> callback = new HttpCallbackDecode<Coupon>(this, null) {
            @Override
            public void onDataSuccess(Coupon data) {
                // A success with no body leaves tvDesc showing whatever the layout gave it.
                if (data != null) {
                    // Name on the first line, face value on the second; e.g. money "5" shows the
                    // value label, 5 and the yuan unit.
                    tvDesc.setText(data.name + "\n面值：" + data.money + "元");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                tvDesc.setText(msg);
            }
        };
        RxVolley.post(AppApi.getUrl("coupon/detail"), params, callback);
    }

    /**
     * The id travels as the "id" extra, which onCreate sends as couponid.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /** coupon/detail: the coupon's name and its worth in yuan. */
    static class Coupon {
        String name;
        String money;
    }
}
