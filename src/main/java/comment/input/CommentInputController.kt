/*
 * Connects a comment input view to image attachments and analytics events, so that CommentView
 * itself only handles display. bindViewModels installs an AttachmentListener on
 * commonViewModel.config. The CommentView callbacks set in bindCommentView read that config only
 * when they fire, so they do nothing until bindViewModels has run. Images arrive by paste, gallery
 * pick or camera, are wrapped by newAttachmentModel and handed to the view. Uploads go through
 * globalViewModel, and the log methods report article fields, with false or null used when the
 * article is absent.
 */
package comment.input

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import app.analytics.Analytics
import app.comment.input.PostEditLogger
import media.player.MediaPickerDialog
import app.model.Attachment
import app.model.AttachmentInfo
import app.model.AttachmentListener
import app.model.CircleArticle
import app.model.LocalAttachment
import post.MediaPickerHelper
import app.post.attachment.GalleryLauncher
import app.util.SoftInputUtils
import app.util.showToastRes
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.ixlalor.community.circle.ArticleActivity
import com.ixlalor.community.circle.CommentDetailActivity
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.widget.CommentView
import com.ixlalor.community.common.InsertImageHelper
import com.ixlalor.community.common.viewmodel.CommonViewModel
import com.ixlalor.community.common.viewmodel.GlobalViewModel

/**
 * CommentInputController
 * 帖子评论区域的业务逻辑都放在这里，[CommentView] 只负责 UI。
 * 统一了帖子附件上传([bindViewModels])、添加/删除附件([bindCommentView])、埋点上报([logEditPost] [logEditUpdate] [logPostDetailClick] ...)，
 */
class CommentInputController(private val imageHelper: InsertImageHelper?, private val mediaPicker: MediaPickerHelper?) {
    /**
     * One picker dialog helper, reused for every insert-image tap.
     */
    private val confirmDialogHelper = MediaPickerDialog()
    /**
     * Kept so that a second call while the dialog is visible re-shows the same dialog instead of
     * stacking a new one.
     */
    private var exitDialog: COUIAlertDialog? = null


    // 给评论区域绑定逻辑行为
    fun bindCommentView(
        activity: Activity, circleArticle: CircleArticle?, commentView: CommentView, commonViewModel: CommonViewModel
    ) {
        // 设置点击图片补充事件回调
        commentView.insertImage = {
            showInsertImageDialog(activity, commentView.isImageLimitReached(), commentView.isEditing(), circleArticle, commentView.getPostId(), commentView)
        }
        // 设置上传附件回调
        commentView.uploadImage = { attachment ->
            if (attachment != null) {
                // 通过 config 通知上传该附件
                commonViewModel.config?.onAttachmentAdded(attachment)
            }
        }

        // 查看附图：退出键盘并打开图片浏览
        commentView.viewCommentImage = { attachment ->
            if (attachment != null) {
                // 在帖子页或评论详情页上设置标志
                if (activity is ArticleActivity) {
                    // Flags are set on the host activity before the gallery viewer opens, and only
                    // for these two activity types.
                    activity.setNeedsRefresh(true)
                }
                if (activity is CommentDetailActivity) {
                    activity.setPendingScroll(true)
                }
                SoftInputUtils.hideSoftInput(commentView)
                // Despite its name, the listener's onAttachmentRemoved is what opens the gallery
                // viewer for this attachment (see bindViewModels), so nothing is removed here.
                commonViewModel.config?.onAttachmentRemoved(attachment)
            }
        }

        // 删除附图的埋点
        commentView.logDeleteImage = {
            logCommentSubmit(commentView.isEditing(), circleArticle, commentView.getPostId())
        }
        // 图片粘贴配置
        imageHelper?.setupImagePaste(commentView.mInputBox) { localAttachmentInfo ->
            if (commentView.isImageLimitReached()) {
                // A paste past the limit only shows a toast; nothing is added or logged.
                activity.showToastRes(R.string.article_detail_comment_insert_image_limit_tips)
                return@setupImagePaste
            }
            val attachment = newAttachmentModel(localAttachmentInfo)
            // Pasted images are the only path that passes true as the second argument.
            commentView.setAttachment(attachment, true)
            logArticleSubmit(commentView.isEditing(), circleArticle, commentView.getPostId())
        }
    }

    // 绑定 activity 以及附件上传、查看的监听
    fun bindViewModels(
        activity: Activity,
        circleArticle: CircleArticle?,
        commentView: CommentView,
        viewLifecycleOwner: LifecycleOwner,
        commonViewModel: CommonViewModel,
        globalViewModel: GlobalViewModel
    ) {
        // The view keeps the activity reference.
        commentView.activity = activity
        commonViewModel.config = (object : AttachmentListener {
            override fun onAttachmentAdded(attachment: Attachment) {
                // Upload is skipped only when the preview is visible and an imageResult already
                // exists. For example, a visible preview with a null imageResult still uploads.
                if (!attachment.previewVisible.get()
                        // 有图片结果则不再重传
                        || attachment.imageResult == null) {
                    val data = globalViewModel.uploadAttachment(attachment)
                    // The flag is raised after the upload starts. The observer clears it on any
                    // emitted state, whatever that state holds. Because observation is tied to
                    // viewLifecycleOwner, it stops with that lifecycle.
                    attachment.uploadingState.set(true)
                    data.observe(
                        viewLifecycleOwner
                    ) { state ->
                        attachment.uploadingState.set(false)
                    }
                }
            }

            override fun onAttachmentRemoved(attachmentUiModel: Attachment) {
                // The viewer always receives exactly one image.
                val attachmentInfos = mutableListOf<AttachmentInfo>()
                var info = attachmentUiModel.attachmentInfoDTO
                if (info == null) {
                    // 本地添加的附图，补充进去本地图片信息
                    val path = attachmentUiModel.localAttachmentInfo.uri.toString()
                    // Locally added images have no DTO, so one is built from the local URI. A null
                    // from fromUrl throws a NullPointerException here.
                    info = AttachmentInfo.fromUrl(path)!!
                }
                attachmentInfos.add(info)

                val posName = "Post_PostDetails"
                GalleryLauncher.open(
                    activity,
                    commentView,
                    attachmentInfos, circleArticle, posName, 0, 6, 200
                )
            }
        })
    }

    /**
     * isInsertedImage receives the limit-reached flag, so a full view gets a toast and no dialog.
     */
    private fun showInsertImageDialog(
        context: Context,
        isInsertedImage: Boolean,
        isEdit: Boolean,
        circleArticle: CircleArticle?,
        postId: Long?,
        commentView: CommentView,
    ) {
        if (isInsertedImage) {
            context.showToastRes(R.string.article_detail_comment_insert_image_limit_tips)
            return
        }
        // The chosen item index is passed straight on to onImageChoice.
        confirmDialogHelper.showMediaPicker(context) { _, which ->
            onImageChoice(context, isEdit, circleArticle, postId, commentView, which)
        }
    }

    private fun onImageChoice(
        context: Context,
        isEdit: Boolean,
        circleArticle: CircleArticle?,
        postId: Long?,
        commentView: CommentView,
        which: Int,
    ) {
        // The keyboard is hidden for every choice before the branch runs.
        SoftInputUtils.hideSoftInput(commentView)
        when (which) {
            0 -> {
                // Clearing is disabled while the picker is open and re-enabled as soon as any
                // result returns, even a null or empty one. The camera branch does not toggle it.
                commentView.setCanClearAllData(false)
                mediaPicker?.pickMedia(context, 1) { result ->
                    commentView.setCanClearAllData(true)
                    val items = result?.medias
                    // With no media, nothing is added or logged. Otherwise only the first item is
                    // used.
                    if (items.isNullOrEmpty()) return@pickMedia
                    val item = items[0]
                    imageHelper?.insertTakePicture(item) { attachmentInfo ->
                        attachmentInfo?.let {
                            // A null attachmentInfo from the helper skips both the insert and the
                            // log.
                            commentView.setAttachment(newAttachmentModel(it))
                            logArticleSubmit(isEdit, circleArticle, postId)
                        }
                    }

                }
            }

            1 -> {
                // Index 1 takes a photo. Indexes other than 0 and 1 do nothing beyond hiding the
                // keyboard.
                imageHelper?.takePictureAndInsert { attachmentInfo ->
                    attachmentInfo?.let {
                        commentView.setAttachment(newAttachmentModel(it))
                        logArticleSubmit(isEdit, circleArticle, postId)
                    }
                }
            }
        }
    }


    // 退出该编辑页面的弹窗,点击 取消或者确认
    fun showExitDialog(context: Context, circleArticle: CircleArticle?, postId: Long?, commentView: CommentView) {
        // 按钮点击埋点:“取消”,“是”
        if (exitDialog?.isShowing != true) {
            // The dialog is rebuilt on each call unless it is currently showing, so the buttons
            // capture the latest article and postId.
            exitDialog = COUIAlertDialog.Builder(context).setTitle(R.string.nova_community_edit_exit_tips)
                .setPositiveButton(R.string.nova_community_edit_exit_yes) { _, _ ->
                    logExitClick(circleArticle, postId, "Yes")
                    // Confirming hides the keyboard and clears the input. Cancel only logs.
                    SoftInputUtils.hideSoftInput(commentView)
                    commentView.clearInput()
                }.setNegativeButton(R.string.nova_community_edit_exit_cancel, DialogInterface.OnClickListener { _, _ -> logExitClick(circleArticle, postId, "Cancel") }).create()
        }
        exitDialog?.show()
    }

    /**
     * buttonName receives "Yes" or "Cancel" from the exit dialog buttons.
     */
    private fun logExitClick(circleArticle: CircleArticle?, postId: Long?, buttonName: String) {
        PostEditLogger.logPostEditPopup(
            circleArticle?.isMoment ?: false,
            circleArticle?.id,
            circleArticle?.title,
            circleArticle?.circle?.id,
            circleArticle?.circle?.name,
            postId,
            buttonName
        )
    }

    // 添加图片（选择、拍照或粘贴）后的埋点
    private fun logArticleSubmit(isEdit: Boolean, circleArticle: CircleArticle?, postId: Long?) {
        // A null article gives false here and null for every field below.
        val isType2 = circleArticle?.isMoment ?: false
        val id = circleArticle?.id
        val title = circleArticle?.title
        val circleId = circleArticle?.circle?.id
        val circleName = circleArticle?.circle?.name
        // Editing an existing post logs an edit event that includes postId. A new reply logs a
        // reply event without postId.
        if (isEdit) {
            PostEditLogger.logPostEditAddPic(isType2, id, title, circleId, circleName, postId)
        } else {
            PostEditLogger.logThreadReplyAddPic(isType2, id, title, circleId, circleName)
        }
    }

    //  帖子添加评论的图片点击删除按钮的埋点
    private fun logCommentSubmit(isEdit: Boolean, circleArticle: CircleArticle?, postId: Long?) {
        // Same fallbacks as logArticleSubmit, but for deleting an image. It is wired to
        // commentView.logDeleteImage.
        val isType2 = circleArticle?.isMoment ?: false
        val id = circleArticle?.id
        val title = circleArticle?.title
        val circleId = circleArticle?.circle?.id
        val circleName = circleArticle?.circle?.name
        // The edit event carries postId; the reply event does not.
        if (isEdit) {
            PostEditLogger.logPostEditDeletePic(isType2, id, title, circleId, circleName, postId)
        } else {
            PostEditLogger.logThreadReplyDeletePic(isType2, id, title, circleId, circleName)
        }
    }


    // 点击编辑发布的埋点
    fun logEditPost(isEdit: Boolean, circleArticle: CircleArticle?, postId: Long?) {
        // Only editing reports a send, so a plain reply logs nothing here.
        if (!isEdit) return
        PostEditLogger.logPostEditSend(
            circleArticle?.isMoment ?: false,
            circleArticle?.id,
            circleArticle?.title,
            circleArticle?.circle?.id,
            circleArticle?.circle?.name,
            postId,
        )
    }

    // 编辑发布成功的埋点
    fun logEditUpdate(isEdit: Boolean, circleArticle: CircleArticle?, postId: Long?) {
        // As in logEditPost, nothing is logged unless isEdit is true.
        if (!isEdit) return
        PostEditLogger.logPostEditSendSuccess(
            circleArticle?.isMoment ?: false,
            circleArticle?.id,
            circleArticle?.title,
            circleArticle?.circle?.id,
            circleArticle?.circle?.name,
            postId,
        )
    }

    // 帖子编辑的埋点
    fun logPostDetailClick(circleArticle: CircleArticle?, postId: Long?) {
        // Logged unconditionally, with the same null fallbacks as the other edit events.
        PostEditLogger.logPostEdit(
            circleArticle?.isMoment ?: false,
            circleArticle?.id,
            circleArticle?.title,
            circleArticle?.circle?.id,
            circleArticle?.circle?.name,
            postId
        )
    }

    // 发布帖子评论的
    fun logPostReplySend(
        screenName: String,  // 所属页面，
        isMoment: Boolean,    // 是否moment
        threadId: Long?,   // 文章id
        threadTitle: String?,    // 文章标题
        circleId: Long?,   // 圈子id
        circleName: String?,    // 圈子名
        commentId: Long,  // 回复的pid
    ) {
        // isMoment maps to "Moment" or "Article". The id of the replied-to comment is sent under
        // post_id, and null ids and titles go through putObject.
        Analytics.logEvent("post_reply_send") {
            this.putString("screen_name", screenName)
            this.putString("thread_category", if (isMoment) "Moment" else "Article")
            putObject("thread_id", threadId)
            putObject("title", threadTitle)
            putObject("circle_id", circleId)
            putObject("circle_name", circleName)
            putObject("post_id", commentId)
        }
    }


    // 发布文章评论的
    fun logThreadReplySend(
        screenName: String,  // 所属页面，
        isMoment: Boolean,    // 是否moment
        threadId: Long?,   // 文章id
        threadTitle: String?,    // 文章标题
        circleId: Long?,   // 圈子id
        circleName: String?,    // 圈子名
    ) {
        // Same fields as logPostReplySend minus post_id, because this reply targets the article
        // itself.
        Analytics.logEvent("thread_reply_send") {
            this.putString("screen_name", screenName)
            this.putString("thread_category", if (isMoment) "Moment" else "Article")
            putObject("thread_id", threadId)
            putObject("title", threadTitle)
            putObject("circle_id", circleId)
            putObject("circle_name", circleName)
        }
    }

    private fun newAttachmentModel(localAttachmentInfo: LocalAttachment): Attachment {
        // Every pasted, picked or photographed image is wrapped here before reaching CommentView.
        return Attachment(localAttachmentInfo)
    }
}
