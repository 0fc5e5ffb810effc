package xyz.valtevo.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import stubs.device.Device;
import stubs.server.StandInServer;
import xyz.valtevo.tv.db.AppDatabase;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.model.UserAuth;
import xyz.valtevo.tv.repo.BaseRepository;
import xyz.valtevo.tv.repo.UserRepository;
import xyz.valtevo.tv.ui.activity.MainActivity;
import xyz.valtevo.tv.ui.fragment.setting.SettingFragment;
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

    /** Lets the given time pass as the device does. */
    protected static void advance(long ms) {
        Device.advance(ms);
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

    /** Presses the key on the main screen and lets 100 ms pass. */
    protected static void key(MainActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        advance(100);
    }

    /** The name of the channel that the main screen plays. */
    protected static String currentName(MainActivity activity) {
        return activity.getMainViewModel().getCurrentChannel().getValue().getChannelName();
    }

    /** Waits until the main screen's WebView has loaded the URL (full, or relative to server.baseUrl()). */
    protected static void waitForUrl(MainActivity activity, String url) {
        String full = url.startsWith("http") ? url : server.baseUrl() + url;
        for (int i = 0; i < 100 && !full.equals(loadedUrl(activity.getBinding().webview)); i++) {
            advance(100);
        }
        assertEquals(full, loadedUrl(activity.getBinding().webview));
    }

    /** Calls the page bridge as a page script would, with no argument or one string argument. */
    protected static void bridge(MainActivity activity, String name, String... args) {
        Object bridge = shadowOf((android.webkit.WebView) activity.getBinding().webview.getView()).getJavascriptInterface("JSBridge");
        try {
            Method method = args.length == 0 ? bridge.getClass().getMethod(name) : bridge.getClass().getMethod(name, String.class);
            method.setAccessible(true);
            method.invoke(bridge, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Texts of the TextViews that are visible with all their parents. */
    protected static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Clicks the clickable row that shows the text. */
    protected static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!row.isClickable()) {
                row = (View) row.getParent();
            }
            row.performClick();
            advance(100);
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Starts MainActivity and clicks its setting button. */
    protected static MainActivity openBySettingButton() {
        MainActivity activity = startMain().get();
        activity.findViewById(R.id.btn_setting).performClick();
        return activity;
    }

    /** Waits until the settings dialog shows its preferences and returns them. */
    protected static SettingFragment settings(MainActivity activity) {
        waitFor(() -> {
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("ChannelSettingDialog");
            return dialog != null && dialog.getView() != null
                    && dialog.getChildFragmentManager().findFragmentById(R.id.fragment) != null;
        });
        return (SettingFragment) activity.getSupportFragmentManager().findFragmentByTag("ChannelSettingDialog")
                .getChildFragmentManager().findFragmentById(R.id.fragment);
    }

    /** Clicks the preference and returns the dialog with the tag that the click shows, if any. */
    protected static Fragment click(PreferenceFragmentCompat settings, String key, String tag) {
        settings.findPreference(key).performClick();
        settings.getChildFragmentManager().executePendingTransactions();
        return settings.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Logs in as u1001 through the server, as the login dialog does. */
    protected static void login() {
        LiveData<Result<UserAuth>> auth = BaseRepository.getInstance(UserRepository.class).verifyCodeLogin("123456");
        auth.observeForever(r -> { });
        waitFor(() -> auth.getValue() != null);
        UserUtils.login(auth.getValue().getOrNull());
    }

    /** Runs the calls on a background thread (Room refuses the main thread), waits for them and rethrows their failure. */
    protected static void onDb(Runnable calls) {
        AtomicReference<Throwable> error = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                calls.run();
            } catch (Throwable e) {
                error.set(e);
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
    }
}
