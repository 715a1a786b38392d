/*
 * Finds a file name's extension from its last dot, ignoring a dot that sits in a directory part of
 * a Unix or Windows path.
 */
package app.util

/**
 * The Unix separator character.
 */
private const val UNIX_SEPARATOR = '/'

/**
 * The Windows separator character.
 */
private const val WINDOWS_SEPARATOR = '\\'

/**
 * The extension separator character.
 */
private const val EXTENSION_SEPARATOR = '.'

fun getFileExtension(fileName: String?): String? {
    if (fileName == null) return null
    val index = indexOfExtension(fileName)
    return if (index == -1) null else fileName.substring(index + 1)
}

fun indexOfExtension(fileName: String?): Int {
    if (fileName == null) return -1
    val extensionPos = fileName.lastIndexOf(EXTENSION_SEPARATOR)
    val lastSeparator = indexOfLastSeparator(fileName)
    // A dot before the last separator belongs to a directory. For "dir.v2/file" the dot is at 3
    // and the slash at 6, so the result is -1 and there is no extension; "a/b.txt" gives 3 and
    // "txt".
    return if (lastSeparator > extensionPos) -1 else extensionPos
}

fun indexOfLastSeparator(fileName: String?): Int {
    if (fileName == null) return -1
    val lastUnixPos: Int = fileName.lastIndexOf(UNIX_SEPARATOR)
    val lastWindowsPos: Int = fileName.lastIndexOf(WINDOWS_SEPARATOR)
    return maxOf(lastUnixPos, lastWindowsPos)
}
