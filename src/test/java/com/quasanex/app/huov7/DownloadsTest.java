/*
 * Tests downloads from start to finish. A game from the rankings tab is started either from its
 * detail screen's download bar or from a row's status button, ApiServer serves the file, and the
 * download manager's two pager pages (下载中 at 0, 已安装 at 1) show where each task sits. The @Before
 * brings up FileDownloader's in-process service before any test launches the app. Tests that must
 * catch a task under way call server.holdFile(id, true) before launching and pass false later.
 * waitShown advances the main looper's clock so FileDownloader's delayed callbacks run, and
 * assertServed compares the saved apk with the bytes ApiServer reports for that game.
 */
package com.quasanex.app.huov7;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quasanex.app.huov7.ui.GameDetailV8Activity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov8.ui.DownloadmanagerActivityV8;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Downloads: a game's download bar and the rows' download button, then the download manager. */
public class DownloadsTest extends AppTestBase {

    @Before
    public void downloadService() {
        // FileDownloader runs in the app's process: its service is made here, as Robolectric binds none.
        // Its callbacks are handed over at once: a batch left on a delayed message at a test's end
        // would hold back every later callback in this JVM.
        FileDownloader.disableAvoidDropFrame();
        // Reports 100000 total, free and available blocks for "/" so any free-space check before a
        // download sees room.
        ShadowStatFs.registerStats("/", 100000, 100000, 100000);
        // Runs onCreate and then onStartCommand (flags 0, start id 1), so the service is live
        // before the first tap.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 1);
    }

    @Test
    public void detailBarDownloadsTheGameIntoTheFinishedTab() throws Exception {
        MainActivity main = launch();
        GameDetailV8Activity detail = detail(ranking(main), 0);
        View bar = detail.findViewById(R.id.gameDetailDownView);
        bar.performClick();
        // The bar reaches this label only once the task has finished, so the file can be checked
        // right after.
        waitShown(bar, "安装");
        assertServed("1");
        detail.findViewById(R.id.iv_titleLeft).performClick();
        // The title's left button finishes the detail; back() drops it and resumes the main
        // screen, whose rankings fragment holds the manager button.
        back();
        DownloadmanagerActivityV8 manager = manager(main);
        assertEquals(0, page(manager, "下载中").getAdapter().getItemCount());
        View row = row(page(manager, "已安装"), 0);
        for (String text : new String[]{"仙域传说", "安装", "100%", "356.2M"}) {
            assertNotNull(text, findText(row, text));
        }
        row.findViewById(R.id.game_list_item).performClick();
        // A finished row opens the detail of its own game, carried in the gameId extra.
        assertEquals("1", next(GameDetailV8Activity.class).getIntent().getStringExtra("gameId"));
    }

    @Test
    public void rowButtonDownloadsTheGame() throws Exception {
        MainActivity main = launch();
        // Row 1 is game 2; its status button starts the download without opening the detail.
        row(ranking(main), 1).findViewById(R.id.tv_down_status).performClick();
        waitShown(row(page(manager(main), "已安装"), 0), "三国群英令");
        assertServed("2");
    }

    @Test
    public void pauseAndResumeNeedALoginAndTheFinishedRowMovesTabs() throws Exception {
        server.holdFile("1", true);
        MainActivity main = launch();
        GameDetailV8Activity detail = detail(ranking(main), 0);
        View bar = detail.findViewById(R.id.gameDetailDownView);
        bar.performClick();
                // Waits until the bar shows its running label while the file is held.
                waitShown(bar, "暂停 4");
        bar.performClick();
        assertEquals("需要登录才能进行下载操作！！！", ShadowToast.getTextOfLatestToast());
        // A logged-out tap only toasts and asks for the login screen; nextIntent consumes that
        // start, so the later next() sees only the row's request.
        assertEquals(LoginActivityV1.class.getName(), nextIntent().getComponent().getClassName());
        detail.findViewById(R.id.iv_titleLeft).performClick();
        back();
        DownloadmanagerActivityV8 manager = manager(main);
        RecyclerView downloading = page(manager, "下载中");
        // The row button has the same login rule; this time the login screen is built and filled
        // in.
        row(downloading, 0).findViewById(R.id.tv_down_status).performClick();
        final LoginActivityV1 login = next(LoginActivityV1.class);
        ((EditText) login.findViewById(R.id.huo_sdk_et_account)).setText("alice");
        ((EditText) login.findViewById(R.id.huo_sdk_et_pwd)).setText("123456");
        login.findViewById(R.id.btn_submit).performClick();
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // back() drops the finished login screen and resumes the manager, so the same downloading
        // list is reused.
        back();
        row(downloading, 0).findViewById(R.id.tv_down_status).performClick();
        // Logged in, the first tap pauses the task and the second resumes it.
        waitShown(row(downloading, 0), "继续");
        row(downloading, 0).findViewById(R.id.tv_down_status).performClick();
        View row = row(downloading, 0);
        // A running row shows a speed text containing "/秒"; the kB check below relies on it having
        // appeared.
        waitShown(row, "/秒");
        assertNotNull(findText(row, "仙域传说"));
        assertNotNull(findText(row, " kB/"));
        // Releasing the hold lets the task finish; the row must then leave 下载中 and appear under
        // 已安装.
        server.holdFile("1", false);
        waitShown(page(manager, "已安装"), "仙域传说");
        assertEquals(0, downloading.getAdapter().getItemCount());
        assertServed("1");
    }

    @Test
    public void deleteAsksThenRemovesTheTask() throws Exception {
        MainActivity main = launch();
        row(ranking(main), 0).findViewById(R.id.tv_down_status).performClick();
        RecyclerView done = page(manager(main), "已安装");
        waitShown(row(done, 0), "安装");
        row(done, 0).findViewById(R.id.tv_delete).performClick();
        // The delete button shows a confirm dialog; cancel must keep the row, and only ok removes
        // both the row and the apk file.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "是否删除游戏 仙域传说"));
        dialog.findViewById(R.id.dialog_cancel).performClick();
        idle();
        assertEquals(1, done.getAdapter().getItemCount());
        row(done, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        idle();
        assertEquals(0, done.getAdapter().getItemCount());
        assertFalse(apk("1").exists());
    }

    @Test
    public void installedGameLeavesTheDownloadingTab() {
        server.holdFile("1", true);
        MainActivity main = launch();
        row(ranking(main), 0).findViewById(R.id.tv_down_status).performClick();
        RecyclerView downloading = page(manager(main), "下载中");
        waitShown(row(downloading, 0), "仙域传说");
        // A package-added broadcast for the package the test ties to game 1 must remove the held
        // task from 下载中.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.xianyu")));
        idle();
        assertEquals(0, downloading.getAdapter().getItemCount());
    }

    @Test
    public void aReusedRowShowsItsOwnGame() {
        // Both files are held, so both tasks stay in 下载中 until released.
        server.holdFile("1", true);
        server.holdFile("2", true);
        MainActivity main = launch();
        RecyclerView ranks = ranking(main);
        row(ranks, 0).findViewById(R.id.tv_down_status).performClick();
        // Lets the first task register before the second tap, so game 1 takes row 0 and game 2 row
        // 1.
        idle();
        row(ranks, 1).findViewById(R.id.tv_down_status).performClick();
        final RecyclerView downloading = page(manager(main), "下载中");
        waitFor("game 2 under way", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // row() re-lays the list on each poll, so the progress read is from a freshly
                // bound holder.
                return ((ProgressBar) row(downloading, 1).findViewById(R.id.pb_down)).getProgress() > 0;
            }
        });
        server.holdFile("1", false);
        waitFor("game 1 finished", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Advances the clock each poll so the finished task's delayed callbacks are handed
                // over.
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                return downloading.getAdapter().getItemCount() == 1;
            }
        });
        // The remaining row may reuse the holder that showed game 1; it must show game 2's name
        // and size and none of game 1's, and its percent text must match its own bar.
        View row = row(downloading, 0);
        assertNotNull(findText(row, "三国群英令"));
        assertNotNull(findText(row, "289.5M"));
        assertNull(findText(row, "356.2M"));
        int progress = ((ProgressBar) row.findViewById(R.id.pb_down)).getProgress();
        assertEquals(progress + "%", ((TextView) row.findViewById(R.id.tv_progress)).getText().toString());
    }

    /** The rankings tab's list of games (row 0 = game 1, row 1 = game 2). */
    private RecyclerView ranking(MainActivity main) {
        tab(main, 1);
        RecyclerView list = (RecyclerView) main.getSupportFragmentManager().findFragmentByTag("tab1").getView()
                .findViewById(R.id.recyclerView);
        // Waits for more than one row, that is at least two, since tests use rows 0 and 1.
        waitForRows(list, 1);
        return list;
    }

    /** Opens the game of the rankings row, its detail loaded. */
    private GameDetailV8Activity detail(RecyclerView ranks, int position) {
        View row = row(ranks, position);
        // Reads the row's game name first and waits for the detail header to show the same name,
        // so the detail's data has loaded when it returns.
        String name = ((TextView) row.findViewById(R.id.tv_game_name)).getText().toString();
        row.findViewById(R.id.game_list_item).performClick();
        GameDetailV8Activity detail = next(GameDetailV8Activity.class);
        waitForText(detail.findViewById(R.id.tv_game_name), name);
        return detail;
    }

    private DownloadmanagerActivityV8 manager(MainActivity main) {
        // Needs ranking() to have run first: the manager button is looked up in the rankings
        // fragment tagged "tab1".
        idle();
        main.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.ib_down_manager).performClick();
        return next(DownloadmanagerActivityV8.class);
    }

    /** Taps the manager's tab and returns its list. */
    private RecyclerView page(DownloadmanagerActivityV8 manager, String tab) {
        // The tab is found by text in the tab layout; a title that is not shown gives a null and
        // the click throws.
        findText(manager.findViewById(R.id.tablayout), tab).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>"; 下载中 maps
        // to 0 and any other title to 1.
        String tag = "android:switcher:" + R.id.vp + ":" + ("下载中".equals(tab) ? 0 : 1);
        return (RecyclerView) manager.getSupportFragmentManager().findFragmentByTag(tag).getView()
                .findViewById(R.id.recyclerView);
    }

    /** Waits, moving the clock (FileDownloader hands its callbacks over 10 ms apart), until root shows text. */
    private void waitShown(final View root, final String text) {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll moves the clock 50 ms, more than the 10 ms between FileDownloader's
                // handovers, so each poll can deliver a batch.
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                return findText(root, text) != null;
            }
        });
    }

    private File apk(String gameId) {
        return new File(app.getExternalFilesDir("downloads"), gameId + ".apk");
    }

    private void assertServed(String gameId) throws Exception {
        // readAllBytes throws if the apk was never written, so a missing file fails the test as
        // well as wrong bytes do.
        assertArrayEquals(ApiServer.expectedApkBytes(gameId), Files.readAllBytes(apk(gameId).toPath()));
    }
}
