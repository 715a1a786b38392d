/*
 * A line range flagged as first or last in its LineTable, with an overlap test.
 */
package app.editor.span

class Paragraph(start: Int, end: Int, val first: Boolean, val last: Boolean) :
    SelectionRange(start, end) {

    fun overlaps(other: SelectionRange?): Boolean {
        if (other == null) return false
        // A cursor counts from start up to, but not including, end, and also at end on the last
        // line.
        return if (other.isCollapsed) {
            other.start >= start && other.end < end ||
                other.start >= start && other.end <= end && last
        } else {
            Math.max(start, other.start) < Math.min(end, other.end)
        }
    }
}
