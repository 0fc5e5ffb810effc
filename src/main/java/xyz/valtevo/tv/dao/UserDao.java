/*
 * Room DAO that exposes all rows of the user table as observable LiveData.
 */
package xyz.valtevo.tv.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import xyz.valtevo.tv.entity.User;

@Dao
public interface UserDao {
    @Query("select * from user")
    LiveData<List<User>> getAll();
}
