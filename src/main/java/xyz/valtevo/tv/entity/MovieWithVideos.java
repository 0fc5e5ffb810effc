/*
 * Room result holder that pairs one Movie row, read from its own columns, with the Video rows
 * whose parentId equals that movie's id.
 */
package xyz.valtevo.tv.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

import xyz.valtevo.tv.model.Movie;

/**
 * A saved movie with the videos whose parentId is its id.
 */
public class MovieWithVideos {
    @Embedded
    private Movie movie;

    /**
     * Room fills this with a separate query per batch of movies; a movie without videos gets an
     * empty list, not null.
     */
    @Relation(parentColumn = "id", entityColumn = "parentId")
    private List<Video> videos;

    public Movie getMovie() {
        return movie;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        return "MovieWithVideos{" +
                "movie=" + movie +
                ", videos=" + videos +
                '}';
    }
}
