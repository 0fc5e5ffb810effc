/*
 * Implements AppDatabase for Room. It supplies the open delegate, an invalidation tracker over the
 * three tables and one lazily built instance of each DAO per database. Room calls createAllTables
 * on a new file and onOpen on every open, which starts change tracking. onValidateSchema compares
 * each live table with the shape the entities expect and returns at the first table that differs.
 * No auto migrations or auto-migration specs are declared.
 */
package xyz.valtevo.tv.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import xyz.valtevo.tv.dao.MovieVideoDao;
import xyz.valtevo.tv.dao.MovieVideoDao_Impl;
import xyz.valtevo.tv.dao.UserDao;
import xyz.valtevo.tv.dao.UserDao_Impl;

/**
 * Room's open delegate for AppDatabase: creates, drops and validates the Movie, Video and user
 * tables, and hands out one DAO of each kind. Video.parentId holds a movie id without a foreign
 * key, so deleting a movie leaves its videos in place.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AppDatabase_Impl extends AppDatabase {
  // Stored in room_master_table on creation and given to the delegate as both identity hashes;
  // Room compares the stored value with it when opening.
  private static final String IDENTITY_HASH = "3b8f0f5d6c2a41e79d4c0a6e5f1b2c7d";

  // Volatile and null until the first movieVideoDao call, so the double-checked lock there sees a
  // fully built DAO.
  private volatile MovieVideoDao _movieVideoDao;

  // Volatile and null until the first userDao call, for the same double-checked lock.
  private volatile UserDao _userDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 matches @Database(version = 1); the one hash serves as identity and legacy hash.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // id is the TEXT primary key and NOT NULL, so two movies cannot share an id; createTime
        // and updateTime are NOT NULL because they are primitive longs.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Movie` (`id` TEXT NOT NULL, `title` TEXT, `category` TEXT, `thumbUrl` TEXT, `director` TEXT, `actor` TEXT, `introduction` TEXT, `area` TEXT, `year` TEXT, `url` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is a nullable INTEGER PRIMARY KEY AUTOINCREMENT because the field is a boxed Long; a
        // null id lets SQLite assign the next key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Video` (`name` TEXT, `url` TEXT, `videoId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` TEXT)");
        // The primitive int id is NOT NULL; Room treats an id of 0 as unset and lets SQLite assign
        // it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id makes INSERT OR REPLACE overwrite the one hash row instead of adding
        // another.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the three entity tables are dropped; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Movie`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Video`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts Room's change tracking on this connection, so observers of Movie, Video or user
        // are told of writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes Room's full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // Capacity 12, one per Movie column. In each Column the boolean marks NOT NULL and the int
        // is the 1-based primary-key position, 0 for none, so only id is a key column.
        final Map<String, TableInfo.Column> _columnsMovie = new HashMap<String, TableInfo.Column>(12);
        _columnsMovie.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("actor", new TableInfo.Column("actor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: the Movie entity declares no foreign keys and no indices.
        final Set<TableInfo.ForeignKey> _foreignKeysMovie = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMovie = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovie = new TableInfo("Movie", _columnsMovie, _foreignKeysMovie, _indicesMovie);
        // Reads the table's actual columns, keys and indices from the open connection.
        final TableInfo _existingMovie = TableInfo.Companion.read(connection, "Movie");
        // Any difference fails here before Video and user are checked, for example a Movie table
        // whose createTime allows NULL.
        if (!_infoMovie.equals(_existingMovie)) {
          return new RoomOpenDelegate.ValidationResult(false, "Movie(xyz.valtevo.tv.model.Movie).\n"
                  + " Expected:\n" + _infoMovie + "\n"
                  + " Found:\n" + _existingMovie);
        }
        final Map<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(5);
        _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false with key position 1: the key column is nullable, matching the INTEGER PRIMARY KEY
        // without NOT NULL in createAllTables.
        _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.Companion.read(connection, "Video");
        if (!_infoVideo.equals(_existingVideo)) {
          return new RoomOpenDelegate.ValidationResult(false, "Video(xyz.valtevo.tv.entity.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        final Map<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(2);
        // true here, unlike Video.id, because the User field is a primitive int.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.Companion.read(connection, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenDelegate.ValidationResult(false, "user(xyz.valtevo.tv.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Reached only when all three tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables and no views; the tracker watches the three entity tables by name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Movie", "Video", "user");
  }

  @Override
  public void clearAllTables() {
    // false says the schema has no foreign keys, matching the empty foreign-key sets checked in
    // onValidateSchema.
    super.performClear(false, "Movie", "Video", "user");
  }

  @Override
  @NonNull
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
    // Each DAO interface maps to the converter classes its implementation reports needing.
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(MovieVideoDao.class), toKotlinClasses(MovieVideoDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(UserDao.class), toKotlinClasses(UserDao_Impl.getRequiredConverters()));
    return _typeConvertersMap;
  }

  /**
   * The DAOs list their converters as Java classes; Room keys them by Kotlin class.
   */
  private static List<KClass<?>> toKotlinClasses(final List<Class<?>> classes) {
    // Keeps the input order; an empty list gives an empty result.
    final List<KClass<?>> _result = new ArrayList<KClass<?>>(classes.size());
    for (Class<?> _class : classes) {
      _result.add(JvmClassMappingKt.getKotlinClass(_class));
    }
    return _result;
  }

  @Override
  @NonNull
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<KClass<? extends AutoMigrationSpec>>();
    // Empty: no auto-migration specs are required.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> createAutoMigrations(@NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Empty: no migrations are generated between schema versions.
    return _autoMigrations;
  }

  @Override
  public MovieVideoDao movieVideoDao() {
    // Fast path with no lock once the DAO exists.
    if (_movieVideoDao != null) {
      return _movieVideoDao;
    } else {
      synchronized (this) {
        // Checked again under the lock so two racing threads do not both build a DAO.
        if (_movieVideoDao == null) {
          _movieVideoDao = new MovieVideoDao_Impl(this);
        }
        return _movieVideoDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same double-checked pattern as movieVideoDao, with its own volatile field.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized (this) {
        if (_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
