/*
 * Binds comment data to views: plain text, an image attachment sized to the screen, HTML text with
 * an optional leading mention of a parent author, and a click on a member row. JvmName exposes
 * these top-level functions to Java as static methods of CommentViewBinder. Missing or deleted
 * items hide their view. bindImage sets visibility before calling resizeImage because resizeImage
 * picks its branch from that visibility.
 */
@file:JvmName("CommentViewBinder")

package app.comment.input

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.comment.CommentSet
import app.comment.Member
import app.model.Attachment
import app.model.AttachmentListener
import app.model.UserIdCallback
import app.model.widthToHeight
import app.post.attachment.HtmlContentFormatter
import app.post.attachment.PublishNavigator
import app.richtext.RichTextFormat
import app.util.UserInfoUtils
import app.util.dpToPx
import app.util.getScreenHeight
import app.util.getScreenWidth
import app.util.openUserProfile
import bean.StatusInfo
import com.bumptech.glide.Glide
import com.ixlalor.community.circle.R

/**
 * 文本显示
 */
fun bindContent(textView: TextView, item: CommentSet?) {
    val text = item?.textContent
    // Deleted, absent or blank content hides the view; the text is still assigned, so it may be
    // null.
    val visibility = if (item == null || item.isDelete || text.isNullOrBlank()) View.GONE else View.VISIBLE
    textView.visibility = visibility
    textView.text = text
}

fun bindImage(imageView: ImageView, item: CommentSet?, imageClickListener: AttachmentListener?) {
    val attachmentUiModel = item?.attachmentUiModel
    if (item == null || item.isDelete || attachmentUiModel == null) {
        // The view must be GONE before resizeImage runs, so that resizeImage takes the branch that
        // zeroes the size.
        imageView.visibility = View.GONE
        imageView.setOnClickListener(null)
        resizeImage(imageView, null)
    } else {
        imageView.visibility = View.VISIBLE
        imageView.setOnClickListener {
            // A click passes the attachment to onAttachmentRemoved on the listener, if a listener
            // is set.
            imageClickListener?.onAttachmentRemoved(item.attachmentUiModel!!)
        }
        imageView.setOnLongClickListener {
            // Returning false leaves the long press unconsumed.
            false
        }
        resizeImage(imageView, attachmentUiModel)

        /**
         * attachmentInfoDTO 为空时使用本地图片信息加载
         */
        if (attachmentUiModel.attachmentInfoDTO == null) {
            Glide.with(imageView)
                .load(attachmentUiModel.localAttachmentInfo.uri)
                .into(imageView)
        } else {
            // A server image shows a placeholder while it loads, and a local image does not.
            Glide.with(imageView)
                .load(attachmentUiModel.attachmentInfoDTO!!.getImageUrl())
                .placeholder(R.drawable.bg_default_image_place_holder)
                .into(imageView)
        }
    }
}

/**
 * 根据图片比例（或图片大小）确定实际图片显示大小
 */
private fun resizeImage(view: ImageView, attachmentUiModel: Attachment?) {
    if (view.visibility == View.VISIBLE) {
        val context = view.context
        val screenWidth =  getScreenWidth(context)
        // Width is the screen width less 76dp; for example, a 1080px screen where 76dp converts to
        // 228px gives 852px.
        val imageViewWidth = screenWidth - dpToPx(context, 76f)
        val imageViewHeight = attachmentUiModel?.attachmentInfoDTO?.widthToHeight(imageViewWidth)
        val layoutParams = view.layoutParams
        // A null height, as when attachmentInfoDTO is null, leaves the layout params as they were.
        if (imageViewHeight != null) {
            // 如果高度 > 屏幕高度，则限制为屏幕高度并改用ScaleType.MATRIX方式
            layoutParams.width = imageViewWidth
            val screenHeight = view.context.getScreenHeight()
            // Continuing the example, a computed height of 3000px on a 2340px-high screen is cut
            // to 2340px with MATRIX, while 800px stays 800px with FIT_CENTER.
            if (screenHeight < imageViewHeight) {
                layoutParams.height = screenHeight
                view.scaleType = ImageView.ScaleType.MATRIX
            } else {
                layoutParams.height = imageViewHeight
                view.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
    } else {
        val layoutParams = view.layoutParams
        // A hidden image gets a width and height of zero.
        layoutParams.width = 0
        layoutParams.height = 0
    }
}

fun bindHtmlText(textView: TextView, data: String?, parentId: Long?, parentName: String?, callback: UserIdCallback?) {
    // Null data returns without touching the view, so any earlier text stays.
    if (data == null) {
        return
    }
    // With a parentName, the at-people tag built from parentId and parentName comes first, one
    // space before data, all inside one div.
    val content = if (parentName != null) {
        "<div>${RichTextFormat.buildAtPeopleTag(parentId, parentName)} $data</div>"
    } else {
        "<div>${data}</div>"
    }
    textView.text = HtmlContentFormatter.toSpannable(content, true, callback)
}

fun bindTextWithParent(textView: TextView, content: String?, userIdCallback: UserIdCallback?, author: StatusInfo?) {
    // The author's id and label fill the parent slots, so a null author gives no leading tag.
    bindHtmlText(textView, content, author?.id, author?.label, userIdCallback)
}

fun bindLayoutClick(layout: ConstraintLayout, member: Member) {
    layout.setOnClickListener {
        onMemberClick(member, layout, it)
    }
}

// 判断头像所代表的用户是否为当前用户，是则点击打开我的主页,否则打开查看用户的简单信息
private fun onMemberClick(member: Member, layout: ConstraintLayout, v: View) {
    if (UserInfoUtils.isCurrentUser(member.id)) {
        PublishNavigator.openOwnerProfile(layout.context)
    } else {
        // Other users' profiles are opened with two empty strings as the extra arguments.
        layout.context.openUserProfile(member.id, "", "")
    }
}
