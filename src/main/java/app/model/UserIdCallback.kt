/*
 * One-method callback interface that hands a Long user id to its implementer.
 */
package app.model

interface UserIdCallback {
    /**
     * 返回查询到的用户id
     */
    fun onUserId(userId: Long)
}
