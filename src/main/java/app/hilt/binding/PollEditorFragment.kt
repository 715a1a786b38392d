package app.hilt.binding

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import app.article.draft.QueryDraftParams
import app.publisher.binding.PollBindingBase
import app.publisher.ui.PollOptionMenu
import app.result.Result
import app.util.KeyboardHelper

import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.publisher.R
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel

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

    private fun hideKeyboard() {
        KeyboardHelper.hideKeyboard(requireContext(), view)
    }

    private fun setupEditor() {
        val pollList = (mBinding as PollBindingBase).pollList
        publishViewModel.setPollMode(true)
        pollAdapter = PublishArticleAdapter(publishViewModel, viewLifecycleOwner, publishViewModel.articleHint)

        publishViewModel.editor = ArticlePublisherController(
            requireContext(),
            pollAdapter,
            publishViewModel,
            pollList,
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
            }
        )
        pollAdapter.changeListener = publishViewModel.editor
        pollList.adapter = pollAdapter
        publishHelper = ArticlePublishHelper(requireContext(), pollList, publishViewModel)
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
