/*
 * Registered for connectivity changes, it checks the active network on each broadcast and pauses
 * every FileDownloader task when there is none or it is not connected. Nothing here resumes
 * downloads when the network returns.
 */
package com.quasanex.app.huov7.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * When the network drops, the running downloads are paused.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver implements ReceiverManager.IReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is treated the same
        // as disconnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            FileDownloader.getImpl().pauseAll();
        }
    }

    @Override
    public void onRegister(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onUnregister(Context context) {
        context.unregisterReceiver(this);
    }
}
