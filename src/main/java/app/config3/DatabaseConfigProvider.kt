/*
 * Serves CoreEntity rows from an on-device database whose file name is the last segment of the
 * config trace's path. query works only while the trace state passes isEndingInOne: it opens the
 * DatabaseManager lazily through openDatabase, counts in-flight calls in activeQueries and closes
 * the manager once the last call finishes. buildSelector turns QueryParams into a selection clause
 * and its arguments. onConfigChanged moves dbName to a new file that already exists, or closes the
 * database and reports a failure when version is -1, and then records the version and path in the
 * trace.
 */
package app.config3

import android.content.Context
import app.condition.ConfigTrace
import app.condition.CoreEntity
import app.condition.QueryParams
import app.condition.isEndingInOne
import app.config.ConfigDataProvider
import app.database2.DatabaseManager
import app.database2.DbConfig
import app.executor.BackgroundExecutor
import app.query.QueryArguments
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

@Suppress("unused")
class DatabaseConfigProvider(
    private val context: Context,
    private val configTrace: ConfigTrace,
) : ConfigDataProvider<CoreEntity> {

    /**
     * The open manager, or null when closed; openDatabase creates it and closeDatabase releases
     * it.
     */
    private var selectorHolder: DatabaseManager? = null
    private var dbName: String = resolveFileName(configTrace.configPath())
    /**
     * Lets overlapping query calls share one open database, which closes only when the count drops
     * back to zero.
     */
    private val activeQueries = AtomicInteger(0)


    private fun closeDatabase() {
        selectorHolder?.close()
        // Clearing the reference lets the next openDatabase build a fresh manager rather than
        // reuse a closed one.
        selectorHolder = null
    }

    private fun openDatabase() {
        if (selectorHolder != null || !configTrace.state().isEndingInOne()) return
        // The name is read again from the trace path on each open, so this replaces any name set
        // earlier by onConfigChanged.
        dbName = resolveFileName(configTrace.configPath())
        if (dbName.isEmpty()) return

        val dbPath = context.getDatabasePath(dbName)

        // Only a database file that already exists is opened.
        if (dbPath != null && !dbPath.exists()) return

        // The null check is repeated under the lock so two callers cannot both construct a
        // manager; query already holds this monitor, and the lock is reentrant.
        synchronized(this) {
            if (selectorHolder == null) {
                // Schema version 1, with CoreEntity as the only entity class.
                selectorHolder = DatabaseManager(
                    context,
                    DbConfig(dbName, 1, *arrayOf(CoreEntity::class.java)),
                )
            }
        }
    }

    private fun buildSelector(queryParams: QueryParams): QueryArguments {
        val equalSelectors = queryParams.equalSelectors()

        // Equality selectors take precedence, LIKE selectors are used only when there are none,
        // and with neither an empty QueryArguments is returned.
        return when {
            !equalSelectors.isNullOrEmpty() -> buildSelectorArgs(
                "=",
                equalSelectors,
            )

            else -> {
                val likeSelectors = queryParams.likeSelectors()
                if (!likeSelectors.isNullOrEmpty()) {
                    buildSelectorArgs("LIKE", likeSelectors)
                } else {
                    QueryArguments()
                }
            }
        }
    }

    private fun buildSelectorArgs(
        selectorKey: String,
        selectorValue: Map<String, String>,
    ): QueryArguments {
        // For keys [a, b] and "=", joining with " = ? and " gives "a = ? and b", and the suffix
        // makes it "a = ? and b = ?".
        val clause = selectorValue.keys.joinToString(" $selectorKey ? and ") {
            it.toString()
        }.plus(" $selectorKey ?")


        // LIKE values are wrapped for substring matching, so "foo" becomes "%foo%"; arguments come
        // from the same map as the keys, in the same order.
        val selectionArgs = if (selectorKey == "LIKE") {
            selectorValue.values.map {
                "%$it%"
            }.toTypedArray()
        } else {
            selectorValue.values.toTypedArray()
        }
        return QueryArguments(
            selection = clause,
            selectionArgs = selectionArgs,
        )

    }

    override fun onConfigChanged(configId: String, version: Int, path: String) {
        val newName = resolveFileName(path)
        // Switches to a different database only if that file already exists. Otherwise version -1
        // closes the database and reports the failure off the calling thread.
        val dbFile = if (newName.isNotEmpty() && newName != dbName) {
            context.getDatabasePath(newName)
        } else {
            null
        }

        if (dbFile != null && dbFile.exists()) {
            dbName = newName
        } else if (version == -1) {
            closeDatabase()

            BackgroundExecutor.shared.execute {
                // The failure goes to the trace's file handler with packCode 1 and the file at the
                // given path.
                configTrace.fileHandler().onFailure(configId, packCode = 1, container = File(path))
            }
        }
        // The trace is written only when version or path actually changed.
        if (configTrace.version() != version || configTrace.configPath() != path) {
            configTrace.updateVersion(version)
            configTrace.updateConfigPath(path)
        }
    }

    private fun resolveFileName(path: String): String {
        // An empty path yields an empty name, which openDatabase treats as nothing to open.
        if (path.isEmpty()) return ""
        return File(path).name
    }

    fun query(queryParams: QueryParams): List<CoreEntity> {
        if (!configTrace.state().isEndingInOne()) {
            closeDatabase()
            return emptyList()
        }

        val selector = synchronized(this) {
            // Counting and opening happen under one lock, so a finishing query cannot close the
            // database between the two steps.
            activeQueries.incrementAndGet()

            openDatabase()
            selectorHolder
        }
        val list = try {
            // If no database could be opened the selector is null, the list is null and the result
            // is empty.
            selector?.queryList(buildSelector(queryParams), CoreEntity::class.java)
        } finally {
            synchronized(this) {
                val remaining = activeQueries.decrementAndGet()
                // Only the last outstanding query closes the database.
                if (remaining <= 0) {
                    closeDatabase()
                }
            }
        }

        // Each row is copied into a new CoreEntity with id 0L; a null or empty result gives an
        // empty list.
        return list?.takeIf { it.isNotEmpty() }?.map {
            CoreEntity(
                0L,
                data1 = it.getAsString("data1"),
                data2 = it.getAsString("data2"),
                data3 = it.getAsString("data3"),
                data4 = it.getAsString("data4"),
                data5 = it.getAsString("data5"),
                data6 = it.getAsString("data6"),
                data7 = it.getAsString("data7"),
                data8 = it.getAsString("data8"),
                data9 = it.getAsString("data9"),
                data10 = it.getAsString("data10"),
                data11 = it.getAsString("data11"),
                data12 = it.getAsString("data12"),
                data13 = it.getAsString("data13"),
                data14 = it.getAsString("data14"),
                data15 = it.getAsString("data15"),
                data16 = it.getAsString("data16"),
                data17 = it.getAsString("data17"),
                data18 = it.getAsString("data18"),
                data19 = it.getAsString("data19"),
                data20 = it.getAsString("data20"),
            )
        }.orEmpty()
    }

}
