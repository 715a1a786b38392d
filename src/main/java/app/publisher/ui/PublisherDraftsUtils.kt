/*
 * Stores and restores publisher drafts through ArticleDraftRepository, keyed by user id and
 * article type. saveDrafts flattens PostParams into an ArticleDraftsBean, with the circle
 * serialised to JSON, and replaces any draft stored for that key. deleteDraftsByUserId clears that
 * key. On load, getMomentDataFromDrafts fills a MomentInfo and getArticleDataFromDrafts builds
 * editor rows, both decoding circle, attachments, extended media and poll options from the stored
 * JSON. Circle and poll-option decoding failures are logged and that part is skipped while the
 * rest still loads.
 */
package app.publisher.ui

import android.content.Context
import android.text.SpannableStringBuilder
import app.article.MomentInfo
import app.article.PollOptionInfo
import app.article.draft.PostParams
import app.article.draft.QueryDraftParams
import app.article.toModelList
import app.model.CircleInfo
import app.model.RichArticleItem
import app.post.attachment.PublisherUtils
import app.post.attachment.RichArticleParseUtils
import app.util.AppLogger
import app.util.ArticleDraftRepository
import app.util.GsonHelper
import app.util.JsonUtils
import bean.ArticleDraftsBean

object PublisherDraftsUtils {

    private const val TAG = "PublisherDraftsUtils"

    /**
     * Counts a draft as present whenever the repository returns a non-null bean for the user and
     * type.
     */
    private suspend fun hasDrafts(userId: Long, articleType: Int): Boolean {
        return ArticleDraftRepository.getArticleDrafts(userId, articleType) != null
    }

    /**
     * Returns an empty list when pollOptionList is null or fails to parse; parsing and addAll
     * share one try, so a failure adds no poll rows.
     */
    private fun buildPollItems(drafts: ArticleDraftsBean): List<RichArticleItem> {
        return mutableListOf<RichArticleItem>().apply {
            drafts.pollOptionList?.let { pollOptionJson ->
                try {
                    JsonUtils.parseList(
                        pollOptionJson,
                        PollOptionInfo::class.java
                    ).toModelList().also { pollItems -> addAll(pollItems) }

                } catch (e: Exception) {
                    AppLogger.errorWithThrowable(
                        TAG,
                        "generatePollContentItems error",
                        e
                    )
                }
            }
        }
    }

    /**
     * Used for type 4 drafts: the divider follows the draft rows even when no poll rows come after
     * it.
     */
    private fun buildItems(
        drafts: ArticleDraftsBean,
        context: Context
    ): List<RichArticleItem> {
        return mutableListOf<RichArticleItem>().apply {
            addAll(buildDraftItems(drafts, context))
            add(RichArticleItem.createDivider())
            buildPollItems(drafts).takeIf { it.isNotEmpty() }?.let { pollItems ->
                addAll(pollItems)
            }
        }
    }

    private fun buildDraftItems(
        drafts: ArticleDraftsBean,
        context: Context
    ): List<RichArticleItem> {
        return mutableListOf<RichArticleItem>().apply {
            add(buildCircleItem(drafts))
            add(buildTitleItem(drafts))
            addExtraItems(drafts, context, this)
        }
    }


    /**
     * Decoded image attachments go to the content parser with the text; when content is null
     * nothing is added after the circle and title rows.
     */
    private fun addExtraItems(
        drafts: ArticleDraftsBean,
        context: Context,
        items: MutableList<RichArticleItem>
    ) {
        val attachments = drafts.attachmentList?.let {
            PublisherUtils.jsonToImageList(
                json = it,
            )
        }
        drafts.extendList?.let {
            PublisherUtils.jsonToExtendList(
                json = it,
            )
        }
        drafts.content?.let {
            RichArticleParseUtils.parseContentToItems(
                isEdit = false,
                isPublisher = true,
                content = it,
                attachmentUiModelList = attachments,
            ).let { parseItems ->
                items.addAll(parseItems)
            }
        }

    }

    private fun buildTitleItem(drafts: ArticleDraftsBean): RichArticleItem {
        return RichArticleItem.createTitleItem().apply {
            // A null title becomes an empty editable text.
            text = SpannableStringBuilder(drafts.title ?: "")
        }
    }

    private fun buildCircleItem(drafts: ArticleDraftsBean): RichArticleItem {
        return RichArticleItem.createCircleItem().apply {
            /*circleInfo*/
            drafts.circleInfo?.let {
                // When the circle JSON fails to decode, the error is logged and the row keeps the
                // circle that createCircleItem() gave it; a null circleInfo skips decoding
                // entirely.
                try {
                     GsonHelper.fromJson(
                        json = it,
                        cls = CircleInfo::class.java
                    )
                      .let {
                          circle = it
                      }
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable("", "error", e)
                }
            }
        }
    }

    suspend fun getMomentDataFromDrafts(params: QueryDraftParams): MomentInfo {
        // Always returns a MomentInfo; with no stored draft it is just MomentInfo.empty(). A bad
        // circle JSON is logged and skipped, and content, attachments and extended media are still
        // copied.
        val momentInfo = MomentInfo.empty()
        ArticleDraftRepository.getArticleDrafts(
            userId = params.userId,
            articleType = params.articleType
        )?.let { drafts ->
            /*circleInfo*/
            drafts.circleInfo?.let {
                try {
                    GsonHelper.fromJson(it, CircleInfo::class.java).let { circle ->
                        momentInfo.updateCircleJoined(circle)
                    }
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable(TAG, "error", e)
                }

            }
            /*content*/
            drafts.content?.let { content ->
                momentInfo.setContentFromText(content)
            }
            /*attachmentList*/
            drafts.attachmentList?.let { attachmentList ->
                PublisherUtils.jsonToImageList(
                    json = attachmentList,
                ).let { attachments ->
                    momentInfo.attachmentUiModels = attachments
                }
            }
            /*extendList*/
            drafts.extendList?.let { extendList ->
                PublisherUtils.jsonToExtendList(
                    json = extendList,
                ).let { extendAttachments ->
                    momentInfo.extendBodyList = extendAttachments
                }
            }
        }
        return momentInfo
    }

    suspend fun getArticleDataFromDrafts(params: QueryDraftParams): List<RichArticleItem> {
        val drafts = ArticleDraftRepository.getArticleDrafts(
            userId = params.userId,
            articleType = params.articleType
        )
        // Without a stored draft, type 1 falls back to getBasicItemTypes() and type 4 to
        // getAllItemTypes(), so both types still return rows; other types return an empty list.
        val items: List<RichArticleItem> = when (params.articleType) {
            1 -> {
                drafts?.let { buildDraftItems(it,params.context) } ?: RichArticleParseUtils.getBasicItemTypes()
            }

            4 -> {
                drafts?.let { buildItems(it, params.context) } ?: RichArticleParseUtils.getAllItemTypes()
            }

            else -> {
                mutableListOf()
            }
        }
        return items
    }

    /**
     * The draft for the same user and type is cleared first and only then is the new bean saved,
     * each repository call awaited in turn within this coroutine.
     */
    suspend fun saveDrafts(params: PostParams) {
        val drafts = buildDraft(params)
        val userId = drafts.userId
        val articleType = drafts.articleType

        // 检查是否已存在草稿
        if (hasDrafts(userId, articleType)) {
            ArticleDraftRepository.clearArticleDrafts(userId, articleType)
        }
        ArticleDraftRepository.saveArticleDraft(drafts)
    }

    /**
     * Clears only the draft for this user and article type, and only when one is found.
     */
    suspend fun deleteDraftsByUserId(params: QueryDraftParams) {
        val userId = params.userId
        val articleType = params.articleType

        if (hasDrafts(userId, articleType)) {
            ArticleDraftRepository.clearArticleDrafts(userId, articleType)
        }
    }

    private fun buildDraft(params: PostParams): ArticleDraftsBean {
        val drafts = ArticleDraftsBean()
        drafts.articleType = params.articleType
        // If serialising the circle throws, the error is logged and the draft is saved with a null
        // circleInfo, which the load paths read as no circle.
        drafts.circleInfo = try {
            params.circleJoinedDTO?.let { GsonHelper.toJson(it) }
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(TAG, "error", e)
            null
        }
        drafts.title = params.title
        drafts.content = params.content
        drafts.attachmentList = params.attachmentDraftList
        drafts.extendList = params.extendDraftList
        drafts.userId = params.userId
        drafts.pollOptionList = params.pollOptionListForDrafts
        return drafts
    }

}
