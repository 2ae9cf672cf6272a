// Stand-in for CameraView's JCameraView (camera device, not available here): a plain camera whose shutter ("拍照"), while the preview runs (between onResume and onPause), captures a plain grey picture; "返回" is the left button.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    private String saveVideoPath;
    private int features;
    private String tip;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;
    private boolean previewing;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButton("拍照", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (previewing && cameraListener != null) {
                    // Pressing the shutter in this stub hands captureSuccess a fixed 64x64 grey
                    // bitmap, unlike CameraView, which opens the camera and delivers the photo it
                    // took; recordSuccess is never called here.
                    Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                    picture.eraseColor(Color.GRAY);
                    cameraListener.captureSuccess(picture);
                }
            }
        });
        addButton("返回", Gravity.BOTTOM | Gravity.LEFT).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
    }

    private TextView addButton(String text, int gravity) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(40, 40, 40, 40);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setFeatures(int state) {
        features = state;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }
}
