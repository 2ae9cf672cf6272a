/*
 * Robolectric test that the application's onCreate ran through to its end. It checks the
 * application type, the stored context, a registered SplitLine type, the RxVolley cache folder and
 * that at least one receiver is registered.
 */
package com.quasanex.app.huov7;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.MultiTypeInstaller;
import com.quasanex.app.huov7.model.SplitLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AileApplicationTest {
    @Test
    public void onCreateRunsWhole() {
        // Robolectric creates the manifest's application and calls its onCreate before each test.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AileApplication);
        // appContext is set on the last line of onCreate
        assertSame(RuntimeEnvironment.getApplication(), AileApplication.getAppContext());
        // An index of 0 or more means SplitLine is registered in the shared pool.
        assertTrue(MultiTypeInstaller.getPool().firstIndexOf(SplitLine.class) >= 0);
        // b(): the request queue's cache folder; the receivers of ReceiverManager
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "RxVolley").isDirectory());
        // A non-empty list means at least one receiver was registered during startup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }
}
