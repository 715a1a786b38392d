/*
 * Holds the state and helpers for a comment input box: it turns stored HTML comment content into
 * spannable text plus one attachment, and it caches per-target drafts in a caller-owned map. Each
 * cache entry is keyed by what is being written: -1 for a new top-level draft, -2 while editing,
 * otherwise the target comment's comId. saveInput/cacheComment fill the map,
 * getInputData/restoreInput read it back into a CommentView, and clearInput/clearAttachment drop
 * it. Methods that change the box's text first set the shared updating flag to false and reset it
 * to true afterwards, and isUpdating exposes the flag between those two points.
 */
package app.comment.input

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ImageSpan
import app.base.BaseApp
import app.comment.CommentSet
import app.model.Attachment
import app.model.AttachmentInfo
import app.model.CommentData
import app.model.TextProvider
import app.model.UserIdCallback
import app.post.attachment.HtmlContentFormatter
import app.post.attachment.RichArticleParseUtils
import app.richtext.RichTextFormat
import app.richtext2.AttachmentLinkSpan
import app.util.AppLogger
import app.util.LinkInserter
import app.util.SoftInputUtils
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.widget.CommentView
import com.ixlalor.community.common.ui.action.RichEditText

object InputDataUtils {

    private const val TAG = "InputDataUtils"

    /**
     * Shared by every caller of this object. It is false only while a save, restore or span edit
     * is running.
     */
    private var updating = true

    private var inputEnabled = true

    fun setInputEnabled(enabled: Boolean) {
        inputEnabled = enabled
    }

    /**
     * Gives the same result as buildContent, except that each image item whose attachment has info
     * also appends an inline icon and a label. If the content has several images, the returned
     * attachment is the last one seen.
     */
    fun buildContentWithImage(
        content: String,
        attachmentInfoDTOList: List<AttachmentInfo>?,
        isClickSpan: Boolean,
        actionMethod: UserIdCallback?
    ): CommentSet {
        var attachmentUiModel: Attachment? = null
        val textContent = SpannableStringBuilder()
        val id = HtmlContentFormatter.wrapInDiv(content)
        RichArticleParseUtils.parseContentToItems(
            false, false, id,
            null, attachmentInfoDTOList, isClickSpan, actionMethod, true, false
        ).forEach {
            if (it.isText) {
                textContent.append(it.text)
            } else if (it.isImage) {
                attachmentUiModel = it.attachmentUiModel
                attachmentUiModel?.attachmentInfoDTO?.let { infoDTO ->
                    val builder = SpannableStringBuilder()
                    // The icon needs bounds set before the ImageSpan can draw it, so it uses its
                    // intrinsic size.
                    val drawable = BaseApp.instance.getDrawable(R.drawable.ic_image)
                    drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val txtImage = " " + BaseApp.instance.getString(R.string.view_picture)
                    val spanImage = builder.append(txtImage)
                    // The label starts with a space, and the ImageSpan covers only index 0..1 so
                    // the icon replaces that space. The link span covers the whole label,
                    // including the icon.
                    val start = 0
                    val end = 1
                    spanImage.setSpan(
                        ImageSpan(drawable, ImageSpan.ALIGN_CENTER),
                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spanImage.setSpan(
                        AttachmentLinkSpan(infoDTO),
                        start,
                        txtImage.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    textContent.append(builder)
                }
            }
        }
        return CommentSet(textContent, attachmentUiModel, false, false)
    }

    /**
     * Concatenates the parsed text items and keeps the last image item's attachment. Attachments
     * are never inlined here.
     */
    fun buildContent(
        content: String,
        attachmentInfoDTOList: List<AttachmentInfo>? = null,
        isDeleted: Boolean = false,
        isClickSpan: Boolean = false,
        actionMethod: UserIdCallback? = null
    ): CommentSet {
        var attachmentUiModel: Attachment? = null
        val textContent = SpannableStringBuilder()
        val id = HtmlContentFormatter.wrapInDiv(content)
        RichArticleParseUtils.parseContentToItems(
            false, false, id,
            null, attachmentInfoDTOList, isClickSpan, actionMethod, true, false
        ).forEach {
            if (it.isText) {
                textContent.append(it.text)
            } else if (it.isImage) {
                attachmentUiModel = it.attachmentUiModel
            }
        }
        return CommentSet(textContent, attachmentUiModel, isDeleted, false)
    }

    fun buildTruncatedContent(
        content: String,
        attachmentInfoDTOList: List<AttachmentInfo>? = null,
        isDeleted: Boolean = false,
        isClickSpan: Boolean = false,
        actionMethod: UserIdCallback? = null
    ): CommentSet {
        // The parentheses fall as (size ?: 0) > 1, because elvis binds tighter than the
        // comparison. So the text is marked for a popup up front when there are two or more
        // attachments.
        var popupText = attachmentInfoDTOList?.size ?: 0 > 1
        var attachmentUiModel: Attachment? = null
        val textContent = SpannableStringBuilder()
        RichArticleParseUtils.parseContentToItems(
            false, false, HtmlContentFormatter.wrapInDiv(content),
            null, attachmentInfoDTOList, isClickSpan, actionMethod, true, false
        ).let {
            // stops at the first attachment or once the text exceeds 1000 characters
            for (item in it) {
                if (item.isText) {
                    val length = item.text?.length ?: 0
                    // Example: with 900 characters already kept and a 300-character item, 1200 >
                    // 1000, so 100 characters are taken and "..." is added, giving 1003. A total
                    // of exactly 1000 does not trigger truncation.
                    val truncatedLength = 1000 - textContent.length
                    if (length + textContent.length
                        > 1000
                    ) {
                        item.text?.let { text ->
                            textContent.append(text.subSequence(0, truncatedLength))
                        }
                        textContent.append("...")
                        popupText = true
                        break
                    }
                    item.text?.let { text ->
                        textContent.append(text)
                    }
                } else if (item.isImage) {
                    // The first image ends the scan, so text after it is not shown.
                    attachmentUiModel = item.attachmentUiModel
                    break
                }
            }
            if (!popupText) {
                // When nothing was cut, a popup is still flagged if any attachment exists and
                // parsing produced more than two items.
                popupText = if (attachmentInfoDTOList?.size ?: 0 > 0
                    && it.size > 2
                ) true else false
            }
        }
        return CommentSet(textContent, attachmentUiModel, isDeleted, popupText)
    }

    /**
     * A null result is possible only when a non-edit comment has a null comId. Callers then skip
     * caching.
     */
    private fun getCacheKey(comment: CommentView.Comment?): Long? {
        return when {
            comment == null -> -1L
            comment.isEdit -> -2L
            else -> comment.comId
        }
    }

    private fun isDraftKey(cacheKey: Long?): Boolean {
        return cacheKey != null && cacheKey == -1L
    }

    /**
     * Stores the box's current Editable under the key for this comment. The stored value is the
     * box's own Editable object, so later typing in the box shows up in the entry.
     */
    fun saveInput(
        inputBox: RichEditText,
        comment: CommentView.Comment?,
        attachmentUiModel: Attachment?,
        inputDataCache: MutableMap<Long, CommentData>
    ) {
        val cacheKey = getCacheKey(comment)
        cacheKey?.let {
            saveInputData(
                cacheKey, comment?.isEdit ?: false, isDraftKey(cacheKey),
                inputBox.text, attachmentUiModel, inputDataCache
            )
        }
    }

    /**
     * Seeds the cache from an existing comment's HTML, but only when the comment has content. The
     * entry is marked as an edit, and as a comment unless it is a reply.
     */
    fun cacheComment(
        comment: CommentView.Comment?,
        inputDataCache: MutableMap<Long, CommentData>
    ) {
        if (comment?.content.isNullOrEmpty()) {
            return
        }
        val commentSet = buildContent(comment?.content!!, comment.attachmentList)
        val cacheKey = getCacheKey(comment)
        cacheKey?.let {
            saveInputData(
                cacheKey, true, !comment.isReply,
                commentSet.textContent, commentSet.attachmentUiModel, inputDataCache
            )
        }
    }

    /**
     * cache 分为
     * 草稿箱 缓存 key = -1。
     * 回复 缓存 key = 评论id。
     * 编辑缓存 key = -2。
     */
    private fun saveInputData(
        key: Long, isEdit: Boolean, isComment: Boolean, editable: Editable?,
        attachmentUiModel: Attachment?, inputDataCache: MutableMap<Long, CommentData>
    ) {
        updating = false
        AppLogger.errorWithTag(
            TAG, "saveData isEdit=$isEdit isComment " +
                    "=$isComment imageUiModel =$attachmentUiModel editable =$editable"
        )
        var inputData = inputDataCache[key]
        if (inputData == null) {
            inputData = createInputData(isEdit, isComment, attachmentUiModel, editable)
            inputDataCache[key] = inputData
        } else {
            inputData.editable = editable
            inputData.attachmentUiModel = attachmentUiModel
        }
        updating = true
    }

    fun getInputData(
        comment: CommentView.Comment?,
        inputDataCache: MutableMap<Long, CommentData>
    ): CommentData? {
        val cacheKey = getCacheKey(comment)
        AppLogger.errorWithTag(TAG, "cacheKey = $cacheKey")
        // The key is -1 for a null comment, so a null comment reads the draft entry rather than
        // returning null.
        return if (cacheKey != null) inputDataCache[cacheKey] else null
    }

    fun clearAttachment(
        comment: CommentView.Comment?,
        inputDataCache: MutableMap<Long, CommentData>
    ) {
        getInputData(comment, inputDataCache)?.attachmentUiModel = null
    }

    fun clearInput(
        inputBox: RichEditText,
        comment: CommentView.Comment?,
        inputDataCache: MutableMap<Long, CommentData>
    ) {
        // Clears the text before removing the cache entry, then hides the keyboard.
        inputBox.setText(null)
        val cacheKey = getCacheKey(comment)
        cacheKey?.let { inputDataCache.remove(cacheKey) }
        SoftInputUtils.hideSoftInput(inputBox)
    }

    fun restoreInput(
        commentView: CommentView,
        comment: CommentView.Comment?,
        inputDataCache: MutableMap<Long, CommentData>
    ): Attachment? {
        updating = false
        val attachmentUi = restoreInputData(commentView, comment, inputDataCache)
        updating = true
        return attachmentUi
    }

    /**
     * When no entry exists, the box is set from a null editable and the attachment is cleared.
     */
    private fun restoreInputData(
        commentView: CommentView,
        comment: CommentView.Comment?,
        inputDataCache: MutableMap<Long, CommentData>
    ): Attachment? {
        val inputData = getInputData(comment, inputDataCache)
        AppLogger.errorWithTag(TAG, "restoreDataForCache  $inputData")
        // Compares the plain strings so that setText, which would reset the box's content and
        // selection, runs only when the text actually differs.
        if (commentView.mInputBox.text.toString() != inputData?.editable.toString())
            commentView.mInputBox.setText(inputData?.editable)
        commentView.updateAttachment(inputData?.attachmentUiModel)
        return inputData?.attachmentUiModel
    }

    fun applySpan(
        inputBox: RichEditText,
        textProvider: TextProvider?,
        length: Int,
        characterStyle: CharacterStyle?
    ) {
        updating = false
        textProvider?.let { LinkInserter.insertLink(it, inputBox.text, length, characterStyle) }
        SoftInputUtils.showSoftInput2(inputBox)
        updating = true
    }

    fun isUpdating(): Boolean {
        return updating
    }

    /**
     * Removes the character just before position length, then inserts the link at that position.
     * For example, length 5 deletes index 4 and inserts at 4. length must be at least 1 and within
     * the text.
     */
    fun deleteSpan(
        inputBox: RichEditText,
        textProvider: TextProvider?,
        length: Int,
        characterStyle: CharacterStyle?
    ) {
        updating = false
        textProvider?.let {
            inputBox.text?.delete(length - 1, length)
            LinkInserter.insertLink(it, inputBox.text, length - 1, characterStyle)
        }
        SoftInputUtils.showSoftInput2(inputBox)
        updating = true
    }

    fun moveCursorToEnd(inputBox: RichEditText) {
        val textLength = inputBox.text?.length ?: 0
        val selectionStart = inputBox.selectionStart
        val selectionEnd = inputBox.selectionEnd
        // Jumps to the end only when the caret is collapsed and not already at the end, so a
        // user's range selection is kept.
        if (textLength != selectionStart && selectionStart == selectionEnd) {
            inputBox.setSelection(textLength)
            inputBox.isCursorVisible = true
        }
        if (!inputBox.hasFocus()) inputBox.requestFocus()
    }

    private fun createInputData(
        isEdit: Boolean,
        isComment: Boolean,
        attachmentUiModel: Attachment?,
        editable: Editable?
    ): CommentData {
        val inputData = CommentData(isEdit, isComment, null, editable)
        inputData.attachmentUiModel = attachmentUiModel
        return inputData
    }

    /**
     * Returns an empty string when data is null. A positive replyCid prefixes an at-mention of the
     * parent before the text, all wrapped in one div.
     */
    fun formatReplyHtml(replyCid: Long, data: String?, parentId: Long?, parentName: String?): String {
        var replyContent = ""
        data?.let {
            replyContent = if (replyCid > 0)
                "<div>" + RichTextFormat.buildAtPeopleTag(parentId, parentName) + " " + data + "</div>"
            else
                "<div>" + data + "</div>"
        }
        return replyContent
    }
}
