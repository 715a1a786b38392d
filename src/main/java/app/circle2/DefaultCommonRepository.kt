/*
 * Carries out the forum content actions of ContentActionApi (sticking comments, praising,
 * following users, reporting and deleting) through one shared actions object built from ForumApi.
 * Most methods fill keyed long parameters inside a builder lambda and pass the call through
 * safeCall, which yields a Result. Reporting and reason lookup call it.api with typed arguments
 * instead. removeArticle calls actions directly and returns a plain Boolean.
 */
package app.circle2

import app.model.ReportRequest
import app.model.ReportType
import app.api.ApiHost
import app.result.Result

class DefaultCommonRepository : ContentActionApi {

    /**
     * Created once per repository instance and shared by every method below.
     */
    private val actions = ApiHost.createForumActions(ForumApi::class.java)

    override suspend fun stickComment(articleId: Long, commentId: Long): Result<Boolean> {
        return actions.safeCall({
            it.stickComment {
                // The comment id goes under "id" and the article under "tid", so the key names
                // differ from the parameter names.
                putLong("id", commentId)
                putLong("tid", articleId)
            }
        })
    }

    override suspend fun unstickComment(articleId: Long, commentId: Long): Result<Boolean> {
        return actions.safeCall({
            it.unstickComment {
                putLong("id", commentId)
                putLong("tid", articleId)
            }
        })
    }

    override suspend fun praiseArticle(articleId: Long): Result<Boolean> {
        return actions.safeCall({
            it.addThreadPraise {
                putLong("id", articleId)
            }
        })
    }

    override suspend fun cancelArticlePraise(articleId: Long): Result<Boolean> {
        return actions.safeCall({
            it.cancelThreadPraise {
                putLong("id", articleId)
            }
        })
    }

    /**
     * Unlike stickComment, the arguments keep the key names "id" and "tid" as their own names.
     */
    override suspend fun praiseComment(id: Long, tid: Long): Result<Boolean> {
        return actions.safeCall({
            it.addCommentPraise {
                putLong("id", id)
                putLong("tid", tid)
            }
        })
    }

    override suspend fun cancelCommentPraise(id: Long, tid: Long): Result<Boolean> {
        return actions.safeCall({
            it.cancelCommentPraise {
                putLong("id", id)
                putLong("tid", tid)
            }
        })
    }

    override suspend fun followUser(userId: Long): Result<Boolean> {
        return actions.safeCall({
            it.followUser {
                // Follow actions key the user under "uid", not "id".
                putLong("uid", userId)
            }
        })
    }

    override suspend fun unfollowUser(userId: Long): Result<Boolean> {
        return actions.safeCall({
            it.unfollowUser {
                putLong("uid", userId)
            }
        })
    }

    override suspend fun reportContent(
        contentType: Int,
        targetId: Long,
        reasonId: Long,
        description: String?
    ): Result<Boolean> {
        return actions.safeCall({
            // Sends a typed ReportRequest rather than keyed parameters; description may be null.
            it.api.reportContent(ReportRequest(contentType, targetId, reasonId, description))
        })
    }

    override suspend fun getReportReasons(): Result<List<ReportType>> {
        return actions.safeCall({
            it.api.getReportReasons()
        })
    }

    override suspend fun removeArticle(circleId: Long, articleId: Long): Boolean {
        // Called directly: errors are not wrapped and reach the caller.
        val response = actions.deleteThread {
            putLong("id", articleId)
        }
        // Only an exact true counts as success, so a null or false data field both give false.
        return response.data == true
    }
}
