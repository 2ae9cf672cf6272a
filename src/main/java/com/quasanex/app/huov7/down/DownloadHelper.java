/*
 * Routes a download-button tap by the status of the game's task: it installs a finished APK,
 * pauses a running task, and otherwise starts or resumes the task.
 */
package com.quasanex.app.huov7.down;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * What a tap on a game's download button does: start, pause, resume, or install the file.
 */
public class DownloadHelper {

    public static void start(String gameId, BaseDownView view) {
        TasksManager manager = TasksManager.getInstance();
        TasksManagerModel model = manager.getModel(gameId);
        // Does nothing for a game without a task; addTask must have made one first.
        if (model == null) {
            return;
        }
        // The view is registered before acting so that it gets the callbacks this tap triggers.
        manager.addDownView(gameId, view);
        int status = manager.getTaskStatus(model.getUrl());
        // Checked before status > 0, because STATUS_FINISHED is itself positive.
        if (status == TasksManager.STATUS_FINISHED) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(model.getPath())),
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } else if (status > 0) {
            manager.pause(model);
        } else {
            manager.start(model);
        }
    }
}
