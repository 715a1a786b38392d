/*
 * Hosts a rich-text article editor inside a parent fragment and shares two view models with that
 * parent. Setup builds the editor view, adapter, controllers and helpers, then registers LiveData
 * observers that turn view-model events into adapter edits or view-model calls. These events
 * include loaded items, picked media, links, and publish, save and delete requests. Picker, camera
 * and video results come back through helper callbacks into adapter methods, usually followed by
 * clearing focus. Lifecycle callbacks hide the keyboard on pause, collapse the toolbar on stop and
 * release the editor after the view is destroyed.
 */
package app.hilt.binding

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import app.base.ConfigAccessor
import app.base.OnSoftKeyboardChangeListener
import app.base.SoftKeyboardObserver
import app.article.draft.QueryDraftParams
import app.media2.MediaViewModel
import app.model.LocalAttachment
import app.model.create
import app.publisher.binding.BaseSingleViewBinding
import app.result.Result
import app.util.EditorReleaseHelper
import app.util.KeyboardHelper

import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.InsertImageHelper
import com.ixlalor.community.common.ui.setVideoRecyclingListener
import com.ixlalor.community.publisher.R
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import com.ixlalor.richtext.editor.ArticleRichEditor
import com.ixlalor.richtext.editor.view.RichEditorCallback

import media.player.MediaPickerDialog

import publish.adapter.PublishArticleAdapter
import publish.ui.ArticleCursorController
import publish.ui.ArticlePublishHelper
import publish.ui.ArticlePublisherController
import publish.ui.VideoUploadHelper

import richtext.controller.ArticleStyleController

/**
 * Uses mBinding and getLayoutId2 from HiltBindingListFragment; the layout must yield a
 * BaseSingleViewBinding whose contentView is an ArticleRichEditor, or the casts in setupEditor
 * throw ClassCastException.
 */
class ArticlePublishFragment : HiltBindingListFragment() {

    /**
     * Scoped to the parent fragment, so this fragment and its parent share one
     * PublishArticleViewModel; requireParentFragment throws IllegalStateException if this fragment
     * is not nested.
     */
    private val publishViewModel by
        viewModels<PublishArticleViewModel>(
            ownerProducer = { requireParentFragment() }
        )

    /**
     * Same parent scope, so media that the parent's owner posts on this MediaViewModel reaches the
     * observers in observeViewModel.
     */
    private val mediaViewModel by
    viewModels<MediaViewModel>(ownerProducer = { requireParentFragment() })

    private val insertImageHelper = InsertImageHelper(this)

    private val articleStyleController = ArticleStyleController()

    /**
     * Assigned only in setupEditor; every observer and onDestroyView read it, so any access before
     * setupEditor throws UninitializedPropertyAccessException.
     */
    private lateinit var articleRichEditor: ArticleRichEditor

    /**
     * Shown from onEditEnd; the row index the user picks is forwarded to onToolbarItemSelected.
     */
    private val imagePickerHelper = MediaPickerDialog()

    private lateinit var articleAdapter: PublishArticleAdapter

    /**
     * Attached to articleStyleController in setupEditor; its three hooks only change view-model
     * flags, open the picker or collapse and refresh.
     */
    private val toolBarCallback = object : RichEditorCallback{
        override fun onEditStart() {
            // The toolbar's video button: leaves poll mode and asks the shell for local videos.
            publishViewModel.pollMode = false
            // Besides leaving poll mode, this hook also resets postToggle and does nothing else.
            publishViewModel.postToggle = false
        }

        override fun onEditEnd() {
            publishViewModel.pollMode = false
            // onToolbarItemSelected acts on indexes 0 and 1 only; any other index is ignored.
            imagePickerHelper.showMediaPicker(requireContext()) { _, which ->
                onToolbarItemSelected(which)
            }
        }

        override fun onEditUpdate() {
            // Collapses first, then asks the view model to emit a refresh.
            collapseToolBar()
            publishViewModel.emitRefresh()
        }
    }

    /**
     * Assigned at the end of observeViewModel and read by the hideKeyboard observer in
     * observeEvents, which is why observeViewModel must run before setupToolBar.
     */
    private lateinit var publisherArticlePostHelper: ArticlePublishHelper

    /**
     * Goes through the controller stored on the view model; while editor is null the call is
     * skipped and the runnable never runs.
     */
    private fun collapseToolBar(runnable: Runnable? = null) {
        publishViewModel.editor?.handleCollapseToolBar(runnable)
    }

    private fun setupEditor() {
        val binding = mBinding as BaseSingleViewBinding
        articleRichEditor = binding.contentView as ArticleRichEditor
        // Attached before the controllers are built, because ArticlePublisherController receives
        // this same style controller instance.
        articleStyleController.attach(articleRichEditor, toolBarCallback)

        // 初始化适配器
        articleAdapter = PublishArticleAdapter(
            publishViewModel,
            viewLifecycleOwner,
            publishViewModel.articleHint
        ) {
            collapseToolBar()
        }

        // 初始化控制器
        publishViewModel.editor = ArticlePublisherController(
            requireContext(),
            articleAdapter,
            publishViewModel,
            articleRichEditor.articleRichRecyclerView,
            articleStyleController,
            collapseToolBarCallback = {
                collapseToolBar()
            }
        )

        // Both controllers live on the shared view model, so other code holding publishViewModel
        // reaches the same editor and draftState.
        publishViewModel.draftState = ArticleCursorController(
            publishViewModel,
            articleRichEditor
        )
        // changeListener and cellListener must be set before the adapter is attached to the
        // RecyclerView, so events from the first bound cells already reach the controllers.
        articleAdapter.changeListener =
            publishViewModel.editor

        articleAdapter.cellListener =
            publishViewModel.draftState

        // 设置适配器
        articleRichEditor.articleRichRecyclerView.adapter = articleAdapter

        // 监听键盘变化
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Installed only below Android R (API 30); on R and newer no keyboard listener is
            // registered here.
            SoftKeyboardObserver(requireActivity(), object : OnSoftKeyboardChangeListener {
                override fun onKeyboardHidden(keyboardHeight: Int) {
                    // On hide, the toolbar collapses only when its panel is not shown, so an open
                    // panel stays open.
                    if (!articleRichEditor.articleRichToolBar.isToolBarShown) {
                        collapseToolBar()
                    }
                }

                override fun onKeyboardShown(keyboardHeight: Int) {
                    // The reported keyboard height is passed to the toolbar after the action bar
                    // is shown.
                    articleRichEditor.articleRichToolBar.showActionToolBar()
                    articleRichEditor.articleRichToolBar.onWindowHeightChanged(keyboardHeight)
                }
            })
        }

        articleRichEditor.articleRichRecyclerView.setVideoRecyclingListener()

        // Assigned here because the pendingMediaView observer calls uploadVideos on it; a null uri
        // result is dropped.
        publisherVideoHelper = VideoUploadHelper(requireContext()) { uris ->
            uris?.let {

                articleAdapter.changeListener?.clearFocus()
                // createAttachmentItem may return null; only a non-null item is passed to
                // removeAttachment, and focus is cleared before and after.
                articleAdapter.createAttachmentItem(
                    articleRichEditor.articleRichRecyclerView,
                    LocalAttachment(
                        3,
                        it,
                        it
                    ), 5, publishViewModel
                )?.let { item->
                    articleAdapter.changeListener?.removeAttachment(
                        item
                    )
                }

                articleAdapter.changeListener?.clearFocus()
            }
        }
    }

    private fun setupToolBar() {
        // The focus refresh goes through the view model's richTextAdapter against this editor's
        // RecyclerView.
        articleRichEditor.articleRichToolBar.showSoftInput = {
            // 尝试刷新键盘焦点
            publishViewModel.richTextAdapter.refreshFocus(articleRichEditor.articleRichRecyclerView)
        }


        // The font-size button state is mirrored into publishViewModel.locked.
        articleRichEditor.articleRichToolBar.editFontSizeBtnStateCallBack = { boolean ->
            publishViewModel.locked = boolean
        }

        // Called last so publisherArticlePostHelper, set in observeViewModel, already exists.
        observeEvents()
    }

    private fun observeViewModel() {

        // Success restores items together with the current poll value; Error and any other state
        // leave the adapter untouched.
        publishViewModel.richItemsLiveData.observe(viewLifecycleOwner) { successResult ->
            when (successResult) {
                is Result.Success ->
                    articleAdapter.restoreArticles(
                        successResult.data,
                        publishViewModel.getPollItemValue()
                    )

                is Result.Error -> {
                }

                else -> {}
            }
        }


        // Same handling for the draft path that startEditArticle feeds.
        publishViewModel.editArticleLiveData.observe(viewLifecycleOwner) { successResult ->
            when (successResult) {
                is Result.Success ->
                    articleAdapter.restoreArticles(
                        successResult.data,
                        publishViewModel.getPollItemValue()
                    )

                is Result.Error -> {
                }

                else -> {}
            }
        }

        // The list is stored on the view model before the adapter applies it, so getPollItemValue
        // sees it on later restores.
        publishViewModel.selectedPollItemLive.observe(
            viewLifecycleOwner
        ) { list ->
            publishViewModel.setPollItem(list)
            articleAdapter.applyCircleJoined(
                list,
            )
        }

        // The target EditText is looked up at emission time through richTextAdapterEditText.
        publishViewModel.selectedEvent.observe(viewLifecycleOwner) { h1s ->
            articleAdapter.insertLinkItem(
                h1s,
                richTextAdapterEditText(),
                publishViewModel
            )
        }

        // Each emission of toast is inserted as rich text at the current EditText.
        publishViewModel.toast.observe(viewLifecycleOwner) {
            articleAdapter.insertRichText(
                it,
                richTextAdapterEditText(),
                publishViewModel
            )
        }

        mediaViewModel.selectedMediaView.observe(viewLifecycleOwner) {

            // Poll mode blocks media insertion; a null or empty list is also dropped before
            // insertPickedImages.
            if (publishViewModel.isPollMode()){
                return@observe
            }

            val mediaUris = it ?: return@observe
            if (mediaUris.isEmpty()) return@observe

            insertPickedImages(mediaUris)

        }
        // addImagesFromUris hands videos to the callback; uploadVideos reports either a uri, which
        // is added as an attachment, or file info, which becomes an adapter item.
        mediaViewModel.pendingMediaView.observe(viewLifecycleOwner) {
            if (publishViewModel.isPollMode()){
                return@observe
            }
            articleAdapter.addImagesFromUris(
                requireContext(), it
            ) { videos ->
                publisherVideoHelper.uploadVideos(videos, {
                    // Null upload results are skipped; otherwise focus is cleared before the
                    // attachment is added.
                    it?.let {
                        articleAdapter.changeListener?.clearFocus()
                        articleAdapter.addAttachmentUris(
                            articleRichEditor.articleRichRecyclerView, listOf(it),
                            5,
                            publishViewModel
                        )
                    }
                }) { fileInfo ->
                    fileInfo?.let {
                        // fileInfo.create() turns the upload result into an item before focus is
                        // cleared.
                        articleAdapter.addAttachmentItem(
                            fileInfo.create()
                        )

                        articleAdapter.changeListener?.clearFocus()
                    }
                }
            }
        }

        publishViewModel.close.observe(viewLifecycleOwner) {
            collapseToolBar()

        }


        publishViewModel.url.observe(viewLifecycleOwner) { event ->
            if (publishViewModel.isPollMode()){
                return@observe
            }
            // A null result from getContentIfNotHandled skips the insert; a null environment is
            // passed as an empty string.
            event.getContentIfNotHandled()?.let { url ->
                articleAdapter.addVideoAttachment(
                    requireContext(),
                    articleRichEditor.articleRichRecyclerView,
                    url,
                    publishViewModel,
                    ConfigAccessor.environment.orEmpty()
                )
            }

        }

        publishViewModel.clear.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The video is released through the controller stored on the view model; nothing
                // happens while editor is null.
                publishViewModel.editor?.releaseVideo()

            }
        }

        publisherArticlePostHelper = ArticlePublishHelper(
            requireContext(),
            articleRichEditor.articleRichRecyclerView,
            publishViewModel
        )
    }

    /**
     * Resolved on every call rather than cached, so it follows whichever cell the adapter reports
     * at that moment.
     */
    private fun richTextAdapterEditText() =
        publishViewModel.richTextAdapter.getEditText(articleRichEditor.articleRichRecyclerView)


    /**
     * Order matters. setupEditor assigns articleAdapter, articleRichEditor and
     * publisherVideoHelper, which the observers use. observeViewModel creates
     * publisherArticlePostHelper, which observeEvents (called from setupToolBar) needs.
     * loadArticle runs last so its results reach observers that are already registered.
     */
    private fun initializeView() {
        setupEditor()
        observeViewModel()
        setupToolBar()
        loadArticle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup runs here, after the binding exists, so viewLifecycleOwner is valid for every
        // observer.
        initializeView()
    }

    private fun loadArticle() {
        // With a draft, startEditArticle answers on editArticleLiveData; without one,
        // startRichItems answers on richItemsLiveData; both observers are registered by now.
        if (publishViewModel.hasMomentDraft()){
            publishViewModel.startEditArticle(requireContext())
        } else {
            publishViewModel.startRichItems(requireContext())
        }


    }

    private fun onToolbarItemSelected(which: Int) {
        when (which) {
            // Index 0 collapses the toolbar and posts an image spec to the shared media view
            // model; no result is handled in this branch.
            0 -> {
                collapseToolBar()

                mediaViewModel.postImageSpec(3)

            }

            1 -> {
                collapseToolBar()

                // Index 1 takes a picture; a non-null result is added as a local attachment, then
                // focus is cleared.
                insertImageHelper.takePictureAndInsert {
                    it?.let {
                        articleAdapter.addLocalAttachment(
                            articleRichEditor.articleRichRecyclerView,
                            it,
                            publishViewModel
                        )
                        articleAdapter.changeListener
                            ?.clearFocus()
                    }
                }
            }
        }
    }

    private fun observeEvents() {

        // A handled hideKeyboard event starts publishing: it stops if checkPublishAllowed returns
        // false or a publish is already running, so a second tap during publishing does nothing.
        publishViewModel.hideKeyboard.observe(viewLifecycleOwner) { event ->
            val b = event.getContentIfNotHandled()
            if (b != null){
                publisherArticlePostHelper.checkPublishAllowed().let {
                    if  (!it) return@observe
                    if (publishViewModel.isPublishing()){
                        return@observe
                    }
                    val richItems = publishViewModel.richItems
                    publishViewModel.publishArticle(richItems)
                }
            }
        }

        publishViewModel.showDeletePop.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // When the adapter can still take an attachment the poll end time is emitted;
                // otherwise the hosting activity finishes.
                if (articleAdapter.canAddAttachment()) {
                    publishViewModel.emitPollEndTime()
                } else {
                    requireActivity().finish()
                }
            }
        }

        publishViewModel.addPollOption.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                val richItems = publishViewModel.richItems

                // Each addPollOption event saves the current rich items with mode 1.
                publishViewModel.saveArticle(1, richItems)
            }
        }

        // Use LiveData to receive the delete event
        val eventObservable = LiveDataBus.get(
            "event_delete_drafts"

        )
        // This bus observer reads no event wrapper, so every emission issues a delete for the
        // current userId.
        eventObservable.observe(viewLifecycleOwner) {

            publishViewModel.deleteDraftsFromDB(
                QueryDraftParams(
                    requireContext(),
                    publishViewModel.userId,
                    1
                )
            )
        }
    }

    private fun insertPickedImages(it: List<Uri>) {
        // Picked uris arrive through the first callback and are added as attachments; file info
        // arrives through the second and becomes an item, followed by a focus clear.
        insertImageHelper.insertImagesWithLimit(
            requireContext(),
            it,
            0,
            { uris ->
                articleAdapter.addAttachmentUris(
                    articleRichEditor.articleRichRecyclerView, uris.toList(),
                    1,
                    publishViewModel
                )
            }
        ) { fileInfo ->
            fileInfo?.let {
                articleAdapter.addAttachmentItem(
                    fileInfo.create()
                )

                articleAdapter.changeListener?.clearFocus()
            }
        }
    }

    /**
     * The editor is released after the base class tears the view down; articleRichEditor must
     * already be set by setupEditor.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, so the editor is released once the base class has torn
        // the view down.
        EditorReleaseHelper.release(articleRichEditor)
    }


    override fun onPause() {
        super.onPause()
        // Uses the fragment's current view, which may already be null when the view is gone.
        KeyboardHelper.hideKeyboard(requireContext(), view)
    }

    override fun onStop() {
        super.onStop()
        // Collapsing on stop keeps the toolbar from staying expanded while the fragment is off
        // screen.
        collapseToolBar()
    }

    companion object

    /**
     * Assigned in setupEditor and read only from the pendingMediaView observer.
     */
    private lateinit var publisherVideoHelper: VideoUploadHelper

    /**
     * Supplies the base class with the layout that setupEditor casts into an ArticleRichEditor.
     */
    override fun getLayoutId2(): Int {
        return R.layout.fragment_rich_text_editor
    }

}
