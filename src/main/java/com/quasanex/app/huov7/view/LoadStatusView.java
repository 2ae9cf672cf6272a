/*
 * Full-size white overlay with three states: a spinner, a tappable failure text, or hidden.
 * Callers switch between them with showLoading, showFail and showSuccess. A tap on the failure
 * text puts the overlay back into loading before it calls the listener, so the listener only has
 * to call showSuccess or showFail when its reload ends.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers the page while it loads: a spinner while loading, a retry text on failure (a tap calls
 * OnLoadRefreshListener), and nothing at all after success.
 */
public class LoadStatusView extends FrameLayout {

    private final ProgressBar progressBar;
    private final TextView failView;
    private OnLoadRefreshListener onLoadRefreshListener;

    public interface OnLoadRefreshListener {
        void onLoadRefresh();
    }

    public LoadStatusView(Context context) {
        this(context, null);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // A clickable view consumes touches, so the content underneath cannot be tapped while the
        // overlay is visible.
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        failView = new TextView(context);
        failView.setText("加载失败，点击重试");
        failView.setTextColor(Color.parseColor("#666666"));
        failView.setTextSize(15);
        failView.setGravity(Gravity.CENTER);
        failView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing and the failure text stays.
                if (onLoadRefreshListener != null) {
                    showLoading();
                    onLoadRefreshListener.onLoadRefresh();
                }
            }
        });
        addView(failView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A new overlay starts in the loading state and shows the spinner until it is told
        // otherwise.
        showLoading();
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        failView.setVisibility(GONE);
    }

    public void showFail() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        failView.setVisibility(VISIBLE);
    }

    public void showSuccess() {
        // Only the overlay itself is hidden. The children keep their visibility, and a later
        // showLoading or showFail sets both of them again.
        setVisibility(GONE);
    }

    public void setOnLoadRefreshListener(OnLoadRefreshListener onLoadRefreshListener) {
        this.onLoadRefreshListener = onLoadRefreshListener;
    }
}
