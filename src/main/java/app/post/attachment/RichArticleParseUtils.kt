/*
 * Turns HTML post content into a list of RichArticleItem blocks for viewing or editing.
 * parseContentToSpannable runs HtmlFacade, applies every text format as a span on one
 * SpannableStringBuilder, and sets aside only image and video formats. splitIntoItems then cuts
 * that text at each set-aside format, alternating text items with media items. Media items are
 * resolved from the editor's Attachment list for a publisher, or from the server's AttachmentInfo
 * list for a viewer. List spans that reach into several text items are kept in the first of them
 * and swapped for shared placeholder spans in the later ones.
 */
package app.post.attachment

import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import app.model.Attachment
import app.model.AttachmentInfo
import app.model.RichArticleItem
import app.model.UserIdCallback
import app.richtext.ImageFormat
import app.richtext.RichTextEntity
import app.richtext.RichTextFormat
import app.richtext.VideoFormat
import app.richtext2.BulletSpan
import app.richtext2.FileLinkSpan
import app.richtext2.OrderedNumberSpan
import app.richtext2.RichTextSpanApplier
import app.richtext2.TopicClickSpan
import app.richtext2.UserClickSpan
import html.HtmlFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 富文本解析工具类
 * 负责将HTML内容解析为RichArticleItem对象列表
 */
object RichArticleParseUtils {

    /**
     * 生成RichArticleItem列表，用于富文本内容的处理
     * 支持处理包含用户点击事件的内容
     */
    suspend fun generateRichArticleItemListForContent(
        content: String,
        actionMethod: UserIdCallback?,
        attachmentList: List<AttachmentInfo>? = null,
        isAddLineBreakForDivFlag: Boolean = false
    ): List<RichArticleItem> {
        // Parsing runs on Dispatchers.Default, so the HTML work leaves the caller's thread. The
        // content is never treated as the publisher's own, and line breaks are always added.
        return withContext(Dispatchers.Default) {
            parseContentToItems(
                isEdit = false,
                content = content,
                attachmentInfoDTOList = attachmentList,
                isPublisher = false,//非发布者
                isClick = true,
                actionMethod = actionMethod,
                isAddLineBreak = true,
                isAddLineBreakForDivFlag = isAddLineBreakForDivFlag
            )
        }
    }

    /**
     * 解析HTML内容为RichArticle项目列表
     * 处理各种类型的富文本内容，包括文本、图片、视频等
     */
    fun parseContentToItems(
        isEdit: Boolean,
        isPublisher: Boolean,
        content: String,
        attachmentUiModelList: List<Attachment>? = null,
        attachmentInfoDTOList: List<AttachmentInfo>? = null,
        isClick: Boolean = false,
        actionMethod: UserIdCallback? = null,
        isAddLineBreak: Boolean = false,
        isAddLineBreakForDivFlag: Boolean = false
    ): List<RichArticleItem> {
        // Filled only by parseContentToSpannable, and only with image and video formats in entity
        // order. It then drives the split into items.
        val formatList = mutableListOf<RichTextFormat>()
        val ssb =
            parseContentToSpannable(content, formatList, isClick, actionMethod, isAddLineBreak,isAddLineBreakForDivFlag)
        // The ssb passed here already carries every non-media span, and formatList holds the media
        // ranges to cut at.
        val result = splitIntoItems(
            isEdit = isEdit,
            ssb = ssb,
            formatList = formatList,
            isPublisher = isPublisher,
            attachmentUiModelList = attachmentUiModelList,
            attachmentInfoDTOList = attachmentInfoDTOList
        )
        return result
    }

    /**
     * 将解析后的文本分割为多个项目
     * 处理文本段落和媒体内容的交替排列
     */
    private fun splitIntoItems(
        isEdit: Boolean,
        ssb: SpannableStringBuilder,
        formatList: List<RichTextFormat>,
        attachmentUiModelList: List<Attachment>?,
        attachmentInfoDTOList: List<AttachmentInfo>?,
        isPublisher: Boolean
    ): List<RichArticleItem> {
        val itemList = mutableListOf<RichArticleItem>()
        //所有全局列表的span
        val bulletNumberSpanList = mutableSetOf<LeadingMarginSpan>()
        // One ordered-number span and one bullet span are shared by every text item of this call.
        // They stand in for list spans already seen in an earlier item.
        val orderedNumberSpan = OrderedNumberSpan(0, false)
        val bulletSpan = BulletSpan(false)
        if (formatList.isNotEmpty()) {
            // startIndex walks forward through the text. Formats must come in ascending,
            // non-overlapping order, or subSequence gets an end before its start and throws.
            var startIndex = 0
            for (format in formatList) {
                val endIndex = format.start
                // The text before each format is added even when empty. For example, an image
                // starting at 0 first yields an empty text item for the range 0..0.
                val textItem = buildTextItem(
                    ssb,
                    isEdit,
                    startIndex,
                    endIndex,
                    bulletNumberSpanList,
                    orderedNumberSpan,
                    bulletSpan
                )
                itemList.add(textItem)

                // The media item follows its preceding text item, so the list alternates text and
                // media and starts with text. For example, text of length 10 with an image at 3..4
                // gives text 0..3, then the image, then text 4..10.
                appendFormatItem(
                    isEdit,
                    isPublisher,
                    format,
                    attachmentUiModelList,
                    attachmentInfoDTOList,
                    itemList
                )

                startIndex = format.end
            }
            // 处理最后一个格式之后剩余的文本（只剩一个字符时忽略）
            if (startIndex < ssb.length - 1) {
                // Built from startIndex to the full length, so the remaining text keeps its last
                // character.
                val mixTextItem = buildTextItem(
                    ssb,
                    isEdit,
                    startIndex,
                    ssb.length,
                    bulletNumberSpanList,
                    orderedNumberSpan,
                    bulletSpan
                )
                itemList.add(mixTextItem)
            }
        } else {
            // With no media, the whole spannable becomes one type-0 item and skips the list-span
            // replacement pass.
            val textItem = RichArticleItem(type = 0, text = ssb)
            itemList.add(textItem)
        }
        // itemList is non-empty here because both branches add at least one item, so
        // addTrailingBlankItem can read the last element.
        if (isPublisher) addTrailingBlankItem(isEdit, itemList)
        return itemList
    }

    /**
     * 构建文本类型的RichArticleItem
     * 处理有序列表、无序列表等特殊格式
     */
    private fun buildTextItem(
        ssb: SpannableStringBuilder, isEdit: Boolean, startIndex: Int, endIndex: Int,
        bulletNumberSpanList: MutableSet<LeadingMarginSpan>, orderedNumberSpan: OrderedNumberSpan,
        bulletSpan: BulletSpan
    ): RichArticleItem {
        // The slice is copied into a new builder together with the spans that overlap it. A list
        // span crossing a media break therefore appears in both neighbouring text items.
        val mixText: CharSequence = ssb.subSequence(startIndex, endIndex)
        val mixTextSSB = SpannableStringBuilder(mixText)
        //判断当前文字span列表有无已出现过的span
        //有序列表
        val orderedSpans = mixTextSSB.getSpans(0, mixTextSSB.length, OrderedNumberSpan::class.java)
        for (orderedListSpan in orderedSpans) {
            // The first text item holding a given ordered-list span keeps it. Later items get the
            // shared placeholder, with the same range and flags.
            if (!bulletNumberSpanList.contains(orderedListSpan)) {
                bulletNumberSpanList.add(orderedListSpan)
            } else {
                replaceSpan(
                    span = orderedListSpan,
                    newSpan = orderedNumberSpan,
                    ssb = mixTextSSB
                )
            }
        }
        //无序列表
        val unOrderedSpans = mixTextSSB.getSpans(0, mixTextSSB.length, BulletSpan::class.java)
        for (unOrderListSpan in unOrderedSpans) {
            // Bullet spans follow the same first-keeps-it rule, using the shared BulletSpan as the
            // placeholder.
            if (!bulletNumberSpanList.contains(unOrderListSpan)) {
                bulletNumberSpanList.add(unOrderListSpan)
            } else {
                replaceSpan(
                    span = unOrderListSpan,
                    newSpan = bulletSpan,
                    ssb = mixTextSSB
                )
            }
        }
        val textItem = RichArticleItem.createText()
        textItem.text = mixTextSSB
        return textItem
    }

    private fun addTrailingBlankItem(
        isEdit: Boolean,
        itemList: MutableList<RichArticleItem>
    ) {
        // Only trailing media triggers this. For example, [text, image] becomes [text, image,
        // empty text], which gives the editor a text slot after the media.
        val lastItem = itemList[itemList.size - 1]
        if (lastItem.isImage || lastItem.isVideo || lastItem.isYoutube) {
            itemList.add(RichArticleItem.createText())
        }
    }

    /**
     * 追加格式化项目到列表中
     * 处理图片、视频等特殊类型
     */
    private fun appendFormatItem(
        isEdit: Boolean,
        isPublisher: Boolean,
        format: RichTextFormat,
        attachmentUiModelList: List<Attachment>?,
        attachmentInfoDTOList: List<AttachmentInfo>?,
        itemList: MutableList<RichArticleItem>
    ) {
        // Image formats become image items and video formats become video items. Any other format
        // adds nothing, but the formatList built here only ever holds these two kinds.
        if (format is ImageFormat) {
            if (isPublisher) {
                val type1Item = buildImageItemWithAttachments(format, isEdit, attachmentUiModelList)
                itemList.add(type1Item)
            } else {
                val type1Item = buildImageItem(format, attachmentInfoDTOList)
                itemList.add(type1Item)
            }
        } else if (format is VideoFormat) {
            if (isPublisher) {
                val type5Item = buildLinkItemWithAttachments(format, isEdit, attachmentUiModelList)
                itemList.add(type5Item)
            } else {
                val type5Item = buildLinkItem(format, attachmentInfoDTOList)
                itemList.add(type5Item)
            }
        }
    }

    private fun buildLinkItem(
        format: VideoFormat,
        attachmentInfoDTOList: List<AttachmentInfo>?
    ): RichArticleItem {
        // A custom data type marks an external video: the item gets type 6, with dataValue as both
        // its video model and extend. Otherwise the item gets type 5, and the server list is
        // searched for a video whose attachId string equals dataValue.
        var type: Int = 5   // 默认 Type5
        var attachmentUiModel: AttachmentInfo? = null

        // 使用 VideoFormat 中已存在的数据类型属性
        if (format.hasCustomDataType) {
            //外链视频，类型 6 + 外链模型
            type = 6
            // A null dataValue becomes an empty string for the model, while extend still receives
            // the null.
            attachmentUiModel = AttachmentInfo.createVideo(format.dataValue ?: "")
        } else {
            // With no match or a null list, the attachment model stays null, but the item is still
            // type 5.
            val attachment = attachmentInfoDTOList?.firstOrNull {
                it.isVideo() && format.dataValue == it.attachId.toString()
            }
            type = 5
            attachmentUiModel = attachment
        }
        //创建RichArticleItem
        return RichArticleItem(
            type = type,
            attachmentUiModel = attachmentUiModel?.let { it.toItem() },
            extend = if (type == 6) format.dataValue else null)
    }

    private fun buildLinkItemWithAttachments(
        format: VideoFormat,
        isEdit: Boolean,
        attachmentUiModelList: List<Attachment>?
    ): RichArticleItem {
        val richImageItem: RichArticleItem
        // In the editor, a custom data type builds the item from createYoutube, keyed by dataType,
        // with dataValue in extend. Otherwise a video item takes its attachment from
        // AttachmentFactory.findExistingAttachment.
        if (format.hasCustomDataType) {
            richImageItem = RichArticleItem.createYoutube(format.dataType)
            richImageItem.extend = format.dataValue
        } else {
            richImageItem = RichArticleItem.createVideo()
            richImageItem.attachmentUiModel = AttachmentFactory.findExistingAttachment(
                isEdit,
                format,
                attachmentUiModelList
            )
        }
        return richImageItem
    }

    private fun buildImageItem(
        format: ImageFormat,
        attachmentInfoDTOList: List<AttachmentInfo>?
    ): RichArticleItem {
        // An image format that already carries attachment info is turned into a type-1
        // AttachmentInfo directly. Otherwise the server list is searched for an image whose
        // attachId string equals dataValue, and the model stays null if none matches.
        val imageInfo = format.attachmentInfoCompat
        val attachment: AttachmentInfo?
        if (imageInfo == null) {
            attachment = attachmentInfoDTOList?.firstOrNull {
                it.isImage() && format.dataValue == it.attachId.toString()
            }
        } else {
            attachment = AttachmentInfo(
                attachId = imageInfo.attachId,
                type = 1,
                url = imageInfo.url,
                sourceWidth = imageInfo.sourceWidth,
                sourceHeight = imageInfo.sourceHeight
            )
        }
        //创建RichArticleItem
        return RichArticleItem(
            type = 1,
            attachmentUiModel = attachment?.let { it.toItem() })
    }

    private fun buildImageItemWithAttachments(
        format: ImageFormat,
        isEdit: Boolean,
        attachmentUiModelList: List<Attachment>?
    ): RichArticleItem {
        val richImageItem = RichArticleItem.createImage()
        // The editor path leaves matching the format to an Attachment entirely to
        // AttachmentFactory.resolveAttachment, passing isEdit through.
        richImageItem.attachmentUiModel = AttachmentFactory.resolveAttachment(
            isEdit,
            format,
            attachmentUiModelList
        )
        return richImageItem
    }

    /**
     * 替换Span为新的Span类型
     * 用于处理有序列表和无序列表的转换
     */
    private fun replaceSpan(
        span: LeadingMarginSpan,
        newSpan: LeadingMarginSpan,
        ssb: SpannableStringBuilder
    ) {
        // The old span's start, end and flags are read before it is removed, because once it is
        // detached getSpanStart and getSpanEnd return -1.
        ssb.setSpan(newSpan, ssb.getSpanStart(span), ssb.getSpanEnd(span), ssb.getSpanFlags(span))
        ssb.removeSpan(span)
    }

    /**
     * 获取所有类型的 RichArticleItem 列表
     */
    fun getAllItemTypes(): List<RichArticleItem> {
        // One placeholder item per kind; the text item carries no content. createPollOption is
        // added twice, so the list holds eight items.
        return mutableListOf<RichArticleItem>().apply {
            add(RichArticleItem.createCircleItem())
            add(RichArticleItem.createTitleItem())
            // 文本类型，不携带文本内容
            add(RichArticleItem.createText())
            add(RichArticleItem.createDivider())
            add(RichArticleItem.createPollOption())
            add(RichArticleItem.createPollOption())
            add(RichArticleItem.createPollAddOption())
            add(RichArticleItem.createPollDuration())
        }
    }

    /**
     * 获取基本类型的 RichArticleItem 列表
     */
    fun getBasicItemTypes(): List<RichArticleItem> {
        // The same first three entries as getAllItemTypes, in the same order.
        return mutableListOf<RichArticleItem>().apply {
            add(RichArticleItem.createCircleItem())
            add(RichArticleItem.createTitleItem())
            // 文本类型，不携带文本内容
            add(RichArticleItem.createText())
        }
    }

    /**
     * 解析HTML内容为SpannableStringBuilder
     */
    fun parseContentToSpannable(
        content: String,
        formatList: MutableList<RichTextFormat>? = null,
        isClick: Boolean = false,
        actionMethod: UserIdCallback? = null,
        isAddLineBreak: Boolean = false,
        isAddLineBreakForDivFlag: Boolean = false
    ): SpannableStringBuilder {
        // 使用 HtmlFacade 解析富文本
        val richTextEntity = parseRichContent(content, true, isAddLineBreak,isAddLineBreakForDivFlag)

        // isParseBlank is always passed as true from here.
        val ssb = SpannableStringBuilder(richTextEntity.text)

        // 应用所有格式到 SpannableStringBuilder
        // 跳过 ImageFormat 和 VideoFormat，只收集到 formatList 中用于后续处理
        richTextEntity.formats.forEach { format ->
            if (format is ImageFormat) {
                // With a null formatList, as in a call using the defaults, media formats are
                // dropped and no span marks their range.
                formatList?.add(format) // 只收集到 formatList 中
                return@forEach
            }
            if (format is VideoFormat) {
                formatList?.add(format) // 只收集到 formatList 中
                return@forEach
            }
            // Every non-media format becomes a span on the one shared builder, at the range the
            // entity gives it.
            RichTextSpanApplier.applySpan(ssb, format)
        }

        // 为可点击的span设置点击回调
        if (isClick) {

            val atPeopleClickSpans =
                ssb.getSpans(0, ssb.length - 1, UserClickSpan::class.java)
            if (atPeopleClickSpans.isNotEmpty()) {
                for (atPeopleClickSpan in atPeopleClickSpans) {
                    // Each mention reports the user id from its span to actionMethod; with a null
                    // actionMethod the click does nothing.
                    atPeopleClickSpan.setClickAction {
                        actionMethod?.onUserId(it)
                    }
                }
            }
            val topicClickSpans =
                ssb.getSpans(0, ssb.length - 1, TopicClickSpan::class.java)
            if (topicClickSpans.isNotEmpty()) {
                for (topicClickSpan in topicClickSpans) {
                    topicClickSpan.clickAction = {

                    }
                }
            }
            val fileClickSpans =
                ssb.getSpans(0, ssb.length - 1, FileLinkSpan::class.java)
            if (fileClickSpans.isNotEmpty()) {
                for (fileClickSpan in fileClickSpans) {
                    fileClickSpan.setClickAction {

                    }
                }
            }
        }

        return ssb
    }

    /**
     * The items of published content as it is shown: mentions report their user to [actionMethod],
     * media come from the server's [attachments].
     */
    fun generateRichArticleItemListForContent(
        content: String,
        actionMethod: UserIdCallback?,
        attachments: List<AttachmentInfo>?
    ): List<RichArticleItem> = parseContentToItems(
        isEdit = false,
        isPublisher = false,
        content = content,
        attachmentInfoDTOList = attachments,
        isClick = true,
        actionMethod = actionMethod,
        isAddLineBreak = true
    )

    /**
     * 解析富文本内容为 RichTextEntity
     * 这是核心解析方法，返回结构化的富文本实体
     */
    fun parseRichContent(
        content: String,
        isParseBlank: Boolean,
        isAddLineBreak: Boolean = false,
        isAddLineBreakForDivFlag: Boolean = false
    ): RichTextEntity {
        // The flags reach HtmlFacade.fromHtml unchanged. The entity's text and formats are then
        // used by parseContentToSpannable.
        return HtmlFacade.fromHtml(
            content,
            isParseBlank,
            isAddLineBreak,
            isAddLineBreakForDivFlag
        )
    }

}
