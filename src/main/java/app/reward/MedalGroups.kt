package app.reward

/**
 * 分场景的用户勋章集合数据。
 */
data class MedalGroups(
    /**
     * 当前查询的用户id。
     */
    @fa.c_2("uid") val userId: String,
    /**
     * 当前查询用户的用户昵称。
     */
    @fa.c_2("nickname") val userName: String,
    /**
     * 当前查询用户的用户头像。
     */
    @fa.c_2("avatar") val avatar: String,
    /**
     * 已获得的勋章总数。
     */
    @fa.c_2("medalCount") val medalCount: Int,
    /**
     * 勋章的分类集合。
     */
    @fa.c_2("userMedalCenterVOList") val groups: List<MedalGroup>?,
)
