/*
 * Paging inputs for profile info: page 1, status 1, limit 15 and a nullable user id defaulting to
 * 0.
 */
package api.params

data class ProfileInfoParams(
    val page: Int = 1,
    val status: Int = 1,
    val limit: Int = 15,
    val userId: Long? = 0L,
)
