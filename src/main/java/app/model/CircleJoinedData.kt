/*
 * Wraps either a joined circle or a create-circle list entry. createType maps isCreateCircleItem
 * to 2 for the create item and 1 otherwise.
 */
package app.model

/**
 * 圈子已经加入的DTO对象
 * 用户已加入圈子
 */
data class CircleJoinedData(

    /**
     * 已加入的圈子信息
     */
    var circleJoinedDTO: CircleInfo? = null,

    /**
     * 是否是创建新的圈子
     */
    var isCreateCircleItem: Boolean = false

) {

    /**
     * 检查是否是创建圈子的类型
     * @return 返回类型
     */
    val createType: Int
        get() {
            return if (isCreateCircleItem) {
                2
            } else {
                1
            }
        }

    companion object {
    }
}
