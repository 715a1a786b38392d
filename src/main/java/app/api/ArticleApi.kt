package app.api

import app.comment.CommentEditParams
import app.comment.CommentListParams
import app.comment.CommentParams
import app.model.CircleArticle
import app.model.CommentDto
import app.model.CommonListData
import app.model.ResultOption
import app.result.Result

/**
 * Every call returns a Result rather than a bare value.
 */
interface ArticleApi {
    suspend fun getArticle(articleId:Long):Result<CircleArticle>
    suspend fun listArticles(params: CommentListParams): Result<CommonListData<CommentDto>>
    suspend fun searchArticles(params: CommentListParams): Result<CommonListData<CommentDto>>
    suspend fun listRecommendedArticles(params: CommentListParams): Result<CommonListData<CommentDto>>
    /**
     * Returns ResultOption items, the same type ForumApi.voteOnPoll returns.
     */
    suspend fun executeVote(id:Long,tid: Long):Result<List<ResultOption>>
    /**
     * Counts come back as Long here, while CircleApi.countCircleApplies returns Int.
     */
    suspend fun countArticles(params: CommentParams): Result<Long>
    suspend fun countArticleDrafts(params: CommentEditParams): Result<Long>
    suspend fun isArticleLiked(articleId:Long):Result<Boolean>
    suspend fun isArticleHidden(articleId:Long):Result<Boolean>
    suspend fun isArticleStarred(articleId:Long):Result<Boolean>
}
