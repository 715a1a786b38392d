/*
 * Implements ArticleApi by sending every request through one wrapper built for ApiHost and
 * ForumApi. There are two call styles: viewing, voting, liking and unliking fill a key/value
 * builder on the wrapper with putLong, while the other methods call typed functions on
 * api.service. Each response is turned into a Result with toData. Some methods also pass toData a
 * lambda that swaps an UnknownHostException for a ForumNetException holding a localized
 * connection-failure message and passes any other throwable through unchanged.
 */
package app.api

import app.base.BaseApp
import app.comment.CommentEditParams
import app.comment.CommentListParams
import app.comment.CommentParams
import app.comment.toCommentBody
import app.comment.toCommentEditBody
import app.model.CircleArticle
import app.model.CommentDto
import app.model.CommonListData
import app.model.ResultOption
import app.result.Result
import app.util.setPaginationState
import com.ixlalor.community.common.R
import network.error.ForumNetException
import java.net.UnknownHostException

class DefaultArticleRepository : ArticleApi {
    /**
     * This is the only wrapper, and every method in the class uses it; it is created once per
     * repository instance.
     */
    private val api = createRepositoryWrapper(ApiHost, ForumApi::class.java)

    /**
     * Along with the comment list, create and update methods, this one maps UnknownHostException;
     * executeVote, likeArticle, unlikeArticle and getArticle hand their errors to toData as they
     * are.
     */
    override suspend fun reportArticleView(articleId: Long): Result<Boolean> {
        return api.viewArticle {
            putLong("id", articleId)
        }.toData<Boolean> { result ->
            when (result) {
                is UnknownHostException -> ForumNetException(BaseApp.instance.getString(R.string.error_network_connection_failed))
                else -> result
            }
        }
    }

    override suspend fun executeVote(
        id: Long,
        tid: Long,
    ): Result<List<ResultOption>> {
        // Both ids go in under separate keys, "id" and "tid".
        return api.executeVote {
            putLong("id", id)
            putLong("tid", tid)
        }.toData()
    }

    override suspend fun likeArticle(articleId: Long): Result<Boolean> {
        return api.likeArticle {
            putLong("id", articleId)
        }.toData()
    }

    override suspend fun getArticle(articleId: Long): Result<CircleArticle> {
        // This passes the raw id to the service directly, with no builder and no error mapping.
        return api.service.getArticleInfo(articleId).toData()
    }

    override suspend fun listMostLikedComments(params: CommentListParams): Result<CommonListData<CommentDto>> {
        // setPaginationState runs after the error mapping and gets the same page and limit that
        // were sent, so the list state matches the request.
        return api.service.listMostLikedComments(params.tid, params.page, params.limit).toData<CommonListData<CommentDto>> { result ->
            when (result) {
                is UnknownHostException -> ForumNetException(BaseApp.instance.getString(R.string.error_network_connection_failed))
                else -> result
            }
        }.setPaginationState(params.page, params.limit)
    }

    override suspend fun listLatestComments(params: CommentListParams): Result<CommonListData<CommentDto>> {
        // This works like listMostLikedComments; only the service endpoint differs.
        return api.service.listLatestComments(params.tid, params.page, params.limit).toData<CommonListData<CommentDto>> { result ->
            when (result) {
                is UnknownHostException -> ForumNetException(BaseApp.instance.getString(R.string.error_network_connection_failed))
                else -> result
            }
        }.setPaginationState(params.page, params.limit)
    }

    override suspend fun listEarliestComments(params: CommentListParams): Result<CommonListData<CommentDto>> {
        // Same as the other two comment listings, but with the earliest-first endpoint.
        return api.service.listEarliestComments(params.tid, params.page, params.limit).toData<CommonListData<CommentDto>> { result ->
            when (result) {
                is UnknownHostException -> ForumNetException(BaseApp.instance.getString(R.string.error_network_connection_failed))
                else -> result
            }
        }.setPaginationState(params.page, params.limit)
    }

    override suspend fun createComment(params: CommentParams): Result<Long> {
        // toCommentBody converts the params into the request body, and a success yields a Long.
        return api.service.createComment(params.toCommentBody()).toData<Long> { result ->
            when (result) {
                is UnknownHostException -> ForumNetException(BaseApp.instance.getString(R.string.error_network_connection_failed))
                else -> result
            }
        }
    }

    override suspend fun updateComment(params: CommentEditParams): Result<Long> {
        // Editing uses its own body conversion, toCommentEditBody, but the same error mapping as
        // createComment.
        return api.service.updateComment(params.toCommentEditBody()).toData<Long> { result ->
            when (result) {
                is UnknownHostException -> ForumNetException(BaseApp.instance.getString(R.string.error_network_connection_failed))
                else -> result
            }
        }
    }

    override suspend fun unlikeArticle(articleId: Long): Result<Boolean> {
        // This mirrors likeArticle and uses the same "id" key.
        return api.unlikeArticle {
            putLong("id", articleId)
        }.toData()
    }
}
