/*
 * Room entity and Serializable value for one video. It holds plain getters and setters over name,
 * url, videoId, parentId and a generated id, plus a Player that lives only in memory.
 */
package xyz.valtevo.tv.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import xyz.valtevo.tv.model.Player;

/**
 * One playable video of a movie; parentId is the movie's id. The player is fetched when the video
 * is played and is not stored.
 */
@Entity(tableName = "Video")
public class Video implements Serializable {
    private String name;

    private String url;

    private String videoId;

    /**
     * A boxed Long, so a new video can carry a null id and SQLite assigns the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;

    private String parentId;

    /**
     * Kept out of the table, so a Video read from Room has a null player until setPlayer is
     * called.
     */
    @Ignore
    private Player player;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public String toString() {
        // Includes player, so a set player's own toString is part of the text.
        return "Video{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", videoId='" + videoId + '\'' +
                ", id=" + id +
                ", parentId='" + parentId + '\'' +
                ", player=" + player +
                '}';
    }
}
