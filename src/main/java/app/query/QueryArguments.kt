/*
 * Holds the optional parts of a database query, each defaulting to false or null.
 */
package app.query

class QueryArguments(
    val isDistinct: Boolean = false,
    val columns: Array<String>? = null,
    val selection: String? = null,
    val selectionArgs: Array<String>? = null,
    val groupBy: String? = null,
    val having: String? = null,
    val orderBy: String? = null,
    val limit: String? = null
)
