package xyz.valtevo.tv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import xyz.valtevo.tv.db.AppDatabase;
import xyz.valtevo.tv.repo.BaseRepository;
import xyz.valtevo.tv.ui.activity.MainActivity;
import xyz.valtevo.tv.utils.UserUtils;

/**
 * Runs the app under Robolectric against the stand-in server of stubs/ on 127.0.0.1, which
 * BaseRepository reaches through the xyz.valtevo.tv.baseUrl property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("xyz.valtevo.tv.baseUrl", server.baseUrl());
        }
        // Statics outlive a test in Robolectric's sandbox; each test starts a fresh app.
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        UserUtils.IS_VIP = false;
    }

    /** Lets the calls still under way answer in this test, not in the next one. */
    @After
    public void finishCalls() {
        Retrofit retrofit = ReflectionHelpers.getStaticField(BaseRepository.class, "retrofit");
        OkHttpClient client = (OkHttpClient) retrofit.callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
    }

    /** Runs the main looper until the condition holds, letting network answers arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            sleep(10);
        }
    }

    /** Lets the given time pass on the main looper, in steps, letting network answers arrive. */
    protected static void advance(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - t)));
            sleep(5);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts MainActivity and waits until its channel list is loaded and the channel plays. */
    protected static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor(() -> !activity.getMainViewModel().getChannelList().getValue().isEmpty()
                && activity.getMainViewModel().getCurrentChannel().getValue() != null);
        advance(400);
        return controller;
    }

    /** The URL that a tbs WebView's system WebView last loaded. */
    protected static String loadedUrl(com.tencent.smtt.sdk.WebView webView) {
        return shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStartedActivity(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
