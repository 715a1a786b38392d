/*
 * Holds an optional, mutable type and title; the empty companion lets extensions attach to
 * SortType.
 */
package app.comment

data class SortType(
    var type: String? = null,
    var title: String? = null
) {
    companion object
}
