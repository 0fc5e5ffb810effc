/*
 * Checks MovieVideoDao against the Room database from AppDatabase.getInstance: saving a movie with
 * its videos, updating a known one, refusing to update a missing one, and the order of the history
 * list. Writes run inside onDb. Reads go through history, which observes the DAO's LiveData
 * forever and waits for its first value. movie builds Movie objects whose videos get URLs made
 * from their names.
 */
package xyz.valtevo.tv.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.db.AppDatabase;
import xyz.valtevo.tv.entity.MovieWithVideos;
import xyz.valtevo.tv.entity.Video;
import xyz.valtevo.tv.model.Movie;

/** Jobs 7 and 8: the Room store of played movies and their videos, read back by the history. */
public class MovieVideoDaoTest extends AppTest {

    @Test
    public void newMovieIsSavedWithItsVideos() {
        // Saved videos carry the movie's id as parent id, checked on the first one.
        onDb(() -> dao().insertOrUpdateMovieWithVideos(movie("m1", "One", 1, "a", "b")));
        List<MovieWithVideos> saved = history();
        assertEquals(1, saved.size());
        assertEquals("One", saved.get(0).getMovie().getTitle());
        assertEquals(2, saved.get(0).getVideos().size());
        assertEquals("m1", saved.get(0).getVideos().get(0).getParentId());
    }

    @Test
    public void knownMovieIsUpdatedAndKeepsItsVideos() {
        onDb(() -> {
            dao().insertOrUpdateMovieWithVideos(movie("m1", "One", 1, "a", "b"));
            // The second save of m1 brings one other video; the title changes while the count
            // stays 2, not 1 or 3.
            dao().insertOrUpdateMovieWithVideos(movie("m1", "One again", 2, "c"));
        });
        List<MovieWithVideos> saved = history();
        assertEquals(1, saved.size());
        assertEquals("One again", saved.get(0).getMovie().getTitle());
        assertEquals(2, saved.get(0).getVideos().size());
    }

    @Test
    public void updatingMissingMovieFailsAndWritesNothing() {
        AtomicReference<Throwable> error = new AtomicReference<>();
        // The exception is caught inside onDb and kept in the reference so it can be checked after
        // the database work.
        onDb(() -> {
            try {
                // Unlike insertOrUpdateMovieWithVideos, this throws IllegalArgumentException for
                // an unknown id.
                dao().updateMovieWithVideos(movie("m9", "Nine", 1, "a"));
            } catch (IllegalArgumentException e) {
                error.set(e);
            }
        });
        assertEquals("Movie does not exist: m9", error.get().getMessage());
        assertTrue(history().isEmpty());
        AtomicReference<Movie> movie = new AtomicReference<>();
        // getMovieSync reads the row directly; null shows the failed update wrote no movie.
        onDb(() -> movie.set(dao().getMovieSync("m9")));
        assertNull(movie.get());
    }

    @Test
    public void historyListsMoviesLatestFirstEachWithOwnVideos() {
        onDb(() -> {
            dao().insertOrUpdateMovieWithVideos(movie("m1", "Old", 100, "a"));
            dao().insertOrUpdateMovieWithVideos(movie("m2", "New", 200, "b", "c"));
            dao().insertOrUpdateMovieWithVideos(movie("m3", "Empty", 150));
        });
        List<MovieWithVideos> saved = history();
        // updateTime decides the order, not insert order: 200, 150, 100 gives New, Empty, Old, and
        // Empty appears although it has no videos.
        assertEquals(List.of("New", "Empty", "Old"), List.of(saved.get(0).getMovie().getTitle(),
                saved.get(1).getMovie().getTitle(), saved.get(2).getMovie().getTitle()));
        assertEquals(List.of(2, 0, 1), List.of(saved.get(0).getVideos().size(),
                saved.get(1).getVideos().size(), saved.get(2).getVideos().size()));
        // Old's single video is a, so each movie is listed with its own videos.
        assertEquals("a", saved.get(2).getVideos().get(0).getName());
    }

    private static Movie movie(String id, String title, long updateTime, String... videoNames) {
        Movie movie = new Movie();
        movie.setId(id);
        movie.setTitle(title);
        movie.setUpdateTime(updateTime);
        for (String name : videoNames) {
            Video video = new Video();
            video.setName(name);
            video.setUrl("http://v/" + name);
            movie.getItems().add(video);
        }
        return movie;
    }

    /** The DAO under test. */
    private static MovieVideoDao dao() {
        return AppDatabase.getInstance().movieVideoDao();
    }

    /** The history query's first answer. */
    private static List<MovieWithVideos> history() {
        LiveData<List<MovieWithVideos>> live = dao().getMoviesWithVideos();
        // A no-op observer makes the LiveData active, which Room needs before it runs the query
        // and sets a value.
        live.observeForever(list -> { });
        // Waits for the first value; an empty table gives an empty list, not null.
        waitFor(() -> live.getValue() != null);
        return live.getValue();
    }
}
