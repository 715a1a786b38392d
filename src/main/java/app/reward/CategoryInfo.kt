package app.reward

import com.google.gson.annotations.SerializedName

/**
 * 任务分类信息。
 */
data class CategoryInfo(
    /**
     * 分类ID。
     */
    @SerializedName("id")
    val id: Long,
    /**
     * 分类名称。
     */
    @SerializedName("name")
    val name: String,
)
