/*
 * Builds and opens the app's Room database at version 8 and hands out its four DAOs.
 * createOpenHelper wires a RoomOpenHelper delegate that creates tables from CREATE_TABLES, drops
 * the tables named in TABLES, and forwards create, open and destructive-migration events to the
 * registered callbacks. TABLES also feeds the invalidation tracker and clearAllTables, so both
 * arrays must name the same four tables. Each DAO is built lazily on first call, once per database
 * instance, under a lock on the database.
 */
package com.ixlalor.community.common.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.local.dao.ArticleDraftDao;
import app.local.dao.ArticleDraftDaoImpl;
import app.local.dao.CircleFollowingDao;
import app.local.dao.CircleFollowingDaoImpl;
import app.local.dao.MentionHistoryDao;
import app.local.dao.MentionHistoryDaoImpl;
import app.local.dao.UserDao;
import app.local.dao.UserDaoImpl;

/**
 * The Room implementation of AppDatabase, version 8: the tables as the migrations leave them.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a caller reading a non-null DAO outside the lock, in circleFollowingDao()
     * and its siblings, sees it fully built.
     */
    private volatile CircleFollowingDao _circleFollowingDao;
    private volatile UserDao _userDao;
    private volatile MentionHistoryDao _mentionHistoryDao;
    private volatile ArticleDraftDao _articleDraftDao;

    /**
     * Run in this order by createAllTables; IF NOT EXISTS makes a rerun over existing tables do
     * nothing. The DEFAULT(0) columns of mention_history fill inserts that leave out timestamp and
     * ordinal.
     */
    private static final String[] CREATE_TABLES = {
        "CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, `max_rename_count` INTEGER NOT NULL, `signature` TEXT, `status` INTEGER NOT NULL, `ctime` INTEGER NOT NULL, `last_active_time` INTEGER NOT NULL, `relation` INTEGER, `permission` INTEGER NOT NULL, `userLabels` TEXT, `tag` TEXT, `medalIcon` TEXT, `identityType` INTEGER NOT NULL, `identityIcon` TEXT, `icon_identity` TEXT, `icon_identity_tag` TEXT, `tag_tag` TEXT, `statistics_threadCount` INTEGER, `statistics_commentCount` INTEGER, `statistics_likeCount` INTEGER, `statistics_followingCount` INTEGER, `statistics_followerCount` INTEGER, `statistics_praisedCount` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `mention_history` (`user_id` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `identity_tag` TEXT, `timestamp` INTEGER NOT NULL DEFAULT(0), `ordinal` INTEGER NOT NULL DEFAULT(0), PRIMARY KEY(`user_id`))",
        "CREATE TABLE IF NOT EXISTS `article_drafts` (`local_id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `article_id` INTEGER NOT NULL, `circle_info` TEXT, `article_type` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `attachment_list` TEXT, `extend_list` TEXT, `poll_option_list` TEXT, PRIMARY KEY(`local_id`))",
        "CREATE TABLE IF NOT EXISTS `circle_following_info` (`circle_id` INTEGER NOT NULL, `exit_circle_time` INTEGER NOT NULL, PRIMARY KEY(`circle_id`))",
    };
    /**
     * Table names for dropping, change tracking and clearing; a table added to CREATE_TABLES but
     * not here would be neither dropped, observed nor cleared.
     */
    private static final String[] TABLES = {"users", "mention_history", "article_drafts", "circle_following_info"};

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // 8 is the schema version that Room compares with the version stored in the file to decide
        // whether a migration is needed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // Read once into a local so the loop works on one list; null means no callbacks
                // were registered.
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stored before the tracker is set up and before callbacks run, so both can use
                // the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Reports every schema as valid, so opening never compares the live tables with
                // CREATE_TABLES.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "app_database_v8", "app_database_v8");
        // Uses the database name from the configuration; the callback above receives the helper's
        // create, upgrade and open events.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Empty maps: the database has no full-text shadow tables and no views, so only the four
        // TABLES are observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction, so the deletes commit together or, on a failure, none do.
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete: the full checkpoint moves write-ahead log pages
            // into the main file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO's own converter list, keyed by its interface, which Room checks against the
        // converters given to the builder.
        _typeConvertersMap.put(CircleFollowingDao.class, CircleFollowingDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(MentionHistoryDao.class, MentionHistoryDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ArticleDraftDao.class, ArticleDraftDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs and, below, no auto-migrations, so none run automatically.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public CircleFollowingDao circleFollowingDao() {
        // Fast path without the lock; the second null check under the lock stops two threads from
        // each building a DAO.
        if (_circleFollowingDao != null) {
            return _circleFollowingDao;
        }
        synchronized (this) {
            if (_circleFollowingDao == null) {
                _circleFollowingDao = new CircleFollowingDaoImpl(this);
            }
            return _circleFollowingDao;
        }
    }

    @Override
    public UserDao userDao() {
        // Same double-checked creation as circleFollowingDao().
        if (_userDao != null) {
            return _userDao;
        }
        synchronized (this) {
            if (_userDao == null) {
                _userDao = new UserDaoImpl(this);
            }
            return _userDao;
        }
    }

    @Override
    public MentionHistoryDao mentionHistoryDao() {
        if (_mentionHistoryDao != null) {
            return _mentionHistoryDao;
        }
        synchronized (this) {
            if (_mentionHistoryDao == null) {
                _mentionHistoryDao = new MentionHistoryDaoImpl(this);
            }
            return _mentionHistoryDao;
        }
    }

    @Override
    public ArticleDraftDao articleDraftDao() {
        if (_articleDraftDao != null) {
            return _articleDraftDao;
        }
        synchronized (this) {
            if (_articleDraftDao == null) {
                _articleDraftDao = new ArticleDraftDaoImpl(this);
            }
            return _articleDraftDao;
        }
    }
}
