package app.circle2

import app.model.ReportType
import app.result.Result

interface ContentActionApi {
    suspend fun praiseArticle(articleId: Long): Result<Boolean>
    suspend fun cancelArticlePraise(articleId: Long): Result<Boolean>
    /**
     * Thread praise needs both id and tid, while article praise needs only one id.
     */
    suspend fun praiseThread(id: Long, tid: Long): Result<Boolean>
    suspend fun cancelThreadPraise(id: Long, tid: Long): Result<Boolean>

    suspend fun stickComment(articleId: Long, commentId: Long): Result<Boolean>

    suspend fun unstickComment(articleId: Long, commentId: Long): Result<Boolean>
    /**
     * Unlike the other methods, this returns a plain Boolean, not a Result.
     */
    suspend fun isArticleInCircle(circleId: Long, articleId: Long): Boolean
    suspend fun reportContent(
            contentType: Int,
            targetId: Long,
            reasonId: Long,
            description: String?
    ): Result<Boolean>

    suspend fun getReportReasons(): Result<List<ReportType>>

    // 屏蔽用户
    suspend fun blockUser(userId: Long): Result<Boolean>
    // 取消屏蔽用户
    suspend fun unblockUser(userId: Long): Result<Boolean>
}
