/*
 * Abstraction for user actions on articles, comments and users: praising, pinning, removing,
 * reporting and following. Most calls wrap their outcome in a Result, but removeArticle returns a
 * plain Boolean.
 */
package app.circle2

import app.model.ReportType
import app.result.Result

interface ContentActionApi {
    suspend fun praiseArticle(articleId: Long): Result<Boolean>
    suspend fun cancelArticlePraise(articleId: Long): Result<Boolean>
    /**
     * Comment praise needs both id and tid, while article praise needs only one id.
     */
    suspend fun praiseComment(id: Long, tid: Long): Result<Boolean>
    suspend fun cancelCommentPraise(id: Long, tid: Long): Result<Boolean>

    suspend fun stickComment(articleId: Long, commentId: Long): Result<Boolean>

    suspend fun unstickComment(articleId: Long, commentId: Long): Result<Boolean>
    suspend fun removeArticle(circleId: Long, articleId: Long): Boolean
    /**
     * The description is nullable, so a report can be sent with only a reason id.
     */
    suspend fun reportContent(
            contentType: Int,
            targetId: Long,
            reasonId: Long,
            description: String?
    ): Result<Boolean>

    suspend fun getReportReasons(): Result<List<ReportType>>

    // 关注用户
    suspend fun followUser(userId: Long): Result<Boolean>
    // 取消关注用户
    suspend fun unfollowUser(userId: Long): Result<Boolean>
}
