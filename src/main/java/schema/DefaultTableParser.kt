/*
 * Registers annotated classes and turns each into a CREATE TABLE IF NOT EXISTS statement, either
 * for a new database or for the tables newer than an old version.
 */
package schema

import ui.ConfigColumn
import ui.ConfigTable

/** Tables from @ConfigTable (name, version added) classes; an _id key and a TEXT column per @ConfigColumn field. */
class DefaultTableParser : TableParser {
    private val tables = LinkedHashMap<Class<*>, ConfigTable>()

    override fun registerTables(classes: Array<out Class<*>>) {
        classes.forEach { type ->
            tables[type] = type.getAnnotation(ConfigTable::class.java) ?: throw IllegalArgumentException("${type.name} is not a table")
        }
    }

    /**
     * An empty tableName falls back to the simple class name, so a class Draft with the default
     * name gives the table Draft.
     */
    override fun getTableName(type: Class<*>): String = tables[type]?.tableName?.ifEmpty { null } ?: type.simpleName

    private fun create(type: Class<*>): String {
        val columns = type.declaredFields.filter { it.isAnnotationPresent(ConfigColumn::class.java) }.joinToString("") { ", ${it.name} TEXT" }
        return "CREATE TABLE IF NOT EXISTS ${getTableName(type)} (_id INTEGER PRIMARY KEY AUTOINCREMENT$columns)"
    }

    override fun createStatements(): List<String> = tables.keys.map { create(it) }

    /**
     * Example: a table with addedVersion 3 is created when upgrading from 2, but not from 3.
     */
    override fun upgradeStatements(oldVersion: Int): List<String> =
        tables.filter { it.value.addedVersion > oldVersion }.keys.map { create(it) }
}
