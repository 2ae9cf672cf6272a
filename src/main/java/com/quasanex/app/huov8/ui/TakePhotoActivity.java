/*
 * Shows a full-screen camera and turns a captured photo into a file path for the caller. On
 * capture, the bitmap is saved on a worker thread through SelectPhotoCropActivity.saveBitmap, and
 * its absolute path is returned in the "path" extra with RESULT_OK before the activity closes.
 * Camera and storage permissions are requested at the end of onCreate. The preview starts only
 * once both are granted, from onRequestPermissionsResult the first time and from onResume
 * afterwards, while onPause always pauses the view.
 */
package com.quasanex.app.huov8.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.SelectPhotoCropActivity;
import com.liang530.rxvolley.LoadingDialogView;

import java.io.File;

public class TakePhotoActivity extends AppCompatActivity {

    private JCameraView cameraView;

    /**
     * Matched in onRequestPermissionsResult so that only the answer to this activity's own request
     * can start the camera.
     */
    private final int requestCode = 100;

    //权限判断和申请
    private boolean permissionGranted = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);

        cameraView = (JCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径
        cameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");

        cameraView.setFeatures(257);

        // Only photo capture is handled; the save runs off the UI thread so the loading dialog can
        // stay visible while the bitmap is written.
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(final Bitmap bitmap) {

                final LoadingDialogView loadingDialogView = new LoadingDialogView(TakePhotoActivity.this);
                loadingDialogView.setTitle("正在保存图片");
                loadingDialogView.show();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // The file write blocks this worker; setResult is called before finish is
                        // posted, so the caller receives the path when the activity closes.
                        final File outputFile = SelectPhotoCropActivity.saveBitmap(bitmap, TakePhotoActivity.this);

                        Intent intent = new Intent();
                        intent.putExtra("path", outputFile.getAbsolutePath());
                        setResult(RESULT_OK, intent);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog and finish belong to the UI thread, not this worker.
                                loadingDialogView.dismiss();
                                finish();
                            }
                        });
                    }
                }.start();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {

            }
        });
        cameraView.setTip("");
        // Finishing here sets no result, so the caller gets the default RESULT_CANCELED and no
        // path.
        cameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Requested last in onCreate; the first onResume then runs with permissionGranted still
        // false, which is why the grant callback starts the camera itself.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    @Override
    protected void onStart() {
        // Done in onStart so the flags are applied again each time the activity comes back to the
        // foreground.
        super.onStart();
        // full-screen system UI flags, immersive where the platform supports it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped until the grant callback has seen both permissions granted; from then on every
        // resume restarts the preview.
        if (permissionGranted) {
            cameraView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called whether or not the camera was ever started.
        cameraView.onPause();
    }

    /**
     * 权限判断和申请
     * */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is read in the order the permissions were requested: camera, storage write,
        // then audio record (not requested for capture only, so counted as granted when absent).
        if (requestCode == this.requestCode && grantResults.length >= 2) {
            // With results {GRANTED, DENIED}, writeDenied is true and the camera stays off; a
            // result array shorter than two, as on an interrupted request, changes nothing.
            boolean cameraDenied = grantResults[0] != PackageManager.PERMISSION_GRANTED;
            boolean writeDenied = grantResults[1] != PackageManager.PERMISSION_GRANTED;
            boolean recordDenied = grantResults.length > 2 && grantResults[2] != PackageManager.PERMISSION_GRANTED;
            // All requested must be granted. If any is denied, permissionGranted stays false and the
            // camera is not started.
            if (!cameraDenied && !writeDenied && !recordDenied) {
                permissionGranted = true;
                cameraView.onResume();
            }
        }
    }
}
