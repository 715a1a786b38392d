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
import sqlite.SqlDatabase
import sqlite.SqlOpenHelper
import sqliteimpl.OpenHelperFactory

open class DatabaseManager(context: Context, private var dbConfig: DbConfig) {

    companion object {
        private val lazyExecutor = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Executors.newSingleThreadExecutor()
        }
    }

    private val parser: TableParser = DefaultTableParser()
    private val openHelper: SqlOpenHelper

    init {
        var ct = context
        // An Activity is swapped for its application context so the helper does not keep it alive.
        if (context is Activity) {
            ct = context.applicationContext
        }
        // Tables must be registered before the database opens, since onCreate and onUpgrade take
        // their statements from the parser.
        parser.registerTables(dbConfig.dbTableClasses)
        openHelper = OpenHelperFactory().create(SqlOpenHelper.Config.builder(ct).name(dbConfig.dbName).callback(SchemaCallback(dbConfig.dbVersion)).build())
    }

    private fun checkMainThread() {
        if (dbConfig.mainIOCheck) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // Thrown before queryList's try block, so it reaches the caller.
                throw RuntimeException("should not run sqlite on main thread")
            }
        }
    }

    /**
     * Returns null on failure or when no rows match.
     */
    open fun queryList(queryParam: QueryArguments, classType: Class<*>): MutableList<ContentValues>? {
        checkMainThread()
        try {
            val db = openHelper.openDatabase()
            return CursorReader.query(parser, classType, db, queryParam)
        } catch (e: Exception) {
            Logger.logWarning(throwable = e)
        }
        return null
    }

    open fun close() {
        openHelper.close()
    }

    inner class SchemaCallback(version: Int) : SqlOpenHelper.OpenCallback(version) {

        override fun onCreate(db: SqlDatabase) {
            // If the parser gives no statements, no tables are created.
            parser.createStatements()?.forEach { sql ->
                db.execute(sql)
            }
        }

        override fun onUpgrade(db: SqlDatabase, oldVersion: Int, newVersion: Int) {
            // A downgrade or an equal version runs no statements.
            oldVersion < newVersion || return
            parser.upgradeStatements(oldVersion)?.forEach { sql ->
                db.execute(sql)
            }
        }
    }
}
