/*
 * Application subclass that sets up logging, the file-download library, receivers and third-party
 * login on start-up, and keeps a static application context for code without a Context. initNet
 * builds the shared HTTP request queue on a cache directory chosen by getDiskCacheDir.
 * installRecords is held per instance and shared by reference through getInstallRecords.
 * appContext is assigned as the last step of onCreate, so getAppContext returns null before that
 * point.
 */
package com.quasanex.app.huov7.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.quasanex.app.huov7.model.InstallApkRecord;
import com.quasanex.app.huov7.sharesdk.ThirdLoginUtil;
import com.game.sdk.log.L;
import com.kymjs.rxvolley.http.RequestQueue;
import com.kymjs.rxvolley.toolbox.FileUtils;
import com.liang530.application.BaseApplication;
import com.liang530.rxvolley.NetRequest;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AileApplication extends BaseApplication {

    private static Context appContext;

    public static int pendingCount = 0;

    /**
     * 已安装应用记录
     */
    private Map<String, InstallApkRecord> installRecords = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();

        MultiTypeInstaller.install();
        com.game.sdk.log.L.setDebug(false);
        com.liang530.log.L.setDebug(false);
        // 初始化
        FileDownloader.setup(getApplicationContext());
        // Allows at most 8 downloads to use the network at the same time.
        FileDownloader.getImpl().setMaxNetworkThreadCount(8);
        com.quasanex.app.huov7.receiver.ReceiverManager.getInstance().registerAll(this);
        // Each login provider is set up only when its enabled check passes, so disabled providers
        // are never initialised.
        initThirdLogin();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 第三方登录信息初始化
     *
     */
    private void initThirdLogin() {
        if (ThirdLoginUtil.isQqEnabled()) {
            ThirdLoginUtil.initQq("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        }
        if (ThirdLoginUtil.isWechatEnabled()) {
            ThirdLoginUtil.initWechat("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        }
        if (ThirdLoginUtil.isWeiboEnabled()) {
            ThirdLoginUtil.initWeibo("", "", "");
        }
    }

    @Override
    protected void initNet() {
        // The queue's disk cache goes in the "RxVolley" subdirectory that getDiskCacheDir picks.
        RequestQueue mRequestQueue = RequestQueue.newRequestQueue(getDiskCacheDir("RxVolley"));
        NetRequest.setRequestQueue(mRequestQueue);
    }

    @Override
    public Class c() {
        return null;
    }

    /**
     * On API 23 or later, with write-external permission granted, the library's save folder is
     * used if it is an existing directory, and internal cache otherwise. Below API 23 the
     * permission is not checked and internal cache is always used, for example cacheDir/RxVolley.
     * Any exception falls back to internal cache. The mkdir result is not checked, so the returned
     * directory may not exist.
     */
    public File getDiskCacheDir(String uniqueName) {
        File file;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager
                    .PERMISSION_GRANTED) {
                File parentFile = FileUtils.getSaveFolder(uniqueName);
                if (!parentFile.exists() || !parentFile.isDirectory()) {
                    parentFile = getCacheDir();
                }
                file = new File(parentFile, uniqueName);
                if (!file.exists()) {
                    // mkdirs also creates missing parents under the save folder.
                    file.mkdirs();
                }
            } else {
                file = new File(getCacheDir(), uniqueName);
                if (!file.exists()) {
                    file.mkdir();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            file = new File(getCacheDir(), uniqueName);
            if (!file.exists()) {
                file.mkdir();
            }
        }
        return file;
    }

    /**
     * Returns the live map, not a copy, so callers' changes are seen by all holders.
     */
    public Map<String, InstallApkRecord> getInstallRecords() {
        return installRecords;
    }
}
