package app.model

import com.google.gson.annotations.SerializedName

// Rotating banner of the explore page
class BannerItem(
    @SerializedName("id") var id: Long = 0L,
    @SerializedName("threadId") var threadId: Long = 0L,
    @SerializedName("title") var title: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("appLink") var appLink: String? = null,
)
