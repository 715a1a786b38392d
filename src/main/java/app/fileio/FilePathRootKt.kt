@file:JvmName("FileUtilsKt")
@file:JvmMultifileClass

package app.fileio

import java.io.File

/**
 * Returns the length of the root part of this path.
 *
 * ### Example
 * * `C:\Temp`: root length is 3 (`C:\`)
 * * `C:`: root length is 2 (`C:`)
 * * `/etc`: root length is 1 (`/`)
 */
private fun String.rootLength(): Int {
    val first = indexOf(File.separatorChar, startIndex = 0)
    return if (first == 0) {
        // "/" or "//host..."
        if (length > 1 && this[1] == File.separatorChar) {
            // For "//host/share/x" the root runs through the separator after the share, length 13;
            // with no such separator the whole string is root.
            val idx = indexOf(File.separatorChar, startIndex = 2)
            // '//vserver/path', separator is required
            if (idx >= 0) {
                indexOf(File.separatorChar, startIndex = idx + 1)
                    .let { if (it >= 0) it + 1 else length } // bare UNC
            } else 1
        } else 1 // single "/" or "/path"
    } else if (first > 0 && this[first - 1] == ':') {
        // A drive with a separator, such as "C:\Temp", has first = 2, so the root length is 3.
        first + 1 // Windows DOS colon in path
    } else {
        if (first == -1 && endsWith(':'))
            length // pure 'C:' notation
        else 0 // no root
    }
}

/**
 * A `File` is rooted when you can tell the root component from it:
 *
 * * `/tmp` is rooted
 * * `/` is rooted
 * * `foo/bar` is not rooted
 */
internal fun File.isRooted(): Boolean = path.rootLength() > 0
