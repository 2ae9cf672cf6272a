/*
 * A LinearLayout that inflates the title layout into itself and sets the bound title TextView's
 * text from the titleText XML attribute; setText replaces that text later.
 */
package com.quasanex.app.huov8.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;

public class HuoTitleTextView extends LinearLayout {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    private static final String logTag = HuoTitleTextView.class.getSimpleName();

    /**
     * The shorter constructors chain to the three-argument one, so attribute reading and inflation
     * happen in one place.
     */
    public HuoTitleTextView(Context context) {
        this(context, null);
    }

    public HuoTitleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HuoTitleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.huoTitleTextView);
        // An absent attribute yields null, which sets empty text.
        String titleText = typedArray.getString(R.styleable.huoTitleTextView_titleText);
        // Recycled as soon as the one string is read; the string itself stays usable afterward.
        typedArray.recycle();

        initView(titleText);
    }

    private void initView(String titleText) {
        // Inflating with this as root attaches the layout's views to this LinearLayout, which
        // ButterKnife.bind then searches for tvTitleName.
        LayoutInflater.from(getContext()).inflate(R.layout.view_huo_title_text, this);
        ButterKnife.bind(this);

        tvTitleName.setText(titleText);
    }

    public void setText(String titleText) {
        tvTitleName.setText(titleText);
    }
}
