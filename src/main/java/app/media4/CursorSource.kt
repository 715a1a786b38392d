/*
 * Abstraction over anything that can open a fresh, possibly null, cursor on demand.
 */
package app.media4

import android.database.Cursor

interface CursorSource {
    fun openCursor(): Cursor?
}
