package app.database2

/**
 * Holds the database name, schema version and table classes, and whether main-thread queries are
 * rejected (off by default).
 */
class DbConfig @JvmOverloads constructor(val dbName: String, val dbVersion: Int, vararg val dbTableClasses: Class<*>, val mainIOCheck: Boolean = false)
