/*
 * Builds the long-press menu for a comment and carries out the chosen action: copying the text or
 * a link, editing, sticking or unsticking, deleting or reporting. bindContextMenu works out the
 * user's flags once and installs a listener. When the menu is requested, showCommentMenu builds
 * the items in a ContextMenuDialog, and dispatchMenuItemClick matches the tapped item by its title
 * string. Delete and stick requests return LiveData observed with the caller's LifecycleOwner, and
 * their handlers switch the optional loading callback and post successes on LiveDataBus channels.
 * The closing extension functions map CommentDto to CommentView.Comment, and articles or circles
 * to CirclePermission.
 */
package app.comment.input

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.view.ContextMenu
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.analytics.Analytics
import app.base.BaseApp
import app.base.ConfigAccessor
import app.common.contextmenu.ContextMenuDialog
import app.common.contextmenu.ContextMenuItem
import app.model.CircleArticle
import app.model.CircleInfo
import app.model.CirclePermission
import app.model.CommentDto
import app.model.MomentContentBinding
import app.post.attachment.PublishNavigator
import app.result.Result
import app.util.UserInfoUtils
import app.util.dpToPx
import app.util.handleError
import app.util.showToast
import app.util.showToastRes
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.CircleCommonViewModel
import com.ixlalor.community.circle.ui.widget.CommentView
import com.ixlalor.community.common.viewmodel.CommonViewModel

/**
 * Does nothing for a null comment. The three flags are computed here, at bind time, and captured
 * by the listener. A later change to the draft's permissions or the login state only reaches the
 * menu after this is called again.
 */
fun bindContextMenu(
    owner: LifecycleOwner,
    anchorView: View,
    comment: CommentDto?,
    circleCommonViewModel: CircleCommonViewModel,
    commonViewModel: CommonViewModel,
    circleArticle: CircleArticle?,
    showLoading: ((Boolean) -> Unit)?
) {
    if (comment == null) {
        return
    }
    val isOtherUser = !UserInfoUtils.isCurrentUser(comment.fromUserInfo?.id)
    // permission bit for sticking comments
    val canStick = circleCommonViewModel.draft?.hasPermission(4096L) ?: false
    val canManage = BaseApp.instance.hasCurrentUser()
    anchorView.setOnCreateContextMenuListener(
        createContextMenuListener(comment, circleCommonViewModel, commonViewModel, circleArticle, owner, showLoading, isOtherUser, canStick, canManage)
    )
}

/**
 * Only copies when the view holds a TextView with id comment_content, and the clip takes that
 * widget's current text. A missing view, a missing child or a child of another type does nothing.
 */
fun copyCommentText(view: View?) {
    if (view == null) {
        return
    }
    val textView = view.findViewById<View>(R.id.comment_content)
    if (textView is TextView) {
        val clipboard = ContextCompat.getSystemService(view.context, ClipboardManager::class.java)
        val clip = ClipData.newPlainText("", textView.text)
        clipboard?.setPrimaryClip(clip)
    }
}

/**
 * A reply links to its parent thread entry and adds its own id. For example, a reply with id 9,
 * parentCid 5 and articleId 3 gives "<environment>/thread?id=3&parentCid=5&replyCid=9". A
 * top-level comment with id 5 gives "...&parentCid=5" with no replyCid part.
 */
fun copyCommentLink(comment: CommentDto?) {
    if (comment == null) {
        return
    }
    val parentCid = if (comment.isReply) comment.parentCid else comment.id
    val environment = ConfigAccessor.environment
    val articleId = comment.articleId
    val replyCidSuffix = if (comment.isReply) "&replyCid=${comment.id}" else ""
    val link = "$environment/thread?id=$articleId&parentCid=$parentCid$replyCidSuffix"
    // Uses the application context rather than a view's, so copying the link needs no view.
    val clipboard = ContextCompat.getSystemService(BaseApp.instance, ClipboardManager::class.java)
    val clip = ClipData.newPlainText("", link)
    clipboard?.setPrimaryClip(clip)
}

/**
 * Wraps the captured state in a listener, so the menu is built again each time the framework asks
 * for it. The menu and menuInfo the framework passes in are forwarded but not filled; the items go
 * into a separate dialog.
 */
private fun createContextMenuListener(
    comment: CommentDto,
    viewModel: CircleCommonViewModel,
    commonViewModel: CommonViewModel,
    article: CircleArticle?,
    lifecycleOwner: LifecycleOwner,
    callback: ((Boolean) -> Unit)?,
    isOtherUser: Boolean,
    canStick: Boolean,
    canManage: Boolean
): View.OnCreateContextMenuListener {
    return View.OnCreateContextMenuListener { menu, view, menuInfo ->
        showCommentMenu(
            comment = comment,
            canManage = canManage,
            article = article,
            canStick = canStick,
            isOtherUser = isOtherUser,
            viewModel = viewModel,
            lifecycleOwner = lifecycleOwner,
            callback = callback,
            commonViewModel = commonViewModel,
            menu = menu,
            view = view,
            menuInfo = menuInfo
        )
    }
}

private fun showCommentMenu(
    comment: CommentDto,
    canManage: Boolean,
    article: CircleArticle?,
    canStick: Boolean,
    isOtherUser: Boolean,
    viewModel: CircleCommonViewModel,
    lifecycleOwner: LifecycleOwner,
    callback: ((Boolean) -> Unit)?,
    commonViewModel: CommonViewModel,
    menu: ContextMenu?,
    view: View?,
    menuInfo: ContextMenu.ContextMenuInfo?
) {
    // Comments for which isNormal is true get no menu at all.
    if (comment.isNormal) {
        return
    }
    val itemList = mutableListOf<ContextMenuItem>()
    // The titles are resolved once and passed on to dispatchMenuItemClick, which recognises the
    // tapped item by comparing these same strings. If a title changes here, the match there must
    // change with it.
    val titleDelete = view?.context?.getString(R.string.nova_community_action_remove)
    val titleReport = view?.context?.getString(R.string.nova_community_action_report)
    val titleEdit = view?.context?.getString(R.string.nova_community_action_edit)
    val titleCopy = view?.context?.getString(R.string.nova_community_menu_copy)
    val titleUnstick = view?.context?.getString(R.string.nova_community_menu_turn_off_sticky)
    val titleStick = view?.context?.getString(R.string.nova_community_menu_sticky)
    val titleCopyLink = view?.context?.getString(R.string.nova_community_menu_copy_link)
    // Copy and copy link are always listed first. Every other item requires canManage.
    itemList.add(ContextMenuItem(null, titleCopy, false, false, isEnabled = true))
    itemList.add(ContextMenuItem(null, titleCopyLink, false, false, isEnabled = true))
    if (canManage) {
        // && binds tighter than ||, so this reads (article non-null and hasNoBuff) or
        // comment.isBuffValid, and in both cases also requires a valid author and a comment that
        // is not hidden.
        if ((article != null && article.hasNoBuff || comment.isBuffValid) &&
            comment.isAuthorValid && !comment.isHidden
        ) {
            itemList.add(ContextMenuItem(null, titleEdit, false, false, isEnabled = true))
        }
        // Only top-level comments can be stuck. The title shows the opposite of the current stick
        // state.
        if (canStick && !comment.isReply) {
            val stickTitle = when {
                comment.stick -> titleUnstick
                else -> titleStick
            }
            itemList.add(ContextMenuItem(null, stickTitle, false, false, isEnabled = true))
        }
        if (comment.isAuthorValid) {
            itemList.add(ContextMenuItem(null, titleDelete, false, false, isEnabled = true))
        }
        if (isOtherUser) {
            itemList.add(ContextMenuItem(null, titleReport, false, false, isEnabled = true))
        }
    }
    val dialog = ContextMenuDialog(view?.context)
    dialog.setItems(itemList)
    dialog.setCanceledOnTouchOutside(true)
    // The dialog itself is passed along, so the handler can look up the tapped item by position
    // and dismiss the dialog afterwards.
    dialog.setOnItemClickListener { adapterView, clickedView, position, id ->
        dispatchMenuItemClick(dialog, titleCopy, titleCopyLink, titleDelete, comment, view, viewModel, article, lifecycleOwner, callback, titleReport, isOtherUser, commonViewModel, titleEdit, titleStick, titleUnstick, adapterView, clickedView, position, id)
    }
    // view is dereferenced without a null check here, so a menu is only shown for a non-null view.
    dialog.setOffset(0, 0, view!!.context.dpToPx(70.0f), 0)
    dialog.showAt(view)
}

private fun dispatchMenuItemClick(
    dialog: ContextMenuDialog,
    titleCopy: String?,
    titleCopyLink: String?,
    titleDelete: String?,
    comment: CommentDto,
    view: View?,
    viewModel: CircleCommonViewModel,
    article: CircleArticle?,
    lifecycleOwner: LifecycleOwner,
    callback: ((Boolean) -> Unit)?,
    titleReport: String?,
    isOtherUser: Boolean,
    commonViewModel: CommonViewModel,
    titleEdit: String?,
    titleStick: String?,
    titleUnstick: String?,
    menuAdapterView: AdapterView<*>?,
    clickedView: View?,
    position: Int,
    id: Long
) {
    // position indexes the list given to setItems, so the order of that list decides which item is
    // found.
    val item = dialog.getItems()[position]
    // Copy actions skip the login check. For every other item, the click is dropped and the dialog
    // stays open whenever ensureLoggedIn returns true.
    if (item.title != titleCopy && item.title != titleCopyLink && PublishNavigator.ensureLoggedIn()) {
        return
    }
    when (item.title) {
        // When two titles are equal, the first matching branch wins.
        titleDelete -> {
            // isAuthorValid is checked again here, as it was when the item was added.
            if (comment.isAuthorValid) {
                showDeleteConfirm(
                    view = view!!,
                    comment = comment,
                    viewModel = viewModel,
                    article = article,
                    lifecycleOwner = lifecycleOwner,
                    callback = callback
                )
            }
        }
        titleReport -> {
            if (isOtherUser) {
                // Selecting the comment on commonViewModel is what starts the report; the event is
                // logged straight afterwards.
                commonViewModel.selectComment(comment)
                logCommentEvent("post_report", article, comment)
            }
        }
        titleEdit -> {
            // The edit item is routed to hideComment, which emits the comment on commonViewModel.
            hideComment(comment, commonViewModel)
        }
        // Stick and unstick share one request; which one it is depends on comment.stick. Nothing
        // happens without an article.
        titleStick, titleUnstick -> {
            if (article != null) {
                stickComment(
                    comment = comment,
                    commonViewModel = commonViewModel,
                    article = article,
                    lifecycleOwner = lifecycleOwner,
                    callback = callback
                )
            }
        }
        titleCopy -> {
            copyCommentText(view)
        }
        titleCopyLink -> {
            copyCommentLink(comment)
        }
    }
    // Reached for every recognised title and for unmatched ones, so the dialog closes after any
    // click that passed the login check.
    dialog.dismiss()
}

private fun showDeleteConfirm(
    view: View,
    comment: CommentDto,
    viewModel: CircleCommonViewModel,
    article: CircleArticle?,
    lifecycleOwner: LifecycleOwner,
    callback: ((Boolean) -> Unit)?
) {
    // Delete only runs from the positive button. The negative button has no listener and just
    // closes the dialog.
    val dialog = COUIAlertDialog.Builder(view.context)
        .setTitle(view.context.getString(R.string.nova_community_dialog_title))
        .setPositiveButton(view.context.getString(R.string.nova_community_button_confirm)) { _, _ ->
            deleteComment(comment, viewModel, article, lifecycleOwner, callback)
        }
        .setNegativeButton(view.context.getString(R.string.nova_community_button_cancel), null as DialogInterface.OnClickListener?)
        .create()
    dialog.show()
}

private fun hideComment(comment: CommentDto, commonViewModel: CommonViewModel) {
    commonViewModel.emitComment(comment)
}

private fun deleteComment(
    comment: CommentDto,
    viewModel: CircleCommonViewModel,
    article: CircleArticle?,
    lifecycleOwner: LifecycleOwner,
    callback: ((Boolean) -> Unit)?
) {
    // Replies and top-level comments use different endpoints, and their ids are passed in opposite
    // argument order. The analytics event is logged as soon as the request starts, before any
    // result arrives.
    if (comment.isReply) {
        viewModel.removeReply(comment.articleId, comment.id).observe(lifecycleOwner) { result ->
            onDeleteReplyResult(callback, comment, result)
        }
    } else {
        viewModel.removeComment(comment.id, comment.articleId).observe(lifecycleOwner) { result ->
            onDeleteCommentResult(callback, comment, result)
        }
    }
    logCommentEvent("post_delete", article, comment)
}

/**
 * The loading indicator is turned off first. A result that is neither Success nor Error turns it
 * back on, so intermediate states keep it showing.
 */
private fun onDeleteReplyResult(callback: ((Boolean) -> Unit)?, comment: CommentDto, result: Result<*>) {
    callback?.invoke(false)
    if (result is Result.Success<*>) {
        LiveDataBus.get("event_reply_delete").post(comment)
    } else if (result is Result.Error) {
        handleError(result)
    } else {
        callback?.invoke(true)
    }
}

private fun onDeleteCommentResult(callback: ((Boolean) -> Unit)?, comment: CommentDto, result: Result<*>) {
    callback?.invoke(false)
    if (result is Result.Success<*>) {
        // The cast requires the success data to be a MomentContentBinding. The same comment object
        // is changed in place before it is posted, so observers holding it see the new content and
        // status. A null content becomes an empty string.
        val binding = result.data as MomentContentBinding
        comment.content = binding.content ?: ""
        comment.status = binding.status
        LiveDataBus.get("event_comment_delete").post(comment)
    } else if (result is Result.Error) {
        handleError(result)
    } else {
        callback?.invoke(true)
    }
}

private fun stickComment(
    comment: CommentDto,
    commonViewModel: CommonViewModel,
    article: CircleArticle,
    lifecycleOwner: LifecycleOwner,
    callback: ((Boolean) -> Unit)?
) {
    // Turns loading on before the request; onStickResult turns it off. The log records
    // comment.stick from before the toggle.
    callback?.invoke(true)
    commonViewModel.stickyComment(comment.articleId, comment.id, comment.stick).observe(lifecycleOwner) { result ->
        onStickResult(callback, comment, result)
    }
    PostEditLogger.logPostStick(
        isMoment = article.isMoment,
        articleId = article.id,
        threadTitle = article.title,
        circleId = article.circle?.id,
        circleName = article.circle?.name,
        postId = comment.id,
        isStick = comment.stick
    )
}

private fun onStickResult(callback: ((Boolean) -> Unit)?, comment: CommentDto, result: Result<*>) {
    callback?.invoke(false)
    if (result is Result.Success<*>) {
        // the flag is toggled on a copy; the copy is what gets posted
        val updated = comment.copy().apply { stick = !comment.stick }
        LiveDataBus.get("event_stick_comment").post(updated)
    } else if (result is Result.Error) {
        handleError(result)
    } else if (result is Result.NoNetwork) {
        BaseApp.instance.showToastRes(R.string.error_network_connection_failed)
    }
}

private fun logCommentEvent(eventId: String, article: CircleArticle?, comment: CommentDto) {
    Analytics.trackEvent(eventId) {
        putString("screen_name", "Post_PostDetails")
        // A null article counts as "Article", and the thread fields it would supply are logged as
        // null.
        putString("thread_category", when {
            article != null && article.isMoment -> "Moment"
            else -> "Article"
        })
        putObject("thread_id", article?.id)
        putObject("title", article?.title)
        putObject("circle_id", article?.circleId)
        putObject("circle_name", article?.circle?.name)
        putObject("post_id", comment.id)
    }
}

/**
 * Passes no isEdit, so the Comment gets whatever default it declares for that field.
 */
fun CommentDto.toCommentItem(): CommentView.Comment {
    return CommentView.Comment(
        isReply = this.isReply,
        comId = this.id,
        parentId = this.parentCid,
        fromAuthor = this.fromUserInfo,
        toAuthor = this.toUserInfo,
        content = this.content,
        attachmentList = this.attachments
    )
}

/**
 * Both branches set isEdit. Only the reply branch passes isReply; the other takes the Comment
 * default.
 */
fun CommentDto.toCommentItemCompact(): CommentView.Comment {
    return if (isReply) {
        CommentView.Comment(
            isReply = true,
            isEdit = true,
            comId = this.id,
            parentId = this.parentCid,
            fromAuthor = this.fromUserInfo,
            toAuthor = this.toUserInfo,
            content = this.content,
            attachmentList = this.attachments
        )
    } else {
        CommentView.Comment(
            isEdit = true,
            comId = this.id,
            parentId = this.parentCid,
            fromAuthor = this.fromUserInfo,
            toAuthor = this.toUserInfo,
            content = this.content,
            attachmentList = this.attachments
        )
    }
}

/**
 * The permissions come only from the article's loginIdentityType, not from the circle it belongs
 * to.
 */
fun CircleArticle.toThreadPermissions(): CirclePermission {
    return CirclePermission.forCircleIdentity(this.loginIdentityType)
}

fun CircleInfo.toCirclePermissions(): CirclePermission {
    return this.getPermission()
}
