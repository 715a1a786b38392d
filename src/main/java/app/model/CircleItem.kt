package app.model

import com.google.gson.annotations.SerializedName

// One titled group of the circle list
class CircleItem(
    @SerializedName("title") var title: String? = null,
    @SerializedName("list") var list: List<CircleInfo>? = null,
)
