/*
 * Room entity and Serializable value for a movie. It has a text primary key, descriptive text
 * fields, two millisecond timestamps and an in-memory list of its videos. Room reads and writes
 * the columns through the getters and setters. Both timestamps start from System.currentTimeMillis
 * when an object is built, and loading a row replaces them with the stored values.
 */
package xyz.valtevo.tv.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import xyz.valtevo.tv.entity.Video;

/**
 * A movie from the search, saved in the play history. Its videos are kept in their own table
 * (Video.parentId = id), so items is not a column. The times start when the object is created.
 */
@Entity(tableName = "Movie")
public class Movie implements Serializable {
    /**
     * Must be set before insert: it is the NOT NULL key, so a second movie with the same id
     * conflicts with the first.
     */
    @PrimaryKey
    @NonNull
    private String id;

    private String title;

    private String category;

    private String thumbUrl;

    private String director;

    private String actor;

    private String introduction;

    private String area;

    private String year;

    private String url;

    /**
     * Two separate clock reads, so on creation createTime and updateTime can differ by a
     * millisecond.
     */
    private long createTime = System.currentTimeMillis();

    /**
     * Nothing here refreshes it later; it changes only through setUpdateTime or a loaded row.
     */
    private long updateTime = System.currentTimeMillis();

    /**
     * Not a column. It starts as an empty list, and a Movie built by Room starts with an empty
     * list too; the stored videos come through MovieWithVideos.
     */
    @Ignore
    private List<Video> items = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<Video> getItems() {
        return items;
    }

    /**
     * Replaces the list reference; null is accepted, and getItems then returns null.
     */
    public void setItems(List<Video> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Prints only id, title, url, updateTime and items; the other fields are left out.
        return "Movie{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", updateTime=" + updateTime +
                ", items=" + items +
                '}';
    }
}
