/*
 * Opens a titled page whose WebView loads the given url by POST rather than GET, sending a form
 * body built from the intent's accountId and the SDK's current user token. start packs url, title
 * and accountId into the intent that onCreate later reads back, and the back arrow just finishes
 * the screen.
 */
package com.quasanex.app.huov7.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.game.sdk.SdkConstant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * WAP payment page: POSTs the login token and the account id to the url and shows the reply.
 */
public class ChargeActivityForWap extends ImmerseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_wap);
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.wv_charge);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // A missing accountId extra falls back to 0, giving "id=0"; with accountId 7 and token
        // ab+c the body becomes "id=7&token=ab%2Bc".
        String body = "id=" + getIntent().getIntExtra("accountId", 0);
        try {
            if (!TextUtils.isEmpty(SdkConstant.userToken)) {
                body += "&token=" + URLEncoder.encode(SdkConstant.userToken, "UTF-8");
            }
            webView.postUrl(getIntent().getStringExtra("url"), body.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }

    public static void start(Context context, String url, String title, int accountId) {
        Intent intent = new Intent(context, ChargeActivityForWap.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("accountId", accountId);
        context.startActivity(intent);
    }
}
