/*
 * Read-only, serializable description of a player page together with its PlayerScript list. No
 * member assigns the fields, so type defaults to 0 and the others to null unless filled from
 * outside.
 */
package xyz.valtevo.tv.model;

import java.io.Serializable;
import java.util.List;

/**
 * A player page. type is PlayerTypeConstants.BASE or SIMPLE; url may hold {{argName}}
 * placeholders, or be null.
 */
public class Player implements Serializable {
    private Integer id;

    private String label;

    private int type;

    private String url;

    private List<PlayerScript> scripts;

    public Integer getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public List<PlayerScript> getScripts() {
        return scripts;
    }

    /**
     * Leaves out scripts, so printing a player never dumps script content.
     */
    @Override
    public String toString() {
        return "Player{" +
                "id=" + id +
                ", label='" + label + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                '}';
    }
}
