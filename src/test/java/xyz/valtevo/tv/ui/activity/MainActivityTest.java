/*
 * Drives MainActivity through key events and saved MMKV state to check live-channel playback: the
 * saved channel plays with its info shown for five seconds, a cached list and player are used, a
 * server outage shows a retryable error, and keys and digits change channel. It also checks that
 * each key runs a single handler and that the wake and Wi-Fi locks follow the activity's life.
 * channel_index is 0-based while shown channel numbers are 1-based, and press relies on that when
 * it waits for number == index + 1.
 */
package xyz.valtevo.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.List;

import stubs.server.StandInServer;
import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.utils.MMKVUtils;

/** Jobs 2 (live channels), 3 (change channel by keys and digits) and 23 (wake and Wi-Fi locks), and key dispatch. */
public class MainActivityTest extends AppTest {

    @Test
    public void playsSavedChannelAndShowsItsInfoFor5Seconds() {
        // Index 1 is CCTV-2, shown as number 2.
        MMKVUtils.createMMKV().putInt("channel_index", 1);
        MainActivity activity = startMain().get();

        assertEquals(server.baseUrl() + "player/simple.html?src=" + server.baseUrl() + "streams/cctv2.m3u8",
                loadedUrl(activity.getBinding().webview));
        List<String> shown = shownTexts(activity.getBinding().main);
        assertTrue(shown.toString(), shown.contains("2") && shown.contains("CCTV-2 财经") && shown.contains("央视 - 财经频道"));
        // The fetched list is also cached as JSON under channel_list in the channel store.
        assertTrue(MMKVUtils.createMMKVWithId("channel").getString("channel_list", "").contains("CCTV-2 财经"));

        advance(5000);
        assertFalse(shownTexts(activity.getBinding().main).contains("CCTV-2 财经"));
    }

    @Test
    public void cachedListWinsAndPlayerComesFromItsTypeCacheWhenServerLacksIt() {
        // The cached list has one channel, id 900, whose player 99 is not on the server.
        MMKVUtils.createMMKVWithId("channel").putString("channel_list", "[{\"id\":900,\"channelName\":\"缓存台\","
                + "\"channelType\":\"测试\",\"type\":0,\"playerId\":99,\"children\":[],"
                + "\"args\":[{\"argName\":\"stream\",\"argValue\":\"foo\"}]}]");
        // The player is cached in the store named by the channel's channelType, under the channel
        // id as key.
        MMKVUtils.createMMKVWithId("测试").putString("900",
                "{\"id\":99,\"label\":\"cached\",\"type\":1,\"url\":\"http://cached.example/play?s={{stream}}\",\"scripts\":[]}");
        MainActivity activity = startMain().get();

        // Only one channel, so the cached list was used instead of the server's.
        assertEquals(1, activity.getMainViewModel().getChannelList().getValue().size());
        assertEquals("http://cached.example/play?s=foo", loadedUrl(activity.getBinding().webview));
    }

    @Test
    public void serverDownShowsErrorAndRefreshOrOkLoadsAgain() {
        int port = server.getPort();
        server.stop();
        // Set to null so the finally block can restart the server on the same port if the test
        // fails before the restart.
        server = null;
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> shownTexts(activity.getBinding().main).stream().anyMatch(t -> t.startsWith("加载频道失败: ")));
            assertEquals(View.VISIBLE, activity.getBinding().btnRefresh.getVisibility());
            activity.getBinding().btnRefresh.performClick();
            // Refresh shows the loading text at once, then fails again while the server is down.
            assertEquals("正在加载频道中...", activity.getMainViewModel().getLoadingState().getValue().getShowText());
            waitFor(() -> activity.getMainViewModel().getLoadingState().getValue().isError());

            // Same port, so the base URL the app uses still reaches it.
            server = StandInServer.start(port);
            // OK reloads the list instead of opening the menu
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            waitForUrl(activity, "player/base.html?cid=cctv1");
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("ChannelMenuDialog"));
            assertEquals(View.GONE, activity.getBinding().btnRefresh.getVisibility());
        } finally {
            // Null only when the test failed before restarting the server.
            if (server == null) {
                server = StandInServer.start(port);
            }
        }
    }

    @Test
    public void upKeyPlaysNextChannel() {
        MainActivity activity = startMain().get();
        // DPAD_UP goes to the next channel, index 0 to 1, and saves it.
        press(activity, KeyEvent.KEYCODE_DPAD_UP);

        waitForUrl(activity, "player/simple.html?src=" + server.baseUrl() + "streams/cctv2.m3u8");
        assertTrue(shownTexts(activity.getBinding().main).contains("CCTV-2 财经"));
        assertEquals(1, MMKVUtils.createMMKV().getInt("channel_index", -1));
    }

    @Test
    public void channelAndPageKeysWrapAndReverseDirectionSwapsThem() {
        MainActivity activity = startMain().get();
        // PAGE_DOWN from the first channel wraps to the last; CHANNEL_UP wraps back to the first.
        press(activity, KeyEvent.KEYCODE_PAGE_DOWN);
        assertEquals("广东珠江", currentName(activity));
        press(activity, KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals("CCTV-1 源1", currentName(activity));

        // With reverse_direction set, DPAD_UP moves backwards to the last channel and CHANNEL_DOWN
        // forwards to the first.
        MMKVUtils.putBoolean("reverse_direction", true);
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("广东珠江", currentName(activity));
        press(activity, KeyEvent.KEYCODE_CHANNEL_DOWN);
        assertEquals("CCTV-1 源1", currentName(activity));
    }

    @Test
    public void digitsSelectThatChannel5SecondsAfterTheLastDigit() {
        MMKVUtils.createMMKV().putInt("channel_index", 1);
        MainActivity activity = startMain().get();
        // Digit 5 at once previews channel number 5, index 4, without switching.
        key(activity, KeyEvent.KEYCODE_5);
        assertTrue(shownTexts(activity.getBinding().main).contains("浙江卫视 源1"));
        advance(4800);
        // At 4.8 s the saved index is still 1, as the switch waits for 5 s after the last digit.
        assertEquals(1, MMKVUtils.createMMKV().getInt("channel_index", -1));

        waitForUrl(activity, "player/simple.html?src=" + server.baseUrl() + "streams/zhejiang.m3u8");
        // Number 5 is saved as index 4.
        assertEquals(4, MMKVUtils.createMMKV().getInt("channel_index", -1));
        // the channel shown while typing is still in the list under its own number
        assertEquals("CCTV-2 财经", activity.getMainViewModel().getChannelList().getValue().get(1).getChannelName());
    }

    @Test
    public void seventhDigitClearsTheEntryAndAnUnknownNumberToasts() {
        MainActivity activity = startMain().get();
        // The seventh 1 clears the entry, so NUMPAD_2 alone then forms 2 and plays CCTV-2.
        for (int i = 0; i < 7; i++) {
            key(activity, KeyEvent.KEYCODE_1);
        }
        key(activity, KeyEvent.KEYCODE_NUMPAD_2);
        waitForUrl(activity, "player/simple.html?src=" + server.baseUrl() + "streams/cctv2.m3u8");

        key(activity, KeyEvent.KEYCODE_9);
        advance(5000);
        // No channel 9: after 5 s the toast says the target is empty and the entry is cleared, so
        // 4 alone then picks index 3, hunan.
        assertEquals("要跳转的频道为空", latestToast());
        key(activity, KeyEvent.KEYCODE_4);
        waitForUrl(activity, "player/base.html?cid=hunan");
    }

    @Test
    public void eachKeyRunsOneHandlerAndKeyUpRunsNone() {
        MainActivity activity = startMain().get();
        // A key-up alone changes nothing: the index stays 0 after 500 ms.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
        advance(500);
        assertEquals(0, MMKVUtils.createMMKV().getInt("channel_index", -1));

        // onDPadUp handles the key, so nothing falls through to down, left, right or the menu
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("CCTV-2 财经", currentName(activity));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        // DPAD_UP is also passed to the page as onDPadUp(), the last script run on the WebView.
        assertEquals("onDPadUp();", shadowOf((android.webkit.WebView) activity.getBinding().webview.getView())
                .getLastEvaluatedJavascript());

        key(activity, KeyEvent.KEYCODE_MENU);
        // MENU opens the settings dialog.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ChannelSettingDialog"));
    }

    @Test
    public void wakeAndWifiLocksAreHeldWhileTheMainScreenLives() {
        ActivityController<MainActivity> controller = startMain();
        // The newest wake lock is the one MainActivity took during start.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        WifiManager wifi = (WifiManager) controller.get().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        assertTrue(wakeLock.isHeld());
        assertEquals(1, shadowOf(wifi).getActiveLockCount());

        // Destroying the activity releases the wake lock and the single Wi-Fi lock.
        controller.pause().stop().destroy();
        assertFalse(wakeLock.isHeld());
        assertEquals(0, shadowOf(wifi).getActiveLockCount());
    }

    /** Presses a key that changes channel and waits until the channel at the saved index plays. */
    private static void press(MainActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // Waits until the current channel's number equals the saved index plus one, e.g. index 1
        // with number 2, so the switch is both saved and shown.
        waitFor(() -> activity.getMainViewModel().getCurrentChannel().getValue().getNumber()
                == MMKVUtils.createMMKV().getInt("channel_index", -1) + 1);
    }
}
