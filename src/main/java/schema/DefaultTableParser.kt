package schema

import ui.a_2
import ui.b_2

/** Tables from @a_2 (name, version added) classes; an _id key and a TEXT column per @b_2 field. */
class DefaultTableParser : TableParser {
    private val tables = LinkedHashMap<Class<*>, a_2>()

    override fun registerTables(classes: Array<out Class<*>>) {
        classes.forEach { type ->
            tables[type] = type.getAnnotation(a_2::class.java) ?: throw IllegalArgumentException("${type.name} is not a table")
        }
    }

    override fun getTableName(type: Class<*>): String = tables[type]?.tableName?.ifEmpty { null } ?: type.simpleName

    private fun create(type: Class<*>): String {
        val columns = type.declaredFields.filter { it.isAnnotationPresent(b_2::class.java) }.joinToString("") { ", ${it.name} TEXT" }
        return "CREATE TABLE IF NOT EXISTS ${getTableName(type)} (_id INTEGER PRIMARY KEY AUTOINCREMENT$columns)"
    }

    override fun createStatements(): List<String> = tables.keys.map { create(it) }

    override fun upgradeStatements(oldVersion: Int): List<String> =
        tables.filter { it.value.addedVersion > oldVersion }.keys.map { create(it) }
}
