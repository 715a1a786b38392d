/*
 * Request parameters for fetching circle lists: a list type, paging, and optional circle, article,
 * time and creator filters. Two instances with the same values are equal.
 */
package app.model

/**
 * The defaults are page 1 and limit 20, with -1 for circleId, lastQueryTime and articleId and null
 * for createCircle.
 */
class CircleParams(

    /**
     * 获取圈子信息列表的类型
     */
    var type: Int = 0,

    /**
     * 所要获取的分页页数
     */
    var page: Int = 1,

    /**
     * 每页数据的条数
     */
    var limit: Int = 20,

    /**
     * 圈子的id
     */
    var circleId: Long = -1,

    /**
     * 上次查询的时间
     */
    var lastQueryTime: Long = -1,

    /**
     * 文章id
     */
    var articleId: Long = -1,

    /**
     * 是否获取的是用户创建的圈子列表
     */
    var createCircle: Boolean? = null

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CircleParams) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (page != other.page) {
            return false
        }
        if (limit != other.limit) {
            return false
        }
        if (circleId != other.circleId) {
            return false
        }
        if (lastQueryTime != other.lastQueryTime) {
            return false
        }
        if (articleId != other.articleId) {
            return false
        }
        // createCircle is a nullable Boolean, so null, false and true are three distinct values
        // here.
        if (createCircle != other.createCircle) {
            return false
        }
        return true
    }

    /**
     * Uses the same seven fields as equals, with null createCircle counted as 0. All fields are
     * vars, so mutating an instance changes its hash, and it should not be changed while stored in
     * a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + page.hashCode()
        result = 31 * result + limit.hashCode()
        result = 31 * result + circleId.hashCode()
        result = 31 * result + lastQueryTime.hashCode()
        result = 31 * result + articleId.hashCode()
        result = 31 * result + (createCircle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CircleParams(type=$type, page=$page, limit=$limit, circleId=$circleId, lastQueryTime=$lastQueryTime, articleId=$articleId, createCircle=$createCircle)"
    }

    companion object
}
