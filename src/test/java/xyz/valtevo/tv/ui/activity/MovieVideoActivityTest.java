/*
 * Starts MovieVideoActivity with a Movie fetched from the test server's search and checks what it
 * loads into the WebView, the info panel, the position saved in the movie MMKV store, key and
 * touch handling, and back navigation. movie() runs a real search through SearchRepository so the
 * extra matches the server's data. play() builds and sets up the activity with that movie, and
 * playing() matches the loaded player URL against a stream name. Loading is asynchronous, so most
 * checks wait with waitFor, while the info panel checks advance the clock by exact amounts.
 */
package xyz.valtevo.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.R;
import xyz.valtevo.tv.db.AppDatabase;
import xyz.valtevo.tv.model.Movie;
import xyz.valtevo.tv.model.Page;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.repo.BaseRepository;
import xyz.valtevo.tv.repo.SearchRepository;
import xyz.valtevo.tv.utils.MMKVUtils;

/** Job 7: MovieVideoActivity saves the movie, plays its videos through player 26 and steps through them. */
public class MovieVideoActivityTest extends AppTest {

    @Test
    public void savesMovieLoadsFirstVideoAndHidesInfoAfterFiveSeconds() {
        MovieVideoActivity activity = play(movie("Avatar"));
        // The player page gets the stream address encoded as its url query parameter:
        // player/movie.html?url= followed by the encoded streams/film1.m3u8 address.
        waitFor(() -> playing(activity, "film1"));
        assertEquals(server.baseUrl() + "player/movie.html?url=" + Uri.encode(server.baseUrl() + "streams/film1.m3u8"),
                loadedUrl(activity.getBinding().webview));
        // The panel's second child shows the title and the current video's name joined by " - ".
        assertEquals("Avatar - 正片", ((TextView) infoPanel(activity).getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, infoPanel(activity).getVisibility());
        AtomicReference<Movie> saved = new AtomicReference<>();
        // The save runs in the background, so the DAO is queried through onDb and retried until
        // the movie is found.
        waitFor(() -> {
            onDb(() -> saved.set(AppDatabase.getInstance().movieVideoDao().getMovieSync("m1001")));
            return saved.get() != null;
        });
        assertEquals("Avatar", saved.get().getTitle());
        // Exactly 5 s of clock after start, the panel is hidden.
        advance(5000);
        assertEquals(View.GONE, infoPanel(activity).getVisibility());
    }

    @Test
    public void movieWithoutVideosPlaysItsOwnUrl() {
        // A movie with no video list plays its own URL, and its label ends in 1.
        MovieVideoActivity activity = play(movie("Alien"));
        waitFor(() -> playing(activity, "film1"));
        assertEquals("Alien - 1", ((TextView) infoPanel(activity).getChildAt(1)).getText().toString());
    }

    @Test
    public void restoresSavedVideoIndexAndUpDownStepWithWrap() {
        // Index 2 is stored under the movie id, so playback must start on the third stream.
        MMKVUtils.createMMKVWithId("movie").putInt("m1009", 2);
        MovieVideoActivity activity = play(movie("Friends"));
        waitFor(() -> playing(activity, "film3"));
        // From index 2, the last, UP wraps to index 0 (film1) and a second UP gives index 1
        // (film2). DOWN from 1 gives 0, then wraps to 2 (film3), so both directions wrap over the
        // three videos.
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        waitFor(() -> playing(activity, "film1"));
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        waitFor(() -> playing(activity, "film2"));
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        waitFor(() -> playing(activity, "film3"));
        // The index of the video now playing is written back, so 2 is stored again.
        assertEquals(2, MMKVUtils.createMMKVWithId("movie").getInt("m1009", -1));
    }

    @Test
    public void savedIndexPastTheVideosPlaysTheFirst() {
        // Index 7 is past the three videos, so playback falls back to index 0, and 0 replaces the
        // stored 7.
        MMKVUtils.createMMKVWithId("movie").putInt("m1009", 7);
        MovieVideoActivity activity = play(movie("Friends"));
        waitFor(() -> playing(activity, "film1"));
        assertEquals(0, MMKVUtils.createMMKVWithId("movie").getInt("m1009", -1));
    }

    @Test
    public void okOpensVideoListAndPickPlaysIt() {
        MovieVideoActivity activity = play(movie("Friends"));
        waitFor(() -> playing(activity, "film1"));
        // The centre key opens the list dialog; the test waits for its three rows to be laid out
        // before reading or clicking the second one.
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MovieListDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MovieListDialog");
        waitFor(() -> dialog.getView() != null && ((RecyclerView) dialog.requireView().findViewById(R.id.rv_movie)).getChildCount() == 3);
        RecyclerView videos = dialog.requireView().findViewById(R.id.rv_movie);
        assertEquals("第2集", ((TextView) videos.getChildAt(1)).getText().toString());
        videos.getChildAt(1).performClick();
        waitFor(() -> playing(activity, "film2"));
        // Picking a video also closes the dialog.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MovieListDialog") == null);
    }

    @Test
    public void lockHidesInfoAndIsKeptRefreshReloads() {
        MovieVideoActivity activity = play(movie("Avatar"));
        waitFor(() -> playing(activity, "film1"));
        // Locking hides the panel and stores lock_mode in the shared store, which other screens
        // also read.
        activity.getBinding().btnLock.performClick();
        waitFor(() -> infoPanel(activity).getVisibility() == View.GONE);
        assertTrue(MMKVUtils.getBoolean("lock_mode", false));
        assertTrue(activity.getBinding().btnLock.isSelected());
        activity.getBinding().btnRefresh.performClick();
        // Refresh reloads the underlying WebView exactly once, as counted by the Robolectric
        // shadow.
        assertEquals(1, shadowOf((android.webkit.WebView) activity.getBinding().webview.getView()).getReloadInvocations());
    }

    @Test
    public void touchKeepsInfoShownForFiveMoreSeconds() {
        MovieVideoActivity activity = play(movie("Avatar"));
        waitFor(() -> playing(activity, "film1"));
        // A touch at 4 s restarts the 5 s timer: at 8 s the panel is still shown, and at 9.1 s
        // (5.1 s after the touch) it is gone.
        advance(4000);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        advance(4000);
        assertEquals(View.VISIBLE, infoPanel(activity).getVisibility());
        advance(1100);
        assertEquals(View.GONE, infoPanel(activity).getVisibility());
    }

    @Test
    public void staysLandscapeInPortraitMode() {
        MMKVUtils.putBoolean("portrait_mode", true);
        MovieVideoActivity activity = play(movie("Avatar"));
        // The portrait_mode setting is on, yet this activity requests landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void backOpensMainScreenInTvModeElseHomeScreen() {
        MovieVideoActivity activity = play(movie("Avatar"));
        // Back starts MainActivity by default and finishes this activity; with tv_mode false it
        // starts HomeActivity instead.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStartedActivity(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MMKVUtils.putBoolean("tv_mode", false);
        MovieVideoActivity other = play(movie("Avatar"));
        other.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(HomeActivity.class.getName(), nextStartedActivity(other).getComponent().getClassName());
    }

    /** A movie as the server's search returns it. */
    private static Movie movie(String title) {
        LiveData<Result<Page<Movie>>> page = BaseRepository.getInstance(SearchRepository.class).getSearchMovieList(title, 1, 20);
        // The empty observer keeps the LiveData active so that its value gets set.
        page.observeForever(result -> { });
        waitFor(() -> page.getValue() != null);
        // getOrNull() is taken as a success here; the first movie whose title equals the requested
        // one is returned.
        for (Movie m : page.getValue().getOrNull().getData()) {
            if (m.getTitle().equals(title)) {
                return m;
            }
        }
        throw new AssertionError("no movie " + title);
    }

    private static MovieVideoActivity play(Movie movie) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieVideoActivity.class).putExtra("movie", movie);
        // setup() takes the activity through creation to resumed and visible.
        return Robolectric.buildActivity(MovieVideoActivity.class, intent).setup().get();
    }

    private static boolean playing(MovieVideoActivity activity, String stream) {
        String url = loadedUrl(activity.getBinding().webview);
        // Matching on the URL suffix means only the encoded stream address matters; the result is
        // false while nothing is loaded.
        return url != null && url.endsWith("url=" + Uri.encode(server.baseUrl() + "streams/" + stream + ".m3u8"));
    }

    private static void key(MovieVideoActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /** The cover-and-title panel (fourth child of the layout's root). */
    private static ViewGroup infoPanel(MovieVideoActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.getBinding().getRoot()).getChildAt(3);
    }
}
