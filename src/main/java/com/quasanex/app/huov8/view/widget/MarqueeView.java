/*
 * Holds one TextView child per item. startWithList replaces the children and schedules
 * flipRunnable, which shows the next child and posts itself again 3 seconds later. Attaching
 * restarts the schedule and detaching cancels it, so no flip runs while the view is detached. Each
 * flip slides the old line up and out and brings the new one in from below.
 */
package com.quasanex.app.huov8.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * Shows one line of text at a time and flips upward to the next every few seconds. A tap reports
 * the index of the line on show.
 */
public class MarqueeView<T extends CharSequence> extends ViewAnimator {

    private static final int FLIP_INTERVAL_MS = 3000;

    private OnItemClickListener onItemClickListener;
    /**
     * Posts itself again after each flip, so one post keeps the cycle going until removeCallbacks
     * cancels it.
     */
    private final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, FLIP_INTERVAL_MS);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fractions are of the view's own height: the new line starts one height below and ends in
        // place, and the old line ends one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && getCurrentView() != null) {
                    // Children are added in list order, so getDisplayedChild is the index of the
                    // shown item in the list passed to startWithList.
                    onItemClickListener.onItemClick(getDisplayedChild(), (TextView) getCurrentView());
                }
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        // X stays at 0 and only Y moves, over 500 ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void startWithList(List<T> items) {
        removeAllViews();
        for (T item : items) {
            TextView textView = new TextView(getContext());
            textView.setText(item);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        scheduleFlip();
    }

    private void scheduleFlip() {
        // Cancelling first means that repeated calls, from attach and from startWithList, never
        // stack two cycles that would flip twice as often.
        removeCallbacks(flipRunnable);
        // With zero or one line there is nothing to flip to.
        if (getChildCount() > 1) {
            postDelayed(flipRunnable, FLIP_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleFlip();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flipRunnable);
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
