package app.forum

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

/**
 * Size of given Uri.
 *
 *  @param contentResolver  The ContentResolver to get content length.
 *  @return If not found, -1 will be returned.
 */
internal fun Uri.size(contentResolver: ContentResolver): Long {
    // -1 is the value returned when every lookup below fails.
    var size = -1L
    var afd: AssetFileDescriptor? = null
    // try to open Uri directly
    try {
        afd = contentResolver.openAssetFileDescriptor(this, "r")
    } catch (ignore: FileNotFoundException) {
    }
    // use closes the descriptor and skips a null one. A provider that cannot tell the length
    // reports -1, which falls through to the lookups below.
    afd.use { afd ->
        if (afd != null) {
            size = afd.length
        }
    }
    if (size != -1L) {
        return size
    }
    // A null scheme matches neither branch, so -1 is returned.
    if (scheme.equals(ContentResolver.SCHEME_CONTENT, ignoreCase = false)) {
        // Uri is content://...
        contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null).use { cursor ->
            if (cursor == null) return -1L
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (sizeIndex == -1) return -1L
            // On an empty cursor getLong throws; the catch keeps size at -1.
            cursor.moveToFirst()
            try {
                size = cursor.getLong(sizeIndex)
            } catch (ignore: Throwable) {
            }
        }
    } else if (scheme.equals(ContentResolver.SCHEME_FILE, ignoreCase = false)) {
        // Uri is file://...
        val path = path
        if (path != null) {
            val file = File(path)
            // File.length returns 0, not -1, for a missing file.
            size = file.length()
        }
    }
    return size
}
