package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.quasanex.app.huov7.base.ImmerseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photo pick and crop screen; only its saveBitmap is used (by TakePhotoActivity).
 */
public class SelectPhotoCropActivity extends ImmerseActivity {

    /**
     * Writes the bitmap as a JPEG into the app's cache dir; null when it cannot be written.
     */
    public static File saveBitmap(Bitmap bitmap, Context context) {
        // The millisecond timestamp keeps earlier photos from being overwritten. Two saves in the
        // same millisecond would share a name.
        File file = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG quality is 90 on the 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed on every path. A failure while closing is swallowed and does
            // not change the returned value.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
