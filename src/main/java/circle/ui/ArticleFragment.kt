/*
 * Shows one article and its comments in a single RecyclerView built from a ConcatAdapter: the
 * article's items, then a fixed poll block and comment headline, then the comment list. onCreate
 * reads the arguments and hands the id to the article view model. onViewCreated builds the
 * adapters and the comment bar, subscribes to view model and bus events, then shows a loading
 * state and requests the article. Each successful load fills the article items, rebuilds the poll,
 * refreshes the menu and reloads the comments from the first page, so several other events (a
 * vote, a sticky change, an edited article) are answered by requesting the article again.
 */
package circle.ui

import android.icu.text.NumberFormat
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApp
import app.binding2.CircleArticleBinding
import app.binding2.CommentHeadlineBinding
import app.circle.adapter.ArticleItemAdapter
import app.circle.adapter.EmptyStateAdapter
import app.comment.input.CommentInputHandler
import app.comment.input.buildCommentReplyRequest
import app.comment.input.buildCommentRequest
import app.comment.input.toCommentItemCompact
import app.comment.input.toThreadPermissions
import app.common.contextmenu.ContextMenuDialog
import app.common.contextmenu.ContextMenuItem
import app.datastore.DataStore
import app.community.report.LoadingDialogFragment
import app.community.report.ReportFragment
import app.model.ArticleTransferParams
import app.model.Attachment
import app.model.CircleArticle
import app.model.CommentDto
import app.model.CommentResult
import app.model.CommentResultSet
import app.model.RichArticleItem
import app.model.UserIdCallback
import app.model.toPollState
import app.post.attachment.GalleryLauncher
import app.post.attachment.PublishNavigator
import app.post.attachment.toItems
import app.post.attachment.RichArticleParseUtils
import app.result.Result
import app.util.openUserProfile
import app.util.showErrorToast
import app.util.showToast
import app.video2.VideoPlayerCallback
import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialogFragment
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.BR
import com.ixlalor.community.circle.ArticleActivity
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel
import com.ixlalor.community.circle.ui.viewmodel.CircleCommonViewModel
import com.ixlalor.community.circle.ui.widget.CommentView
import com.ixlalor.community.common.InsertImageHelper
import com.ixlalor.community.common.viewmodel.CommonViewModel
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import comment.input.CommentInputController
import kotlinx.coroutines.launch
import javax.inject.Inject
import post.MediaPickerHelper

/**
 * The article detail screen: the article (header, title, text, images, video, poll) above its
 * comments, which can be sorted, liked and answered from the comment bar at the bottom.
 * Arguments: key_article_id, key_circle_request_position.
 */
class ArticleFragment : Hilt_ArticleFragment<CircleArticleBinding>(), VideoPlayerCallback {

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    val articleViewModel by viewModels<CircleArticleViewModel>()
    private val commentViewModel by viewModels<ArticleCommentViewModel>()
    /**
     * Obtained from the activity, so its state is shared with other fragments that ask the
     * activity for the same view model; commonViewModel below is keyed to the activity in the same
     * way.
     */
    private val circleCommonViewModel by activityViewModels<CircleCommonViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>(ownerProducer = { requireActivity() })
    /**
     * Owned by the application instance, so it outlives this fragment and its activity.
     */
    private val globalViewModel by viewModels<GlobalViewModel>(ownerProducer = { BaseApp.getInstance() })

    /**
     * Stays -1 when the argument is missing, and that value is still sent to the view models.
     */
    var articleId = -1L
        private set
    var article: CircleArticle? = null
        private set
    private var position = 0
    /**
     * Captured when the fragment object is created rather than when its view is created, and
     * passed to the comment adapter.
     */
    private val entryTime = System.currentTimeMillis()

    private lateinit var articleAdapter: ArticleItemAdapter
    private lateinit var commentAdapter: EmptyStateAdapter
    private lateinit var pollLayout: LinearLayout
    private lateinit var headline: CommentHeadlineBinding
    /**
     * Set only while a loading dialog is showing; showLoading checks it so that a second dialog is
     * never stacked on the first.
     */
    private var loadingDialog: LoadingDialogFragment? = null
    private lateinit var commentHelper: CommentInputHandler
    private lateinit var editCommentHelper: CommentInputController

    /**
     * Opens a user's profile from article text and from comments, using fixed page and area
     * labels.
     */
    private val userCallback = object : UserIdCallback {
        override fun onUserId(id: Long) {
            requireContext().openUserProfile(id, "Post_PostDetails", "PostDetails_PublishUserArea")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_article

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments fall back to their defaults, -1 and 0, when they are absent or when there
        // are no arguments at all.
        articleId = arguments?.getLong("key_article_id", -1L) ?: -1L
        position = arguments?.getInt("key_circle_request_position", 0) ?: 0
        // Done in onCreate so the view model has the id before any view or observer exists.
        articleViewModel.setArticleId(articleId)
        // Menu items are only added once a load has set article, because onPrepareOptionsMenu
        // hides them all while it is null.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commentHelper = CommentInputHandler(mBinding.commentView)
        // Registers this fragment for media picker results with a one-image insert helper for
        // editing comments.
        editCommentHelper = CommentInputController(InsertImageHelper(this, true, 1), MediaPickerHelper().also { it.registerResultCallback(this) })
        mBinding.setArticleViewModel(articleViewModel)
        setupToolbar(mBinding.toolbar)
        articleAdapter = ArticleItemAdapter(this, viewLifecycleOwner)
        commentAdapter = EmptyStateAdapter(
            viewLifecycleOwner, circleCommonViewModel, articleViewModel, commentViewModel,
            commonViewModel, entryTime, ::showLoading, userCallback
        )
        mBinding.articleRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        pollLayout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Inflated without attaching to the RecyclerView; FixedViewsAdapter supplies this root
        // view as one of its rows.
        headline = CommentHeadlineBinding.inflate(layoutInflater, mBinding.articleRecyclerView, false)
        headline.setViewModel(commentViewModel)
        // Shows the starting sort title here; later changes arrive through the sortTypeLiveData
        // observer.
        headline.textSort.text = commentViewModel.sortType.title
        headline.buttonSort.setOnClickListener(::showSortMenu)
        // Shared view types: the comment adapter tells its load-more footer apart by its own view type.
        mBinding.articleRecyclerView.adapter =
            ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), articleAdapter,
                FixedViewsAdapter(listOf(pollLayout, headline.root)), commentAdapter)
        // Pull to refresh requests the article again, and its success then reloads the comments
        // from the first page. Load more asks only for the next page of comments.
        mBinding.refreshLayout.setOnRefreshListener { articleViewModel.postArticleId(articleId) }
        mBinding.refreshLayout.setOnLoadMoreListener { commentViewModel.getCommentList(false) }
        mBinding.stateLayout.setErrorRetry { articleViewModel.postArticleId(articleId) }
        setupCommentView()

        articleViewModel.articleInfo.observe(viewLifecycleOwner, ::onArticleResult)
        // An edit of the article made elsewhere is answered by loading it again.
        LiveDataBus.get("event_edit_article").observe(viewLifecycleOwner) { articleViewModel.postArticleId(articleId) }
        articleViewModel.likeState.observe(viewLifecycleOwner) {
            if (it is Result.Error) it.exception.showErrorToast()
        }
        // The event is taken only once. A vote is sent only when the user has not voted yet and
        // the option is not disabled for this poll state.
        articleViewModel.stateEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (state, option) ->
                if (!state.hasVoted && !option.isDisabledFor(state)) articleViewModel.postVote(articleId, option)
            }
        }
        commentViewModel.sortTypeLiveData.observe(viewLifecycleOwner) { headline.textSort.text = it.title }
        commonViewModel.commentEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Loads the event's comment into the comment bar as a compact item, tagged with
                // this thread's id.
                mBinding.commentView.setComment(it.toCommentItemCompact(), true, article, "Thread_$articleId")
            }
        }
        LiveDataBus.get("event_edit_comment_reply").observe(viewLifecycleOwner) {
            // A successful edit clears the input and patches that one comment in place through the
            // adapter instead of reloading the list.
            if (it is Result.Success<*>) (it.data as CommentResult).let { edited ->
                mBinding.commentView.clearInput()
                commentViewModel.updateCommentContent(edited.comId, edited.content, edited.attachmentList, commentAdapter)
            } else if (it is Result.Error) it.exception.showErrorToast()
        }
        LiveDataBus.get("event_comment_delete").observe(viewLifecycleOwner) {
            (it as? CommentDto)?.let { comment -> commentViewModel.deleteComment(comment, commentAdapter) }
        }
        // A reply with no parentCid is deleted under parent 0.
        LiveDataBus.get("event_reply_delete").observe(viewLifecycleOwner) {
            (it as? CommentDto)?.let { reply -> commentViewModel.deleteReply(reply.id, reply.parentCid ?: 0L, commentAdapter) }
        }
        // Pinning a comment reloads the list from the first page so the new order is shown.
        LiveDataBus.get("event_stick_comment").observe(viewLifecycleOwner) { commentViewModel.getCommentList(true) }
        articleViewModel.voteResult.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> articleViewModel.postArticleId(articleId)
                is Result.Error -> it.exception.showErrorToast()
                else -> {}
            }
        }
        articleViewModel.loadingEvent.observe(viewLifecycleOwner, ::showLoading)
        articleViewModel.commentFormEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { form ->
                mBinding.commentView.bindComment(form, true, article, "Thread_$articleId")
            }
        }
        // Both refresh and load more are finished on either outcome, since either one may be in
        // progress. On error the items already shown are kept.
        commentViewModel.commentList.observe(viewLifecycleOwner) { (_, result) ->
            when (result) {
                is Result.Success -> {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    // toMutableList hands the adapter its own copy of the view model's items,
                    // which the adapter diffs against its current data.
                    commentAdapter.setDiffNewData(commentViewModel.items.toMutableList())
                }
                is Result.Error, Result.NoNetwork -> {
                    mBinding.refreshLayout.finishRefresh(false)
                    mBinding.refreshLayout.finishLoadMore(false)
                }
                else -> {}
            }
        }
        // Finds the changed comment by equality in the adapter's data; if no equal item is there,
        // nothing is redrawn.
        commentViewModel.commentUpdate.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { item ->
                val index = commentAdapter.data.indexOf(item)
                if (index >= 0) commentAdapter.notifyItemChanged(index)
            }
        }
        circleCommonViewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> articleViewModel.postArticleId(articleId)
                is Result.Error -> it.exception.showErrorToast()
                else -> {}
            }
        }
        commonViewModel.deleteResult.observe(viewLifecycleOwner) {
            // A successful delete of the article closes the whole activity.
            if (it is Result.Success) requireActivity().finish()
            else if (it is Result.Error) it.exception.showErrorToast()
        }
        LiveDataBus.get("event_publish_comment_reply").observe(viewLifecycleOwner, ::onPublishResult)
        commonViewModel.postResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Each new report event opens a fresh bottom sheet that hosts ReportFragment.
                COUIBottomSheetDialogFragment().also { it.setMainPanelFragment(ReportFragment()) }.show(childFragmentManager, "report")
            }
        }
        // Both calls receive article as it is now. On first creation that is null, because article
        // is only set once a load succeeds.
        editCommentHelper.bindCommentView(requireActivity(), article, mBinding.commentView, commonViewModel)
        editCommentHelper.bindViewModels(requireActivity(), article, mBinding.commentView, viewLifecycleOwner, commonViewModel, globalViewModel)
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            mBinding.commentView.likeStatusFlow.collect(LikeStateCollector(this@ArticleFragment))
        }
        // Uses the same state that onArticleResult sets for Loading while no article is shown.
        mBinding.stateLayout.setState(2)
        articleViewModel.postArticleId(articleId)
    }

    private fun setupCommentView() {
        mBinding.commentView.activity = requireActivity()
        mBinding.commentView.setShowLike(true)
        // The blocker's answer is true exactly while no article has loaded.
        mBinding.commentView.setLikeBlocker { _, _ -> article == null }
        mBinding.commentView.setLoginState(BaseApp.getInstance().hasCurrentUser())
        mBinding.commentView.bindUser(BaseApp.getInstance().currentUser, "Post_PostDetails", "PostDetails_InputArea")
        mBinding.commentView.bindFab(mBinding.fab)
        // The floating button scrolls back to the first row, the article header.
        mBinding.fab.setOnClickListener { mBinding.articleRecyclerView.scrollToPosition(0) }
        mBinding.commentView.setOnCommentListener(object : CommentView.OnCommentListener {
            override fun onSend(text: Editable, comment: CommentView.Comment?, attachment: Attachment?) {
                // Returns early while a submit is running, and when an attachment has no image url
                // yet.
                if (circleCommonViewModel.submitting) return
                if (attachment != null && attachment.imageResult?.url == null) return
                // Only the edit path reads comment.content; a new comment has its text built again
                // and passed to buildCommentRequest.
                comment?.content = commentHelper.buildCommentText(text, attachment)
                if (comment?.isEdit == true) {
                    circleCommonViewModel.editCommentOnArticle(buildCommentReplyRequest(articleId, comment, attachment))
                    return
                }
                circleCommonViewModel.commentOnArticle(
                    false,
                    buildCommentRequest(articleId, comment, attachment, commentHelper.buildCommentText(text, attachment), article?.userInfo)
                )
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Passes every text change to commentHelper with type 1, together with the
                // change's start, before and count.
                commentHelper.jumpToAtPeopleList(requireActivity(), 1, s, start, before, count)
            }

            override fun onLimitExceeded() {
                requireContext().showToast(getString(R.string.nova_community_text_exceeded_toast))
            }

            override fun onInsertUser() {
                commentHelper.showCommentRouter(requireActivity())
            }
        })
    }

    private fun onArticleResult(result: Result<CircleArticle>) {
        when (result) {
            is Result.Loading -> if (article == null) mBinding.stateLayout.setState(2)
            is Result.Success -> {
                mBinding.refreshLayout.finishRefresh()
                val data = result.data
                article = data
                // Makes the menu re-run onPrepareOptionsMenu against the new article.
                requireActivity().invalidateOptionsMenu()
                commentViewModel.article = data
                commentViewModel.countObservable.set(data.commentCount)
                // Derives the thread's permissions from the article and hands them to the shared
                // view model.
                circleCommonViewModel.draft = data.toThreadPermissions()
                showPoll(data)
                articleViewModel.setLikeStatus(data.isLiked)
                mBinding.commentView.circleArticle = data
                mBinding.commentView.setLike(data.isLiked)
                mBinding.commentView.likeCount = data.praiseCount.toInt()
                mBinding.toolbar.title = data.circle?.name
                mBinding.stateLayout.setState(4)
                // Items are built in order: a type 3 header, a type 2 title only when the title is
                // non-empty, then the parsed content, then, for a moment, the first media group as
                // type 1 items. For example, a titled moment with two images yields the header,
                // the title, the content items and two image items.
                viewLifecycleOwner.lifecycleScope.launch {
                    val items = mutableListOf(
                        RichArticleItem(3, circle = data.circle, user = data.userInfo, createTime = data.dateline, lastEditedTime = data.mTime)
                    )
                    if (!data.title.isNullOrEmpty()) {
                        items.add(RichArticleItem(2, android.text.SpannableStringBuilder(data.title)))
                    }
                    items.addAll(
                        RichArticleParseUtils.generateRichArticleItemListForContent(
                            data.content.orEmpty(), userCallback, data.attachmentList
                        )
                    )
                    if (data.isMoment) data.getMediaGroups()?.first?.toItems()?.forEach { items.add(RichArticleItem(1, attachmentUiModel = it)) }
                    // Replaces the adapter's list contents in place and redraws every article row.
                    articleAdapter.items.clear()
                    articleAdapter.items.addAll(items)
                    articleAdapter.notifyDataSetChanged()
                }
                articleViewModel.viewArticleStatistics(articleId)
                // Comments are reloaded from the first page after every successful load, including
                // refreshes and reloads after votes.
                commentViewModel.getCommentList(true)
            }
            is Result.Error -> {
                mBinding.refreshLayout.finishRefresh(false)
                // With an article already shown, the success state is kept and only a toast
                // reports the error; without one, the error state is shown.
                mBinding.stateLayout.setState(if (article == null) 0 else 4)
                result.exception.showErrorToast()
            }
            else -> {
                mBinding.refreshLayout.finishRefresh(false)
                // Any other result, such as no network, changes the screen state only when nothing
                // has been shown yet.
                if (article == null) mBinding.stateLayout.setState(5)
            }
        }
    }

    private fun showPoll(data: CircleArticle) {
        // Cleared first so that repeated loads do not stack options. An article without a poll
        // state leaves the block empty.
        pollLayout.removeAllViews()
        val state = data.toPollState() ?: return
        val format = NumberFormat.getInstance()
        // One option layout is inflated per option, all sharing one NumberFormat, and a single
        // footer follows them.
        state.pollOptions.forEach { option ->
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.poll_option_layout, pollLayout, true).apply {
                setVariable(BR.numberFormat, format)
                setVariable(BR.voteInfo, state)
                setVariable(BR.article, option)
                setVariable(BR.viewModel, articleViewModel)
                // The click goes to stateEvent, whose observer sends the vote only when it is
                // allowed.
                root.setOnClickListener { articleViewModel.postStateClick(state, option) }
            }
        }
        DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.poll_footer_info_layout, pollLayout, true).apply {
            setVariable(BR.numberFormat, format)
            setVariable(BR.voteInfo, state)
        }
    }

    private fun showSortMenu(anchor: View) {
        // The list order matches the menu rows, so the clicked position picks both the stored key
        // and the sort type.
        val types = listOf("hot" to R.string.nova_community_sort_by_heat, "new" to R.string.nova_community_sort_by_default,
            "old" to R.string.nova_community_sort_by_time)
        ContextMenuDialog(requireContext()).apply {
            setItems(types.map { ContextMenuItem(null, getString(it.second), false, false, isEnabled = true) })
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                // The choice is saved before it is applied, then the comments are reloaded from
                // the first page.
                DataStore.putValue("key_comment_switch", types[position].first)
                commentViewModel.updateSortType(types[position].first)
                commentViewModel.getCommentList(true)
            }
            showAt(anchor)
        }
    }

    private fun onPublishResult(result: Any?) {
        when (result) {
            is Result.Success<*> -> {
                showLoading(false)
                // After hiding the loading dialog, returns without further action when the data is
                // not a CommentResultSet or is marked isCommentDetail.
                val set = result.data as? CommentResultSet ?: return
                if (set.isCommentDetail) return
                requireContext().showToast(getString(R.string.nova_community_submit_successfully))
                mBinding.commentView.clearInput()
                // A set can carry a comment, a reply, or both, and each one present is added
                // through the adapter.
                set.comment?.let { commentViewModel.onCommentSuccess(it, commentAdapter) }
                set.reply?.let { commentViewModel.onReplySuccess(it, commentAdapter) }
            }
            is Result.Error -> {
                showLoading(false)
                result.exception.showErrorToast()
            }
            Result.Loading -> showLoading(true)
            else -> {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // All five items are always added; onPrepareOptionsMenu decides which ones are visible.
        menu.add(0, MENU_PIN, 0, R.string.nova_community_menu_sticky)
        menu.add(0, MENU_UNPIN, 1, R.string.nova_community_menu_turn_off_sticky)
        menu.add(0, MENU_DELETE, 2, R.string.nova_community_action_remove)
        menu.add(0, MENU_EDIT, 3, R.string.nova_community_action_edit)
        menu.add(0, MENU_REPORT, 4, R.string.nova_community_action_report)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val data = article
        menu.findItem(MENU_PIN)?.isVisible = data != null && !data.stick
        menu.findItem(MENU_UNPIN)?.isVisible = data != null && data.stick
        menu.findItem(MENU_DELETE)?.isVisible = data != null
        // Edit is shown to the author and report to everyone else. If both ids are null they
        // compare equal, so edit shows and report stays hidden.
        menu.findItem(MENU_EDIT)?.isVisible = data != null && data.userInfo?.id == BaseApp.getInstance().currentUser?.id
        menu.findItem(MENU_REPORT)?.isVisible = data != null && data.userInfo?.id != BaseApp.getInstance().currentUser?.id
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With no article loaded, every item falls back to the default handling.
        val data = article ?: return super.onOptionsItemSelected(item)
        when (item.itemId) {
            MENU_PIN -> circleCommonViewModel.stickyArticle(data.id, data.circleId)
            MENU_UNPIN -> circleCommonViewModel.unStickyArticle(data.id, data.circleId)
            MENU_DELETE -> commonViewModel.removeArticle(data.id, data.id)
            MENU_EDIT -> PublishNavigator.openArticlePublish(requireContext(), ArticleTransferParams(data.circle, data.userInfo?.id ?: -1L,
                data.id, data.type, data.title, data.content, data.attachmentList, data.mediaList,
                pollOptions = data.pollOptions, isCanEditAllPollInfo = data.totalVotes == 0, isEdit = true))
            MENU_REPORT -> commonViewModel.selectArticle(data.id)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Keeps at most one loading dialog. Hiding it dismisses with state loss allowed and forgets
     * the reference, so the next show creates a fresh dialog.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogFragment().also { it.show(childFragmentManager, "loading") }
            }
        } else {
            loadingDialog?.dismissAllowingStateLoss()
            loadingDialog = null
        }
    }

    override fun onImageClick(view: View, item: RichArticleItem) {
        // Collects the attachments of every type 1 item and opens the gallery at the clicked one's
        // index, which is -1 when it is not among them.
        val attachments = articleAdapter.items.filter { it.type == 1 }.mapNotNull { it.attachmentUiModel?.attachmentInfoDTO }
        GalleryLauncher.open(requireActivity(), view, attachments, article, "Circle_ArticleDetails",
            attachments.indexOf(item.attachmentUiModel?.attachmentInfoDTO), 6)
    }

    override fun shouldInterceptBack(): Boolean =
        mBinding.commentView.bindComment(null, false, article, "Thread_$articleId") || super.shouldInterceptBack()

    override fun onDestroyView() {
        (activity as? ArticleActivity)?.setNeedsRefresh(false)
        super.onDestroyView()
    }

    /** The poll and the comments' headline, between the article and its comments; each view is its own type. */
    private class FixedViewsAdapter(private val views: List<View>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = views.size
        /**
         * The view type is a fixed base plus the position, so onCreateViewHolder gets the view
         * back by subtracting the base. For example, the headline at position 1 has type
         * 0x20000001 and maps to views[1].
         */
        override fun getItemViewType(position: Int) = VIEW_TYPE_FIXED + position
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(views[viewType - VIEW_TYPE_FIXED]) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    companion object {
        /**
         * Since the ConcatAdapter shares view types across adapters, this base keeps the fixed
         * rows' types apart from the other adapters' types.
         */
        private const val VIEW_TYPE_FIXED = 0x20000000
        /**
         * Menu item ids, used for both adding and looking up the items.
         */
        private const val MENU_PIN = 1
        private const val MENU_UNPIN = 2
        private const val MENU_DELETE = 3
        private const val MENU_EDIT = 4
        private const val MENU_REPORT = 5
    }
}
