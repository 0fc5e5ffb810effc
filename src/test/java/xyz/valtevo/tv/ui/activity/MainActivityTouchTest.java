/*
 * Drives MainActivity with synthetic touch sequences built by touch(), then reads channel, source,
 * lock and WebView scale state through the binding and MMKV. slide() and pinch() each send a
 * complete down, move, up sequence through dispatchTouchEvent, then advance the clock by 100 ms so
 * posted work runs. assertPlaying() then polls until the expected channel name appears. Tests that
 * need a pinch to scale first set scale_webview; with it unset, a pinch leaves both the scale and
 * the stored value alone.
 */
package xyz.valtevo.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.utils.MMKVUtils;

/** Jobs 14 (lock on the main screen) and 21 (scale), and slides and pinches reaching MainActivity through SlideTouchHelper. */
public class MainActivityTouchTest extends AppTest {

    @Test
    public void slidesChangeChannelAndSource() {
        // A vertical slide changes channel and a horizontal one changes source: dy 300 goes to the
        // next channel and dy -300 back. dx -300 picks the next source and dx 300 the previous
        // one, as the asserted names show.
        MainActivity activity = startMain().get();
        slide(activity, 0, 300);
        assertPlaying(activity, "CCTV-2 财经");
        slide(activity, 0, -300);
        assertPlaying(activity, "CCTV-1 源1");
        slide(activity, -300, 0);
        assertPlaying(activity, "CCTV-1 源2");
        slide(activity, 300, 0);
        assertPlaying(activity, "CCTV-1 源1");
        // one more channel, then a slide shorter than the slide distance changes nothing
        slide(activity, 0, 250);
        // After the first slide the index is 1; this 150 px slide must leave it there.
        slide(activity, 0, 150);
        // Index 1 shows the 250 px slide counted and the 150 px one did not; -1 would mean no
        // index was ever saved.
        assertEquals(1, MMKVUtils.createMMKV().getInt("channel_index", -1));
    }

    @Test
    public void lockButtonTurnsSlidesAndScalingOff() {
        // Scaling is enabled first, so an unchanged scale below can only come from the lock.
        MMKVUtils.putBoolean("scale_webview", true);
        MainActivity activity = startMain().get();
        activity.getBinding().btnLock.performClick();
        // Lets work posted by the click run before the stored lock_mode is read.
        advance(100);
        assertTrue(MMKVUtils.getBoolean("lock_mode", false));
        assertTrue(activity.getBinding().btnLock.isSelected());

        slide(activity, 0, 300);
        pinch(activity, 100, 200);
        // Index still 0 and scale still 1 show that both the slide and the pinch were dropped
        // while locked.
        assertEquals(0, MMKVUtils.createMMKV().getInt("channel_index", -1));
        assertEquals(1f, activity.getBinding().webview.getScaleX(), 0f);

        // A second click unlocks, so the same 300 px slide now reaches the next channel.
        activity.getBinding().btnLock.performClick();
        slide(activity, 0, 300);
        assertPlaying(activity, "CCTV-2 财经");
    }

    @Test
    public void pinchScalesTheWebViewAndTheScaleIsRestoredAtStart() {
        MMKVUtils.putBoolean("scale_webview", true);
        ActivityController<MainActivity> controller = startMain();
        // Spreading the fingers from 100 to 200 px apart gives a scale of 200 / 100 = 2, applied
        // to the WebView and saved as scale_webview_value.
        pinch(controller.get(), 100, 200);
        assertEquals(2f, controller.get().getBinding().webview.getScaleX(), 0.01f);
        assertEquals(2f, MMKVUtils.getFloat("scale_webview_value", 0f), 0.01f);

        // The first activity is destroyed and a new one started, so scale 2 there must come from
        // the saved value; checking scaleY shows it is set on the vertical axis too.
        controller.pause().stop().destroy();
        assertEquals(2f, startMain().get().getBinding().webview.getScaleY(), 0.01f);
    }

    @Test
    public void pinchDoesNothingWithScaleWebviewOff() {
        MainActivity activity = startMain().get();
        pinch(activity, 100, 200);
        assertEquals(1f, activity.getBinding().webview.getScaleX(), 0f);
        // Getting the -1 default back means no scale value was stored.
        assertEquals(-1f, MMKVUtils.getFloat("scale_webview_value", -1f), 0f);
    }

    private static void assertPlaying(MainActivity activity, String name) {
        // Polls up to 50 times at 100 ms of clock each (5 s in all), because the switch completes
        // asynchronously; the assert after the loop reports the actual name if it never matched.
        for (int i = 0; i < 50 && !name.equals(currentName(activity)); i++) {
            advance(100);
        }
        assertEquals(name, currentName(activity));
    }

    /** One finger from the middle of the screen, moved by (dx, dy) px. */
    private static void slide(MainActivity activity, float dx, float dy) {
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 400, 300));
        // The midpoint move makes the gesture a continuous drag; the UP lands at the full offset.
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 400 + dx / 2, 300 + dy / 2));
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 400 + dx, 300 + dy));
        advance(100);
    }

    /** Two fingers on a line, spread from one distance apart to another. */
    private static void pinch(MainActivity activity, float from, float to) {
        // Pointer index 1 shifted into the action bits, so POINTER_DOWN and POINTER_UP refer to
        // the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 400 - from / 2, 300));
        // Both fingers sit on y = 300, centred on x = 400, so their span equals from here and to
        // after the move.
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 400 - from / 2, 300, 400 + from / 2, 300));
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 400 - to / 2, 300, 400 + to / 2, 300));
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, 400 - to / 2, 300, 400 + to / 2, 300));
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 400 - to / 2, 300));
        advance(100);
    }

    /** A touch event with one pointer per (x, y) pair. */
    private static MotionEvent touch(int action, float... xy) {
        // xy holds x, y pairs; integer division drops an odd trailing value.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, precision is 1 on both axes, and device,
        // edge flags, source and flags are all 0.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
