/*
 * Declares the callbacks a download view handles for the states TasksManager reports on a game's
 * task, plus refreshes the view runs from the manager's current state.
 */
package com.quasanex.app.huov7.down;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that shows one game's download; TasksManager calls it back on the main thread.
 */
public abstract class BaseDownView extends FrameLayout {

    public BaseDownView(Context context) {
        super(context);
    }

    public BaseDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TasksManager only calls these with a non-null model, because a task it cannot match reaches
     * no view.
     */
    public abstract void onPending(TasksManagerModel model, int soFarBytes, int totalBytes);

    public abstract void onProgress(TasksManagerModel model, int soFarBytes, int totalBytes);

    public abstract void onPaused(TasksManagerModel model, int soFarBytes, int totalBytes);

    public abstract void onCompleted(TasksManagerModel model);

    public abstract void onError(TasksManagerModel model, Throwable ex);

    public abstract void refreshStatus();

    /**
     * TasksManager.deleteTask calls this after it removes the task, so the view's reads then find
     * no model.
     */
    public abstract void refreshStatusAndProgress();
}
