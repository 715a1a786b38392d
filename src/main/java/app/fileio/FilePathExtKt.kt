@file:JvmName("FileUtilsKt")
@file:JvmMultifileClass

package app.fileio

import java.io.File

/**
 * Resolves [relative] against this file; a rooted [relative] is returned as it is.
 */
fun File.resolve(relative: File): File {
    // Rooted means rootLength > 0, so "C:" and "//host" also count and replace the base.
    if (relative.isRooted()) return relative
    val baseName = toString()
    return File(buildString {
        // A separator is inserted only when the base is non-empty and lacks a trailing one, so an
        // empty base resolves "a" to "a", not "/a".
        if (baseName.isNotEmpty() && !baseName.endsWith(File.separatorChar)) {
            append("$baseName${File.separatorChar}$relative")
        } else append("$baseName$relative")
    })
}

/**
 * The extension of this pathname (not including the dot), or the empty string if it has no extension.
 */
val File.extension: String
    get() = name.substringAfterLast('.', "")

/**
 * The name of this pathname without an extension (including the dot), or the full name when it has no extension.
 */
val File.nameWithoutExtension: String
    get() = name.substringBeforeLast(".")

/**
 * Create a file resolving the receiver file as a base for this one, with a specified [relative] path.
 *
 * For example:
 * * `File("/foo/").resolve(File("bar"))` results in `/foo/bar`
 * * `File("/foo/bar").resolve(File("baz"))` results in `/foo/bar/baz`
 * * `File("/foo/bar").resolve(File("/baz"))` results in `/baz`
 *
 * If the [relative] path is an absolute path (as `File("/baz")` in the last example above), the result is simply
 * that path (`File("/baz")`).
 */
fun File.resolve(relative: String): File = this.resolve(File(relative))
