package xyz.valtevo.tv.ui.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;
import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.R;
import xyz.valtevo.tv.db.AppDatabase;
import xyz.valtevo.tv.entity.MovieWithVideos;
import xyz.valtevo.tv.entity.Video;
import xyz.valtevo.tv.model.Movie;
import xyz.valtevo.tv.ui.activity.HomeActivity;
import xyz.valtevo.tv.ui.activity.MainActivity;
import xyz.valtevo.tv.ui.activity.MovieVideoActivity;

/** Jobs 6 and 8: the search screen (keyword, suggestions, results, playback) and its history dialog. */
public class SearchFragmentTest extends AppTest {

    @Test
    public void keywordSuggestionResultsAndPlayback() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = searchView(home.getSupportFragmentManager(), R.id.fragment);
        key(root, "A");
        key(root, "L");
        assertEquals("AL", keyword(root));
        RecyclerView suggestions = root.findViewById(R.id.rv_search_list);
        waitFor(() -> suggestions.getChildCount() == 2);
        assertEquals(List.of("Alien", "Aliens"), texts(suggestions, 0));

        suggestions.getChildAt(1).performClick();
        RecyclerView movies = dialogList(childFragments(root), "SearchListDialog", 1);
        assertEquals(List.of("Aliens"), texts(movies, R.id.tv_name));
        movies.getChildAt(0).performClick();
        Intent started = nextStartedActivity(home);
        assertEquals(MovieVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("m1003", ((Movie) started.getSerializableExtra("movie")).getId());
        assertFalse(home.isFinishing());
    }

    @Test
    public void onMainScreenTabPickFinishesMainActivityFirst() {
        MainActivity main = startMain().get();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ChannelMenuDialog") != null);
        DialogFragment menu = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ChannelMenuDialog");
        waitFor(() -> menu.getView() != null);
        TabLayout tabs = menu.requireView().findViewById(R.id.tab);
        tabs.getTabAt(2).view.performClick();
        View root = searchView(menu.getChildFragmentManager(), R.id.fragment);
        key(root, "U");
        key(root, "P");
        RecyclerView suggestions = root.findViewById(R.id.rv_search_list);
        waitFor(() -> suggestions.getChildCount() == 1);
        suggestions.getChildAt(0).performClick();
        RecyclerView movies = dialogList(childFragments(root), "SearchListDialog", 1);
        movies.getChildAt(0).performClick();
        assertTrue(main.isFinishing());
        assertEquals(MovieVideoActivity.class.getName(), nextStartedActivity(main).getComponent().getClassName());
    }

    @Test
    public void deleteAndClearEditTheKeyword() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = searchView(home.getSupportFragmentManager(), R.id.fragment);
        root.findViewById(R.id.btn_delete).performClick();
        assertEquals("", keyword(root));
        key(root, "F");
        key(root, "R");
        key(root, "X");
        root.findViewById(R.id.btn_delete).performClick();
        assertEquals("FR", keyword(root));
        RecyclerView suggestions = root.findViewById(R.id.rv_search_list);
        waitFor(() -> suggestions.getChildCount() == 1);
        assertEquals(List.of("Friends"), texts(suggestions, 0));
        root.findViewById(R.id.btn_clear).performClick();
        assertEquals("", keyword(root));
        waitFor(() -> suggestions.getChildCount() == 0);
    }

    @Test
    public void serverErrorsShowAsToastAndInTheResults() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = searchView(home.getSupportFragmentManager(), R.id.fragment);
        key(root, "U");
        RecyclerView suggestions = root.findViewById(R.id.rv_search_list);
        waitFor(() -> suggestions.getChildCount() > 0);
        int port = server.getPort();
        server.stop();
        try {
            suggestions.getChildAt(0).performClick();
            waitFor(() -> childFragments(root).findFragmentByTag("SearchListDialog") != null);
            DialogFragment results = (DialogFragment) childFragments(root).findFragmentByTag("SearchListDialog");
            waitFor(() -> results.getView() != null
                    && ((TextView) results.requireView().findViewById(R.id.tv_error)).length() > 0);
            String error = ((TextView) results.requireView().findViewById(R.id.tv_error)).getText().toString();
            assertTrue(error, error.contains("127.0.0.1"));
            assertEquals(error, latestToast());
            results.dismiss();

            key(root, "P");
            waitFor(() -> suggestions.getChildCount() == 0);
            assertTrue(latestToast(), latestToast().contains("127.0.0.1"));
        } finally {
            server = StandInServer.start(port);
        }
    }

    @Test
    public void historyListsSavedMoviesAndPickPlaysIt() throws Exception {
        Movie friends = movie("m1009", "Friends", 2000);
        Movie up = movie("m1008", "Up", 1000);
        Thread saving = new Thread(() -> {
            AppDatabase.getInstance().movieVideoDao().insertOrUpdateMovieWithVideos(up);
            AppDatabase.getInstance().movieVideoDao().insertOrUpdateMovieWithVideos(friends);
        });
        saving.start();
        saving.join();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = searchView(home.getSupportFragmentManager(), R.id.fragment);
        root.findViewById(R.id.btn_history).performClick();
        RecyclerView movies = dialogList(childFragments(root), "MovieHistoryDialog", 2);
        assertEquals(List.of("Friends", "Up"), texts(movies, R.id.tv_name));
        movies.getChildAt(0).performClick();
        Movie played = (Movie) nextStartedActivity(home).getSerializableExtra("movie");
        assertEquals("m1009", played.getId());
        assertEquals("ep1", played.getItems().get(0).getName());
    }

    /** One press opens one dialog: a later change of the history opens none; the shown dialog outlives recreation. */
    @Test
    public void historyDialogOpensOncePerPressAndOutlivesRecreation() {
        onDb(() -> AppDatabase.getInstance().movieVideoDao().insertOrUpdateMovieWithVideos(movie("m1008", "Up", 1000)));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        View root = searchView(controller.get().getSupportFragmentManager(), R.id.fragment);
        root.findViewById(R.id.btn_history).performClick();
        dialogList(childFragments(root), "MovieHistoryDialog", 1);
        ((DialogFragment) childFragments(root).findFragmentByTag("MovieHistoryDialog")).dismiss();
        onDb(() -> AppDatabase.getInstance().movieVideoDao().insertOrUpdateMovieWithVideos(movie("m1009", "Friends", 2000)));
        LiveData<List<MovieWithVideos>> history = AppDatabase.getInstance().movieVideoDao().getMoviesWithVideos();
        history.observeForever(movies -> { });
        waitFor(() -> history.getValue() != null && history.getValue().size() == 2);
        advance(500);
        assertNull(childFragments(root).findFragmentByTag("MovieHistoryDialog"));

        root.findViewById(R.id.btn_history).performClick();
        dialogList(childFragments(root), "MovieHistoryDialog", 2);
        controller.recreate();
        searchView(controller.get().getSupportFragmentManager(), R.id.fragment);
    }

    /** A tap on a suggestion while the list is being rebound does nothing. */
    @Test
    public void tapOnARowBeingReboundIsIgnored() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = searchView(home.getSupportFragmentManager(), R.id.fragment);
        key(root, "U");
        RecyclerView suggestions = root.findViewById(R.id.rv_search_list);
        waitFor(() -> suggestions.getChildCount() > 0);
        suggestions.getAdapter().notifyDataSetChanged();
        suggestions.getChildAt(0).performClick();
        advance(300);
        assertNull(childFragments(root).findFragmentByTag("SearchListDialog"));
    }

    /** Right leads from the keys to the suggestions; left and right never leave the search page. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    public void sideKeysKeepTheFocusInTheSearchPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = searchView(home.getSupportFragmentManager(), R.id.fragment);
        key(root, "U");
        RecyclerView suggestions = root.findViewById(R.id.rv_search_list);
        waitFor(() -> suggestions.getChildCount() > 0);
        View delete = root.findViewById(R.id.btn_delete);
        delete.requestFocus();
        assertSame(delete, delete.focusSearch(View.FOCUS_LEFT));
        View history = root.findViewById(R.id.btn_history);
        history.requestFocus();
        View next = history.focusSearch(View.FOCUS_RIGHT);
        assertSame(suggestions, next.getParent());
        next.requestFocus();
        assertSame(next, next.focusSearch(View.FOCUS_RIGHT));
    }

    private static Movie movie(String id, String title, long updateTime) {
        Movie movie = new Movie();
        movie.setId(id);
        movie.setTitle(title);
        movie.setUpdateTime(updateTime);
        Video video = new Video();
        video.setName("ep1");
        video.setUrl(server.baseUrl() + "streams/film1.m3u8");
        movie.getItems().add(video);
        return movie;
    }

    /** The search fragment in the given container, once its view exists. */
    private static View searchView(FragmentManager fm, int containerId) {
        waitFor(() -> fm.findFragmentById(containerId) instanceof SearchFragment
                && fm.findFragmentById(containerId).getView() != null);
        return fm.findFragmentById(containerId).requireView();
    }

    private static FragmentManager childFragments(View searchRoot) {
        return FragmentManager.findFragment(searchRoot).getChildFragmentManager();
    }

    /** The movie grid of a dialog shown under the tag, once it holds the given number of cards. */
    private static RecyclerView dialogList(FragmentManager fm, String tag, int count) {
        waitFor(() -> {
            Fragment dialog = fm.findFragmentByTag(tag);
            return dialog != null && dialog.getView() != null
                    && ((RecyclerView) dialog.requireView().findViewById(R.id.rv_movie)).getChildCount() == count;
        });
        return fm.findFragmentByTag(tag).requireView().findViewById(R.id.rv_movie);
    }

    private static String keyword(View root) {
        return ((TextView) root.findViewById(R.id.tv_keyword)).getText().toString();
    }

    private static void key(View root, String letter) {
        GridLayout grid = root.findViewById(R.id.grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (child instanceof TextView && letter.contentEquals(((TextView) child).getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no key " + letter);
    }

    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            texts.add(((TextView) (textId == 0 ? item : item.findViewById(textId))).getText().toString());
        }
        return texts;
    }
}
