package app.reward

import com.google.gson.annotations.SerializedName

/**
 * 分场景的用户勋章集合数据。
 */
data class MedalGroups(
    /**
     * 当前查询的用户id。
     */
    @SerializedName("uid") val userId: String,
    /**
     * 当前查询用户的用户昵称。
     */
    @SerializedName("nickname") val userName: String,
    /**
     * 当前查询用户的用户头像。
     */
    @SerializedName("avatar") val avatar: String,
    /**
     * 已获得的勋章总数。
     */
    @SerializedName("medalCount") val medalCount: Int,
    /**
     * 勋章的分类集合。
     */
    @SerializedName("userMedalCenterVOList") val groups: List<MedalGroup>?,
)
