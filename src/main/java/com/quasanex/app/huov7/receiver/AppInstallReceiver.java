/*
 * Listens for package installs and matches the new package against the download tasks' package
 * names. On the first match it stores an InstallApkRecord in the application's install records
 * under the package name, then posts DownInstallSuccessEvent carrying that task; installs matching
 * no task are ignored.
 */
package com.quasanex.app.huov7.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.DownInstallSuccessEvent;
import com.quasanex.app.huov7.model.InstallApkRecord;

import org.greenrobot.eventbus.EventBus;

/**
 * An installed package that one of our downloads brought: recorded, and DownInstallSuccessEvent posted.
 */
public class AppInstallReceiver extends BroadcastReceiver implements ReceiverManager.IReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() == null) {
            return;
        }
        // For a data Uri like package:com.example.game the scheme-specific part is
        // com.example.game.
        String packageName = intent.getData().getSchemeSpecificPart();
        for (TasksManagerModel model : TasksManager.getInstance().getAllTasks()) {
            if (packageName.equals(model.getPackageName())) {
                InstallApkRecord record = new InstallApkRecord();
                record.packageName = packageName;
                record.gameId = model.getGameId();
                record.installTime = System.currentTimeMillis();
                ((AileApplication) context.getApplicationContext()).getInstallRecords().put(packageName, record);
                DownInstallSuccessEvent event = new DownInstallSuccessEvent();
                event.tasksManagerModel = model;
                EventBus.getDefault().post(event);
                // Returning here stops at the first matching task, so one install yields one
                // record and one event even if several tasks share the package.
                return;
            }
        }
    }

    @Override
    public void onRegister(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: data Uri; without this scheme the filter would not
        // match them.
        filter.addDataScheme("package");
        context.registerReceiver(this, filter);
    }

    @Override
    public void onUnregister(Context context) {
        context.unregisterReceiver(this);
    }
}
