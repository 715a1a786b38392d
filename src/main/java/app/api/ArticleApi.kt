/*
 * Declares the article-page operations as suspend calls, each wrapping its value in Result. They
 * cover loading an article, listing its comments by most likes, newest or oldest first, voting in
 * a poll, creating or editing a comment, and liking, unliking or reporting a view of an article.
 */
package app.api

import app.comment.CommentEditParams
import app.comment.CommentListParams
import app.comment.CommentParams
import app.model.CircleArticle
import app.model.CommentDto
import app.model.CommonListData
import app.model.ResultOption
import app.result.Result

interface ArticleApi {
    suspend fun getArticle(articleId:Long):Result<CircleArticle>
    suspend fun listMostLikedComments(params: CommentListParams): Result<CommonListData<CommentDto>>
    suspend fun listLatestComments(params: CommentListParams): Result<CommonListData<CommentDto>>
    suspend fun listEarliestComments(params: CommentListParams): Result<CommonListData<CommentDto>>
    /**
     * Yields a list of ResultOption, the same element type that ForumApi.voteOnPoll responds with.
     */
    suspend fun executeVote(id:Long,tid: Long):Result<List<ResultOption>>
    /**
     * The saved comment's id comes back as Long, as ForumApi.createComment and updateComment return it.
     */
    suspend fun createComment(params: CommentParams): Result<Long>
    suspend fun updateComment(params: CommentEditParams): Result<Long>
    suspend fun likeArticle(articleId:Long):Result<Boolean>
    suspend fun reportArticleView(articleId:Long):Result<Boolean>
    suspend fun unlikeArticle(articleId:Long):Result<Boolean>
}
