/*
 * Reserves the divider height below each row in getItemOffsets, then paints the drawable into that
 * gap in onDraw, across the list's width inside its padding. The drawable is loaded lazily, once,
 * from the RecyclerView's context.
 */
package com.quasanex.app.huov8.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as a divider under every row of a vertical list.
 */
public class RecyDecoration extends RecyclerView.ItemDecoration {

    private final int drawableRes;
    private Drawable divider;

    public RecyDecoration(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    private Drawable getDivider(RecyclerView parent) {
        if (divider == null) {
            divider = ContextCompat.getDrawable(parent.getContext(), drawableRes);
        }
        return divider;
    }

    private int dividerHeight(RecyclerView parent) {
        // A drawable with no intrinsic height reports -1, as a plain color does, and still gets a
        // 1px line.
        return Math.max(1, getDivider(parent).getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight(parent));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable drawable = getDivider(parent);
        int height = dividerHeight(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY makes the divider follow its row while the row is animated.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            drawable.setBounds(left, top, right, top + height);
            drawable.draw(c);
        }
    }
}
