/*
 * Paging inputs for favorite articles: a nullable user id defaulting to 0, page 1 and a limit of
 * 15.
 */
package api.params

data class FavoriteArticleParams(
    val uid: Long? = 0L,
    val page: Int = 1,
    val limit: Int = 15,
)
