/*
 * Reads query results into a list of ContentValues, one per row. The public query builds a
 * SupportSQLiteQueryBuilder from the table name the TableParser gives for the class and from the
 * QueryArguments fields, runs it, and copies every column of each row by its SQLite storage type.
 * An empty result or any exception yields null, and the cursor is closed in every case.
 */
package app.database2

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import app.log.Logger
import app.query.QueryArguments
import schema.TableParser
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQueryBuilder

object CursorReader {
	private fun readRows(
		parser: TableParser,
		type: Class<*>,
		db: SupportSQLiteDatabase,
		queryParam: QueryArguments?,
		sql: String?
	): MutableList<ContentValues>? {
		var cursor: Cursor? = null
		return try {
			cursor =
				if (queryParam == null) db.query(sql!!) else db.query(SupportSQLiteQueryBuilder.builder(parser.getTableName(type)).also { builder ->
					if (queryParam.isDistinct) {
						builder.distinct()
					}
					builder.columns(queryParam.columns)
					builder.selection(queryParam.selection, queryParam.selectionArgs)
					builder.groupBy(queryParam.groupBy)
					builder.having(queryParam.having)
					builder.orderBy(queryParam.orderBy)
					builder.limit(queryParam.limit ?: "")
				}.create())
			// No rows gives null rather than an empty list, so callers cannot tell an empty result
			// from a failure.
			if (cursor == null || !cursor.moveToFirst()) {
				return null
			}
			val result = mutableListOf<ContentValues>()
			do {
				val values = ContentValues()
				val count = cursor.columnCount
				for (i in 0 until count) {
					putColumn(values, cursor, i)
				}
				result.add(values)
			} while (cursor.moveToNext())
			result
		} catch (e: Exception) {
			Logger.logWarning(t = e)
			null
		} finally {
			// Runs on success, early return and exception alike, so the cursor is closed on every
			// path.
			cursor?.close()
		}
	}

	/**
	 * Copies one column under its name and skips columns whose name is empty; a SQL NULL matches
	 * no branch, so that key is simply left out of the row.
	 */
	private fun putColumn(values: ContentValues, cursor: Cursor, i: Int) {
		val type = cursor.getType(i)
		val columnName = cursor.getColumnName(i)
		if (TextUtils.isEmpty(columnName)) {
			return
		}
		when (type) {
			// Integers are always read as Long and reals as Double, whatever the column's declared
			// type.
			Cursor.FIELD_TYPE_INTEGER -> values.put(columnName, cursor.getLong(i))
			Cursor.FIELD_TYPE_FLOAT -> values.put(columnName, cursor.getDouble(i))
			Cursor.FIELD_TYPE_STRING -> values.put(columnName, cursor.getString(i))
			Cursor.FIELD_TYPE_BLOB -> values.put(columnName, cursor.getBlob(i))
		}
	}


	fun query(parser: TableParser, type: Class<*>, db: SupportSQLiteDatabase, param: QueryArguments?): MutableList<ContentValues>? {
		// A null param becomes a default QueryArguments, so the builder path is taken.
		return readRows(parser, type, db, param ?: QueryArguments(),null)
	}
}
