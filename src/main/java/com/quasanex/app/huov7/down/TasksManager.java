/*
 * Keeps the download tasks, saved as JSON in SharedPreferences, and maps each game id to the views
 * showing it. Callers use addTask, start, pause and deleteTask. FileDownloader then reports back
 * through one shared listener, which finds the model by task id and forwards each event to that
 * game's views. Status and progress are read from FileDownloader on demand rather than stored, and
 * an existing file counts as finished when FileDownloader has no record of it.
 */
package com.quasanex.app.huov7.down;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.GameBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The download tasks (kept in SharedPreferences "downloads") over FileDownloader, and the views
 * that show them, by game id. FileDownloader calls the listener on the main thread.
 */
public class TasksManager {
    /** getTaskStatus of a task whose file is fully downloaded. */
    public static final int STATUS_FINISHED = 105;

    private static TasksManager instance;

    private final Context context;
    /**
     * Mirrors the saved JSON; addTask and deleteTask call save() after each change.
     */
    private final List<TasksManagerModel> models = new ArrayList<>();
    /**
     * Lists views per game id; addDownView keeps each view under at most one game.
     */
    private final Map<String, List<BaseDownView>> downViews = new HashMap<>();

    /**
     * One listener shared by every task; it maps a task back to its model by task.getId(), which
     * matches the model id because both come from the same url and path.
     */
    private final FileDownloadListener listener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // A task with no model, such as one deleted meanwhile, gives null, and viewsOf(null)
            // returns no views, so nothing is called.
            TasksManagerModel model = getModelById(task.getId());
            for (BaseDownView view : viewsOf(model)) {
                view.onPending(model, soFarBytes, totalBytes);
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            TasksManagerModel model = getModelById(task.getId());
            if (model != null) {
                // Speed is kept only in memory; the field is transient.
                model.setSpeed(task.getSpeed());
            }
            for (BaseDownView view : viewsOf(model)) {
                view.onProgress(model, soFarBytes, totalBytes);
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            TasksManagerModel model = getModelById(task.getId());
            for (BaseDownView view : viewsOf(model)) {
                view.onCompleted(model);
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            TasksManagerModel model = getModelById(task.getId());
            for (BaseDownView view : viewsOf(model)) {
                view.onPaused(model, soFarBytes, totalBytes);
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            TasksManagerModel model = getModelById(task.getId());
            for (BaseDownView view : viewsOf(model)) {
                view.onError(model, e);
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };

    private TasksManager(Context context) {
        this.context = context;
        List<TasksManagerModel> saved = new Gson().fromJson(prefs().getString("tasks", "[]"),
                new TypeToken<List<TasksManagerModel>>() {
                }.getType());
        models.addAll(saved);
    }

    /**
     * A new application (a new process, or a new test) gets a new manager read from its settings.
     */
    public static synchronized TasksManager getInstance() {
        Context context = AileApplication.getAppContext();
        // Compares by identity: a manager built for another context is dropped and rebuilt from
        // storage.
        if (instance == null || instance.context != context) {
            instance = new TasksManager(context);
        }
        return instance;
    }

    public List<TasksManagerModel> getAllTasks() {
        // The live list, not a copy; changes made through it are not saved.
        return models;
    }

    public TasksManagerModel getModel(String gameId) {
        for (TasksManagerModel model : models) {
            if (model.getGameId().equals(gameId)) {
                return model;
            }
        }
        return null;
    }

    private TasksManagerModel getModelById(int id) {
        for (TasksManagerModel model : models) {
            if (model.getId() == id) {
                return model;
            }
        }
        return null;
    }

    /**
     * The game's task, made (not started) if the game has none: its file is downloads/<gameid>.apk.
     */
    public TasksManagerModel addTask(GameBean game) {
        TasksManagerModel model = getModel(game.getGameid());
        if (model != null) {
            return model;
        }
        // getExternalFilesDir returns null when shared storage is unavailable, and the app's
        // internal files dir is used then.
        File dir = context.getExternalFilesDir("downloads");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "downloads");
        }
        model = new TasksManagerModel();
        model.setGameId(game.getGameid());
        model.setGameName(game.getGamename());
        model.setGameIcon(game.getIcon());
        model.setGameSize(game.getSize());
        model.setPackageName(game.getPackagename());
        model.setUrl(game.getDownlink());
        model.setPath(new File(dir, game.getGameid() + ".apk").getAbsolutePath());
        // This id must equal the one FileDownloader gives the task made in start from the same url
        // and path, since the listener and getProgress look tasks up by it.
        model.setId(FileDownloadUtils.generateId(model.getUrl(), model.getPath()));
        models.add(model);
        save();
        return model;
    }

    /**
     * FileDownloadStatus of the task with this url (0 when none or not started), or
     * STATUS_FINISHED once its file is there.
     */
    public int getTaskStatus(String url) {
        TasksManagerModel model = null;
        for (TasksManagerModel m : models) {
            // Matches by url, so when two tasks share a download link the first one is used.
            if (m.getUrl().equals(url)) {
                model = m;
                break;
            }
        }
        if (model == null) {
            return FileDownloadStatus.INVALID_STATUS;
        }
        // FileDownloader returns INVALID_STATUS here when it has no record for this id and path.
        int status = FileDownloader.getImpl().getStatus(model.getId(), model.getPath());
        // Example: after FileDownloader forgets a completed task, its status is INVALID_STATUS but
        // the APK still exists at the path, so this returns STATUS_FINISHED.
        if (status == FileDownloadStatus.completed
                || (status == FileDownloadStatus.INVALID_STATUS && new File(model.getPath()).exists())) {
            return STATUS_FINISHED;
        }
        return status;
    }

    /**
     * The action a tap on the game's status button does: 下载, 暂停, 继续 or 安装.
     */
    public CharSequence getStatusText(String gameId) {
        TasksManagerModel model = getModel(gameId);
        int status = model == null ? FileDownloadStatus.INVALID_STATUS : getTaskStatus(model.getUrl());
        if (status == STATUS_FINISHED) {
            return "安装";
        } else if (status > 0) {
            return "暂停";
        } else if (status == FileDownloadStatus.paused || status == FileDownloadStatus.error) {
            return "继续";
        }
        return "下载";
    }

    public CharSequence getProgressText(String gameId) {
        TasksManagerModel model = getModel(gameId);
        // For example, a task 25% done gives "25%".
        return model == null ? "" : getProgress(model.getId()) + "%";
    }

    public int getProgress(int taskId) {
        TasksManagerModel model = getModelById(taskId);
        // A finished task reports 100 even when FileDownloader holds no byte counts for it.
        if (model != null && getTaskStatus(model.getUrl()) == STATUS_FINISHED) {
            return 100;
        }
        long total = FileDownloader.getImpl().getTotal(taskId);
        // Example: 512 of 2048 bytes gives 512 * 100 / 2048 = 25; with no total yet the result is
        // 0, so there is no division by zero.
        return total > 0 ? (int) (FileDownloader.getImpl().getSoFar(taskId) * 100 / total) : 0;
    }

    /**
     * A view shows one game: registering it for a game drops it from any other game.
     */
    public void addDownView(String gameId, BaseDownView view) {
        // A view rebound to another game is first removed from every list, so it stops getting the
        // old game's callbacks.
        for (List<BaseDownView> views : downViews.values()) {
            views.remove(view);
        }
        List<BaseDownView> views = downViews.get(gameId);
        if (views == null) {
            views = new ArrayList<>();
            downViews.put(gameId, views);
        }
        views.add(view);
    }

    public void removeDownView(String gameId, BaseDownView view) {
        List<BaseDownView> views = downViews.get(gameId);
        if (views != null) {
            views.remove(view);
        }
    }

    private List<BaseDownView> viewsOf(TasksManagerModel model) {
        List<BaseDownView> views = model == null ? null : downViews.get(model.getGameId());
        // Returns a copy, so a callback can add or remove views without breaking the loop that
        // walks the list.
        return views == null ? new ArrayList<BaseDownView>() : new ArrayList<>(views);
    }

    public void start(TasksManagerModel model) {
        // DownloadHelper calls this for paused and failed tasks too, so resuming goes through the
        // same create and start.
        FileDownloader.getImpl().create(model.getUrl()).setPath(model.getPath())
                .setListener(listener).start();
    }

    public void pause(TasksManagerModel model) {
        FileDownloader.getImpl().pause(model.getId());
    }

    /**
     * Stops the download, deletes its file and forgets the task.
     */
    public void deleteTask(TasksManagerModel model) {
        FileDownloader.getImpl().clear(model.getId(), model.getPath());
        // Removes both the target file and the temp file of a partial download.
        FileDownloadUtils.deleteTaskFiles(model.getPath(), FileDownloadUtils.getTempPath(model.getPath()));
        models.remove(model);
        save();
        // viewsOf looks views up by game id, not in models, so the views still get refreshed after
        // the task is removed.
        for (BaseDownView view : viewsOf(model)) {
            view.refreshStatusAndProgress();
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("downloads", Context.MODE_PRIVATE);
    }

    private void save() {
        prefs().edit().putString("tasks", new Gson().toJson(models)).apply();
    }
}
