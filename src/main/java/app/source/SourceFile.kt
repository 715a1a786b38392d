package app.source

/**
 * Implementations supply a path and a position, and both are non-null.
 */
interface SourceFile {

    /** The path of the file. */
    val path: String

    /** The position in the file. */
    val position: Position
}
