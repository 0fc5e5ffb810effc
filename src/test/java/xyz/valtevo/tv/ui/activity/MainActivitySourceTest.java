/*
 * Checks source switching on MainActivity: D-pad left and right step through the current channel's
 * sources with wrap, the source list dialog plays and remembers a pick, and load timeouts move to
 * the next source. Sources are told apart by the URL the WebView loaded or by the current name.
 * jump moves the main looper's clock so timeouts fire without real waiting.
 */
package xyz.valtevo.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.utils.MMKVUtils;

/** Job 4: change source by D-pad, by the source list (remembered), and on page load timeouts. */
public class MainActivitySourceTest extends AppTest {

    @Test
    public void rightAndLeftStepThroughTheSourcesWithWrap() {
        MainActivity activity = startMain().get();
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Index 0 starts on the BASE cid=cctv1 source; RIGHT gives the simple player, RIGHT again
        // wraps back to BASE, LEFT goes back to the simple player.
        waitForUrl(activity, "player/simple.html?src=" + server.baseUrl() + "streams/cctv1.m3u8");
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        waitForUrl(activity, "player/base.html?cid=cctv1");
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        waitForUrl(activity, "player/simple.html?src=" + server.baseUrl() + "streams/cctv1.m3u8");
    }

    @Test
    public void channelWithOneSourceToastsNoOtherSource() {
        MMKVUtils.createMMKV().putInt("channel_index", 3);
        MainActivity activity = startMain().get();
        // Index 3 has only one source, so LEFT just toasts and the URL stays the same.
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("没有其他源了", latestToast());
        assertEquals(server.baseUrl() + "player/base.html?cid=hunan", loadedUrl(activity.getBinding().webview));
    }

    @Test
    public void pickedSourcePlaysAndIsRememberedAtTheNextStart() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity activity = controller.get();
        activity.getBinding().btnChangeSource.performClick();
        advance(100);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ChannelSourceListDialog");
        // Clicking the entry by its text plays that source and closes the dialog.
        clickText(dialog.requireView(), "CCTV-1 源2");
        String source2 = server.baseUrl() + "player/simple.html?src=" + server.baseUrl() + "streams/cctv1.m3u8";
        waitForUrl(activity, source2);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ChannelSourceListDialog"));

        // A fresh MainActivity after destroy plays source 2 at once, so the pick was saved.
        controller.pause().stop().destroy();
        assertEquals(source2, loadedUrl(startMain().get().getBinding().webview));
    }

    @Test
    public void sourceListKeepsItsChannelWhenTheScreenIsRecreated() {
        ActivityController<MainActivity> controller = startMain();
        controller.get().getBinding().btnChangeSource.performClick();
        advance(100);
        // Recreated while the dialog is open; the restored dialog must still list CCTV-1's
        // sources.
        controller.recreate();
        MainActivity activity = controller.get();
        waitFor(() -> sourceList(activity) != null && sourceList(activity).getView() != null);
        clickText(sourceList(activity).requireView(), "CCTV-1 源2");
        waitForUrl(activity, "player/simple.html?src=" + server.baseUrl() + "streams/cctv1.m3u8");
    }

    /** A saved index past a shorter list plays the first channel and is reset with it. */
    @Test
    public void savedIndexPastTheListStartsAtTheFirstChannel() {
        // Index 20 is past the list, so it is reset to 0 and saved.
        MMKVUtils.createMMKV().putInt("channel_index", 20);
        MainActivity activity = startMain().get();
        assertEquals(0, MMKVUtils.createMMKV().getInt("channel_index", -1));
        // RIGHT then reaches channel 0's second source, showing channel 0 really plays.
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        waitForUrl(activity, "player/simple.html?src=" + server.baseUrl() + "streams/cctv1.m3u8");
    }

    @Test
    public void loadTimeoutMovesToTheNextSourceAtMostTwicePerChannel() {
        // Index 2 is CCTV-13, which has at least three sources.
        MMKVUtils.createMMKV().putInt("channel_index", 2);
        MainActivity activity = startMain().get();
        bridge(activity, "showLoading");
        // Ten seconds of loading fire the timeout: a toast and a switch to BASE cid=cctv13; the
        // second timeout switches to the simple player.
        jump(10_000);
        assertEquals("加载超时，自动换源中...", latestToast());
        waitForUrl(activity, "player/base.html?cid=cctv13");
        bridge(activity, "showLoading");
        jump(10_000);
        waitForUrl(activity, "player/simple.html?src=" + server.baseUrl() + "streams/cctv13.m3u8");

        // After two switches a third timeout neither toasts nor moves: the toast count is
        // unchanged and source 3 stays.
        int toasts = ShadowToast.shownToastCount();
        bridge(activity, "showLoading");
        jump(11_000);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("CCTV-13 源3", currentName(activity));

        // a new channel starts counting again
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        bridge(activity, "showLoading");
        jump(10_000);
        assertEquals("没有其他源了", latestToast());
    }

    private static DialogFragment sourceList(MainActivity activity) {
        // Null until the dialog is attached under its tag.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ChannelSourceListDialog");
    }

    /** Lets time pass on the main looper at once (no network answer is awaited meanwhile). */
    private static void jump(long ms) {
        // idleFor runs every main-looper task due within the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
