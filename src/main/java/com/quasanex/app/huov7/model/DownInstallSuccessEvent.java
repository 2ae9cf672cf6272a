package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.down.TasksManagerModel;

/**
 * Posted after an APK was installed; tasksManagerModel is the matching download, or null.
 */
public class DownInstallSuccessEvent {
    /**
     * A public field with no accessor, so receivers read it directly and must check for null.
     */
    public TasksManagerModel tasksManagerModel;
}
