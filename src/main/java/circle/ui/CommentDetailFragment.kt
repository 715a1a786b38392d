/*
 * Shows one comment with its replies in a single list, plus a comment input for posting new
 * replies or editing existing ones. onCreate copies launch intent extras into
 * CommentDetailViewModel. onViewCreated then builds the input helpers, the reply adapter and the
 * concatenated list adapter, wires the CommentView listener, and registers observers before
 * CommentController starts loading. A send goes through onSend to CircleCommonViewModel. Its
 * outcome returns as Result values on LiveDataBus events, which toggle the loading dialog and
 * update either the comment adapter or the reply list kept in CommentDetailViewModel.replies.
 */
package circle.ui

import app.circle.adapter.CircleCommentAdapter
import app.circle.adapter.CommentDetailAdapter
import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApp
import app.video2.VideoPlayerCallback
import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.dialog.panel.COUIPanelFragment
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.CircleCommonViewModel
import com.ixlalor.community.circle.ui.viewmodel.CommentDetailViewModel
import com.ixlalor.community.circle.ui.widget.CommentView
import com.ixlalor.community.common.InsertImageHelper
import com.ixlalor.community.common.viewmodel.CommonViewModel
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.ixlalor.community.publisher.R as PublisherR
import app.comment.input.CommentInputHandler
import app.comment.input.buildCommentReplyRequest
import app.comment.input.buildCommentRequest
import app.comment.input.toCommentItem
import app.comment.input.toCommentItemCompact
import app.comment.input.toThreadPermissions
import app.binding2.FragmentCommentDetailBinding
import app.community.report.LoadingDialogFragment
import app.community.report.ReportFragment
import comment.input.CommentInputController
import app.model.Attachment
import app.model.CommentDto
import app.model.CommentResult
import app.model.CommentResultSet
import app.model.RichArticleItem
import app.model.UserIdCallback
import model.getAnalyticsTitle
import app.event.OneShotEvent
import app.post.attachment.GalleryLauncher
import javax.inject.Inject
import post.MediaPickerHelper
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import app.result.Result
import oss.model.commentContentLimitOrDefault
import app.util.SoftInputUtils
import app.util.isDefaultNetworkValidated
import app.util.openUserProfile
import app.util.showErrorToast
import app.util.showToast
import app.util.showToastRes
import community.widget.LoadMoreView

/**
 * The fragment passes itself to CircleCommentAdapter, so the overridden callbacks below (like,
 * image click, current comment) are reachable from the list.
 */
class CommentDetailFragment : Hilt_CommentDetailFragment<FragmentCommentDetailBinding>(), VideoPlayerCallback {
    /**
     * Owned by the application instance rather than the fragment, so the global settings it holds
     * outlive this screen.
     */
    private val globalViewModel by viewModels<GlobalViewModel>(ownerProducer = { BaseApp.getInstance() })
    /**
     * Fragment-scoped holder of the article, comment ids, current comment and reply list read
     * throughout this class.
     */
    private val commentDetailViewModel by viewModels<CommentDetailViewModel>()
    /**
     * Activity-scoped, so its submitting flag and draft are shared with other fragments of the
     * same activity.
     */
    private val circleCommonViewModel by activityViewModels<CircleCommonViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>(ownerProducer = { requireActivity() })
    /**
     * Created in setupReplyList, which must run before setupAdapters because the concatenated
     * adapter includes it.
     */
    private lateinit var mReplyAdapter: CommentDetailAdapter
    private lateinit var mCommentAdapter: CircleCommentAdapter
    private lateinit var mConcatAdapter: ConcatAdapter
    /**
     * Created at the end of onViewCreated; the load-more listener set earlier only calls it once
     * scrolling triggers paging.
     */
    private lateinit var mController: CommentController
    /**
     * Only one report panel is kept; showPanel dismisses the previous one before creating another.
     */
    private var reportPanel: COUIBottomSheetDialogFragment? = null
    /**
     * Replaced on every showLoading(true), so a hide only dismisses the most recently shown
     * dialog.
     */
    private var loadingDialog: LoadingDialogFragment? = null
    private lateinit var imageHelper: InsertImageHelper
    private lateinit var editCommentHelper: CommentInputController
    private lateinit var mediaPicker: MediaPickerHelper
    @Inject
    lateinit var connectivityManager: ConnectivityManager
    private lateinit var commentHelper: CommentInputHandler


    /**
     * Posts a new reply through the shared view model, then logs the send. When no parent comment
     * is given, -1 is logged as its id.
     */
    private fun submitNewReply(
        articleId: Long,
        descs: Attachment?,
        comment: CommentView.Comment?,
        content: String
    ) {
        circleCommonViewModel.commentOnArticle(
            true,
            buildCommentRequest(articleId, comment, descs, content)
        )
        editCommentHelper.logPostReplySend(
            "Thread_${commentDetailViewModel.articleId}",
            commentDetailViewModel.article?.isEdited == true,
            commentDetailViewModel.article?.id,
            commentDetailViewModel.article?.getAnalyticsTitle(),
            commentDetailViewModel.article?.circleId,
            commentDetailViewModel.article?.circle?.name,
            comment?.comId ?: -1L
        )
    }

    /**
     * Only the attachment is passed here because onSend has already written the built text into
     * comment.content. hasUnsavedInput is read before the result arrives, while the input still
     * holds the text.
     */
    private fun submitEditReply(
        articleId: Long,
        descs: Attachment?,
        comment: CommentView.Comment?
    ) {
        val params = buildCommentReplyRequest(articleId, comment, descs)
        circleCommonViewModel.editCommentOnArticle(params)
        editCommentHelper.logEditUpdate(
            hasUnsavedInput(),
            commentDetailViewModel.article,
            getPostId()
        )
    }

    /**
     * Called only from onPublishReplyResult. It clears the input, adds the reply through the view
     * model, then scrolls to the replies' last index with zero offset. For example, after the add
     * leaves 5 replies, position 4 is used.
     */
    private fun onReplySubmitted(result: CommentDto) {
        requireContext().showToastRes(R.string.nova_community_submit_successfully)
        mBinding.commentView.clearInput()
        commentDetailViewModel.addReply(result, mReplyAdapter)
        val reply = commentDetailViewModel.replies
        val position = reply.lastIndex
        (mBinding.commentList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            position,
            0
        )
    }

    /**
     * Login state is only set when there is no current user. The text limit comes from global
     * settings, with commentContentLimitOrDefault covering an absent value.
     */
    private fun setupCommentView() {
        mBinding.commentView.setShowLike(false)
        mBinding.commentView.setShowSendForever(true)
        if (!BaseApp.getInstance().hasCurrentUser()) {
            mBinding.commentView.setLoginState(false)
        }
        val settings = globalViewModel.getOrLoadGlobalSettings()
        mBinding.commentView.setCommentLimit(settings.commentContentLimitOrDefault)
        mBinding.commentView.bindUser(
            BaseApp.getInstance().currentUser,
            "Post_PostDetails",
            "PostDetails_InputArea"
        )
    }

    /**
     * The comment adapter comes first so the parent comment sits above its replies in the one
     * RecyclerView.
     */
    private fun setupAdapters() {
        mCommentAdapter = CircleCommentAdapter(commonViewModel, circleCommonViewModel, this, viewLifecycleOwner, article = commentDetailViewModel.article)
        // Shared view types: the reply adapter tells its load-more footer apart by its own view type.
        mConcatAdapter = ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), mCommentAdapter, mReplyAdapter)
        mBinding.commentList.adapter = mConcatAdapter
    }

    /**
     * Pull-to-refresh and the refresh layout's own load-more are disabled, and paging is left to
     * the reply adapter's load-more module. The refresh listener only finishes immediately.
     */
    private fun setupReplyList() {
        mBinding.stateLayout.setState(2)
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener { it.finishRefresh() }
        mReplyAdapter = CommentDetailAdapter(
            viewLifecycleOwner,
            commentDetailViewModel,
            circleCommonViewModel,
            commonViewModel,
            commentDetailViewModel.article,
            commentDetailViewModel.commentId,
            ::showLoading
        )
        // Paging fires automatically at the list end but not when the first page does not fill the
        // screen. Each load asks the controller for the previous page, and retry puts the footer
        // back into its loading state.
        with(mReplyAdapter.loadMoreModule) {
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = false
            val loadMore = LoadMoreView()
            loadMore.setRetryListener(object : LoadMoreView.OnRetryListener {
                override fun onRetry() {
                    loadMoreToLoading()
                }
            })
            loadMoreView = loadMore
            setOnLoadMoreListener { mController.onPrevClick() }
        }
    }

    /**
     * Each field is only overwritten when its extra is present. Id extras equal to -1 become null
     * through takeIf, so key_comment_id = -1 leaves commentId null. This runs in onCreate so the
     * adapters built later receive the article and comment id.
     */
    private fun readIntentExtras() {
        val activity = requireActivity()
        if (activity.intent.hasExtra("event_circle_article_info_key"))
            commentDetailViewModel.article =
                activity.intent.getParcelableExtra("event_circle_article_info_key")
        // Thread permissions are derived from the article only when the article extra was
        // supplied.
        commentDetailViewModel.article?.let { circleCommonViewModel.draft = it.toThreadPermissions() }
        if (activity.intent.hasExtra("key_article_id"))
            commentDetailViewModel.articleId =
                activity.intent.getLongExtra("key_article_id", -1L).takeIf { it != -1L }
        if (activity.intent.hasExtra("key_comment"))
            commentDetailViewModel.currentComment =
                activity.intent.getParcelableExtra("key_comment")
        if (activity.intent.hasExtra("key_permission"))
            commentDetailViewModel.currentUser =
                activity.intent.getParcelableExtra("key_permission")
        if (activity.intent.hasExtra("key_can_comment"))
            commentDetailViewModel.canLoad =
                activity.intent.getBooleanExtra("key_can_comment", false)
        if (activity.intent.hasExtra("key_comment_id"))
            commentDetailViewModel.commentId =
                activity.intent.getLongExtra("key_comment_id", -1L).takeIf { it != -1L }
        if (activity.intent.hasExtra("key_reply_id"))
            commentDetailViewModel.replyId =
                activity.intent.getLongExtra("key_reply_id", -1L).takeIf { it != -1L }
        if (activity.intent.hasExtra("key_from_outside"))
            commentDetailViewModel.isLoading =
                activity.intent.getBooleanExtra("key_from_outside", false)
        // The callback opens the profile of the user id it receives, tagged with fixed analytics
        // source strings.
        commentDetailViewModel.circle = object : UserIdCallback {
            override fun onUserId(id: Long) {
                val context = requireContext()
                context.openUserProfile(id, "Post_PostDetails", "CommentsDetails_PublishUserArea")
            }
        }
    }

    /**
     * The bus payload is untyped, so anything other than a CommentDto is ignored. Deletion only
     * proceeds when isNormal is true; otherwise a failure toast is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onCommentDeleted(it: Any?) {
        if (it is CommentDto) {
            if (it.isNormal)
                commentDetailViewModel.deleteComment(mCommentAdapter, requireActivity())
            else
                requireContext().showToastRes(R.string.nova_community_delete_fail)
        }
    }

    /**
     * Handles taps on the dim overlay. The exit dialog only appears when the input holds unsaved
     * content, but the keyboard is hidden either way.
     */
    private fun onCommentAreaClick(it: View?) {
        if (hasUnsavedInput()) {
            openCommentEditor()
        }
        SoftInputUtils.hideSoftInput(mBinding.commentView)
    }

    /**
     * removeReply returns -1 when the reply is not in the list, and then nothing is redrawn. A
     * copy of the list is handed to the diff so old and new data can be compared.
     */
    private fun onReplyDeleted(it: Any?) {
        if (it is CommentDto && commentDetailViewModel.removeReply(it) != -1)
            mReplyAdapter.setDiffNewData(commentDetailViewModel.replies.toMutableList())
    }

    /**
     * Reapplies the comment permission after login, collapsing the input when canLoad is false.
     */
    private fun onLoginSuccess(it: Any?) {
        mBinding.commentView.setCannotComment(commentDetailViewModel.canLoad)
        if (!commentDetailViewModel.canLoad)
            mBinding.commentView.setDisplayState(false, true)
    }

    /**
     * getContentIfNotHandled makes each event act once, even if the LiveData redelivers it to a
     * recreated view.
     */
    private fun onCommentLoaded(it: OneShotEvent<CommentDto>) {
        it.getContentIfNotHandled()?.let { comment ->
            mBinding.commentView.setComment(comment.toCommentItemCompact(), true, null, "Comment_${commentDetailViewModel.currentComment?.id}")
            editCommentHelper.logPostDetailClick(commentDetailViewModel.article, getPostId())
        }
    }

    /**
     * Any value that is neither Success nor Error is treated as in progress and opens a new
     * loading dialog. Success and Error both close it before acting.
     */
    private fun onPublishReplyResult(it: Any?) {
        when (it) {
            is Result.Success<*> -> {
                showLoading(false)
                val result = it.data as CommentResultSet
                if (result.isCommentDetail) {
                    // Replies come back in the reply slot; results without isCommentDetail are
                    // ignored here apart from closing the loading dialog.
                    onReplySubmitted(result.reply!!)
                }
            }

            is Result.Error -> {
                showLoading(false)
                it.exception.showErrorToast()
            }

            else -> {
                showLoading(true)
            }
        }
    }

    /**
     * Same three-way handling as onPublishReplyResult, but the success payload is a CommentResult
     * for an edited comment.
     */
    private fun onEditReplyResult(it: Any?) {
        when (it) {
            is Result.Success<*> -> {
                showLoading(false)
                val result = it.data as CommentResult
                applyEditedComment(result)
            }

            is Result.Error -> {
                showLoading(false)
                it.exception.showErrorToast()
            }

            else -> {
                showLoading(true)
            }
        }
    }

    /**
     * If the edited id matches the current comment, the view model updates it and the whole
     * comment adapter is redrawn. Otherwise every reply with that id is patched in place. For
     * example, comId 42 with current comment 7 updates the reply at, say, index 3 and notifies
     * only index 3.
     */
    private fun applyEditedComment(result: CommentResult) {
        requireContext().showToastRes(R.string.nova_community_submit_successfully)
        mBinding.commentView.clearInput()
        val comId = result.comId
        val currentComment = commentDetailViewModel.currentComment
        if (currentComment == null || comId != currentComment.id) {
            val replies = commentDetailViewModel.replies
            replies.forEachIndexed { index, item ->
                if (result.comId == item.id) {
                    item.content = result.content
                    item.attachments = result.attachmentList
                    mReplyAdapter.notifyItemChanged(index)
                }
            }
        } else {
            commentDetailViewModel.updateComment(result) {
                mCommentAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Driven by the keyboard listener. The dim overlay is visible only while the keyboard is up,
     * so a tap outside the input reaches onCommentAreaClick.
     */
    private fun onInputVisibilityChanged(show: Boolean) {
        if (show)
            mBinding.commentView.mInputBox.requestFocus()
        else
            mBinding.commentView.clearInputFocus()
        mBinding.commentView.setDisplayState(show, false)
        mBinding.windowDim.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * When isNormal is true, only the comment-deleted toast is shown. Otherwise the user must hold
     * the checked permission. If so, the event's comment is bound as the input target, but null is
     * bound when it equals the current comment.
     */
    private fun onCommentChanged(it: OneShotEvent<CommentDto>) {
        it.getContentIfNotHandled()?.let {
            if (it.isNormal)
                requireContext().showToastRes(R.string.nova_community_comment_deleted) else {
                if (commentDetailViewModel.currentUser?.hasPermission(8796093022208L) == true) {
                    val comment = it.takeUnless { item -> item == commentDetailViewModel.currentComment }
                    mBinding.commentView.bindComment(
                        comment?.toCommentItem(),
                        true,
                        commentDetailViewModel.article,
                        "Thread_${commentDetailViewModel.article?.id}"
                    )
                } else {
                    requireContext().showToastRes(R.string.nova_community_publisher_publish_no_joined_hints)
                }
            }
        }
    }

    /**
     * Each report event opens a fresh report panel once.
     */
    private fun showReportPanel(it: OneShotEvent<Unit>) {
        it.getContentIfNotHandled()?.let {
            showPanel(ReportFragment())
        }
    }

    /**
     * Replies are redrawn by their adapter position with a "like" payload for a partial rebind.
     * Top-level comments refresh through the comment adapter's payload items.
     */
    private fun likeChanged(comment: CommentDto) {
        if (comment.isReply) {
            mReplyAdapter.notifyItemChanged(mReplyAdapter.getItemPosition(comment), "like")
        } else {
            mCommentAdapter.refreshPayloadItems()
        }
    }

    /**
     * Shows CommentInputController's exit dialog for the current input rather than opening an
     * editor.
     */
    private fun openCommentEditor() {
        editCommentHelper.showExitDialog(
            requireContext(),
            commentDetailViewModel.article,
            getPostId(),
            mBinding.commentView
        )
    }

    /**
     * show(true) always creates and shows a new dialog under the "loading" tag; show(false) is a
     * no-op if none was ever shown.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            loadingDialog = LoadingDialogFragment()
            loadingDialog!!.show(childFragmentManager, "loading")
        } else {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Dismisses any open panel first, so at most one report sheet is kept in reportPanel.
     */
    private fun showPanel(fragment: COUIPanelFragment) {
        reportPanel?.dismiss()
        reportPanel = COUIBottomSheetDialogFragment()
        reportPanel!!.setMainPanelFragment(fragment)
        reportPanel?.show(childFragmentManager, "report")
    }

    /**
     * Resets the input target to none. When bindComment returns true, the back press is consumed
     * here instead of reaching the base class.
     */
    override fun shouldInterceptBack(): Boolean {
        if (mBinding.commentView.bindComment(
                null,
                false,
                commentDetailViewModel.article,
                "Thread_${commentDetailViewModel.article?.id.toString()}"
            )
        )
            return true
        return super.shouldInterceptBack()
    }

    /**
     * Does nothing when no current comment is loaded.
     */
    override fun onCommentLikeClick() {
        commentDetailViewModel.currentComment?.let {
            commentDetailViewModel.likeComment(it)
        }
    }

    /**
     * Gallery items are the non-null attachment DTOs of the filtered list, in order. For [text,
     * image A, image B], clicking B gives index 1. A DTO that is not found yields -1 from indexOf.
     */
    override fun onImageClick(view: View, item: RichArticleItem) {
        val attachments = mCommentAdapter.getFilteredItems().mapNotNull { it.attachmentUiModel?.attachmentInfoDTO }
        val index = attachments.indexOf(item.attachmentUiModel?.attachmentInfoDTO)
        GalleryLauncher.open(
            requireActivity(),
            view,
            attachments,
            null,
            "Circle_ArticleDetails",
            index,
            6
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_comment_detail

    /**
     * Extras are read before any view exists so the view model is populated for onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
    }

    /**
     * With unsaved input, the toolbar home button shows the exit dialog and consumes the event;
     * otherwise the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId && hasUnsavedInput()) {
            openCommentEditor()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Order matters: the input helpers come first because CommentInputController needs the image
     * and media helpers, and setupReplyList precedes setupAdapters. Observers are also registered
     * before the controller's first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        commentHelper = CommentInputHandler(mBinding.commentView)
        mediaPicker = MediaPickerHelper().also { it.registerResultCallback(this) }
        imageHelper = InsertImageHelper(this, true, 1)
        editCommentHelper = CommentInputController(imageHelper, mediaPicker)
        mBinding.setViewModel(commentDetailViewModel)
        setupToolbar(mBinding.toolbar)
        setupCommentView()
        setupReplyList()
        setupAdapters()
        mBinding.windowDim.setOnClickListener(::onCommentAreaClick)
        mBinding.commentView.setOnCommentListener(object : CommentView.OnCommentListener {
            // If the input has no target but a current comment is loaded, the current comment
            // becomes the target.
            private fun resolveComment(comment: CommentView.Comment?): CommentView.Comment? {
                val it = commentDetailViewModel.currentComment
                return if (it != null && comment == null) it.toCommentItem() else comment
            }

            override fun onInsertUser() {
                commentHelper.showCommentRouter(requireActivity())
            }

            override fun onLimitExceeded() {
                requireContext().showToastRes(R.string.nova_community_text_exceeded_toast)
            }

            // Every text change is forwarded so the helper can open the mention list when needed.
            override fun onTextChanged(
                date: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                commentHelper.jumpToAtPeopleList(
                    requireActivity(),
                    1,
                    date,
                    start,
                    before,
                    count
                )
            }

            // An attachment without an uploaded image URL blocks sending with a toast. A send
            // while another is still submitting is dropped silently. The target's isReply flag
            // then picks edit or new reply, and a missing article id is sent as -1.
            override fun onSend(
                content: Editable,
                save: CommentView.Comment?,
                descs: Attachment?
            ) {
                if (descs != null && descs.imageResult?.url == null) {
                    requireContext().showToastRes(PublisherR.string.publisher_publish_image_not_upload_tips)
                    return
                }
                if (circleCommonViewModel.submitting)
                    return
                val comment = resolveComment(save)
                val text = commentHelper.buildCommentText(content, descs)
                comment?.content = text
                if (connectivityManager.isDefaultNetworkValidated()) {
                    val articleId = commentDetailViewModel.articleId ?: -1L
                    if (comment?.isReply == true) {
                        submitEditReply(articleId, descs, comment)
                    } else {
                        submitNewReply(articleId, descs, comment, text)
                    }
                } else {
                    requireActivity().showToastRes(R.string.error_network_connection_failed)
                }
            }
        })
        // Bound to the activity window so focus and overlay follow the keyboard.
        KeyboardVisibilityEvent.setEventListener(requireActivity()) { onInputVisibilityChanged(it) }
        commentDetailViewModel.commentChangedEvent.observe(viewLifecycleOwner, ::onCommentChanged)
        commonViewModel.postResult.observe(viewLifecycleOwner, ::showReportPanel)
        commentDetailViewModel.commentUpdates.observe(viewLifecycleOwner, ::likeChanged)
        // Deletion and login events arrive via the global bus keyed by string and are only
        // received while the view lifecycle is active.
        LiveDataBus.get("event_comment_delete").observe(viewLifecycleOwner, ::onCommentDeleted)
        LiveDataBus.get("event_reply_delete").observe(viewLifecycleOwner, ::onReplyDeleted)
        LiveDataBus.get("event_user_login_success").observe(viewLifecycleOwner, ::onLoginSuccess)
        mController = CommentController(
            viewLifecycleOwner,
            mCommentAdapter,
            mReplyAdapter,
            mBinding,
            commentDetailViewModel,
            circleCommonViewModel,
            ::showLoading,
            mBinding.commentView
        )
        // observeAll runs before retry so the first load's results are already observed.
        mController.observeAll()
        mController.retry()
        // An error retry resets the state layout to the same state as at setup before loading
        // again.
        mBinding.stateLayout.setErrorRetry {
            mBinding.stateLayout.setState(2)
            mController.retry()
        }
        // Tapping the toolbar jumps the list back to its first item.
        mBinding.toolbar.setOnClickListener {
            mBinding.commentList.scrollToPosition(0)
        }
        commonViewModel.commentEvent.observe(viewLifecycleOwner, ::onCommentLoaded)
        LiveDataBus.get("event_publish_comment_reply")
            .observe(viewLifecycleOwner, ::onPublishReplyResult)
        LiveDataBus.get("event_edit_comment_reply")
            .observe(viewLifecycleOwner, ::onEditReplyResult)
        // The input starts collapsed until the keyboard listener or a comment event expands it.
        mBinding.commentView.setDisplayState(false, true)
        editCommentHelper.bindCommentView(
            requireActivity(),
            commentDetailViewModel.article,
            mBinding.commentView,
            commonViewModel
        )
        editCommentHelper.bindViewModels(
            requireActivity(),
            commentDetailViewModel.article,
            mBinding.commentView,
            viewLifecycleOwner,
            commonViewModel,
            globalViewModel
        )
    }

    /**
     * Uses CommentView.canClearAllData as the test for pending input that would be lost.
     */
    private fun hasUnsavedInput(): Boolean {
        return mBinding.commentView.canClearAllData()
    }

    private fun getPostId(): Long? {
        return mBinding.commentView.getPostId()
    }

    /**
     * Returns the flag that readIntentExtras fills from the "key_from_outside" extra.
     */
    override fun isLoading(): Boolean {
        return commentDetailViewModel.isLoading
    }

    override fun getCurrentComment(): CommentDto? {
        return commentDetailViewModel.currentComment
    }

    /**
     * Asks the view model to publish a change for the current comment, which may be null.
     */
    override fun notifyCurrentCommentChanged() {
        commentDetailViewModel.notifyCommentChanged(commentDetailViewModel.currentComment)
    }

    override fun openArticle() {
        commentDetailViewModel.openArticle(context)
    }

    companion object {
        /**
         * Tag string for this fragment, held in the companion object.
         */
        val TAG = "CommentDetailFragment"
    }
}
