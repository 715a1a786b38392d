/*
 * Runs a one-to-one chat screen. It reads the receiver uid from the hosting activity's intent,
 * asks ChatViewModel to launch the chat, and shows the ViewModel's message snapshot in a list.
 * Three LiveData streams drive the UI: the launch result starts the fetch loop and sets the title,
 * page results update the loading view and the list, and send results clear the input and scroll
 * down. The receiver uid sits in preferences from launch until the view is destroyed. When the
 * fragment is destroyed, the last message is posted on LiveDataBus as a changed conversation.
 */
package app.chat.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseApp
import app.base3.BaseFragment
import app.result.Result
import app.util.SoftInputUtils
import app.util.showResultErrorToast
import app.util.showToast
import app.util.showToastRes
import chat.ChatConversation
import chat.ChatMessageItem
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.social.R
import com.ixlalor.community.social.viewmodel.ChatViewModel
import social.adapter.ContentAdapter
import social.binding.PostBindingBase

class ChatFragment : Hilt_ChatFragment<PostBindingBase>() {
    private val viewModel by viewModels<ChatViewModel>()
    private val adapter by lazy { ContentAdapter() }
    /**
     * -1 means no receiver; while it stays -1, loadChatReceiver shows the error state instead of
     * launching.
     */
    private var receiverUid = -1L

    override fun getLayoutId(): Int = R.layout.fragment_chat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        receiverUid = requireActivity().intent.getLongExtra("key_message_chat_receiver_uid", -1L)

        setupToolbar(mBinding.toolbar)
        setupRefresh()
        setupMessageList()
        observeViewModel()
        loadChatReceiver()
    }

    private fun setupRefresh() {
        mBinding.refreshLayout.apply {
            setEnableLoadMore(true)
            setEnableRefresh(false)
            // Refreshing asks for page 1, and the page observer treats page 1 as the refresh to
            // finish.
            setOnRefreshListener { viewModel.fetchChatMessages(1) }
        }
    }

    private fun observeViewModel() {
        viewModel.pageResultLive.observe(viewLifecycleOwner) { (page, result) ->
            when (result) {
                is Result.Success -> {
                    mBinding.loadingView.setState(4)
                    // Page 1 only ends the refresh animation. Any other page scrolls to the newest
                    // message after 200 ms, after the adapter has been handed the new data below.
                    if (page == 1) {
                        mBinding.refreshLayout.finishRefresh()
                    } else {
                        mBinding.messageList.postDelayed({ scrollToBottom() }, 200L)
                    }
                    // toMutableList gives the adapter its own copy of the snapshot, so later
                    // changes in the ViewModel don't alter the list being diffed.
                    adapter.setDiffNewData(viewModel.messageSnapshot.toMutableList())
                }

                is Result.Error -> {
                    mBinding.loadingView.setState(0)
                    if (page == 1) mBinding.refreshLayout.finishRefresh()
                }

                is Result.NoNetwork -> {
                    mBinding.loadingView.setState(5)
                }

                else -> {}
            }
        }

        viewModel.launchResultLive.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    // Only a launch result that carries userInfo fills the list, starts the fetch
                    // loop and sets the title. Without it, nothing on screen changes.
                    result.data.userInfo?.let { info ->
                        adapter.setDiffNewData(viewModel.messageSnapshot.toMutableList())
                        viewModel.startFetchLoop()
                        requireActivity().title = info.nicknameOrEmpty
                    }
                }

                is Result.Error -> mBinding.loadingView.setState(0)
                is Result.NoNetwork -> mBinding.loadingView.setState(5)
                else -> {}
            }
        }

        viewModel.sendResultLive.observe(viewLifecycleOwner) { result ->
            mBinding.sendButton.isEnabled = true
            when (result) {
                is Result.Success -> {
                    adapter.setDiffNewData(viewModel.messageSnapshot.toMutableList())
                    mBinding.messageInput.text = null
                    mBinding.messageList.postDelayed({ scrollToBottom() }, 200L)
                }

                is Result.Error -> result.showResultErrorToast(R.string.nova_community_server_error)
                is Result.NoNetwork -> requireActivity().showToastRes(R.string.no_network)
                is Result.Loading -> mBinding.sendButton.isEnabled = false
            }
        }
    }

    private fun setupMessageList() {
        mBinding.messageList.adapter = adapter
        mBinding.loadingView.setErrorRetry {
            mBinding.loadingView.setState(2)
            loadChatReceiver()
        }
        mBinding.messageInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                scrollToBottom()
            }
        }
        mBinding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Input made only of whitespace keeps send disabled. The click handler below
                // checks only for empty text and sends the text untrimmed.
                mBinding.sendButton.isEnabled = s.toString().trim().isNotEmpty()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        mBinding.sendButton.setOnClickListener {
            val content = mBinding.messageInput.text.toString()
            if (content.isNotEmpty()) {
                viewModel.sendMessage(content)
            }
        }
        (mBinding.messageList.layoutManager as LinearLayoutManager).stackFromEnd = true
    }

    private fun loadChatReceiver() {
        if (receiverUid != -1L) {
            // The uid stays in preferences for the life of the view; onDestroyView removes it.
            BaseApp.instance.preferences.put("key_message_chat_receiver_uid", receiverUid)
            viewModel.launchChat(receiverUid)
        } else {
            mBinding.loadingView.setState(0)
        }
    }

    override fun shouldInterceptBack(): Boolean {
        // While the keyboard is showing, back only hides it and is consumed. Otherwise false lets
        // normal back handling run.
        return if (SoftInputUtils.isImeVisible(mBinding.root)) {
            SoftInputUtils.hideSoftInput(mBinding.root)
            true
        } else {
            false
        }
    }

    /**
     * Targets the last index: with 10 items, position 9. With an empty adapter the index is -1.
     */
    private fun scrollToBottom() {
        (mBinding.messageList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            adapter.itemCount - 1,
            Int.MIN_VALUE
        )
    }

    override fun onDestroy() {
        // Runs only when messages exist. The last snapshot entry is cast to ChatMessageItem, so
        // the list must end with that type.
        if (viewModel.messageSnapshot.isNotEmpty()) {
            val lastItem = (viewModel.messageSnapshot.last() as ChatMessageItem).data
            // A conversation event is built only when both groupId and group are non-null;
            // otherwise nothing is posted.
            viewModel.groupId?.let { id ->
                viewModel.group?.let { group ->
                    val uid = BaseApp.instance.currentUser?.id
                    val conversation = ChatConversation(
                        uid, id, 1, viewModel.lastTimestamp,
                        lastItem.createTime, 0, lastItem.id, group.id, lastItem.message, group,
                    )
                    LiveDataBus.get("event_chat_conversation_changed")
                        .post(conversation)
                }
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the uid stored by loadChatReceiver.
        BaseApp.instance.preferences.remove("key_message_chat_receiver_uid")
    }
}
