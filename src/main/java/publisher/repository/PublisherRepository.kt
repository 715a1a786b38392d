/*
 * States the calls the publisher makes to send posts and keep drafts, each a suspend function
 * whose outcome comes wrapped in Result. Articles and polls travel as lists of RichArticleItem and
 * moments as PostParams. The edit and draft queries hand content back in those same forms, so
 * their output fits the matching publish or update call.
 */
package publisher.repository

import app.article.MomentInfo
import app.article.draft.PostParams
import app.article.draft.QueryDraftParams
import app.model.ArticleTransferParams
import app.model.EditParams
import app.model.RichArticleItem
import app.result.Result

/**
 * Publishing and editing posts, and their local drafts. A publish or update gives the post id.
 */
interface PublisherRepository {
    suspend fun publishArticle(items: List<RichArticleItem>): Result<String>

    suspend fun updateArticle(articleId: Long, items: List<RichArticleItem>): Result<String>

    suspend fun publishMoment(postParams: PostParams): Result<String>

    suspend fun updateMoment(postParams: PostParams): Result<String>

    suspend fun publishPoll(items: List<RichArticleItem>): Result<String>

    suspend fun updatePoll(articleId: Long, items: List<RichArticleItem>): Result<String>

    suspend fun queryArticleEdit(articleEditParams: EditParams): Result<List<RichArticleItem>>

    suspend fun queryPollEdit(articleEditParams: EditParams): Result<List<RichArticleItem>>

    suspend fun queryMomentFromDrafts(queryDraftParams: QueryDraftParams): Result<MomentInfo>

    suspend fun queryArticleFromDrafts(
        queryDraftParams: QueryDraftParams,
        articleTransferParams: ArticleTransferParams?
    ): Result<List<RichArticleItem>>

    suspend fun queryPollFromDrafts(
        queryDraftParams: QueryDraftParams,
        articleTransferParams: ArticleTransferParams?
    ): Result<List<RichArticleItem>>

    /**
     * saveDrafts takes the same PostParams as a moment publish. It and deleteDrafts report their
     * outcome as a Boolean.
     */
    suspend fun saveDrafts(postParams: PostParams): Result<Boolean>

    suspend fun deleteDrafts(queryDraftParams: QueryDraftParams): Result<Boolean>
}
