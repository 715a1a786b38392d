/*
 * Carries a user's check-in summary from JSON: streak and total days, coins received, extra days
 * and coins, and a nullable flag for today's sign-in.
 */
package app.reward

import com.google.gson.annotations.SerializedName

data class UserCheckInDto(
    @SerializedName("uid") val uid: Long,
    @SerializedName("continuousSignDays") val continuousDays: Int,
    @SerializedName("signDays") val totalDays: Int,
    @SerializedName("receiveCredit") val receiverCoins: Int,
    @SerializedName("extSignDays") val extCheckDays: Int,
    @SerializedName("extCredit") val extCoins: Int,
    @SerializedName("todaySigned") val checked: Boolean?,
)
