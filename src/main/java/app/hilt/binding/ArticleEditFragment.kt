/*
 * Runs the moment editing screen: a text editor with user mentions and links, a three-column grid
 * of image attachments that can be dragged to reorder, and one panel for either a local video or a
 * YouTube draft. It shares PublishArticleViewModel and MediaViewModel with its parent fragment and
 * GlobalViewModel with the application. It reacts to their LiveData and to LiveDataBus events for
 * deleting images, deleting drafts and opening the gallery. onViewCreated must run initEditor
 * first, because initEditor creates mAdapter, which initViewHelpers hands to PublishChecker. Most
 * edits end in refreshPostHelper, which runs the publish checks again so the publish state follows
 * the content.
 */
package app.hilt.binding

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.InsertImageHelper
import com.ixlalor.community.common.ui.custommedia.JZMediaExo
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.ixlalor.community.publisher.R
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import app.analytics.Analytics
import app.article.MomentInfo
import app.base.BaseApp
import app.decoration.GridSpacingItemDecoration
import app.article.draft.QueryDraftParams
import app.event.OneShotEvent
import app.link.Link
import app.media2.MediaViewModel
import app.model.Attachment
import app.model.AttachmentInfo
import app.model.CircleInfo
import app.model.ExtendBody
import app.model.LocalAttachment
import app.model.SlimUserInfo
import app.model.create
import app.post.attachment.GalleryLauncher
import app.publisher.binding.ArticlePublisherBindingBase
import app.publisher.ui.ArticleTracker
import app.publisher.ui.clickWithTrigger
import app.result.Result
import app.richtext2.UrlLinkSpan
import app.richtext2.UserClickSpan
import app.gallery.showResToast
import app.gallery.showTextToast
import app.util.AppLogger
import app.util.KeyboardHelper
import app.util.SoftInputUtils
import app.util.bindTextLimitWarning
import app.util.formatLimit
import app.explore.listener.VideoFullScreenListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.player.YoutubePlayerHelper
import publish.adapter.AttachmentAdapter
import publish.adapter.RecyclerItemClickListener
import publish.event.GalleryPageEvent
import publish.ui.ArticleItemTouchCallback
import publish.ui.PublishChecker
import publish.ui.PublishUiStateController
import publish.ui.VideoUploadHelper

class ArticleEditFragment : HiltBindingFragment<ArticlePublisherBindingBase>() {

    companion object

    /**
     * Scoped to the parent fragment, so every child fragment of that parent sees the same moment,
     * poll data and events.
     */
    private val publishViewModel: PublishArticleViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Scoped to the application instance, so the global settings read in initEditor outlive this
     * screen.
     */
    private val globalViewModel: GlobalViewModel by viewModels(ownerProducer = { BaseApp.getInstance() })
    /**
     * Also scoped to the parent fragment. Its selectedMediaView and pendingMediaView feed images
     * and videos into this editor.
     */
    private val draftViewModel: MediaViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Built with the fragment itself when the fragment is constructed, before any view exists.
     */
    private val imageHelper = InsertImageHelper(this)

    /**
     * Assigned in initViewHelpers. Touching it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var publisherVideoHelper: VideoUploadHelper

    /**
     * Created in initEditor. initViewHelpers and initRecyclerView both read it, so they must run
     * after initEditor.
     */
    private lateinit var mAdapter: AttachmentAdapter
    /**
     * Built on the first call to showImageDialog and reused after that, so the builder runs at
     * most once per fragment instance.
     */
    private lateinit var mAlertDialog: COUIAlertDialog
    /**
     * Nullable and set in initViewHelpers. The ?. calls on it elsewhere do nothing until then.
     */
    private var youtubePlayerHelper: YoutubePlayerHelper? = null
    /**
     * Assigned in initViewHelpers. It handles media panel visibility, styled text insertion,
     * building article parameters and property callbacks on the poll data.
     */
    private lateinit var publisherMomentHelper: PublishUiStateController
    /**
     * Assigned in initViewHelpers. refreshPostHelper depends on it, so no edit callback may fire
     * before onViewCreated finishes.
     */
    private lateinit var publisherMomentPostHelper: PublishChecker

    private fun showImageDialog() {
        if (!::mAlertDialog.isInitialized) {
            mAlertDialog = COUIAlertDialog.Builder(requireActivity())
                .setDialogType(1)
                .setItemsWithLabels(resources
                    .getTextArray(R.array.image_dialog), null) { dialog: DialogInterface,
                        which: Int ->
                    dialog.dismiss()
                    // which is the index of the tapped row in R.array.image_dialog. Any other
                    // index does nothing beyond dismissing the dialog.
                    when (which) {
                        0 -> {
                            // Hands the pick to the shared MediaViewModel. Images chosen there
                            // come back through the selectedMediaView observer in
                            // observeViewModel.
                            draftViewModel.postImageSpec(2)
                        }
                        1 -> {
                            // Captures a photo. A null file adds nothing and leaves the publish
                            // state as it was.
                            imageHelper.takePictureAndInsert { file ->
                                file?.let {
                                    mAdapter.addAttachments(true, Attachment(it))
                                    // An image is now attached, so the video button is shown as
                                    // not selected.
                                    setPostSelected(false)
                                    refreshPostHelper()
                                }
                            }
                        }
                    }
                }
                .setNegativeButton(R.string.dialog_cancel) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .create()
        }
        mAlertDialog.show()
    }

    private fun publishMoment() {
        // Runs before the panel is hidden so the YouTube player does not keep playing in a hidden
        // view.
        youtubePlayerHelper?.release()
        publisherMomentHelper.applyMediaVisibility(mBinding, false, false, true)
        // Drops the stored video attachment, so a later publish builds its parameters without it.
        publishViewModel.clearPollData()
        // With no media left, the video button goes back to its selected state.
        setPostSelected(true)
    }

    private fun showVideo(uri: Uri, isBlockVideo: Boolean = false) {
        publisherMomentHelper.applyMediaVisibility(mBinding, true,
                                                    isUploadFinished = isBlockVideo)
        // blockVideo takes the inverse of the argument. A freshly picked video (default false)
        // gets blockVideo = true until the fourth PublishUiStateController callback in
        // initViewHelpers sets it back to false. A restored, already uploaded video gets false
        // straight away.
        mBinding.videoNormal.blockVideo = !isBlockVideo
        // JZMediaExo is passed as the playback engine. startVideo then starts playback as soon as
        // the panel appears.
        mBinding.videoNormal.setUp(uri.toString(), null, 0, JZMediaExo::class.java)
        mBinding.videoNormal.startVideo()
        setPostSelected(false)
    }

    private fun showMomentDraft(draft: ExtendBody?) {
        // Switches the media panel to the YouTube view before the draft is stored and loaded.
        publisherMomentHelper.applyMediaVisibility(mBinding, isYoutubeVideo = true)
        publishViewModel.setMomentData(draft)
        refreshPostHelper()
        setPostSelected(false)
        // A null draft passes a null url to the player.
        youtubePlayerHelper?.loadVideo(draft?.url)
    }

    private fun addImages(datas: List<Uri>) {
        // The current attachment count lets the helper limit how many of the chosen images it
        // accepts. The first callback adds the accepted uris as placeholders. The second hands
        // back a local image info that replaceAttachment swaps in, and only that step runs the
        // publish checks again.
        imageHelper.insertImagesWithLimit(requireContext(),
                                          datas, mAdapter.getAttachmentCount(), { uriList ->
                mAdapter.addAttachments(false, *Attachment.createList(uriList).toTypedArray())
                setPostSelected(false)
            }, { localImageInfo ->
                mAdapter.replaceAttachment(localImageInfo.create())
                refreshPostHelper()
            })
    }

    private fun previewImages(holder: AttachmentAdapter.AttachmentViewHolder) {
        val listImages = ArrayList<AttachmentInfo>(mAdapter.attachments.size)
        // Uses the server attachment info when it exists and otherwise wraps the local uri as an
        // image. The list keeps the adapter's order, so the holder's adapter position is also its
        // index in the list.
        val images = mAdapter.attachments.map {
            it.attachmentInfoDTO ?: AttachmentInfo.createImage(
                it.localAttachmentInfo.uri.toString())
        }
        listImages.addAll(images)
        // The gallery opens at the tapped cell's position within the list.
        GalleryLauncher.open(requireActivity(), holder.itemView, listImages, null,
                             "Publish_MomentPublish",
                             holder.absoluteAdapterPosition, 1)
    }

    private fun initEditor() {
        // The settings may be null. In that case the length warning, hint and counter are not set
        // up.
        globalViewModel.getOrLoadGlobalSettings()?.run {
            mBinding.momentEditor.bindTextLimitWarning(mBinding.limitTips, momentContentLimit)
            mBinding.momentEditor.hint = momentGuideText
            // Shows the counter at zero against the limit before anything is typed.
            mBinding.limitTips.text = formatLimit(0, momentContentLimit)
        }

        // Each change of the selected circle updates the title and the publish state through
        // onPublishDataChanged.
        publishViewModel.selectedPollItemLive.observe(viewLifecycleOwner) { onPublishDataChanged(it) }
        // The adapter runs the publish checks again through this callback whenever it reports a
        // change.
        mAdapter = AttachmentAdapter(9, publishViewModel) {
            refreshPostHelper()
        }
        imageHelper.setupImagePaste(mBinding.momentEditor) {
            // A pasted image is dropped with a toast once the grid is full. The quantity string
            // uses 9 both to pick the plural form and as its number.
            if (mAdapter.isFull()) {
                requireActivity().showTextToast(requireContext().resources.getQuantityString(
                    R.plurals.nova_community_publisher_select_image_limit_hints,
                    9, 9))
                return@setupImagePaste
            }
            mAdapter.addAttachments(true, Attachment(it))
        }
    }

    private fun onPublishDataChanged(it: CircleInfo?) {
        publishViewModel.setPollItem(it)
        publishViewModel.momentDetail?.updateCircleJoined(it)
        // With no joined circle the title falls back to an empty string, which clears the label.
        val title = publishViewModel.momentDetail?.circleJoinedDTO?.name ?: ""
        setTitleText(title)
        refreshPostHelper()
    }

    private fun initRecyclerView() {
        val mCallback = ArticleItemTouchCallback()
        val touchHelper = ItemTouchHelper(mCallback)
        // The callback set below by setController turns each drag step into a swap inside the
        // adapter.
        touchHelper.attachToRecyclerView(mBinding.imagePicker)

        // Three columns. The spacing decoration below is given the same count of 3, and the two
        // must match or the gaps will be wrong.
        val glm = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        mBinding.imagePicker.layoutManager = glm
        mBinding.imagePicker.adapter = mAdapter
        val spacing = resources.getDimensionPixelOffset(R.dimen.grid_image_margin)
        mBinding.imagePicker.addItemDecoration(GridSpacingItemDecoration(3, spacing, false))
        mBinding.layoutCircle.clCircle.clickWithTrigger { view ->
            if (publishViewModel.hasMomentDraft()) {
                BaseApp.getInstance().showResToast(R.string.nova_community_publisher_can_not_change_circle)
            } else {
                KeyboardHelper.hide(requireContext(), view)
                publishViewModel.loadCircleList()
            }
        }
        mBinding.imagePicker.addOnItemTouchListener(object : RecyclerItemClickListener(
            mBinding.imagePicker) {
            override fun onItemLongClick(viewHolder: RecyclerView.ViewHolder?) {
                // Only attachment cells can start a drag, so the add-image cell stays in place.
                if (viewHolder is AttachmentAdapter.AttachmentViewHolder) {
                    KeyboardHelper.hide(requireContext(), viewHolder.itemView)
                    touchHelper.startDrag(viewHolder)
                }
            }

            override fun onItemClick(viewHolder: RecyclerView.ViewHolder?) {
            }
        })

        mCallback.setController(object : ArticleItemTouchCallback.DragListener {

            override fun onItemMoved(fromPos: Int, toPos: Int) {
                // Keeps the adapter's order in step with the drag, which changes the order
                // previewImages and publishing use.
                mAdapter.swapAttachments(fromPos, toPos)
            }

            override fun onDragEnd() {
            }

            override fun setDragEnabled(enable: Boolean) {
            }
        })

        LiveDataBus
            .get("delete_image")
            .observe(viewLifecycleOwner) {
                // Events that are not AttachmentInfo are ignored. The attachment is matched by
                // parsing its url back into a Uri.
                if (it is AttachmentInfo) {
                    mAdapter.removeAttachment(Uri.parse(it.url))
                    // The video button is selected again only once the last image is gone.
                    setPostSelected(mAdapter.attachments.isEmpty())
                    refreshPostHelper()
                    ArticleTracker.logThreadEvent(publishViewModel.hasMomentDraft(),
                                                  "Publish_MomentPublish",
                                                  "Moment",
                                                  publishViewModel.moment?.articleId)
                }
            }

        publishViewModel.hideKeyboard.observe(viewLifecycleOwner) {
            // Nothing is published when the form fails its checks, or while a publish is already
            // running, which stops a second request.
            if (it.getContentIfNotHandled() == null || !publisherMomentPostHelper.validatePublish()) {
                return@observe
            }
            if (publishViewModel.isPublishing()) {
                return@observe
            }
            publishViewModel.publishMoment(
                publisherMomentHelper.buildArticleParams(true, mBinding, publishViewModel, mAdapter))
        }

        publishViewModel.closeLive.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                // If there is still content, a refresh is emitted instead of closing. An empty
                // editor finishes the activity.
                if (publisherMomentPostHelper.hasAnyContent()) {
                    publishViewModel.emitRefresh()
                } else {
                    requireActivity().finish()
                }
            }
        }
        publishViewModel.addPollOption.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                // Saves the current editor state as a draft without publishing it.
                publishViewModel.saveMoment(
                    publisherMomentHelper.buildArticleParams(false, mBinding, publishViewModel, mAdapter))
            }
        }
        LiveDataBus
            .get("event_delete_drafts")
            .observe(viewLifecycleOwner) {
                // Deletes the stored drafts for the current user, with 2 as the last query
                // argument.
                publishViewModel.deleteDraftsFromDB(
                    QueryDraftParams(
                        requireContext(), publishViewModel.userId, 2))
            }

        LiveDataBus
            .get("event_go_to_gallery_page")
            .observe(viewLifecycleOwner) {
                if (it is GalleryPageEvent) {
                    val viewHolder = it.viewHolder
                    // The add cell opens the picker dialog and an attachment cell opens the
                    // preview. Any other holder type, or any other event type, is ignored.
                    if (viewHolder is AttachmentAdapter.AddImageViewHolder) {
                        showImageDialog()
                        Analytics.logEvent("publish_new_threads") {
                            param("screen_name", "Publish_MomentPublish")
                            param("thread_category", "Moment")
                            param("action", "add images")
                        }
                    } else if (viewHolder is AttachmentAdapter.AttachmentViewHolder) {
                        previewImages(viewHolder)
                        Analytics.logEvent("publish_new_threads") {
                            param("screen_name", "Publish_MomentPublish")
                            param("thread_category", "Moment")
                            param("action", "preview images")
                        }
                    }
                }
            }

    }

    private fun initListeners() {
        with(mBinding.momentEditor) {
            // All three callbacks work on this editor only. afterTextChanged runs the publish
            // checks again and copies the text into the view model on every edit.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int,
                                               after: Int) {
                    onBeforeTextChange(start, count, after)
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // The watcher passes (start, before, count), so count is the inserted length.
                    onTextChange(count, charSequence, start)
                }

                override fun afterTextChanged(editable: Editable?) {
                    refreshPostHelper()
                    publishViewModel.setArticleContent(editable)
                }
            })
        }

        mBinding.addUserButton.setOnClickListener {
            onMentionButtonClicked()
        }

        mBinding.addLinkButton.setOnClickListener {
            // The link button goes through resetEditor, which only emits a refresh event on the
            // view model.
            resetEditor()
        }

        mBinding.addVideoButton.setOnClickListener {
            onAddVideoClicked()
        }

        mBinding.deleteAttachmentIcon.setOnClickListener {
            // 删除信息
            onPublishClicked()
        }

        mBinding.ivUploadRefresh.setOnClickListener {
            removeCurrentAttachment()
        }

        mBinding.videoNormal.videoPlayerFullScreenListener = object : VideoFullScreenListener {
            override fun onFullscreenStart() {
                // Tells the view model when the native player enters or leaves fullscreen.
                publishViewModel.wrapPollItems(true)
            }

            override fun onFullscreenEnd() {
                publishViewModel.wrapPollItems(false)
            }
        }
    }

    private fun onAddVideoClicked() {
        // A video can only be picked while no video is shown and no image is attached
        if (mBinding.flVideo.visibility != View.VISIBLE && mAdapter.getAttachmentCount() <= 0) {
            // When the check passes, the picking is left to the view model.
            publishViewModel.pickVideo(true)
            return
        }
        // When the check fails, a tip says that a video and images cannot be combined.
        requireContext().showResToast(R.string.publisher_select_video_or_image_tips)
    }

    private fun onPublishClicked() {
        // 删除信息
        publishMoment()
        // Runs the checks again once the media panel has been cleared.
        refreshPostHelper()
    }

    private fun onMentionButtonClicked() {
        // isInputAt is false here and true in onTextChange, so code that reads it can tell the
        // button from a typed '@'. hideKeyboard also marks the page visible in the view model.
        publishViewModel.momentDetail?.isInputAt = false
        hideKeyboard()
    }

    private fun removeCurrentAttachment() {
        // An attachment that the server already holds is left in place. Only a new one is
        // uploaded.
        publishViewModel.pollData?.let {
            if (it.attachmentInfoDTO != null) {
                return
            }
            // Nothing happens when there is no poll data or getDraft() returns null.
            publishViewModel.getDraft()?.onAttachmentAdded(it)
        }
    }

    private fun observeViewModel() {
        with(publishViewModel) {

            momentLiveData.observe(viewLifecycleOwner) { onPrimaryResult(it) }
            editMomentLiveData.observe(viewLifecycleOwner) { onSecondaryResult(it) }
            selectedEvent.observe(viewLifecycleOwner) { onUserSelected(it) }
            toast.observe(viewLifecycleOwner) { onLinkResult(it) }
            // These two observe the MediaViewModel, even though they sit inside the with block for
            // publishViewModel.
            draftViewModel.selectedMediaView.observe(viewLifecycleOwner) { onImagesChanged(it) }
            draftViewModel.pendingMediaView.observe(viewLifecycleOwner) { onVideosChanged(it) }
            url.observe(viewLifecycleOwner) { onDraftChanged(it) }
            clearLive.observe(viewLifecycleOwner) { onVideoFinished(it) }
        }
    }

    /**
     * Only a success changes the screen. false makes setPublishContent upload a video again if it
     * has no server info.
     */
    private fun onPrimaryResult(result: Result<MomentInfo>?) {
        when (result) {
            is Result.Success -> {
                setPublishContent(false, result)
            }

            is Result.Error -> {

            }

            is Result.Loading -> {

            }
            else -> {}
        }
    }

    /**
     * true makes setPublishContent show the last video as it is, even when it has no server info.
     */
    private fun onSecondaryResult(result: Result<MomentInfo>?) {
        if (result is Result.Success) {
            setPublishContent(true, result)
        }
    }

    private fun onUserSelected(user: SlimUserInfo?) {
        if (user != null) {
            insertUserMention(user)
        }
    }

    private fun insertUserMention(user: SlimUserInfo) {
        // The span carries the user's nickname and id into the inserted text.
        publisherMomentHelper.insertStyledText(requireContext(), user, UserClickSpan(user.nickname, user.id), mBinding, publishViewModel)
    }

    private fun onLinkResult(link: Link?) {
        if (link != null) {
            // A null link is ignored. The span keeps the link's url and title.
            publisherMomentHelper.insertStyledText(requireContext(), link, UrlLinkSpan(link.url, link.title), mBinding, publishViewModel)
        }
    }

    private fun onImagesChanged(value: List<Uri>?) {
        // Null or empty lists are ignored, so re-emitting an empty list adds nothing.
        if (!value.isNullOrEmpty()) {
            addImages(value)
        }
    }

    private fun onVideosChanged(it: List<Uri>?) {
        if (!it.isNullOrEmpty()) {
            selectVideos(it)
        }
    }

    private fun onDraftChanged(it: OneShotEvent<String>) {
        // Runs only when getContentIfNotHandled returns a url. The url is turned into a YouTube
        // ExtendBody before it is shown.
        it.getContentIfNotHandled()?.run {
            showMomentDraft(ExtendBody.fromYoutubeUrl(this))
        }
    }

    private fun onVideoFinished(it: OneShotEvent<Unit>) {
        it.getContentIfNotHandled()?.run {
            // Resets the native player and pauses the YouTube player together, so neither keeps
            // playing.
            mBinding.videoNormal.reset()
            youtubePlayerHelper?.pause()
        }
    }

    private fun initViewHelpers() {
        youtubePlayerHelper = YoutubePlayerHelper(mBinding.videoYoutube, viewLifecycleOwner)
        // Each of the four callbacks starts a coroutine on Dispatchers.Main in the view model's
        // scope, so the helper may call them from any thread. They toggle, in order: the upload
        // layer; the layer together with the refresh icon; the progress view; and finally
        // unblocking the video and running the checks again.
        publisherMomentHelper = PublishUiStateController(
            { visible ->
                publishViewModel.viewModelScope.launch(Dispatchers.Main) {
                    mBinding.vUploadLayer.visibility = if (visible) View.VISIBLE else View.GONE
                }
            },
            { visible ->
                publishViewModel.viewModelScope.launch(Dispatchers.Main) {
                    mBinding.vUploadLayer.visibility = if (visible) View.VISIBLE else View.GONE
                    mBinding.ivUploadRefresh.visibility = if (visible) View.VISIBLE else View.GONE
                }
            },
            { visible ->
                publishViewModel.viewModelScope.launch(Dispatchers.Main) {
                    mBinding.vUploadProgress.visibility = if (visible) View.VISIBLE else View.GONE
                }
            },
            { _ ->
                publishViewModel.viewModelScope.launch(Dispatchers.Main) {
                    mBinding.videoNormal.blockVideo = false
                    refreshPostHelper()
                }
            }
        )
        // On a non-null uri the video is shown and wrapped as the new poll data. A null uri does
        // nothing.
        publisherVideoHelper = VideoUploadHelper(requireContext()) { uri ->
            uri?.let {
                refreshPostHelper()
                showVideo(it)
                val localAttachment = LocalAttachment(3, it, it)
                // Callbacks are taken off the old poll data before it is replaced and put on the
                // new one afterwards, so only the current attachment drives the helper.
                publisherMomentHelper.removePropertyCallbacks(publishViewModel.pollData)
                publishViewModel.setPollData(Attachment(localAttachment, false))
                publisherMomentHelper.addPropertyCallbacks(publishViewModel.pollData)
                removeCurrentAttachment()
                refreshPostHelper()
            }
        }
        // Takes mAdapter, which is why initEditor must run before this method.
        publisherMomentPostHelper = PublishChecker(
            requireContext(),
            mAdapter,
            publishViewModel,
            globalViewModel,
            mBinding
        )
    }

    private fun hideKeyboard() {
        SoftInputUtils.hideSoftInput(mBinding.momentEditor)
        // Hiding the keyboard also marks the page visible in the view model.
        publishViewModel.setPageVisible(true)
    }

    private fun saveOrPublishDraft() {
        // Runs last in onViewCreated. An existing draft emits a close event, and otherwise a new
        // moment is started.
        if (publishViewModel.hasMomentDraft()) {
            publishViewModel.emitClose()
        } else {
            publishViewModel.startMoment(requireContext())
        }
    }

    private fun setPostSelected(isSelect: Boolean) {
        // Selected means no image or video is attached. Every add path sets it to false.
        mBinding.addVideoButton.isSelected = isSelect
    }

    private fun setTitleText(title: String) {
        mBinding.layoutCircle.tvCircleName.text = title
    }

    private fun refreshPostHelper() {
        // The Boolean result is not used here. Only what validation does to the screen matters.
        publisherMomentPostHelper.validatePublish()
    }

    private fun handleSelectedImage(attachment: LocalAttachment?) {
        if (attachment != null) {
            // Swaps the poll data the same way as the VideoUploadHelper callback, but without
            // showing the video. A null attachment is ignored.
            publisherMomentHelper.removePropertyCallbacks(publishViewModel.pollData)
            publishViewModel.setPollData(Attachment(attachment, false))
            publisherMomentHelper.addPropertyCallbacks(publishViewModel.pollData)
            removeCurrentAttachment()
            refreshPostHelper()
        }
    }

    private fun onBeforeTextChange(start: Int, count: Int, after: Int) {
        val momentDetail = publishViewModel.momentDetail
        // Skips all work while there is no moment detail or its text listener flag is off.
        if (momentDetail == null || !momentDetail.isEnableTextChangeListener) {
            return
        }
        mBinding.momentEditor.text?.length
    }

    private fun onTextChange(count: Int, s: CharSequence?, start: Int) {
        val momentDetail = publishViewModel.momentDetail
        if (momentDetail == null || !momentDetail.isEnableTextChangeListener) {
            return
        }
        // Only single-character inserts are looked at. Pasting "@bob" gives a count of 4 and does
        // not open the mention flow.
        if (count != 1 || s.isNullOrEmpty()) {
            return
        }
        // With a count of 1, index start is the character just typed. For example, typing '@' at the
        // end of "hi" gives start = 2.
        val mentionChar = s.toString()[start]

        AppLogger.errorWithTag("MomentEditorFragment",
                               "jumpToAtPeopleListPage mentionChar $mentionChar")
        // A typed '@' sets the flag and hides the keyboard, the same steps the mention button
        // takes, but with the flag set to true.
        if (mentionChar == '@') {
            publishViewModel.momentDetail?.isInputAt = true
            hideKeyboard()
        }
    }

    private fun selectVideos(it: List<Uri>) {
        // The first callback shows an uploaded video by its uri. The second passes the local
        // attachment on to handleSelectedImage.
        publisherVideoHelper.uploadVideos(it,
                                          { url: Uri? ->
                                              url?.let {
                                                  refreshPostHelper()
                                                  showVideo(it)
                                              }
                                          },
                                          { attachment: LocalAttachment? -> handleSelectedImage(attachment) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Copies the typed text back into the moment detail. The view model lives in the parent
        // fragment, so the text outlives this view.
        publishViewModel.momentDetail?.content = publishViewModel.articleContent
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment pauses.
        KeyboardHelper.hide(requireContext(), view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: the adapter must exist before the helpers, and all wiring must be in
        // place before saveOrPublishDraft emits anything.
        initEditor()
        initViewHelpers()
        initListeners()
        initRecyclerView()
        observeViewModel()
        setPostSelected(true)
        saveOrPublishDraft()
    }

    private fun resetEditor(type: Int = 0, title: String? = null) {
        // Only emits a refresh event, whatever type and title are passed.
        publishViewModel.emitRefresh()
    }

    private fun setPublishContent(isSelectCircles: Boolean, result: Result.Success<MomentInfo>) {
        val data = result.data
        val circleInfo = data.circleJoinedDTO
        if (circleInfo != null) {
            // The title changes only when both the circle and its name are present.
            circleInfo.name?.run {
                setTitleText(this)
            }
        }

        val content = data.content
        if (content != null) {
            mBinding.momentEditor.setText(content)
        }

        val attachments = data.attachmentUiModels
        if (!attachments.isNullOrEmpty()) {
            // Only the last attachment decides the kind. If it is an image, all attachments go
            // into the grid. If it is a video, it goes to the video panel.
            val attachment = attachments.last()
            if (attachment.localAttachmentInfo.isImage()) {
                mAdapter.addAttachments(
                    true,
                    *attachments.toTypedArray()
                )
                setPostSelected(mAdapter.attachments.isEmpty())
            } else {
                // From the edit result, or when the server already holds the video, it is shown as
                // uploaded and kept as poll data. A local-only video from the primary result is
                // uploaded again through selectVideos.
                if (isSelectCircles) {
                    showVideo(attachment.localAttachmentInfo.uri, true)
                    publishViewModel.setPollData(attachment)
                } else if (attachment.attachmentInfoDTO != null) {
                    showVideo(attachment.localAttachmentInfo.uri, true)
                    publishViewModel.setPollData(attachment)
                } else {
                    selectVideos(listOf(attachment.localAttachmentInfo.uri))
                }
            }
        }
        val extendList = data.extendBodyList
        // A last extend body that is not an image is restored as the YouTube draft after the
        // attachments.
        if (!extendList.isNullOrEmpty() && !extendList.last().isImage()) {
            showMomentDraft(extendList.last())
        }
    }

    /**
     * The layout shown by the binding base class.
     */
    override fun getLayoutId(): Int = R.layout.fragment_moment_editor
}
