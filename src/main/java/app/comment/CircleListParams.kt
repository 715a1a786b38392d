/*
 * Paging query for a circle list, defaulting to page 1 with 15 per page.
 */
package app.comment

data class CircleListParams(
    var circleId: Long = 0,
    var type: Int = 1,
    var page: Int = 1,
    var limit: Int = 15
)
