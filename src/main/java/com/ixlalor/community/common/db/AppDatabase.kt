/*
 * Defines the Room database of users, mention history, article drafts and followed circles, and
 * hands out one lazily built instance. When the stored version is older than 8, Room runs the
 * registered migrations in sequence. When they form no chain to 8, the fallback drops and
 * recreates every table, and the callback at the end logs the user out. Column type conversions
 * come from TypeConverter.
 */
package com.ixlalor.community.common.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.base.BaseApp
import app.local.dao.ArticleDraftDao
import app.local.dao.CircleFollowingDao
import app.local.dao.MentionHistoryDao
import app.local.dao.UserDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.UserInfoUtils
import java.util.UUID

/**
 * Raising version needs a migration from the previous version, or the destructive fallback
 * applies.
 */
@Database(
    entities = [User::class, MentionHistoryItem::class, Draft::class, CircleFollowing::class],
    version = 8,
    autoMigrations = [],
    exportSchema = true
)
@TypeConverters(TypeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        /**
         * Adds mention_history keyed by user_id; timestamp and ordinal default to 0, so inserts
         * may omit them.
         */
        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE 'mention_history' (" +
                            "'user_id' TEXT NOT NULL, " +
                            "'name' TEXT NOT NULL, " +
                            "'avatar' TEXT NOT NULL," +
                            "'identity_tag' TEXT," +
                            "'timestamp' INTEGER NOT NULL DEFAULT(0), " +
                            "'ordinal' INTEGER NOT NULL DEFAULT(0), " +
                            "PRIMARY KEY('user_id'))"
                )
            }
        }

        /**
         * SQLite cannot change existing column definitions in place, so users is rebuilt by
         * creating a new table, copying, dropping and renaming.
         */
        private val migration6To7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create the new table
                database.execSQL(
                    "CREATE TABLE `users_new` (`id` INTEGER NOT NULL, " +
                            "`name` TEXT, " +
                            "`avatar` TEXT, " +
                            "`max_rename_count` INTEGER NOT NULL, " +
                            "`signature` TEXT, " +
                            "`status` INTEGER NOT NULL, " +
                            "`ctime` INTEGER NOT NULL, " +
                            "`last_active_time` INTEGER NOT NULL, " +
                            "`relation` INTEGER, " +
                            "`permission` INTEGER NOT NULL, " +
                            "`userLabels` TEXT, " +
                            "`tag` TEXT, " +
                            "`medalIcon` TEXT, " +
                            "`identityType` INTEGER NOT NULL, " +
                            "`identityIcon` TEXT, " +
                            "`icon_identity` TEXT, " +
                            "`icon_identity_tag` TEXT, " +
                            "`tag_tag` TEXT, " +
                            "`statistics_threadCount` INTEGER, " +
                            "`statistics_commentCount` INTEGER, " +
                            "`statistics_likeCount` INTEGER, " +
                            "`statistics_followingCount` INTEGER, " +
                            "`statistics_followerCount` INTEGER, " +
                            "`statistics_praisedCount` INTEGER, PRIMARY KEY(`id`));"
                )

                // SELECT * copies by position, so the old users table must have exactly these 24
                // columns in this order.
                database.execSQL("INSERT INTO users_new SELECT * FROM users")

                database.execSQL("DROP TABLE  users")

                database.execSQL("ALTER TABLE users_new RENAME TO users")
            }
        }

        private val migration7To8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rebuilds article_drafts to add poll_option_list. The local_id default is one
                // UUID generated when this migration runs and written into the table definition as
                // a fixed literal.
                database.execSQL(
                    "CREATE TABLE `article_drafts_new` (" +
                            "`local_id` TEXT NOT NULL DEFAULT('" + UUID.randomUUID()
                        .toString() + "'), " +
                            "`user_id` INTEGER NOT NULL, " +
                            "`article_id` INTEGER NOT NULL, " +
                            "`circle_info` TEXT, " +
                            "`article_type` INTEGER NOT NULL, " +
                            "`title` TEXT, " +
                            "`content` TEXT, " +
                            "`attachment_list` TEXT, " +
                            "`extend_list` TEXT, " +
                            "`poll_option_list` TEXT, " +
                            "PRIMARY KEY(`local_id`))"

                )

                // Columns are named on both sides, so poll_option_list is left out and is NULL for
                // every copied draft; local_id is copied, so its default applies only to later
                // inserts that omit it.
                database.execSQL(
                    "INSERT INTO article_drafts_new (" +
                            "local_id," +
                            "user_id," +
                            "article_id," +
                            "circle_info," +
                            "article_type," +
                            "title," +
                            "content," +
                            "attachment_list," +
                            "extend_list" +
                            ") SELECT " +
                            "local_id," +
                            "user_id," +
                            "article_id," +
                            "circle_info," +
                            "article_type," +
                            "title," +
                            "content," +
                            "attachment_list," +
                            "extend_list FROM article_drafts"

                )

                database.execSQL("DROP TABLE article_drafts")

                database.execSQL("ALTER TABLE article_drafts_new RENAME TO article_drafts")
            }
        }

        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(): AppDatabase {
            // Double-checked locking: the volatile read skips the lock once the database is built,
            // and the second check inside the lock stops two threads from each building one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase().also { INSTANCE = it }
            }
        }

        /**
         * Only 1→2, 6→7 and 7→8 are registered, so any start version below 6 has no path to 8 and
         * the destructive fallback applies.
         */
        private fun buildDatabase(): AppDatabase = Room.databaseBuilder(
            BaseApp.instance,
            AppDatabase::class.java,
            "oneplus_community.db"
        )
            .addMigrations(migration1To2)
            .addMigrations(migration6To7)
            .addMigrations(migration7To8)
            .fallbackToDestructiveMigration()
            .addCallback(DatabaseCallback())
            .build()

    }

    abstract fun circleFollowingDao(): CircleFollowingDao

    abstract fun userDao(): UserDao

    abstract fun mentionHistoryDao(): MentionHistoryDao

    abstract fun articleDraftDao(): ArticleDraftDao
}

/**
 * Added on the builder; Room invokes it after the fallback has dropped and recreated the tables.
 */
private class DatabaseCallback : RoomDatabase.Callback() {
    // Local data was wiped, so the signed-in user is logged out as well
    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        // Logout is launched on the application scope with the IO dispatcher, so this callback
        // returns without waiting for it.
        BaseApp.instance.applicationScope.launch(Dispatchers.IO) {
            UserInfoUtils.logout()
        }
    }
}
