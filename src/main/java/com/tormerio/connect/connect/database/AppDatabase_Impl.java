/*
 * Implements the Room database behind the app's seven DAOs. createOpenHelper hands a
 * RoomOpenHelper delegate to the configured SQLite helper factory. RoomOpenHelper calls
 * createAllTables for a new file, dropAllTables on a destructive migration, onValidateSchema to
 * compare the file's tables with the expected layout, and onOpen to bind the database and start
 * invalidation tracking. RoomOpenHelper also compares the identity hash stored in
 * room_master_table with the one passed to it. Each DAO is created once per database instance, on
 * first request.
 */
package com.tormerio.connect.connect.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.tormerio.connect.connect.helpers.CheckVersionHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The tables are named and laid out as the committed *Dao_Impl classes read and write them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // This and the six DAO fields below are volatile and filled on first use under the instance lock
  // (see recentSearchesDao), so all callers share one DAO each.
  private volatile RecentSearchesDao _recentSearchesDao;

  private volatile FeedbackDao _feedbackDao;

  private volatile DataBrowserFilterDao _dataBrowserFilterDao;

  private volatile RecentPitchcardDao _recentPitchcardDao;

  private volatile RecentDocumentDao _recentDocumentDao;

  private volatile MapStateDao _mapStateDao;

  private volatile RecentRiskCountryDao _recentRiskCountryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares this version with the file's stored version to decide whether to
    // create, migrate or simply open. Changing any table below means changing that version too.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(CheckVersionHelper.CURRENT_DATABASE_VERSION) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // keyword is the primary key, so the table holds at most one row per keyword. timestamp is
        // kept as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recentSearches` (`keyword` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
        // Column names are spelled the same here and in onValidateSchema, including the capital S
        // of SelectedAnswer; a difference fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feedback` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `configurationId` INTEGER NOT NULL, `questionNumber` INTEGER NOT NULL, `questionTitle` TEXT NOT NULL, `SelectedAnswer` TEXT NOT NULL)");
        // COLLATE NOCASE on displayName, dataSetName and filterColumnId makes comparisons and
        // sorting on them ignore ASCII case, so 'Lead' equals 'lead'.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chemicals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT NOT NULL COLLATE NOCASE, `code` TEXT NOT NULL, `gradeCode` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, `dataSetId` INTEGER NOT NULL, `dataSetName` TEXT NOT NULL COLLATE NOCASE, `filterColumnId` TEXT NOT NULL COLLATE NOCASE)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pitchcards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `title` TEXT NOT NULL)");
        // id has no AUTOINCREMENT, so callers choose it. A second row with the same id collides on
        // the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mapState` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `zoom` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `riskCountry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `recentDocument` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentData` TEXT NOT NULL)");
        // The single row written next stores the identity hash, which must equal the first hash
        // given to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d7c23aae43a1c645bac30efecb4ce16')");
      }

      // Drops the seven entity tables but not room_master_table, then tells each registered
      // callback of the destructive migration.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `recentSearches`");
        db.execSQL("DROP TABLE IF EXISTS `feedback`");
        db.execSQL("DROP TABLE IF EXISTS `chemicals`");
        db.execSQL("DROP TABLE IF EXISTS `pitchcards`");
        db.execSQL("DROP TABLE IF EXISTS `mapState`");
        db.execSQL("DROP TABLE IF EXISTS `riskCountry`");
        db.execSQL("DROP TABLE IF EXISTS `recentDocument`");
        // Reading mCallbacks once into a local means the null check and the loop see the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set up before the user callbacks run, so
        // queries made inside onOpen find both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before migrations alter tables. None of the
        // tables created here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty: no step has to follow a migration for these tables.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // For each table, builds the expected TableInfo and compares it with TableInfo.read of the
      // open file. Checking stops at the first mismatch and returns its message, so tables are
      // reported in creation order.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsRecentSearches = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are name, type affinity, notNull, position in the primary key (1
        // for the key column, 0 otherwise) and default value. For example, keyword is NOT NULL and
        // is key column 1.
        _columnsRecentSearches.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearches.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: the table declares no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearches = new TableInfo("recentSearches", _columnsRecentSearches, _foreignKeysRecentSearches, _indicesRecentSearches);
        final TableInfo _existingRecentSearches = TableInfo.read(db, "recentSearches");
        if (!_infoRecentSearches.equals(_existingRecentSearches)) {
          // The message names the table and its entity, then prints both layouts, so a failed
          // migration shows exactly which columns differ.
          return new RoomOpenHelper.ValidationResult(false, "recentSearches(com.tormerio.connect.connect.database.RecentSearch).\n"
                  + " Expected:\n" + _infoRecentSearches + "\n"
                  + " Found:\n" + _existingRecentSearches);
        }
        final HashMap<String, TableInfo.Column> _columnsFeedback = new HashMap<String, TableInfo.Column>(5);
        // id is key column 1 here, matching its INTEGER PRIMARY KEY in the CREATE statement.
        _columnsFeedback.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("configurationId", new TableInfo.Column("configurationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("questionNumber", new TableInfo.Column("questionNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("questionTitle", new TableInfo.Column("questionTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The capitalised name must match the CREATE statement exactly.
        _columnsFeedback.put("SelectedAnswer", new TableInfo.Column("SelectedAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedback = new TableInfo("feedback", _columnsFeedback, _foreignKeysFeedback, _indicesFeedback);
        final TableInfo _existingFeedback = TableInfo.read(db, "feedback");
        if (!_infoFeedback.equals(_existingFeedback)) {
          return new RoomOpenHelper.ValidationResult(false, "feedback(com.tormerio.connect.connect.database.FeedbackEntity).\n"
                  + " Expected:\n" + _infoFeedback + "\n"
                  + " Found:\n" + _existingFeedback);
        }
        // Sized for the eight columns of the chemicals table.
        final HashMap<String, TableInfo.Column> _columnsChemicals = new HashMap<String, TableInfo.Column>(8);
        _columnsChemicals.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChemicals.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChemicals.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChemicals.put("gradeCode", new TableInfo.Column("gradeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isChecked is declared INTEGER NOT NULL in both places.
        _columnsChemicals.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChemicals.put("dataSetId", new TableInfo.Column("dataSetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChemicals.put("dataSetName", new TableInfo.Column("dataSetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChemicals.put("filterColumnId", new TableInfo.Column("filterColumnId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChemicals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChemicals = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChemicals = new TableInfo("chemicals", _columnsChemicals, _foreignKeysChemicals, _indicesChemicals);
        final TableInfo _existingChemicals = TableInfo.read(db, "chemicals");
        if (!_infoChemicals.equals(_existingChemicals)) {
          return new RoomOpenHelper.ValidationResult(false, "chemicals(com.tormerio.connect.connect.database.DataBrowserFilterEntity).\n"
                  + " Expected:\n" + _infoChemicals + "\n"
                  + " Found:\n" + _existingChemicals);
        }
        final HashMap<String, TableInfo.Column> _columnsPitchcards = new HashMap<String, TableInfo.Column>(3);
        // Like feedback, pitchcards uses an autoincrement id as its key, with uid as an ordinary
        // column.
        _columnsPitchcards.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPitchcards.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPitchcards.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPitchcards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPitchcards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPitchcards = new TableInfo("pitchcards", _columnsPitchcards, _foreignKeysPitchcards, _indicesPitchcards);
        final TableInfo _existingPitchcards = TableInfo.read(db, "pitchcards");
        if (!_infoPitchcards.equals(_existingPitchcards)) {
          return new RoomOpenHelper.ValidationResult(false, "pitchcards(com.tormerio.connect.connect.database.PitchcardDocumentEntity).\n"
                  + " Expected:\n" + _infoPitchcards + "\n"
                  + " Found:\n" + _existingPitchcards);
        }
        final HashMap<String, TableInfo.Column> _columnsMapState = new HashMap<String, TableInfo.Column>(4);
        _columnsMapState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The three coordinate columns use REAL affinity, matching the CREATE statement.
        _columnsMapState.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapState.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapState.put("zoom", new TableInfo.Column("zoom", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMapState = new TableInfo("mapState", _columnsMapState, _foreignKeysMapState, _indicesMapState);
        final TableInfo _existingMapState = TableInfo.read(db, "mapState");
        if (!_infoMapState.equals(_existingMapState)) {
          return new RoomOpenHelper.ValidationResult(false, "mapState(com.tormerio.connect.connect.database.MapStateEntity).\n"
                  + " Expected:\n" + _infoMapState + "\n"
                  + " Found:\n" + _existingMapState);
        }
        // riskCountry has the same uid-plus-id layout as pitchcards, with two text columns added.
        final HashMap<String, TableInfo.Column> _columnsRiskCountry = new HashMap<String, TableInfo.Column>(4);
        _columnsRiskCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiskCountry.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiskCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiskCountry.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRiskCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRiskCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRiskCountry = new TableInfo("riskCountry", _columnsRiskCountry, _foreignKeysRiskCountry, _indicesRiskCountry);
        final TableInfo _existingRiskCountry = TableInfo.read(db, "riskCountry");
        if (!_infoRiskCountry.equals(_existingRiskCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "riskCountry(com.tormerio.connect.connect.database.RiskCountryEntity).\n"
                  + " Expected:\n" + _infoRiskCountry + "\n"
                  + " Found:\n" + _existingRiskCountry);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentDocument = new HashMap<String, TableInfo.Column>(2);
        // documentData is one TEXT column, so each recent document is stored whole in a single
        // value.
        _columnsRecentDocument.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentDocument.put("documentData", new TableInfo.Column("documentData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentDocument = new TableInfo("recentDocument", _columnsRecentDocument, _foreignKeysRecentDocument, _indicesRecentDocument);
        final TableInfo _existingRecentDocument = TableInfo.read(db, "recentDocument");
        if (!_infoRecentDocument.equals(_existingRecentDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "recentDocument(com.tormerio.connect.connect.database.RecentDocumentEntity).\n"
                  + " Expected:\n" + _infoRecentDocument + "\n"
                  + " Found:\n" + _existingRecentDocument);
        }
        // Reached only when all seven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d7c23aae43a1c645bac30efecb4ce16", "a0e4ad68a1df63abb698aac3320633c0");
    // Builds the helper configuration from the app context and database name, with the
    // RoomOpenHelper as its callback. For an in-memory database, config.name is null.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration, so tests can supply another SQLite
    // helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The varargs list
    // names every table the tracker watches, so a new table must be added there too.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recentSearches","feedback","chemicals","pitchcards","mapState","riskCountry","recentDocument");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETEs share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recentSearches`");
      _db.execSQL("DELETE FROM `feedback`");
      _db.execSQL("DELETE FROM `chemicals`");
      _db.execSQL("DELETE FROM `pitchcards`");
      _db.execSQL("DELETE FROM `mapState`");
      _db.execSQL("DELETE FROM `riskCountry`");
      _db.execSQL("DELETE FROM `recentDocument`");
      super.setTransactionSuccessful();
    } finally {
      // Always runs. If a DELETE threw, setTransactionSuccessful was skipped and every delete is
      // rolled back.
      super.endTransaction();
      // Forces a full WAL checkpoint so freed pages reach the main file before VACUUM. The
      // returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables is called inside an outer
      // transaction, that transaction is still open here and the step is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, so no type converters are needed by any DAO.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentSearchesDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FeedbackDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DataBrowserFilterDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentPitchcardDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentDocumentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MapStateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentRiskCountryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: the schema declares no auto-migrations that need specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so version changes rely on migrations supplied through the
    // builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RecentSearchesDao recentSearchesDao() {
    if (_recentSearchesDao != null) {
      return _recentSearchesDao;
    } else {
      synchronized(this) {
        if(_recentSearchesDao == null) {
          _recentSearchesDao = new RecentSearchesDao_Impl(this);
        }
        return _recentSearchesDao;
      }
    }
  }

  @Override
  public FeedbackDao feedbackDao() {
    if (_feedbackDao != null) {
      return _feedbackDao;
    } else {
      synchronized(this) {
        if(_feedbackDao == null) {
          _feedbackDao = new FeedbackDao_Impl(this);
        }
        return _feedbackDao;
      }
    }
  }

  @Override
  public DataBrowserFilterDao dataBrowserFilterDao() {
    if (_dataBrowserFilterDao != null) {
      return _dataBrowserFilterDao;
    } else {
      synchronized(this) {
        if(_dataBrowserFilterDao == null) {
          _dataBrowserFilterDao = new DataBrowserFilterDao_Impl(this);
        }
        return _dataBrowserFilterDao;
      }
    }
  }

  @Override
  public RecentPitchcardDao recentPitchcardDao() {
    if (_recentPitchcardDao != null) {
      return _recentPitchcardDao;
    } else {
      synchronized(this) {
        if(_recentPitchcardDao == null) {
          _recentPitchcardDao = new RecentPitchcardDao_Impl(this);
        }
        return _recentPitchcardDao;
      }
    }
  }

  @Override
  public RecentDocumentDao recentDocumentDao() {
    if (_recentDocumentDao != null) {
      return _recentDocumentDao;
    } else {
      synchronized(this) {
        if(_recentDocumentDao == null) {
          _recentDocumentDao = new RecentDocumentDao_Impl(this);
        }
        return _recentDocumentDao;
      }
    }
  }

  @Override
  public MapStateDao mapStateDao() {
    if (_mapStateDao != null) {
      return _mapStateDao;
    } else {
      synchronized(this) {
        if(_mapStateDao == null) {
          _mapStateDao = new MapStateDao_Impl(this);
        }
        return _mapStateDao;
      }
    }
  }

  @Override
  public RecentRiskCountryDao recentRiskCountryDao() {
    if (_recentRiskCountryDao != null) {
      return _recentRiskCountryDao;
    } else {
      synchronized(this) {
        if(_recentRiskCountryDao == null) {
          _recentRiskCountryDao = new RecentRiskCountryDao_Impl(this);
        }
        return _recentRiskCountryDao;
      }
    }
  }
}
