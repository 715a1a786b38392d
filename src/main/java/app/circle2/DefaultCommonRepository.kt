package app.circle2

import app.model.ReportRequest
import app.model.ReportType
import network.ApiHost
import result.Result

/**
 * Every call except removeArticle goes through safeCall and hands back a Result instead of a bare
 * value.
 */
class DefaultCommonRepository : ContentActionApi {

    private val actions = createForumActions(ApiHost, ForumApi::class.java)

    override suspend fun stickyComment(articleId: Long, commentId: Long): Result<Boolean> {
        return actions.safeCall({
            // The comment id goes under "id" and the article id under "tid", the reverse of this
            // method's argument order.
            it.stickComment {
                put("id", commentId)
                put("tid", articleId)
            }
        })
    }

    override suspend fun unStickyComment(articleId: Long, commentId: Long): Result<Boolean> {
        return actions.safeCall({
            it.unStickComment {
                put("id", commentId)
                put("tid", articleId)
            }
        })
    }

    override suspend fun likeArticle(articleId: Long): Result<Boolean> {
        return actions.safeCall({
            it.likeArticle {
                put("id", articleId)
            }
        })
    }

    override suspend fun unlikeArticle(articleId: Long): Result<Boolean> {
        return actions.safeCall({
            it.unlikeArticle {
                put("id", articleId)
            }
        })
    }

    override suspend fun likeComment(id: Long, tid: Long): Result<Boolean> {
        return actions.safeCall({
            // Uses the same "id" and "tid" keys as stickComment; callers must pass the two values
            // in that order.
            it.likeComment {
                put("id", id)
                put("tid", tid)
            }
        })
    }

    override suspend fun unlikeComment(id: Long, tid: Long): Result<Boolean> {
        return actions.safeCall({
            it.unlikeComment {
                put("id", id)
                put("tid", tid)
            }
        })
    }

    override suspend fun followSb(userId: Long): Result<Boolean> {
        return actions.safeCall({
            it.followSb {
                // Follow and unfollow key the user on "uid", not "id".
                put("uid", userId)
            }
        })
    }

    override suspend fun unfollowSb(userId: Long): Result<Boolean> {
        return actions.safeCall({
            it.unfollowSb {
                put("uid", userId)
            }
        })
    }

    override suspend fun submitReport(
        contentType: Int,
        targetId: Long,
        reasonId: Long,
        description: String
    ): Result<Boolean> {
        return actions.safeCall({
            // Reports go through the typed api object with a request body instead of a key-value
            // builder.
            it.api.reportContent(ReportRequest(contentType, targetId, reasonId, description))
        })
    }

    override suspend fun getReportTypes(): Result<List<ReportType>> {
        return actions.safeCall({
            it.api.getReportReasons()
        })
    }

    override suspend fun removeArticle(circleId: Long, articleId: Long): Boolean {
        // Called directly: errors are not wrapped and reach the caller.
        val response = actions.removeArticle {
            put("id", articleId)
        }
        return response.data
    }
}
