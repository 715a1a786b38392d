/*
 * Paging query for comments under one tid, defaulting to page 1 with 20 per page.
 */
package app.comment

data class CommentListParams(
    var tid: Long,
    var page: Int = 1,
    var limit: Int = 20
)
