/*
 * Hosts the screen for publishing or editing a poll, moment or article. On create it copies
 * ArticleTransferParams from the arguments into PublishArticleViewModel and puts a child editor in
 * editor_container that matches the moment type, so loadArguments must run before
 * setupEditorFragment. Once the view exists it sets up the toolbar, routes attachment uploads
 * through the app-wide GlobalViewModel, and observes the view model's LiveData streams. Each
 * stream has a handler that shows a dialog or toast, opens a picker or route, or finishes the
 * activity. Most state lives in the view model. The fragment keeps only a few flags and dialogs
 * that are built on first use and then reused.
 */
package app.hilt.binding

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.analytics.Analytics
import app.article.ArticleResultInfo
import app.base.BaseApp
import app.base.ConfigAccessor
import app.circle.CircleSelectDialog
import app.event.OneShotEvent
import app.link.parseLink
import app.media2.MediaViewModel
import app.mention.ContentInfo
import app.model.ArticleTransferParams
import app.model.Attachment
import app.model.AttachmentListener
import app.model.CircleInfo
import app.model.PostStatus
import app.model.dispatchByType
import app.publisher.binding.ToolbarLayoutBinding
import app.publisher.ui.InputDialogHelper
import app.result.Result
import app.util.AddLinkLauncher
import app.util.KeyboardHelper
import app.util.MentionRouter
import app.util.VideoTextProvider
import app.util.showResultErrorToast
import app.util.showToast
import app.util.showToastMessage
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.garberex.appcompat.dialog.app.COUIRotatingSpinnerDialog
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.ixlalor.community.publisher.R
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import oss.model.articleGuideTextOrEmpty
import oss.model.isThirdPartyVideoEnabled
import post.MediaPickerHelper

class PublishArticleFragment : BaseFragment<ToolbarLayoutBinding>() {
    private val publishViewModel: PublishArticleViewModel by viewModels()
    /**
     * The owner is the application instance from BaseApp.getInstance(), so this view model is
     * shared across screens and does not end with this fragment.
     */
    private val globalViewModel: GlobalViewModel by viewModels(ownerProducer = { BaseApp.getInstance() })
    private val videoViewModel: MediaViewModel by viewModels()

    /**
     * Read from ConfigAccessor.router when the fragment is constructed and used only by the
     * embed-video input dialog. If it is null, isVideoLink(...) == true never holds, so every
     * entered text is rejected.
     */
    private var embedHelper: VideoTextProvider? = ConfigAccessor.router
    /**
     * Each dialog field starts null, is built on first use and is then shown again from the same
     * instance.
     */
    private var publishLoadingDialog: COUIRotatingSpinnerDialog? = null
    private var circleDialog: CircleSelectDialog? = null

    private var videoDialog: COUIAlertDialog? = null
    private var exitDialog: COUIAlertDialog? = null
    private var publishExitDialog: COUIAlertDialog? = null
    /**
     * Holds the publish flag of the latest video request. The reused dialog's item listener reads
     * this field at click time, not the value from when the dialog was built.
     */
    private var videoPublish = false

    private var mediaPickerHelper: MediaPickerHelper? = null
    /**
     * Changed only in onConfigurationChanged, so it stays false until the first configuration
     * change, whatever the starting orientation.
     */
    private var landscape = false
    /**
     * Stops a second mention picker from opening while one is pending. Each picker callback sets
     * it back to false.
     */
    private var openingMentions = false

    /**
     * A draft edit always gets the edit label. Otherwise the label follows the moment type, and
     * the elvis operator falls back to the moment label when moment is null or dispatchByType
     * yields null.
     */
    private val titleText: String
        get() {
            val id = if (publishViewModel.hasMomentDraft()) {
                R.string.nova_community_label_publisher_edit_article
            } else {
                val moment = publishViewModel.moment
                moment?.dispatchByType(
                    poll = { R.string.nova_community_label_publisher_poll },
                    moment = { R.string.nova_community_label_publisher_moment },
                    article = { R.string.nova_community_label_publisher_article }
                ) ?: R.string.nova_community_label_publisher_moment
            }

            return getString(id)
        }


    /**
     * Always returns true, so the default back action never runs from here. In landscape, during
     * an upload or with an editor video attached, back only resets view-model state. With a draft
     * it asks before leaving. Otherwise it sends the delete-pop event.
     */
    override fun shouldInterceptBack(): Boolean {
        if (landscape || publishViewModel.isUploading() || publishViewModel.isEditorVideoAttached()) {
            publishViewModel.resetState()
            return true
        }

        if (publishViewModel.hasMomentDraft()) {
            showExitConfirm()
            return true
        }

        handleBack()
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * loadArguments fills publishViewModel.moment, and setupEditorFragment then reads it to pick
     * the editor, so the two calls cannot be swapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        loadArguments()
        setupEditorFragment()
    }

    /**
     * Sets poll mode on the view model once the view is gone. That view model outlives the view,
     * so the flag is still set if the fragment's view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        publishViewModel.setPollMode(true)
    }

    /**
     * The toolbar home button hides the keyboard for startContainer and then applies the same
     * draft check as back, without the landscape or upload branch.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            KeyboardHelper.hideKeyboard(requireContext(), mBinding.startContainer)
            if (publishViewModel.hasMomentDraft()) {
                showExitConfirm()
            } else {
                handleBack()
            }

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = mBinding.toolbar
        setupToolbar(toolbar)
        setToolbarTitle(titleText)
        mBinding.titleView.setOnClickListener {
            onPublishClicked(it)
        }

        // The helper must exist before observeViewModel runs, because that method reaches it with
        // a safe call and would skip media observation if it were still null.
        mediaPickerHelper = MediaPickerHelper(videoViewModel).apply { registerViewModelResult(this@PublishArticleFragment) }

        observeAttachments()
        observeViewModel()

        // A circle id below zero counts as no circle, so nothing is preselected for it.
        publishViewModel.moment?.circleInfo?.let {
            if (it.id >= 0) selectCircle(it)
        }

        publishViewModel.getUserInfo()
    }

    private fun onPublishClicked(view: View) {
        publishArticle(view)
    }

    /**
     * Hides the keyboard both directly and through the view-model event, then logs the publish tap
     * with the moment's screen name and category.
     */
    private fun publishArticle(view: View) {
        KeyboardHelper.hideKeyboard(requireContext(), view)
        publishViewModel.emitHideKeyboard()
        Analytics.logEvent("publish_new_threads_publish") {
            putObject("screen_name", screenName)
            putObject("thread_category", threadCategory)
            putString("action", "publish")
        }
    }

    /**
     * Null when moment is null, and that null is what gets logged as screen_name.
     */
    private val screenName: Any?
        get() = publishViewModel.moment?.dispatchByType(
            poll = { "Publish_PollPublish" },
            moment = { "Publish_MomentPublish" },
            article = { "Publish_ArticlePublish" }
        )

    private val threadCategory: Any?
        get() = publishViewModel.moment?.dispatchByType(
            poll = { "Poll" },
            moment = { "Moment" },
            article = { "Article" }
        )

    private fun observeAttachments() {
        // Registers the listener with the view model through setDraft. An added attachment that
        // already shows a preview and has an imageResult is not uploaded again. Any other
        // attachment is uploaded through GlobalViewModel and marked as uploading. It is observed
        // with viewLifecycleOwner so the flag clears when the upload reports back.
        publishViewModel.setDraft(object : AttachmentListener {
            override fun onAttachmentAdded(attachment: Attachment) {
                if (attachment.previewVisible.get() && attachment.imageResult != null) {
                    return
                }

                val data = globalViewModel.uploadAttachment(attachment)
                attachment.uploadingState.set(true)
                data.observe(viewLifecycleOwner) { onUploadFinished(attachment, it) }
            }

            override fun onAttachmentRemoved(attachmentUiModel: Attachment) {

            }

            private fun onUploadFinished(attachment: Attachment, updated: Attachment) {
                attachment.uploadingState.set(false)
            }
        })
    }

    /**
     * Every observer is bound to viewLifecycleOwner and stops with the view. The handlers that
     * take OneShotEvent consume each event's content once, so content already handled is ignored
     * if it is delivered again after the view is recreated.
     */
    private fun observeViewModel() {
        publishViewModel.circleListEvent.observe(viewLifecycleOwner, ::handleCircleList)
        publishViewModel.postEnabledLive.observe(viewLifecycleOwner, ::onLoadingChanged)
        publishViewModel.publishResult.observe(viewLifecycleOwner, ::handlePublishResult)
        publishViewModel.pollEndTime.observe(viewLifecycleOwner, ::onExitPrompt)
        publishViewModel.getSavingStateLive().observe(viewLifecycleOwner, ::onFinishEvent)
        publishViewModel.deleteState.observe(viewLifecycleOwner, ::onPublishStateFinish)
        publishViewModel.pageState.observe(viewLifecycleOwner, ::handleMentionEvent)
        publishViewModel.refresh.observe(viewLifecycleOwner, ::handleAddLinkEvent)

        mediaPickerHelper?.observeMedia(requireContext(), viewLifecycleOwner)
        publishViewModel.toggle.observe(viewLifecycleOwner, ::handleVideoEnabled)
    }

    /**
     * runOnUiThread runs the update at once on the main thread and posts it otherwise. The title
     * view's selected state follows the value of postEnabledLive.
     */
    private fun onLoadingChanged(loading: Boolean) {
        requireActivity().runOnUiThread {
            updateSelected(loading)
        }
    }

    private fun updateSelected(selected: Boolean) {
        mBinding.titleView.isSelected = selected
    }

    /**
     * Sends an empty string: the event name is the signal and the payload carries nothing.
     */
    private fun postFreshEvent() {
        LiveDataBus.get("event_post_article_fresh").post("")
    }

    /**
     * A Success result is cast to ArticleResultInfo, and its status is compared with PostStatus
     * ordinals, so reordering that enum changes which branch runs. A status matching none of the
     * three branches only dismisses the loading dialog. Loading shows the spinner, and NoNetwork
     * shows only a toast.
     */
    private fun handlePublishResult(s: Result<*>) {
        when (s) {
            is Result.Success<*> -> {
                publishLoadingDialog?.dismiss()
                val data = s.data as ArticleResultInfo
                when (data.status) {
                    PostStatus.POST_SUCCESS.ordinal -> {
                        showToast(requireContext(), R.string.nova_community_publisher_publish_success)
                        // Editing an existing draft notifies listeners and closes the screen. A
                        // new post opens the article page, and the draft is cleared only when that
                        // route reports success.
                        if (publishViewModel.hasMomentDraft()) {
                            LiveDataBus.get("event_edit_article").post(Unit)
                            requireActivity().finish()
                        } else {

                            Router.with(requireContext())
                                .hostAndPath("circle/article")
                                .putLong("articleId", data.articleId)
                                .forward(object : CallbackAdapter() {
                                    override fun onSuccess(result: RouterResult) {
                                        clearDraft()
                                    }
                                })
                        }

                        if (publishViewModel.moment?.isCirclePlaza == true) {
                            // Posted on a plain main-looper Handler with a 1000 ms delay. It is
                            // not tied to any lifecycle, so it fires even after the activity has
                            // finished.
                            Handler(Looper.getMainLooper()).postDelayed(::postFreshEvent, 1000)
                        }

                        Analytics.logEvent("publish_new_threads_success") {
                            putObject("screen_name", screenName)
                            putObject("thread_category", threadCategory)
                            putObject("thread_id", data.articleId)
                            // Reads the circle from selectedPollItemLive, which is null when no
                            // circle was picked.
                            putObject("circle_id", publishViewModel.selectedPollItemLive.value?.id)
                        }
                    }
                    // A failed audit keeps the draft and the screen open. Auditing in progress
                    // clears the draft and closes the screen.
                    PostStatus.FAILED_AUDIT.ordinal -> {
                        showToast(requireContext(), R.string.publisher_publish_post_audit_fail_tips)
                    }
                    PostStatus.POST_AUDITING.ordinal -> {
                        showToast(requireContext(), R.string.publisher_publish_post_auditing_tips)
                        clearDraft()
                        requireActivity().finish()
                    }
                }
            }
            is Result.NoNetwork -> {
                showToast(requireContext(), R.string.no_network)
            }
            is Result.Error -> {
                publishLoadingDialog?.dismiss()
                s.showResultErrorToast(R.string.nova_community_publisher_publish_failed)
            }
            is Result.Loading -> {
                showPublishLoading()
            }
        }
    }

    private fun handleBack() {
        publishViewModel.emitDeletePop()
    }

    /**
     * Any non-null content in the pollEndTime event opens the exit dialog. Consumed or null
     * content does nothing.
     */
    private fun onExitPrompt(event: OneShotEvent<*>) {
        event.getContentIfNotHandled() ?: return
        showPublishExit()
    }

    /**
     * Success and Error both close the activity. Loading and any other state are ignored.
     */
    private fun onFinishEvent(b: Result<*>) {
        when (b) {
            is Result.Success<*> -> {
                requireActivity().finish()
            }
            is Result.Error -> {
                requireActivity().finish()
            }
            else -> {}
        }
    }

    private fun clearDraft() {
        publishViewModel.sendDeleteDraftsEvent()
    }

    /**
     * Same rule for deleteState: both a finished and a failed result close the activity.
     */
    private fun onPublishStateFinish(b: Result<*>) {
        when (b) {
            is Result.Success<*> -> {
                requireActivity().finish()
            }
            is Result.Error -> {
                requireActivity().finish()
            }
            else -> {}
        }
    }

    /**
     * The flag is checked before the event is consumed, so an event that arrives while a picker is
     * open stays unhandled. The cast throws if the content is a non-null value of another type.
     */
    private fun handleMentionEvent(event: OneShotEvent<*>) {
        if (openingMentions) return
        val contentInfo = event.getContentIfNotHandled() as ContentInfo? ?: return
        openingMentions = true
        val activity = requireActivity()
        MentionRouter.openMentions(
            activity, contentInfo.mentionType,
            onRequest = {
                openingMentions = false
            },
            onError = {
                openingMentions = false
            },
            onSuccess = {
                openingMentions = false
                it?.let(publishViewModel::emitSelectedEvent)
            }
        )

        // Logged as soon as the picker is launched, whatever it later returns.
        Analytics.logEvent("publish_new_threads") {
            putObject("screen_name", screenName)
            putObject("thread_category", threadCategory)
            putObject("thread_id", publishViewModel.moment?.articleId)
            putString("action", "mention people")
        }
    }

    private fun handleAddLinkEvent(event: OneShotEvent<*>) {
        event.getContentIfNotHandled() ?: return
        // When parseLink returns null for the returned intent, nothing reaches the view model.
        AddLinkLauncher.launchAddLink(requireActivity()) { _, intent ->
            intent.parseLink()?.let(publishViewModel::emitToast)
        }

        Analytics.logEvent("publish_new_threads") {
            putObject("screen_name", screenName)
            putObject("thread_category", threadCategory)
            putObject("thread_id", publishViewModel.moment?.articleId)
            putString("action", "add link")
        }
    }

    private fun handleVideoEnabled(event: OneShotEvent<*>) {
        // The Boolean carried by the event becomes the publish flag for showVideoDialog.
        val enabled = event.getContentIfNotHandled() as Boolean? ?: return
        showVideoDialog(enabled)
    }

    private fun handleCircleList(event: OneShotEvent<*>) {
        val result = event.getContentIfNotHandled() as Result<*>? ?: return
        when (result) {
            is Result.Success<*> -> {
                // Unchecked cast: the list items are assumed to be CircleInfo, and a wrong element
                // type fails only when an item is used.
                showCircleDialog(result.data as List<CircleInfo>)
            }
            is Result.Error -> {
                result.showResultErrorToast(R.string.publisher_publish_get_circle_list_fail_tips)
            }
            else -> {}
        }
    }

    /**
     * Sends the close event before posting the video spec with the given flag.
     */
    private fun doPublish(publish: Boolean) {
        publishViewModel.emitClose()
        videoViewModel.postVideoSpec(publish)
    }

    /**
     * The callback returns true only when embedHelper accepts the text as a video link, which it
     * then sends to the view model. For example, empty text gives the URL tip toast, while "abc"
     * gives embedHelper's placeholder message, and both return false.
     */
    private fun showEmbedVideoDialog() {
        publishViewModel.emitClose()
        InputDialogHelper.show(
            requireContext(), "", requireActivity().layoutInflater,
            { _, text: String ->
                if (embedHelper?.isVideoLink(text) == true) {
                    publishViewModel.emitUrl(text)
                    true
                } else {
                    if (text.isEmpty()) {
                        showToast(requireContext(), R.string.publisher_embed_video_url_tips)
                    } else {
                        showToastMessage(requireContext(), embedHelper?.getPlaceholder())
                    }
                    false
                }
            }
        )
    }

    private fun selectCircle(circle: CircleInfo) {
        // postValue applies the circle later on the main thread, so reading selectedPollItemLive
        // straight after this call can still return the old value.
        publishViewModel.selectedPollItemLive.postValue(circle)
        Analytics.logEvent("publish_new_threads_circle_select") {
            putObject("screen_name", screenName)
            putObject("thread_category", threadCategory)
            putObject("circle_id", circle.id)
            putObject("circle_name", circle.name)
        }
    }

    private fun setToolbarTitle(title: String) {
        val activity = requireActivity()
        // The title is set only when the host is an AppCompatActivity that has a support action
        // bar.
        if (activity is AppCompatActivity) {
            activity.supportActionBar?.setTitle(title)
        }
    }

    private fun showPublishLoading() {
        if (publishLoadingDialog == null) {
            publishLoadingDialog = COUIRotatingSpinnerDialog(requireContext()).apply {
                setTitle(R.string.publisher_publish_loading_text)
            }
        }

        publishLoadingDialog?.show()
    }

    private fun showCircleDialog(list: List<CircleInfo>) {
        if (circleDialog == null) {
            // The dialog is built once. Each list event applies its circle list before it is
            // shown.
            circleDialog = CircleSelectDialog(
                requireActivity(), R.string.dialog_choose_circle_title
            ) {
                // The dialog is dismissed on every pick, but only a non-null circle is selected.
                circleDialog?.dismiss()
                it?.let(::selectCircle)
            }.apply {
                updateSelectedCircles(list)
            }
        }

        circleDialog?.updateSelectedCircles(list)
        circleDialog?.show()

        // Logged each time the dialog is shown, not only when it is first built.
        Analytics.logEvent("publish_new_threads_circle_entry") {
            putObject("screen_name", screenName)
            putObject("thread_category", threadCategory)
        }
    }

    private fun showExitConfirm() {
        if (exitDialog == null) {
            // The positive button finishes the activity without clearing the draft. The negative
            // button has no listener and only closes the dialog.
            exitDialog = COUIAlertDialog.Builder(requireContext())
                .setTitle(R.string.nova_community_edit_exit_tips)
                .setPositiveButton(R.string.nova_community_edit_exit_yes, ::exitActivity)
                .setNegativeButton(R.string.nova_community_edit_exit_cancel, null).create()
        }

        exitDialog?.show()

    }

    private fun exitActivity(di: DialogInterface?, i: Int) {
        requireActivity().finish()
    }

    private fun showPublishExit() {
        if (publishExitDialog == null) {
            // OK keeps the draft through emitAddPollOption, and Cancel clears it. Neither handler
            // finishes the activity itself.
            publishExitDialog = COUIAlertDialog.Builder(requireContext())
                .setTitle(R.string.publisher_publish_exit_tips)
                .setPositiveButton(R.string.publisher_publish_exit_ok, ::confirmSaveDraft)
                .setNegativeButton(R.string.publisher_publish_exit_cancel, ::confirmDiscardDraft).create()
        }

        publishExitDialog?.show()
    }

    private fun confirmSaveDraft(di: DialogInterface?, i: Int) {
        saveDraftAndExit()
    }

    private fun confirmDiscardDraft(di: DialogInterface?, i: Int) {
        discardDraft()
    }

    private fun discardDraft() {
        clearDraft()
        // The discard path logs the same keep_draft event as the save path, with action "Cancel".
        Analytics.logEvent("publish_new_threads_keep_draft") {
            putObject("screen_name", screenName)
            putString("action", "Cancel")
        }
    }

    private fun saveDraftAndExit() {
        publishViewModel.emitAddPollOption()
        Analytics.logEvent("publish_new_threads_keep_draft") {
            putObject("screen_name", screenName)
            putString("action", "OK")
        }
    }

    private fun loadArguments() {
        // Without the parcel, moment keeps whatever value the view model already holds, and that
        // value may be null.
        arguments?.apply {
            getParcelable<ArticleTransferParams?>("key_article_transfer_params")?.also { params ->
                publishViewModel.moment = params
            }
        }
        // Set every time, whether or not arguments were present.
        publishViewModel.articleHint = globalViewModel.getOrLoadGlobalSettings().articleGuideTextOrEmpty
    }

    private fun showVideoDialog(publish: Boolean) {
        val settings = globalViewModel.getOrLoadGlobalSettings()
        // The option list is offered only when third-party video is enabled and ConfigAccessor
        // reports HTTP/2 as off. In every other case the request goes straight to doPublish with
        // the given flag.
        val openVideo = settings.isThirdPartyVideoEnabled && !ConfigAccessor.isHttp2Enabled

        if (!openVideo) {
            doPublish(publish)
            return
        }

        videoPublish = publish
        if (videoDialog == null) {
            videoDialog = COUIAlertDialog.Builder(requireContext())
                .setDialogType(1)
                .setItemsWithLabels(resources.getTextArray(R.array.publisher_article_videos), null) { di, i -> onVideoOption(videoPublish, di, i) }
                .setNegativeButton(R.string.nova_community_button_cancel, ::ignoreVideoOption)
                .create()

        }

        // The shared dialog is shown only when it is not already visible, so repeated events do
        // not stack it.
        if (videoDialog?.isShowing == false) videoDialog?.show()
    }

    private fun onVideoOption(publish: Boolean, di: DialogInterface, i: Int) {
        handleVideoChoice(publish, i)
    }

    private fun ignoreVideoOption(di: DialogInterface, i: Int) {}

    /**
     * Choice 0 posts the video spec, and choice 1 opens the embed-link input. Any other index only
     * dismisses the dialog.
     */
    private fun handleVideoChoice(publish: Boolean, choice: Int) {
        videoDialog?.dismiss()
        if (choice == 0) {
            doPublish(publish)
        } else if (choice == 1) {
            showEmbedVideoDialog()
        }
    }

    /**
     * Runs on every onCreate, and replace swaps out whatever editor is already in the container. A
     * moment maps to ArticleEditFragment and an article to ArticlePublishFragment. When moment is
     * null, an empty transaction is committed and the container stays as it is.
     */
    private fun setupEditorFragment() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)

        publishViewModel.moment?.dispatchByType(
            poll = {
                transaction.replace(R.id.editor_container, PollEditorFragment::class.java, null)
            },
            moment = {
                transaction.replace(R.id.editor_container, ArticleEditFragment::class.java, null)
            },
            article = {
                transaction.replace(R.id.editor_container, ArticlePublishFragment::class.java, null)
            }
        )

        transaction.commit()
    }

    override fun getLayoutId(): Int = R.layout.fragment_publish_article
}
