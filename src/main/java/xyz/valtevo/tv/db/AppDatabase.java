/*
 * Declares the Room database over the Movie, Video and user tables at schema version 1, and builds
 * one process-wide instance from the App context the first time it is asked for. Callers get the
 * DAOs from that instance.
 */
package xyz.valtevo.tv.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import xyz.valtevo.tv.App;
import xyz.valtevo.tv.dao.MovieVideoDao;
import xyz.valtevo.tv.dao.UserDao;
import xyz.valtevo.tv.entity.User;
import xyz.valtevo.tv.entity.Video;
import xyz.valtevo.tv.model.Movie;

@Database(entities = {Movie.class, Video.class, User.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Volatile so the double-checked lock in getInstance publishes a fully built database to every
    // thread.
    private static volatile AppDatabase instance;

    /**
     * Built once, on first use, in the app's "app.db".
     */
    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(App.getContext(), AppDatabase.class, "app.db").build();
                }
            }
        }
        return instance;
    }

    public abstract MovieVideoDao movieVideoDao();

    public abstract UserDao userDao();
}
