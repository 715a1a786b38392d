/*
 * Holds a user's medal record from JSON, with nullable id, owner and time, and an integer status
 * read by four checks.
 */
package app.reward

import com.google.gson.annotations.SerializedName

data class UserMedalIndexVO(
    @SerializedName("uid") val uid: Long?,
    @SerializedName("medalId") val medalId: String?,
    @SerializedName("receiveTime") val receiveTime: Long?,
    @SerializedName("status") val status: Int
) {
    /**
     * A status outside 0 to 3 makes all four checks return false.
     */
    fun isPending(): Boolean {
        return this.status == 0
    }

    fun isActive(): Boolean {
        return this.status == 1
    }

    fun isRedeemed(): Boolean {
        return this.status == 2
    }

    fun isExpired(): Boolean {
        return this.status == 3
    }

    companion object
}
