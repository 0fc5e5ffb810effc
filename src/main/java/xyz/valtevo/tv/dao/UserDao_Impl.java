/*
 * Implements UserDao on a RoomDatabase. getAll builds LiveData through the database's invalidation
 * tracker, which reruns the select while observed whenever the user table changes and maps each
 * row into a User.
 */
package xyz.valtevo.tv.dao;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xyz.valtevo.tv.entity.User;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * No type converters are needed, since both columns map directly to field types.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<User>> getAll() {
    final String _sql = "select * from user";
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name, and a missing column throws instead of reading the wrong
        // index.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
        final List<User> _result = new ArrayList<User>();
        while (_stmt.step()) {
          final User _item = new User();
          // The id is read as a long and narrowed to int, so values outside the int range wrap.
          _item.id = (int) _stmt.getLong(_columnIndexOfId);
          // A NULL username stays null rather than becoming an empty string.
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _item.username = null;
          } else {
            _item.username = _stmt.getText(_columnIndexOfUsername);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
