package app.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's credit: amount, status and its description.
 */
data class ArticleReport(
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("amount") val amount: Int = 0,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("description") val description: String? = null,
    @SerializedName("redCoinsTermsAccepted") var redCoinsTermsAccepted: Int = 0,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("redCoinsUrl") val redCoinsUrl: String? = null
) {
    // the red-coins terms page's address, under the name the terms dialog reads
    val maxLevel: String? get() = redCoinsUrl
}
