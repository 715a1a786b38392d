/*
 * Gson-mapped group of medals of one type, with helpers that map the type code to a title resource
 * and to a category id.
 */
package app.reward

import com.google.gson.annotations.SerializedName
import com.oplus.reward.R

/**
 * 某一类型的勋章集合。
 */
data class MedalGroup(
    /**
     * 勋章类型。
     * 1-可升级，2-成就类，3-系列类，4-限时类。
     */
    @SerializedName("type") val type: Int,
    /**
     * 是否还有更多勋章。
     */
    @SerializedName("more") val hasMore: Boolean,
    /**
     * 此类型已获得的勋章集合。
     */
    @SerializedName("medalBaseVOS") val medals: List<MedalDetailDTO>?,
) {
    /**
     * 分类勋章标题文本的id，请参见strings.xml中以nova_community_medal_type开头的字符串资源。
     */
    val typeTitleRes: Int?
        get() = when (type) {
            // Unknown type codes get no title (null), so callers must handle a missing resource.
            1 -> R.string.nova_community_medal_type_upgradable
            2 -> R.string.nova_community_medal_type_achievement
            3 -> R.string.nova_community_medal_type_series
            4 -> R.string.nova_community_medal_type_limited
            else -> null
        }

    /**
     * 分类id。
     */
    val typeCategory
        get() = when (type) {
            1 -> 1
            2 -> 2
            // Types 3 and 4 swap here: series maps to category 4 and limited to category 3, while
            // any other code gives 0.
            3 -> 4
            4 -> 3
            else -> 0
        }
}
