/*
 * Opens MovieVideoActivity for a movie parsed from JSON and checks two behaviours of its WebView:
 * the lock button turning touches off, and the page-load script ending in the decryption toast.
 * startMovie goes through MovieVideoActivity.play, takes the Intent it started from the
 * application shadow, builds the activity from that Intent and waits until the WebView has a
 * loaded URL.
 */
package xyz.valtevo.tv.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.model.Movie;
import xyz.valtevo.tv.ui.activity.MovieVideoActivity;

/** Jobs 14 (lock turns the movie player's WebView touches off) and 20 (the movie's INIT script stops at the decrypt stand-in). */
public class WebViewMovieControlTest extends AppTest {

    @Test
    public void lockTurnsWebViewTouchesOff() {
        MovieVideoActivity activity = startMovie();
        View page = activity.getBinding().webview.getView();
        // The touch listener installed on the WebView decides; false lets the touch through to the
        // page.
        View.OnTouchListener listener = shadowOf(page).getOnTouchListener();
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(listener.onTouch(page, touch));

        // Clicking lock, then 100 ms on the looper, turns the listener to consuming touches.
        activity.getBinding().btnLock.performClick();
        advance(100);
        // consumed before it reaches the page
        assertTrue(listener.onTouch(page, touch));
    }

    @Test
    public void initScriptAfterPageLoadStopsAtDecryptWithToast() {
        MovieVideoActivity activity = startMovie();
        WebView page = (WebView) activity.getBinding().webview.getView();
        shadowOf(page).getWebViewClient().onPageFinished(page, loadedUrl(activity.getBinding().webview));
        assertEquals("解析脚本发生异常: nativelib stand-in: script decryption is not available", latestToast());
    }

    private static MovieVideoActivity startMovie() {
        // One stream URL on the test server and an empty items list.
        Movie movie = new Gson().fromJson("{\"id\":\"t1\",\"title\":\"T\",\"url\":\"" + server.baseUrl()
                + "streams/film1.m3u8\",\"items\":[]}", Movie.class);
        MovieVideoActivity.play(movie);
        // play only starts an Intent, so the activity is built from that captured Intent to get
        // exactly what play sent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MovieVideoActivity activity = Robolectric.buildActivity(MovieVideoActivity.class, intent).setup().get();
        waitFor(() -> loadedUrl(activity.getBinding().webview) != null);
        return activity;
    }
}
