package app.reward

import android.content.Context
import coil.request.ImageRequest
import com.google.gson.annotations.SerializedName

/**
 * 用户的勋章。
 */
data class MedalDetailDTO(
    /**
     * 勋章id。
     */
    @SerializedName("id") val medalId: String,
    /**
     * 勋章名称。
     */
    @SerializedName("name") val name: String,
    /**
     * 勋章图标。
     */
    @SerializedName("icon") val icon: String?,
    /**
     * 分类id。
     */
    @SerializedName("categoryId") val categoryId: String?,
    /**
     * 勋章类型。
     * 1-可升级，2-成就类，3-系列类，4-限时类。
     */
    @SerializedName("type") val type: Int?,
    /**
     * 排序字段。
     */
    @SerializedName("sort") val sort: Int?,
    /**
     * 榜单类勋章信息。
     */
    @SerializedName("userMedalIndexVO") val userMedalIndexVO: UserMedalIndexVO?,
    /**
     * 勋章描述。
     */
    @SerializedName("description") val description: String?,
    /**
     * 同类系列勋章集合。
     */
    @SerializedName("seriesMedal") val seriesMedal: List<MedalDetailDTO>?,
    /**
     * 勋章任务信息集合。
     */
    @SerializedName("userMedalTaskInfoVOS") val userMedalTaskInfoVOS: List<UserMedalTaskInfoVO>?,
) {
    /**
     * 同类系列勋章的数量。
     */
    val seriesCount: Int
        get() = seriesMedal?.size ?: 0

    /**
     * A null userMedalIndexVO, or any status other than 2 or 3, gives false.
     */
    val isRankMedal: Boolean
        get() = userMedalIndexVO?.status == 2 || userMedalIndexVO?.status == 3

    /**
     * Rank medals return the raw icon string. Other medals pass the nullable icon through the
     * image request built with this context.
     */
    fun loadIcon(context: Context): Any? = if (isRankMedal) icon else ImageRequest
        .Builder(context)
        .data(icon)
        .build()

    /**
     * 是否有同类系列勋章。
     */
    val hasSeries: Boolean
        get() = !seriesMedal.isNullOrEmpty()

    /** 是否为成就勋章。 */
    val isAchievement: Boolean
        get() = type == 2

    /** 是否为系列勋章。 */
    val isSeries: Boolean
        get() = type == 3

    /** 是否为可升级勋章。 */
    val isUpgradable: Boolean
        get() = type == 1

    /**
     * 是否为被选择的勋章。
     */
    var selected: Boolean = false

    /**
     * 根据勋章id比较勋章是否相同。
     */
    fun matchesMedalId(medalId: String?): Boolean = !medalId.isNullOrEmpty() && medalId == this.medalId

    /**
     * This empty companion lets extension members be declared on MedalDetailDTO.Companion.
     */
    companion object
}
