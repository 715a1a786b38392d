/*
 * Adds an integer priority to CopyableSpan. Here bold uses 1, italic 2, file and user links 7, and
 * URL and attachment links 8.
 */
package app.richtext2

interface PrioritySpan : CopyableSpan {

    val priority: Int

}
