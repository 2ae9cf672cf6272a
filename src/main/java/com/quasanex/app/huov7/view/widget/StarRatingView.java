/*
 * Draws five stars in one row and turns a tap into a rating. onMeasure sizes a star from an exact
 * height or a 16 dp default, and starSize refits it to the laid-out bounds. onDraw and
 * onTouchEvent both space stars 1.25 sizes apart, so hit-testing matches the drawing.
 */
package com.quasanex.app.huov7.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars; the first rate stars are filled. With an OnRateChangeListener set, a tap on
 * the nth star sets the rate to n and tells the listener.
 */
public class StarRatingView extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Kept in 0..5 by setRate; the default 0 fills no star.
     */
    private int rate;
    private OnRateChangeListener onRateChangeListener;

    public interface OnRateChangeListener {
        void onRateChange(int rate);
    }

    public StarRatingView(Context context) {
        super(context);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRate(int rate) {
        this.rate = Math.max(0, Math.min(STAR_COUNT, rate));
        invalidate();
    }

    public void setOnRateChangeListener(OnRateChangeListener onRateChangeListener) {
        this.onRateChangeListener = onRateChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = Math.round(16 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            star = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
        }
        // The four quarter-star gaps add up to one star, so width is six stars plus padding: a
        // star of 32 gives 192.
        int width = STAR_COUNT * star + (STAR_COUNT - 1) * star / 4 + getPaddingLeft() + getPaddingRight();
        int height = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Divides by 6 for five stars and four quarter gaps; a 300 by 40 content area gives
        // min(40, 50) = 40.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (STAR_COUNT + (STAR_COUNT - 1) / 4f);
        return Math.max(0, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float step = size * 1.25f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(getPaddingLeft() + i * step + size / 2, top + size / 2, size / 2);
            paint.setColor(i < rate ? FILLED_COLOR : EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // The one path serves all five stars, so without reset each star would redraw the ones
        // before it.
        starPath.reset();
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart alternate between tip and inner corner, starting from
            // minus 90 degrees so the first tip is on top.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onRateChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float step = starSize() * 1.25f;
            // With step 50, x 120 gives 2 + 1 = 3. A tap in the gap after a star counts as that
            // star, and before any layout the tap counts as five.
            int touched = step <= 0 ? STAR_COUNT : (int) ((event.getX() - getPaddingLeft()) / step) + 1;
            // Taps left of the first star give 1; setRate caps taps past the last star at 5.
            setRate(Math.max(1, touched));
            performClick();
            onRateChangeListener.onRateChange(rate);
        }
        // Consuming every event, ACTION_DOWN included, is what lets ACTION_UP arrive here.
        return true;
    }
}
