/*
 * Reads and writes Movie and Video rows in a Room database through one shared RoomDatabase. Each
 * write goes through an insert, delete or update adapter built once in the constructor, or through
 * a prepared SQL statement, and runs inside DBUtil.performBlocking as a write transaction. Reads
 * either run once and block (getMovieSync) or are wrapped in LiveData by the database's
 * invalidation tracker, which runs the query again when a listed table changes. The
 * MovieWithVideos queries use the same steps each time. They step the Movie rows once to collect
 * their ids as map keys, fill the map with matching Video rows in a single IN query, then rewind
 * and step the same rows again to pair each Movie with its list. insertOrUpdateMovieWithVideos and
 * updateMovieWithVideos run the superclass logic inside one write transaction.
 */
package xyz.valtevo.tv.dao;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import xyz.valtevo.tv.entity.MovieWithVideos;
import xyz.valtevo.tv.entity.Video;
import xyz.valtevo.tv.model.Movie;

/**
 * Concrete MovieVideoDao over a single RoomDatabase. The six adapter fields are final and
 * stateless between calls, so one instance serves every operation and keeps each SQL string and
 * its bind order in one place.
 */
@SuppressWarnings({"deprecation"})
public final class MovieVideoDao_Impl extends MovieVideoDao {
  // Every operation borrows its connection from this database through performBlocking, and the
  // LiveData queries get their invalidation tracker from it.
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT, so inserting a Movie whose id already exists fails with a constraint
  // error instead of replacing the stored row.
  private final EntityInsertAdapter<Movie> __insertAdapterOfMovie;

  // Also uses INSERT OR ABORT. Its bind order is name, url, videoId, id, parentId, which is the
  // column order of its SQL.
  private final EntityInsertAdapter<Video> __insertAdapterOfVideo;

  // Matches only on the text id. No other field of the passed Movie affects which row is removed.
  private final EntityDeleteOrUpdateAdapter<Movie> __deleteAdapterOfMovie;

  // Matches only on the numeric id. A Video whose id is null is bound as NULL, which no `id = ?`
  // comparison matches, so nothing is deleted.
  private final EntityDeleteOrUpdateAdapter<Video> __deleteAdapterOfVideo;

  // Rewrites all twelve columns of the row that has the entity's id. The same getId() value feeds
  // both SET id and WHERE id, so this adapter cannot move a row to a new id.
  private final EntityDeleteOrUpdateAdapter<Movie> __updateAdapterOfMovie;

  // Rewrites all five Video columns of the row with the entity's numeric id. Like the Movie
  // update, it binds the same id for SET and WHERE.
  private final EntityDeleteOrUpdateAdapter<Video> __updateAdapterOfVideo;

  // Only builds the six adapters. No SQL runs and no connection is opened until one of the methods
  // below is called.
  public MovieVideoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMovie = new EntityInsertAdapter<Movie>() {
      @Override
      protected @NonNull String createQuery() {
        // The twelve column names here set the placeholder positions 1 to 12 that bind() fills.
        // Adding or reordering a column means changing both lists together.
        return "INSERT OR ABORT INTO `Movie` (`id`,`title`,`category`,`thumbUrl`,`director`,`actor`,`introduction`,`area`,`year`,`url`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Movie entity) {
        // Each text field binds NULL when the getter returns null and its string otherwise, so an
        // unset field becomes a NULL column rather than an empty string.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCategory());
        }
        if (entity.getThumbUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getThumbUrl());
        }
        if (entity.getDirector() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDirector());
        }
        if (entity.getActor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getActor());
        }
        if (entity.getIntroduction() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getIntroduction());
        }
        if (entity.getArea() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getArea());
        }
        if (entity.getYear() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getYear());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUrl());
        }
        // The two timestamps are bound as integers with no null branch, unlike the text fields
        // above.
        statement.bindLong(11, entity.getCreateTime());
        statement.bindLong(12, entity.getUpdateTime());
      }
    };
    this.__insertAdapterOfVideo = new EntityInsertAdapter<Video>() {
      @Override
      protected @NonNull String createQuery() {
        // Five placeholders. The id is fourth, which is why bind() writes it at index 4 with
        // bindLong.
        return "INSERT OR ABORT INTO `Video` (`name`,`url`,`videoId`,`id`,`parentId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Video entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUrl());
        }
        if (entity.getVideoId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getVideoId());
        }
        // Unlike Movie, the Video id is numeric, so a present value is bound with bindLong and an
        // absent one with bindNull.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getParentId());
        }
      }
    };
    this.__deleteAdapterOfMovie = new EntityDeleteOrUpdateAdapter<Movie>() {
      @Override
      protected @NonNull String createQuery() {
        // One placeholder, filled by bind() with the Movie's text id.
        return "DELETE FROM `Movie` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Movie entity) {
        // A null id binds NULL. SQL's `id = NULL` is never true, so a Movie without an id deletes
        // nothing and handle() reports 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }
    };
    this.__deleteAdapterOfVideo = new EntityDeleteOrUpdateAdapter<Video>() {
      @Override
      protected @NonNull String createQuery() {
        // Deletes by numeric id. bind() fills the single placeholder with bindLong.
        return "DELETE FROM `Video` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Video entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfMovie = new EntityDeleteOrUpdateAdapter<Movie>() {
      @Override
      protected @NonNull String createQuery() {
        // Thirteen placeholders: positions 1 to 12 are the SET values in column order, and
        // position 13 is the WHERE id.
        return "UPDATE OR ABORT `Movie` SET `id` = ?,`title` = ?,`category` = ?,`thumbUrl` = ?,`director` = ?,`actor` = ?,`introduction` = ?,`area` = ?,`year` = ?,`url` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Movie entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCategory());
        }
        if (entity.getThumbUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getThumbUrl());
        }
        if (entity.getDirector() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDirector());
        }
        if (entity.getActor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getActor());
        }
        if (entity.getIntroduction() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getIntroduction());
        }
        if (entity.getArea() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getArea());
        }
        if (entity.getYear() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getYear());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUrl());
        }
        statement.bindLong(11, entity.getCreateTime());
        statement.bindLong(12, entity.getUpdateTime());
        // The id is bound a second time at index 13 for the WHERE clause. Without it the statement
        // would run with an unbound parameter and match no row.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getId());
        }
      }
    };
    this.__updateAdapterOfVideo = new EntityDeleteOrUpdateAdapter<Video>() {
      @Override
      protected @NonNull String createQuery() {
        // Six placeholders: five SET values in the insert column order, then the WHERE id at
        // position 6.
        return "UPDATE OR ABORT `Video` SET `name` = ?,`url` = ?,`videoId` = ?,`id` = ?,`parentId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Video entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUrl());
        }
        if (entity.getVideoId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getVideoId());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getParentId());
        }
        // The numeric id is repeated at index 6 so that the WHERE clause selects the row being
        // rewritten.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getId());
        }
      }
    };
  }

  // Runs the insert in a write transaction and returns the SQLite rowid of the new row. An id
  // conflict aborts the statement and surfaces as an exception, not as a return value.
  @Override
  public long insertMovie(final Movie movie) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfMovie.insertAndReturnId(_connection, movie);
    });
  }

  // Inserts the whole list in one write transaction and returns one rowid per Video, in list
  // order; for example, three videos give a three-element array. An exception from any insert ends
  // the transaction without committing, so none of the list is kept.
  @Override
  public long[] insertVideos(final List<Video> videos) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfVideo.insertAndReturnIdsArray(_connection, videos);
    });
  }

  // Returns the number of rows deleted: 1 when a Movie with that id existed, 0 otherwise. The
  // _result accumulator starts at 0 and adds the count handle() reports.
  @Override
  public int deleteMovie(final Movie movie) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      _result += __deleteAdapterOfMovie.handle(_connection, movie);
      return _result;
    });
  }

  // Same shape as deleteMovie but for a Video matched by numeric id. The return value is 0 when no
  // row had that id.
  @Override
  public int deleteVideo(final Video video) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      _result += __deleteAdapterOfVideo.handle(_connection, video);
      return _result;
    });
  }

  // Returns how many rows the UPDATE touched: 0 when no stored Movie has this id, in which case
  // nothing is inserted.
  @Override
  public int updateMovie(final Movie movie) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      _result += __updateAdapterOfMovie.handle(_connection, movie);
      return _result;
    });
  }

  // Returns the number of Video rows rewritten, 0 if the id is absent. OR ABORT makes a constraint
  // violation throw rather than skip.
  @Override
  public int updateVideo(final Video video) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      _result += __updateAdapterOfVideo.handle(_connection, video);
      return _result;
    });
  }

  // Runs the superclass implementation on the write path of performBlocking, inside one
  // transaction. Unit.INSTANCE is returned only because the block must produce a value.
  @Override
  public void insertOrUpdateMovieWithVideos(final Movie movie) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insertOrUpdateMovieWithVideos(movie);
      return Unit.INSTANCE;
    });
  }

  // Same wrapping as insertOrUpdateMovieWithVideos: the superclass logic runs inside a write
  // transaction started here.
  @Override
  public void updateMovieWithVideos(final Movie movie) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.updateMovieWithVideos(movie);
      return Unit.INSTANCE;
    });
  }

  // Returns LiveData that runs this query and runs it again whenever the Movie table is
  // invalidated. It emits null when no row matches, including when movieId is null, because `id =
  // NULL` is never true.
  @Override
  public LiveData<Movie> getMovie(final String movieId) {
    final String _sql = "SELECT * FROM Movie WHERE id = ? LIMIT 1";
    return __db.getInvalidationTracker().createLiveData(new String[] {"Movie"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (movieId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, movieId);
        }
        // Columns are looked up by name on the prepared SELECT *. The lookup throws if a name is
        // missing, so a schema change fails here rather than reading the wrong column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfDirector = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "director");
        final int _columnIndexOfActor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actor");
        final int _columnIndexOfIntroduction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "introduction");
        final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final Movie _result;
        // LIMIT 1 means at most one step succeeds. A false first step means no Movie has that id
        // and the result stays null.
        if (_stmt.step()) {
          _result = new Movie();
          _result.setId(_stmt.isNull(_columnIndexOfId) ? null : _stmt.getText(_columnIndexOfId));
          _result.setTitle(_stmt.isNull(_columnIndexOfTitle) ? null : _stmt.getText(_columnIndexOfTitle));
          _result.setCategory(_stmt.isNull(_columnIndexOfCategory) ? null : _stmt.getText(_columnIndexOfCategory));
          _result.setThumbUrl(_stmt.isNull(_columnIndexOfThumbUrl) ? null : _stmt.getText(_columnIndexOfThumbUrl));
          _result.setDirector(_stmt.isNull(_columnIndexOfDirector) ? null : _stmt.getText(_columnIndexOfDirector));
          _result.setActor(_stmt.isNull(_columnIndexOfActor) ? null : _stmt.getText(_columnIndexOfActor));
          _result.setIntroduction(_stmt.isNull(_columnIndexOfIntroduction) ? null : _stmt.getText(_columnIndexOfIntroduction));
          _result.setArea(_stmt.isNull(_columnIndexOfArea) ? null : _stmt.getText(_columnIndexOfArea));
          _result.setYear(_stmt.isNull(_columnIndexOfYear) ? null : _stmt.getText(_columnIndexOfYear));
          _result.setUrl(_stmt.isNull(_columnIndexOfUrl) ? null : _stmt.getText(_columnIndexOfUrl));
          // getLong has no null branch, so a NULL timestamp would read as SQLite's integer value
          // for NULL, which is 0.
          _result.setCreateTime(_stmt.getLong(_columnIndexOfCreateTime));
          _result.setUpdateTime(_stmt.getLong(_columnIndexOfUpdateTime));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or mapping throws.
        _stmt.close();
      }
    });
  }

  // Same query and mapping as getMovie, but it runs once on the calling thread with isReadOnly
  // true and no transaction, and returns the Movie or null directly.
  @Override
  public Movie getMovieSync(final String movieId) {
    final String _sql = "SELECT * FROM Movie WHERE id = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (movieId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, movieId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfDirector = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "director");
        final int _columnIndexOfActor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actor");
        final int _columnIndexOfIntroduction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "introduction");
        final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final Movie _result;
        if (_stmt.step()) {
          _result = new Movie();
          _result.setId(_stmt.isNull(_columnIndexOfId) ? null : _stmt.getText(_columnIndexOfId));
          _result.setTitle(_stmt.isNull(_columnIndexOfTitle) ? null : _stmt.getText(_columnIndexOfTitle));
          _result.setCategory(_stmt.isNull(_columnIndexOfCategory) ? null : _stmt.getText(_columnIndexOfCategory));
          _result.setThumbUrl(_stmt.isNull(_columnIndexOfThumbUrl) ? null : _stmt.getText(_columnIndexOfThumbUrl));
          _result.setDirector(_stmt.isNull(_columnIndexOfDirector) ? null : _stmt.getText(_columnIndexOfDirector));
          _result.setActor(_stmt.isNull(_columnIndexOfActor) ? null : _stmt.getText(_columnIndexOfActor));
          _result.setIntroduction(_stmt.isNull(_columnIndexOfIntroduction) ? null : _stmt.getText(_columnIndexOfIntroduction));
          _result.setArea(_stmt.isNull(_columnIndexOfArea) ? null : _stmt.getText(_columnIndexOfArea));
          _result.setYear(_stmt.isNull(_columnIndexOfYear) ? null : _stmt.getText(_columnIndexOfYear));
          _result.setUrl(_stmt.isNull(_columnIndexOfUrl) ? null : _stmt.getText(_columnIndexOfUrl));
          _result.setCreateTime(_stmt.getLong(_columnIndexOfCreateTime));
          _result.setUpdateTime(_stmt.getLong(_columnIndexOfUpdateTime));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits every Movie sorted by updateTime with the newest first. With no rows it emits an empty
  // list, never null, and it runs again on each change to the Movie table.
  @Override
  public LiveData<List<Movie>> getMovies() {
    final String _sql = "SELECT * FROM Movie ORDER BY updateTime DESC";
    return __db.getInvalidationTracker().createLiveData(new String[] {"Movie"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfDirector = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "director");
        final int _columnIndexOfActor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actor");
        final int _columnIndexOfIntroduction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "introduction");
        final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final List<Movie> _result = new ArrayList<Movie>();
        // Each successful step yields one row, mapped field by field into a new Movie in result
        // order. For example, rows with updateTime 30, 20, 10 come out in that order.
        while (_stmt.step()) {
          final Movie _item;
          _item = new Movie();
          _item.setId(_stmt.isNull(_columnIndexOfId) ? null : _stmt.getText(_columnIndexOfId));
          _item.setTitle(_stmt.isNull(_columnIndexOfTitle) ? null : _stmt.getText(_columnIndexOfTitle));
          _item.setCategory(_stmt.isNull(_columnIndexOfCategory) ? null : _stmt.getText(_columnIndexOfCategory));
          _item.setThumbUrl(_stmt.isNull(_columnIndexOfThumbUrl) ? null : _stmt.getText(_columnIndexOfThumbUrl));
          _item.setDirector(_stmt.isNull(_columnIndexOfDirector) ? null : _stmt.getText(_columnIndexOfDirector));
          _item.setActor(_stmt.isNull(_columnIndexOfActor) ? null : _stmt.getText(_columnIndexOfActor));
          _item.setIntroduction(_stmt.isNull(_columnIndexOfIntroduction) ? null : _stmt.getText(_columnIndexOfIntroduction));
          _item.setArea(_stmt.isNull(_columnIndexOfArea) ? null : _stmt.getText(_columnIndexOfArea));
          _item.setYear(_stmt.isNull(_columnIndexOfYear) ? null : _stmt.getText(_columnIndexOfYear));
          _item.setUrl(_stmt.isNull(_columnIndexOfUrl) ? null : _stmt.getText(_columnIndexOfUrl));
          _item.setCreateTime(_stmt.getLong(_columnIndexOfCreateTime));
          _item.setUpdateTime(_stmt.getLong(_columnIndexOfUpdateTime));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes only the Video table. The String argument is bound as text against the id column, and
  // a miss or a null argument emits null.
  @Override
  public LiveData<Video> getVideo(final String videoId) {
    final String _sql = "SELECT * FROM Video WHERE id = ? LIMIT 1";
    return __db.getInvalidationTracker().createLiveData(new String[] {"Video"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (videoId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, videoId);
        }
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfVideoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
        final Video _result;
        if (_stmt.step()) {
          _result = new Video();
          _result.setName(_stmt.isNull(_columnIndexOfName) ? null : _stmt.getText(_columnIndexOfName));
          _result.setUrl(_stmt.isNull(_columnIndexOfUrl) ? null : _stmt.getText(_columnIndexOfUrl));
          _result.setVideoId(_stmt.isNull(_columnIndexOfVideoId) ? null : _stmt.getText(_columnIndexOfVideoId));
          // The Video id is read as a long and boxed. A NULL column gives a null id rather than 0,
          // unlike the Movie timestamps.
          _result.setId(_stmt.isNull(_columnIndexOfId) ? null : _stmt.getLong(_columnIndexOfId));
          _result.setParentId(_stmt.isNull(_columnIndexOfParentId) ? null : _stmt.getText(_columnIndexOfParentId));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits every Video whose parentId equals movieId, in whatever order SQLite returns them since
  // there is no ORDER BY. It emits an empty list when there are none and runs again on any Video
  // table change.
  @Override
  public LiveData<List<Video>> getVideosByMovieId(final String movieId) {
    final String _sql = "SELECT * FROM Video WHERE parentId = ?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"Video"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (movieId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, movieId);
        }
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfVideoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
        final List<Video> _result = new ArrayList<Video>();
        while (_stmt.step()) {
          final Video _item;
          _item = new Video();
          _item.setName(_stmt.isNull(_columnIndexOfName) ? null : _stmt.getText(_columnIndexOfName));
          _item.setUrl(_stmt.isNull(_columnIndexOfUrl) ? null : _stmt.getText(_columnIndexOfUrl));
          _item.setVideoId(_stmt.isNull(_columnIndexOfVideoId) ? null : _stmt.getText(_columnIndexOfVideoId));
          _item.setId(_stmt.isNull(_columnIndexOfId) ? null : _stmt.getLong(_columnIndexOfId));
          _item.setParentId(_stmt.isNull(_columnIndexOfParentId) ? null : _stmt.getText(_columnIndexOfParentId));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes both Video and Movie, so a change to either table rebuilds the value. The true flag
  // runs the two queries inside one transaction, so the Movie row and its videos come from the
  // same state of the database.
  @Override
  public LiveData<MovieWithVideos> getMovieWithVideos(final String movieId) {
    final String _sql = "SELECT * FROM Movie WHERE id = ? LIMIT 1";
    return __db.getInvalidationTracker().createLiveData(new String[] {"Video",
        "Movie"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (movieId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, movieId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfDirector = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "director");
        final int _columnIndexOfActor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actor");
        final int _columnIndexOfIntroduction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "introduction");
        final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        // Maps each Movie id to the list its Video rows will be appended to. This first pass only
        // creates the keys and empty lists.
        final ArrayMap<String, ArrayList<Video>> _collectionVideos = new ArrayMap<String, ArrayList<Video>>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            // The containsKey guard keeps the first list for an id seen twice, so duplicates share
            // one list instead of replacing it.
            if (!_collectionVideos.containsKey(_tmpKey)) {
              _collectionVideos.put(_tmpKey, new ArrayList<Video>());
            }
          }
        }
        // reset rewinds the statement to before its first row while keeping the bound movieId, so
        // the second pass reads the same rows without preparing the query again.
        _stmt.reset();
        // Appends to the map's lists in place, so after this call each key's list holds the Video
        // rows whose parentId equals that key.
        __fetchRelationshipVideoAsxyzValtevoTvEntityVideo(_connection, _collectionVideos);
        final MovieWithVideos _result;
        // Only the first row is used, which LIMIT 1 already guarantees. A false step means the id
        // matched nothing and the LiveData emits null.
        if (_stmt.step()) {
          final Movie _tmpMovie;
          // The Movie is left null only when every one of the twelve columns is NULL. Any single
          // non-null column produces a Movie object.
          if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfTitle) && _stmt.isNull(_columnIndexOfCategory) && _stmt.isNull(_columnIndexOfThumbUrl) && _stmt.isNull(_columnIndexOfDirector) && _stmt.isNull(_columnIndexOfActor) && _stmt.isNull(_columnIndexOfIntroduction) && _stmt.isNull(_columnIndexOfArea) && _stmt.isNull(_columnIndexOfYear) && _stmt.isNull(_columnIndexOfUrl) && _stmt.isNull(_columnIndexOfCreateTime) && _stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpMovie = null;
          } else {
            _tmpMovie = new Movie();
            _tmpMovie.setId(_stmt.isNull(_columnIndexOfId) ? null : _stmt.getText(_columnIndexOfId));
            _tmpMovie.setTitle(_stmt.isNull(_columnIndexOfTitle) ? null : _stmt.getText(_columnIndexOfTitle));
            _tmpMovie.setCategory(_stmt.isNull(_columnIndexOfCategory) ? null : _stmt.getText(_columnIndexOfCategory));
            _tmpMovie.setThumbUrl(_stmt.isNull(_columnIndexOfThumbUrl) ? null : _stmt.getText(_columnIndexOfThumbUrl));
            _tmpMovie.setDirector(_stmt.isNull(_columnIndexOfDirector) ? null : _stmt.getText(_columnIndexOfDirector));
            _tmpMovie.setActor(_stmt.isNull(_columnIndexOfActor) ? null : _stmt.getText(_columnIndexOfActor));
            _tmpMovie.setIntroduction(_stmt.isNull(_columnIndexOfIntroduction) ? null : _stmt.getText(_columnIndexOfIntroduction));
            _tmpMovie.setArea(_stmt.isNull(_columnIndexOfArea) ? null : _stmt.getText(_columnIndexOfArea));
            _tmpMovie.setYear(_stmt.isNull(_columnIndexOfYear) ? null : _stmt.getText(_columnIndexOfYear));
            _tmpMovie.setUrl(_stmt.isNull(_columnIndexOfUrl) ? null : _stmt.getText(_columnIndexOfUrl));
            _tmpMovie.setCreateTime(_stmt.getLong(_columnIndexOfCreateTime));
            _tmpMovie.setUpdateTime(_stmt.getLong(_columnIndexOfUpdateTime));
          }
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          final ArrayList<Video> _tmpVideosCollection;
          // A non-null id takes the list the first pass created for it, now filled. A null id gets
          // a fresh empty list, so videos is never null.
          if (_tmpKey_1 != null) {
            _tmpVideosCollection = _collectionVideos.get(_tmpKey_1);
          } else {
            _tmpVideosCollection = new ArrayList<Video>();
          }
          _result = new MovieWithVideos();
          _result.setMovie(_tmpMovie);
          _result.setVideos(_tmpVideosCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same two-pass approach as getMovieWithVideos, but over all movies sorted newest updateTime
  // first. It can collect many ids, so the video fetch may split into batches.
  @Override
  public LiveData<List<MovieWithVideos>> getMoviesWithVideos() {
    final String _sql = "SELECT * FROM Movie ORDER BY updateTime DESC";
    return __db.getInvalidationTracker().createLiveData(new String[] {"Video",
        "Movie"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbUrl");
        final int _columnIndexOfDirector = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "director");
        final int _columnIndexOfActor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actor");
        final int _columnIndexOfIntroduction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "introduction");
        final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
        final int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final ArrayMap<String, ArrayList<Video>> _collectionVideos = new ArrayMap<String, ArrayList<Video>>();
        // The first pass collects every distinct non-null Movie id. For example, ids a, b, b give
        // two keys, each with an empty list.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            if (!_collectionVideos.containsKey(_tmpKey)) {
              _collectionVideos.put(_tmpKey, new ArrayList<Video>());
            }
          }
        }
        _stmt.reset();
        __fetchRelationshipVideoAsxyzValtevoTvEntityVideo(_connection, _collectionVideos);
        final List<MovieWithVideos> _result = new ArrayList<MovieWithVideos>();
        // The second pass builds one MovieWithVideos per Movie row in the same updateTime order.
        // Each item takes the list filled for its id, so repeated ids share one list object.
        while (_stmt.step()) {
          final MovieWithVideos _item;
          final Movie _tmpMovie;
          if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfTitle) && _stmt.isNull(_columnIndexOfCategory) && _stmt.isNull(_columnIndexOfThumbUrl) && _stmt.isNull(_columnIndexOfDirector) && _stmt.isNull(_columnIndexOfActor) && _stmt.isNull(_columnIndexOfIntroduction) && _stmt.isNull(_columnIndexOfArea) && _stmt.isNull(_columnIndexOfYear) && _stmt.isNull(_columnIndexOfUrl) && _stmt.isNull(_columnIndexOfCreateTime) && _stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpMovie = null;
          } else {
            _tmpMovie = new Movie();
            final String _tmpId;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _stmt.getText(_columnIndexOfId);
            }
            _tmpMovie.setId(_tmpId);
            _tmpMovie.setTitle(_stmt.isNull(_columnIndexOfTitle) ? null : _stmt.getText(_columnIndexOfTitle));
            _tmpMovie.setCategory(_stmt.isNull(_columnIndexOfCategory) ? null : _stmt.getText(_columnIndexOfCategory));
            _tmpMovie.setThumbUrl(_stmt.isNull(_columnIndexOfThumbUrl) ? null : _stmt.getText(_columnIndexOfThumbUrl));
            _tmpMovie.setDirector(_stmt.isNull(_columnIndexOfDirector) ? null : _stmt.getText(_columnIndexOfDirector));
            _tmpMovie.setActor(_stmt.isNull(_columnIndexOfActor) ? null : _stmt.getText(_columnIndexOfActor));
            _tmpMovie.setIntroduction(_stmt.isNull(_columnIndexOfIntroduction) ? null : _stmt.getText(_columnIndexOfIntroduction));
            _tmpMovie.setArea(_stmt.isNull(_columnIndexOfArea) ? null : _stmt.getText(_columnIndexOfArea));
            _tmpMovie.setYear(_stmt.isNull(_columnIndexOfYear) ? null : _stmt.getText(_columnIndexOfYear));
            _tmpMovie.setUrl(_stmt.isNull(_columnIndexOfUrl) ? null : _stmt.getText(_columnIndexOfUrl));
            _tmpMovie.setCreateTime(_stmt.getLong(_columnIndexOfCreateTime));
            _tmpMovie.setUpdateTime(_stmt.getLong(_columnIndexOfUpdateTime));
          }
          // The id is read again as the map key, separate from _tmpId. A Movie with a null id gets
          // a new empty list.
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          final ArrayList<Video> _tmpVideosCollection;
          if (_tmpKey_1 != null) {
            _tmpVideosCollection = _collectionVideos.get(_tmpKey_1);
          } else {
            _tmpVideosCollection = new ArrayList<Video>();
          }
          _item = new MovieWithVideos();
          _item.setMovie(_tmpMovie);
          _item.setVideos(_tmpVideosCollection);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes the Movie row with this id in a write transaction. It returns the row count SQLite
  // reports for the most recent change on this connection: 1 on a hit, 0 on a miss or a null id.
  @Override
  public int deleteMovieById(final String movieId) {
    final String _sql = "DELETE FROM Movie WHERE id = ?";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (movieId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, movieId);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes every Video whose parentId equals movieId and returns how many were removed. For
  // example, three child videos give 3, and an unknown id gives 0.
  @Override
  public int deleteVideosByMovieId(final String movieId) {
    final String _sql = "DELETE FROM Video WHERE parentId = ?";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (movieId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, movieId);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Unfiltered DELETE that empties the Movie table in one write transaction. It returns the number
  // of movies removed, which is 0 when the table was already empty.
  @Override
  public int deleteAllMovies() {
    final String _sql = "DELETE FROM Movie";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list because every column here maps straight to a text or integer value, so
  // no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the Video rows whose parentId equals that list's key, appending
  // in place and returning nothing. Callers must create the keys and empty lists first.
  private void __fetchRelationshipVideoAsxyzValtevoTvEntityVideo(
      @NonNull final SQLiteConnection _connection, @NonNull final ArrayMap<String, ArrayList<Video>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means there is nothing to look up. Returning here avoids building an `IN
    // ()` clause with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one IN (...) clause: fetch in smaller batches
    if (_map.size() > 999) {
      // RelationUtil splits the keys into smaller maps and calls this method again for each one.
      // Each recursive call then stays within one IN clause; for example, 2500 keys would run as
      // batches of at most 999.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipVideoAsxyzValtevoTvEntityVideo(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `name`,`url`,`videoId`,`id`,`parentId` FROM `Video` WHERE `parentId` IN (");
    // The placeholder count equals the number of keys; for example, three ids produce `IN
    // (?,?,?)`.
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    // Keys are bound from index 1 in the key set's iteration order, one index per placeholder
    // appended above.
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    try {
      // The key column is located by name. If it is missing, the method returns and leaves every
      // list empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT built above. Reordering that
      // column list without changing these indexes would put values into the wrong fields.
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfUrl = 1;
      final int _cursorIndexOfVideoId = 2;
      final int _cursorIndexOfId = 3;
      final int _cursorIndexOfParentId = 4;
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Each row is appended to the list of its parentId. Rows with a NULL parentId, or with a
        // key not in the map, are skipped, so each list gets only its own children.
        if (_tmpKey != null) {
          final ArrayList<Video> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Video _item_1;
            _item_1 = new Video();
            _item_1.setName(_stmt.isNull(_cursorIndexOfName) ? null : _stmt.getText(_cursorIndexOfName));
            _item_1.setUrl(_stmt.isNull(_cursorIndexOfUrl) ? null : _stmt.getText(_cursorIndexOfUrl));
            _item_1.setVideoId(_stmt.isNull(_cursorIndexOfVideoId) ? null : _stmt.getText(_cursorIndexOfVideoId));
            _item_1.setId(_stmt.isNull(_cursorIndexOfId) ? null : _stmt.getLong(_cursorIndexOfId));
            _item_1.setParentId(_stmt.isNull(_cursorIndexOfParentId) ? null : _stmt.getText(_cursorIndexOfParentId));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the statement in finally, so the connection is not left holding it if mapping
      // throws.
      _stmt.close();
    }
  }
}
