/*
 * A user row with a generated integer key and a username.
 */
package xyz.valtevo.tv.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user")
public class User {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String username;
}
