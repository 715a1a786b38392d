/*
 * Owns a SQLite open helper for the configured database and returns query results as lists of
 * ContentValues. Construction registers the config's table classes with a DefaultTableParser,
 * which later supplies table names for queries and the SQL that SchemaCallback runs when the
 * database is created or upgraded. queryList can reject main-thread calls, opens the writable
 * database and hands off to CursorReader, returning null on any failure.
 */
package app.database2

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.os.Looper
import app.log.Logger
import app.query.QueryArguments
import java.util.concurrent.Executors
import schema.DefaultTableParser
import schema.TableParser
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

open class DatabaseManager(context: Context, private var dbConfig: DbConfig) {

    companion object {
        private val lazyExecutor = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Executors.newSingleThreadExecutor()
        }
    }

    private val parser: TableParser = DefaultTableParser()
    private val openHelper: SupportSQLiteOpenHelper

    init {
        var ct = context
        // An Activity is swapped for its application context so the long-lived helper does not
        // keep the Activity.
        if (context is Activity) {
            ct = context.applicationContext
        }
        // Tables must be registered before the database is first opened, since onCreate and
        // onUpgrade take their statements from this parser.
        parser.registerTables(dbConfig.dbTableClasses)
        openHelper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(ct).name(dbConfig.dbName).callback(SchemaCallback(dbConfig.dbVersion)).build())
    }

    private fun checkMainThread() {
        if (dbConfig.mainIOCheck) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // Thrown only when mainIOCheck is set; it is raised outside the try below, so it
                // reaches the caller instead of being logged.
                throw RuntimeException("should not run sqlite on main thread")
            }
        }
    }

    open fun queryList(queryParam: QueryArguments, classType: Class<*>): MutableList<ContentValues>? {
        checkMainThread()
        try {
            val db = openHelper.writableDatabase
            return CursorReader.query(parser, classType, db, queryParam)
        } catch (e: Exception) {
            Logger.logWarning(t = e)
        }
        return null
    }

    open fun close() {
        openHelper.close()
    }

    inner class SchemaCallback(version: Int) : SupportSQLiteOpenHelper.Callback(version) {

        override fun onCreate(db: SupportSQLiteDatabase) {
            parser.createStatements()?.forEach { sql ->
                db.execSQL(sql)
            }
        }

        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // A downgrade or an equal version runs no statements.
            oldVersion < newVersion || return
            // Statements are picked by the old version alone; a null list runs nothing.
            parser.upgradeStatements(oldVersion)?.forEach { sql ->
                db.execSQL(sql)
            }
        }
    }
}
