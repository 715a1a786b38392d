package schema

/** The tables of a config database, read from their classes' table and column annotations. */
interface TableParser {
    fun registerTables(classes: Array<out Class<*>>)

    fun getTableName(type: Class<*>): String

    /** The statements that create every registered table. */
    fun createStatements(): List<String>?

    /** The statements that create the tables added after [oldVersion]. */
    fun upgradeStatements(oldVersion: Int): List<String>?
}
