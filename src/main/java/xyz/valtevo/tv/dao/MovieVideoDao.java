/*
 * Stores movies and their video items as two linked sets of rows; concrete subclasses supply the
 * abstract queries and writes. The two composite methods check the movie id, stamp each item's
 * parent id with it through prepareVideos, and then combine the single-table calls.
 */
package xyz.valtevo.tv.dao;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.List;

import xyz.valtevo.tv.entity.MovieWithVideos;
import xyz.valtevo.tv.entity.Video;
import xyz.valtevo.tv.model.Movie;

public abstract class MovieVideoDao {
    ///////////////////////////////////////////////////////////////////
    // Movie
    ///////////////////////////////////////////////////////////////////

    public abstract long insertMovie(Movie movie);

    public abstract int updateMovie(Movie movie);

    public abstract int deleteMovie(Movie movie);

    public abstract int deleteAllMovies();

    public abstract int deleteMovieById(String movieId);

    public abstract LiveData<List<Movie>> getMovies();

    public abstract LiveData<Movie> getMovie(String movieId);

    public abstract Movie getMovieSync(String movieId);

    ///////////////////////////////////////////////////////////////////
    // Video
    ///////////////////////////////////////////////////////////////////

    public abstract long[] insertVideos(List<Video> videos);

    public abstract int updateVideo(Video video);

    public abstract int deleteVideo(Video video);

    public abstract int deleteVideosByMovieId(String movieId);

    public abstract LiveData<Video> getVideo(String videoId);

    public abstract LiveData<List<Video>> getVideosByMovieId(String movieId);

    public abstract LiveData<List<MovieWithVideos>> getMoviesWithVideos();

    public abstract LiveData<MovieWithVideos> getMovieWithVideos(String movieId);

    /**
     * An existing movie gets only its row updated and its stored videos are left untouched; a new
     * movie is inserted along with all its items.
     */
    public void insertOrUpdateMovieWithVideos(Movie movie) {
        requireMovieId(movie);
        if (getMovieSync(movie.getId()) != null) {
            updateMovie(movie);
            return;
        }

        insertMovie(movie);

        insertVideos(prepareVideos(movie));
    }

    public void updateMovieWithVideos(Movie movie) {
        requireMovieId(movie);
        // Zero updated rows means no stored movie has that id, so the caller gets an exception
        // before any video is touched.
        if (updateMovie(movie) == 0) {
            throw new IllegalArgumentException("Movie does not exist: " + movie.getId());
        }

        // All videos are replaced: the new items are checked, then old rows are deleted before
        // they are inserted.
        List<Video> videos = prepareVideos(movie);
        deleteVideosByMovieId(movie.getId());

        insertVideos(videos);
    }

    /**
     * Sets each item's parent id in place on the movie's own list. A null list becomes an empty
     * one, so nothing is inserted. A null item aborts the call before any video is deleted or
     * inserted.
     */
    private List<Video> prepareVideos(Movie movie) {
        List<Video> videos = movie.getItems();
        if (videos == null) {
            return Collections.emptyList();
        }

        for (Video video : videos) {
            if (video == null) {
                throw new IllegalArgumentException("Movie items cannot contain null");
            }
            video.setParentId(movie.getId());
        }
        return videos;
    }

    /**
     * Rejects null and empty ids, because every video item is keyed to this id.
     */
    private void requireMovieId(Movie movie) {
        if (movie.getId() == null || movie.getId().isEmpty()) {
            throw new IllegalArgumentException("Movie id cannot be empty");
        }
    }
}
