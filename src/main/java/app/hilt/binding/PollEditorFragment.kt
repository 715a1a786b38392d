package app.hilt.binding

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import app.article.draft.QueryDraftParams
import app.media2.MediaViewModel
import app.model.AttachmentInfo
import app.model.LocalAttachment
import app.model.RichArticleItem
import app.model.create
import app.post.attachment.GalleryLauncher
import app.publisher.binding.PollBindingBase
import app.publisher.ui.PollOptionMenu
import app.result.Result
import app.util.KeyboardHelper

import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.InsertImageHelper
import com.ixlalor.community.publisher.R
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel

import media.player.MediaPickerDialog

import publish.adapter.PublishArticleAdapter
import publish.ui.ArticlePublishHelper
import publish.ui.ArticlePublisherController
import publish.ui.PollEndTimePicker

/**
 * The poll editor in the publisher: title, options (each with an optional image), the end time and
 * the circle, in one list of poll items.
 */
class PollEditorFragment : HiltBindingListFragment() {

    /**
     * Shared with the publisher shell, which owns the publish and draft buttons.
     */
    private val publishViewModel by
        viewModels<PublishArticleViewModel>(
            ownerProducer = { requireParentFragment() }
        )

    private lateinit var pollAdapter: PublishArticleAdapter

    private lateinit var publishHelper: ArticlePublishHelper

    private val endTimePicker = PollEndTimePicker()

    /** Shared with the shell, whose media picker hands the picked photos here. */
    private val mediaViewModel by viewModels<MediaViewModel>(ownerProducer = { requireParentFragment() })

    private val insertImageHelper = InsertImageHelper(this)

    private val imagePickerHelper = MediaPickerDialog()

    /** The option whose image button asked for a photo; null when the tool row's button did, for the poll's text. */
    private var imageOption: RichArticleItem? = null

    private val pollList get() = (mBinding as PollBindingBase).pollList

    private fun hideKeyboard() {
        KeyboardHelper.hideKeyboard(requireContext(), view)
    }

    private fun setupEditor() {
        publishViewModel.setPollMode(true)
        pollAdapter = PublishArticleAdapter(publishViewModel, viewLifecycleOwner, publishViewModel.articleHint)

        publishViewModel.editor = ArticlePublisherController(
            requireContext(),
            pollAdapter,
            publishViewModel,
            pollList,
            insertImageCallback = { forOption, item ->
                imageOption = item.takeIf { forOption }
                imagePickerHelper.showMediaPicker(requireContext()) { _, which -> onImageSourceSelected(which) }
            },
            addPollOptionCallback = {
                publishViewModel.handleAddPollOption(pollAdapter::addPollOption) { pollList.scrollToPosition(it) }
            },
            selectPollEndTimeCallback = { anchor, timerItem ->
                publishViewModel.handleSelectPollEndTime(::hideKeyboard) {
                    endTimePicker.show(anchor) { days -> pollAdapter.setTimerDuration(timerItem, days) }
                }
            },
            removePollOptionCallback = { anchor, option, _ ->
                publishViewModel.handleDeletePollOption(::hideKeyboard) {
                    PollOptionMenu.showRemoveMenu(anchor) { pollAdapter.removePollOption(option) }
                }
            },
            removePollImageCallback = { view, images, index ->
                GalleryLauncher.open(requireActivity(), view, images, null, "Publish_PollPublish", index, 1)
            }
        )
        pollAdapter.changeListener = publishViewModel.editor
        pollList.adapter = pollAdapter
        publishHelper = ArticlePublishHelper(requireContext(), pollList, publishViewModel)
    }

    /** 0 picks from the gallery (one photo for an option), 1 takes a photo, as in the article editor. */
    private fun onImageSourceSelected(which: Int) {
        when (which) {
            0 -> mediaViewModel.postImageSpec(3, if (imageOption != null) 1 else 9)
            1 -> insertImageHelper.takePictureAndInsert { it?.let(::insertImage) }
        }
    }

    /** The option that asked for the photo shows it; otherwise it goes into the poll's text. Either way it uploads. */
    private fun insertImage(image: LocalAttachment) {
        val option = imageOption
        if (option != null) {
            pollAdapter.updateAttachment(pollList, image.create(), option)
        } else {
            pollAdapter.addLocalAttachment(pollList, image, publishViewModel)
        }
        pollAdapter.changeListener?.clearFocus()
    }

    private fun observeViewModel() {
        // Drafts and edited polls arrive the same way; other states keep the current items.
        publishViewModel.pollItemsLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                pollAdapter.restoreArticles(result.data, publishViewModel.getPollItemValue())
            }
        }
        publishViewModel.editPollItemsLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                pollAdapter.restoreArticles(result.data, publishViewModel.getPollItemValue())
            }
        }
        publishViewModel.selectedPollItemLive.observe(viewLifecycleOwner) { circle ->
            publishViewModel.setPollItem(circle)
            pollAdapter.applyCircleJoined(circle)
        }

        // The shell's mention and link pages, opened from the tool row, and its media picker.
        publishViewModel.selectedEvent.observe(viewLifecycleOwner) { user ->
            pollAdapter.insertLinkItem(user, richTextAdapterEditText(), publishViewModel)
        }
        publishViewModel.toast.observe(viewLifecycleOwner) { link ->
            pollAdapter.insertRichText(link, richTextAdapterEditText(), publishViewModel)
        }
        mediaViewModel.selectedMediaView.observe(viewLifecycleOwner) { uris ->
            uris?.forEach { insertImageHelper.insertPicture(it, ::insertImage) }
        }
        LiveDataBus.get("delete_image").observe(viewLifecycleOwner) {
            if (it is AttachmentInfo) pollAdapter.removeAttachment(Uri.parse(it.url))
        }

        // The shell's publish button.
        publishViewModel.hideKeyboard.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled() ?: return@observe
            if (!publishHelper.checkPublishAllowed() || publishViewModel.isPublishing()) return@observe
            publishViewModel.publishPoll(publishViewModel.richItems)
        }
        // The shell's keep-draft choice on leaving.
        publishViewModel.addPollOption.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled() ?: return@observe
            publishViewModel.saveArticle(4, publishViewModel.richItems)
        }
        // Back: with content the shell asks whether to keep a draft, otherwise it closes.
        publishViewModel.showDeletePop.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled() ?: return@observe
            if (pollAdapter.canAddAttachment()) {
                publishViewModel.emitPollEndTime()
            } else {
                requireActivity().finish()
            }
        }
        LiveDataBus.get("event_delete_drafts").observe(viewLifecycleOwner) {
            publishViewModel.deleteDraftsFromDB(QueryDraftParams(requireContext(), publishViewModel.userId, 4))
        }
    }

    private fun richTextAdapterEditText() = publishViewModel.richTextAdapter.getEditText(pollList)

    private fun loadPoll() {
        if (publishViewModel.hasMomentDraft()) {
            publishViewModel.startEditPollItems(requireContext())
        } else {
            publishViewModel.startPollItems(requireContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupEditor()
        observeViewModel()
        loadPoll()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun getLayoutId2(): Int = R.layout.fragment_poll_editor
}
