// Stand-in for CameraView's ClickListener (library not served).
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
