package com.quasanex.app.huov7;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.http.RequestQueue;
import com.quasanex.app.huov7.ui.LoginActivityV1;

import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.StartActivity;
import com.quasanex.app.huov7.util.AppLoginControl;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server replacement, points the app's base-URL setting at it and drives the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;
    protected Application app;
    /** The activities the test started, last on top; the one below a new top is paused and stopped. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Requests sent whose reply has not yet been handled on the main looper; idle() waits for them. */
    private final AtomicInteger open = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        AppLoginControl.clearLogin(); // the token is static: no login carries over from another test
        // screens of earlier tests stay registered on the static default bus: start on a fresh one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Port 0 takes any free port. The app learns it only through the base URL setting below.
        server = ApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // This uses commit rather than apply, so the URL is on disk before the app is launched and
        // reads it.
        app.getSharedPreferences("settings", 0).edit().putString("base_url", server.getBaseUrl()).commit();
        // the app's request queue, counting: a request is open until the main looper has run its reply's callback
        RxVolley.setRequestQueue(new RequestQueue() {
            @Override
            public void add(final Runnable request) {
                // The count rises before the request is queued. That way idle() never sees zero
                // between the send and the reply.
                open.incrementAndGet();
                final Handler main = new Handler(Looper.getMainLooper());
                super.add(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            request.run(); // posts the callback to the main looper
                        } finally {
                            // This is posted after request.run() has posted the reply's callback,
                            // so the main looper runs the callback first. In finally, a failed
                            // request still closes; otherwise idle() would run into its 30 s
                            // limit.
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    open.decrementAndGet();
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @After
    public void stopServer() {
        idle(); // runs ButterKnife's posted re-enable of clicks, so the next test's taps work
        server.stop();
    }

    /** Starts the app from its launcher intent; returns the main screen it opens. */
    protected MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher intent", launcher);
        // setup() runs create, start, resume and visible, as the launcher would.
        stack.add(Robolectric.buildActivity(StartActivity.class, launcher).setup());
        return next(MainActivity.class);
    }

    /** Builds the activity that the app last asked to start, checking its class. */
    protected <A extends Activity> A next(Class<A> cls) {
        // The start screen may open the main screen only after a reply or a delayed post, so this
        // waits instead of reading at once.
        waitFor("an activity to start, expected " + cls.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        // This consumes the intent, so a later peek or nextIntent() sees the one after it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Only the topmost activity not already finishing is paused and stopped. Finishing ones
        // are left for back() to destroy.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                stack.get(i).pause().stop();
                break;
            }
        }
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(controller);
        idle();
        return controller.get();
    }

    /** Drops the finished activities on top and brings the one below back (as when a screen closes). */
    protected Activity back() {
        // Pops every finishing activity on top, not just one, for cases where a screen and one it
        // opened have both closed.
        while (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
        // If every activity has finished, the stack is empty and this get(-1) throws.
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        // Restart, start and resume is the order a stopped activity returns to the foreground.
        top.restart().start().resume();
        idle();
        return top.get();
    }

    /** The intent the app last asked to start, or null. */
    protected Intent nextIntent() {
        idle();
        // The intent is consumed. A second call returns the next start request, or null.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps tab i (0 home .. 5 me) of the main screen's bottom bar. */
    protected void tab(MainActivity main, int i) {
        ((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(i).performClick();
        idle();
    }

    /** Logs in through the me tab's login entry and the login screen, back on the main screen. */
    protected void login(MainActivity main, String user, String password) {
        tab(main, 5);
        // "tab5" is the tag the main screen gives its me tab's fragment, so the tab must have been
        // tapped first.
        main.getSupportFragmentManager().findFragmentByTag("tab5").getView().findViewById(R.id.ll_login).performClick();
        final LoginActivityV1 login = next(LoginActivityV1.class);
        ((EditText) login.findViewById(R.id.huo_sdk_et_account)).setText(user);
        ((EditText) login.findViewById(R.id.huo_sdk_et_pwd)).setText(password);
        login.findViewById(R.id.btn_submit).performClick();
        waitFor("login of " + user, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // Removes the finished login screen and resumes the main screen beneath it.
        back();
    }

    /** Waits until the list has more than n rows. */
    protected void waitForRows(final RecyclerView list, final int n) {
        waitFor("more than " + n + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter may be set only once the reply arrives, so a null adapter just means
                // "not yet".
                return list.getAdapter() != null && list.getAdapter().getItemCount() > n;
            }
        });
    }

    /** Scrolls the list to the row and returns its view (laid out). */
    protected View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout. Measuring and laying out at the list's own
        // current size makes the row's holder exist now.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** Runs the main looper until the replies to every request sent have been handled (they come on other threads). */
    protected void idle() {
        // This is 30 s in all, however many replies come in turn.
        long end = System.currentTimeMillis() + 30000;
        ShadowLooper.idleMainLooper();
        while (open.get() > 0) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + open.get() + " replies");
            }
            try {
                // The sleep gives the worker threads time to send and receive. Each reply then
                // posts its callback and its decrement.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper, each time until the replies sent are handled, until cond holds. */
    protected void waitFor(String what, Callable<Boolean> cond) {
        // The 10 s limit is checked between rounds. A single round's idle() can take up to its own
        // 30 s.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                // cond runs after idle() each time, so it sees the state after every reply sent so
                // far.
                if (Boolean.TRUE.equals(cond.call())) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until a view below root shows the text. */
    protected void waitForText(final View root, final String text) {
        waitFor("text " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root, text) != null;
            }
        });
    }

    /** The first visible TextView below root whose text contains text, or null. */
    protected static TextView findText(View root, String text) {
        // Hidden views and their subtrees are skipped. Text matches by substring, and the search
        // is depth first in child order.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
