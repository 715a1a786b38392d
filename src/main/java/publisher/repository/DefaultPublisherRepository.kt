/*
 * Implements PublisherRepository by splitting work between a remote HomeApiService and the local
 * draft helper PublisherDraftsUtils. The service provider is created once per repository instance.
 * Publish and update calls take RichArticleItem lists or PostParams, build request bodies from
 * them, and send those bodies. The API response becomes a Result, and any Exception from the call
 * becomes an error result through toErrorResult. Draft and edit queries load raw data, from drafts
 * or from ArticleDraftMapper, and pass it through PublisherConverter.prepareEditList with flags
 * for edit mode and poll type. Draft save and delete run their helper and then return
 * Success(true).
 */
package publisher.repository

import app.article.draft.PostParams
import app.article.draft.QueryDraftParams
import app.article.draft.toArticleBody
import app.article.draft.toArticleUpdateBody
import app.article.draft.toPollBody
import app.article.draft.toPollUpdateBody
import app.article.MomentInfo
import app.model.ArticleTransferParams
import app.model.EditParams
import app.model.RichArticleItem
import app.publisher.ui.ArticleDraftMapper
import app.publisher.ui.PublisherConverter
import app.publisher.ui.PublisherDraftsUtils
import app.result.Result
import network.ApiHost
import app.api.toData as handleApiResponse

/**
 * 默认的发布者仓库实现.
 * 它使用远程API服务和本地数据源（草稿工具）提供发布者相关数据。
 */
class DefaultPublisherRepository : PublisherRepository {
    // 用于获取网络请求服务的提供者。
    private val service = ServiceFactory.create(ApiHost, HomeApiService::class.java)

    /** 更新已存在的文章。 */
    override suspend fun updateArticle(articleId: Long, items: List<RichArticleItem>): Result<String> {
        // 将 UI 模型转换为 API 所需的 PostParams，并设置文章ID。
        val params = PublisherConverter.convert(1, items, false).apply {
            // The id is written onto the converted params after conversion, so the update body
            // names the target article. Type code 1 here is the same one publishArticle uses.
            this.articleId = articleId
        }
        // Only the network call and response handling sit inside the try. An exception thrown by
        // PublisherConverter.convert above is not caught here and reaches the caller.
        return try {
            // Article updates send toArticleUpdateBody, while publishArticle sends toArticleBody.
            // Moments follow the same split.
            service.get().updateArticle(params.toArticleUpdateBody()).handleApiResponse()
        } catch (e: Exception) {
            e.toErrorResult() // 将异常统一处理为错误结果。
        }
    }

    /** 发布一个新的投票。 */
    override suspend fun publishPoll(items: List<RichArticleItem>): Result<String> {
        // Type code 4 is shared with updatePoll, while both article paths pass 1.
        val params = PublisherConverter.convert(4, items, false)
        return try {
            // 调用链：转换为API参数 -> 调用网络服务 -> 处理响应
            service.get().publishPoll(params.toPollBody()).handleApiResponse()
        } catch (e: Exception) {
            e.toErrorResult()
        }
    }

    /** 从草稿箱中删除草稿。 */
    override suspend fun deleteDrafts(queryDraftParams: QueryDraftParams): Result<Boolean> {
        // With no try here, an exception from the helper reaches the caller. Otherwise the result
        // is Success(true) whatever the helper did.
        PublisherDraftsUtils.deleteDraftsByUserId(queryDraftParams)
        return Result.Success(true)
    }

    /** 更新一篇已发布的动态（Moment）。 */
    override suspend fun updateMoment(postParams: PostParams): Result<String> =
        try {
            // No conversion or id assignment happens here. The update body is built from
            // postParams exactly as the caller passed them.
            service.get().updateMoment(postParams.toArticleUpdateBody()).handleApiResponse()
        } catch (e: Exception) {
            e.toErrorResult()
        }

    /** 从草稿箱中获取动态（Moment）的草稿数据。 */
    override suspend fun queryMomentFromDrafts(queryDraftParams: QueryDraftParams): Result<MomentInfo> {
        // The loaded value is wrapped in Success whatever it contains. No failure result comes
        // from this path unless the helper throws.
        val momentInfo = PublisherDraftsUtils.getMomentDataFromDrafts(queryDraftParams)
        return Result.Success(momentInfo)
    }

    /** 从草稿箱中获取文章的草稿数据。 */
    override suspend fun queryArticleFromDrafts(
        queryDraftParams: QueryDraftParams,
        articleTransferParams: ArticleTransferParams?
    ): Result<List<RichArticleItem>> {
        // 调用链：获取草稿数据列表 -> 准备编辑列表 -> 返回结果
        val dataList = PublisherDraftsUtils.getArticleDataFromDrafts(queryDraftParams)
        // Article drafts are in create mode, not a poll. circleInfo is forwarded only if transfer
        // params exist, otherwise null.
        val editList = PublisherConverter.prepareEditList(
            isEditModel = false,
            isPollType = false,
            isCanEditAllPollInfo = false,
            contentHints = queryDraftParams.contentHints,
            articleDataList = dataList,
            circleInfo = articleTransferParams?.circleInfo
        )
        return Result.Success(editList)
    }

    /** 获取准备编辑某篇文章所需的数据。 */
    override suspend fun queryArticleEdit(articleEditParams: EditParams): Result<List<RichArticleItem>> {
        // The with block puts ArticleDraftMapper in scope so that buildItems can be called on
        // transferParams with the given context. Edit data therefore comes from the transfer
        // params rather than from drafts.
        val dataList = with(ArticleDraftMapper) { articleEditParams.transferParams.buildItems(articleEditParams.context) }
        // Edit mode, not a poll.
        val editList = PublisherConverter.prepareEditList(
            isEditModel = true,
            isPollType = false,
            isCanEditAllPollInfo = articleEditParams.isEditable,
            contentHints = articleEditParams.hints,
            articleDataList = dataList
        )
        return Result.Success(editList)
    }

    /** 发布一篇新的动态（Moment）。 */
    override suspend fun publishMoment(postParams: PostParams): Result<String> =
        try {
            service.get().publishMoment(postParams.toArticleBody()).handleApiResponse()
        } catch (e: Exception) {
            e.toErrorResult()
        }

    /** 从草稿箱中获取投票的草稿数据。 */
    override suspend fun queryPollFromDrafts(
        queryDraftParams: QueryDraftParams,
        articleTransferParams: ArticleTransferParams?
    ): Result<List<RichArticleItem>> {
        // Poll drafts are read with the same loader as article drafts, in create mode as a poll.
        val dataList = PublisherDraftsUtils.getArticleDataFromDrafts(queryDraftParams)
        // Here isCanEditAllPollInfo is fixed to true. In queryPollEdit it comes from the caller's
        // isEditable instead.
        val editList = PublisherConverter.prepareEditList(
            isEditModel = false,
            isPollType = true,
            isCanEditAllPollInfo = true,
            contentHints = queryDraftParams.contentHints,
            articleDataList = dataList,
            circleInfo = articleTransferParams?.circleInfo
        )
        return Result.Success(editList)
    }

    /** 更新一个已存在的投票。 */
    override suspend fun updatePoll(articleId: Long, items: List<RichArticleItem>): Result<String> {
        // This follows the same steps as updateArticle, but uses type code 4 so the params match
        // the poll bodies.
        val params = PublisherConverter.convert(4, items, false).apply {
            this.articleId = articleId
        }
        return try {
            // Poll updates send toPollUpdateBody, while publishPoll sends toPollBody.
            service.get().updatePoll(params.toPollUpdateBody()).handleApiResponse()
        } catch (e: Exception) {
            e.toErrorResult()
        }
    }

    /** 获取准备编辑某个投票所需的数据。 */
    override suspend fun queryPollEdit(articleEditParams: EditParams): Result<List<RichArticleItem>> {
        // This uses the same mapper path as queryArticleEdit. Only the flags passed to
        // prepareEditList below differ.
        val dataList = with(ArticleDraftMapper) { articleEditParams.transferParams.buildItems(articleEditParams.context) }
        // Edit mode of a poll; whether all poll info may change comes with the params. No circle
        // item is passed.
        val editList = PublisherConverter.prepareEditList(
            isEditModel = true,
            isPollType = true,
            isCanEditAllPollInfo = articleEditParams.isEditable,
            contentHints = articleEditParams.hints,
            articleDataList = dataList,
        )
        return Result.Success(editList)
    }

    /** 发布一篇新文章。 */
    override suspend fun publishArticle(items: List<RichArticleItem>): Result<String> {
        // No articleId is assigned, unlike in updateArticle, so the body is built from the
        // converted items alone.
        val params = PublisherConverter.convert(1, items, false)
        return try {
            service.get().publishArticle(params.toArticleBody()).handleApiResponse()
        } catch (e: Exception) {
            e.toErrorResult()
        }
    }

    /** 将内容保存到草稿箱。 */
    override suspend fun saveDrafts(postParams: PostParams): Result<Boolean> {
        // Success(true) is returned once the helper returns. A failure inside the helper surfaces
        // as a thrown exception, not as an error result.
        PublisherDraftsUtils.saveDrafts(postParams)
        return Result.Success(true)
    }
}
