/*
 * Checks the crash path: an exception thrown on a new thread makes the app start CrashActivity,
 * which shows the stack trace and offers a restart button and two buttons that toast. The started
 * Intent is read from the application shadow and used to build the activity, so the screen shows
 * the trace of this very exception.
 */
package xyz.valtevo.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.R;

/** Job 16: an uncaught exception opens the crash screen with its stack trace; its buttons. */
public class CrashActivityTest extends AppTest {

    @Test
    public void uncaughtExceptionOpensCrashScreenThatRestarts() throws InterruptedException {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        worker.start();
        // join waits for the thread to die, so the uncaught-exception handling has finished before
        // the started activity is read.
        worker.join();
        Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());

        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, crash).setup().get();
        String log = ((TextView) activity.findViewById(R.id.tv_log)).getText().toString();
        assertTrue(log, log.startsWith("java.lang.IllegalStateException: boom"));
        // The trace holds a frame of this test class, where the lambda threw.
        assertTrue(log, log.contains("at " + CrashActivityTest.class.getName()));

        // Restart finishes the crash screen and opens SplashActivity.
        activity.findViewById(R.id.btn_restart).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), nextStartedActivity(activity).getComponent().getClassName());
    }

    @Test
    public void otherButtonsToast() {
        // Built without an Intent, so the buttons must work with no trace to show.
        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class).setup().get();
        activity.findViewById(R.id.btn_mp).performClick();
        assertEquals("关注微信公众号: 星河小站，截图私信给我", latestToast());
        activity.findViewById(R.id.btn_update).performClick();
        assertEquals("关注公众号私信回复: 更新", latestToast());
    }
}
