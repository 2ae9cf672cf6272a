/*
 * Opens the page whose title and address come from the intent extras set by start. When the caller
 * gave no title, the page's own title fills the bar once it arrives.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * Shows a web page under a title bar; an empty title is filled from the page's own title.
 */
public class WebViewActivity extends ImmerseActivity {
    /**
     * A field so the chrome client can set it when the page title arrives, after onCreate has
     * returned.
     */
    private TextView tvTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        tvTitleName = (TextView) findViewById(R.id.tv_titleName);
        WebView webView = (WebView) findViewById(R.id.webview);
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Final so the chrome client can read it; null and "" both count as no title.
        final String title = getIntent().getStringExtra("title");
        tvTitleName.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Example: start(ctx, null, url) leaves the bar blank until the page reports its
                // title, then shows that title. start(ctx, "Help", url) keeps "Help" whatever the
                // page reports.
                if (TextUtils.isEmpty(title)) {
                    tvTitleName.setText(pageTitle);
                }
            }
        });
        // Loading starts only after both clients are installed, so the first page's title and
        // links already go through them.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Same as the four-argument form called with extra null.
     */
    public static void start(Context context, String title, String url) {
        start(context, title, url, null);
    }

    /**
     * extra: callers pass null; nothing reads it.
     */
    public static void start(Context context, String title, String url, String extra) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
