/*
 * Backs a grid of picked images for a post: the attachments come first, followed by one add-image
 * tile, and each cell is sized to a third of the available grid width. Callers add, remove, swap
 * and replace attachments through the public methods, and each one changes the attachments list
 * and then notifies the RecyclerView. When a manual upload or a replacement arrives whose preview
 * is not visible yet, the draft from viewModel is told through onAttachmentAdded. Each attachment
 * holder watches previewVisible so that updatePostState runs once the preview turns on.
 * toAttachmentRequests turns the list into request bodies built from the upload ids.
 */
package publish.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import app.article.AttachmentBody
import app.base.BaseApp
import app.gallery.showResToast
import app.model.Attachment
import app.model.DEFAULT
import app.publisher.binding.ItemImagePickerBinding
import variables.BindingVariables
import com.ixlalor.community.publisher.R
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import java.util.Collections
import app.util.getScreenWidth

/**
 * limit caps the number of cells, the add tile included, and updatePostState is handed to every
 * attachment holder.
 */
class AttachmentAdapter(
    private val limit: Int,
    private val viewModel: PublishArticleViewModel,
    private var updatePostState: (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is public and mutable, so outside code can change it without any notify call,
     * while getAttachments returns a copy instead.
     */
    val attachments = ArrayList<Attachment>()

    private fun getAttachment(position: Int): Attachment {
        return when {
            // Positions past the last attachment belong to the add tile, which gets DEFAULT. For
            // example, with 2 attachments, position 2 maps to DEFAULT.
            attachments.size == 0 || position > attachments.size - 1 -> DEFAULT
            else -> attachments[position]
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddImageViewHolder -> {
                holder.bind(getAttachment(position), viewModel)
            }
            is AttachmentViewHolder -> {
                holder.bind(getAttachment(position), viewModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemImagePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.container.layoutParams.let {
            // Each cell is a square a third of itemSize wide, so three cells fit across a row.
            it.height = itemSize / 3
            it.width = itemSize / 3
            binding.container.layoutParams = it
        }
        // getItemViewType gives 0 for the add tile, and any other value builds an attachment
        // holder.
        return when (viewType) {
            0 -> AddImageViewHolder(binding)
            else -> AttachmentViewHolder(binding, updatePostState)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAttachments(isManualUpload: Boolean, vararg args: Attachment) {
        args.forEach {
            // contains relies on Attachment equality, so a duplicate shows a toast and is not
            // added.
            when {
                !this.attachments.contains(it) -> {
                    // Attachments beyond nine are dropped without a toast, whatever limit is.
                    if (attachments.size < 9) {
                        // Only called on manual image uploads
                        if (isManualUpload && !it.previewVisible.get()) {
                            viewModel.getDraft()?.onAttachmentAdded(it)
                        }
                        this.attachments.add(it)
                    }
                }
                else -> {
                    BaseApp.getInstance().showResToast(R.string.nova_community_publisher_image_duplicate, 0)
                }
            }
        }
        // One full refresh runs after the whole batch, since several items may have been added.
        notifyDataSetChanged()
    }

    fun getAttachments(): List<Attachment> {
        return attachments.toList()
    }

    fun getAttachmentCount(): Int {
        return attachments.size
    }

    fun toAttachmentRequests(): List<AttachmentBody>? {
        // An empty list gives null rather than an empty list.
        return when {
            attachments.isNotEmpty() -> {
                attachments.map {
                    // Every attachment needs an imageResult with an attachId here, because a null
                    // one throws NullPointerException.
                    AttachmentBody.ofImage(it.imageResult?.attachId!!)
                }
            }
            else -> null
        }
    }

    fun isAllUploaded(): Boolean {
        // Returns true for an empty list, since all() over no elements is true.
        return attachments.all { attachmentResult ->
            attachmentResult.previewVisible.get()
        }
    }

    fun removeAttachment(uri: Uri?) {
        when {
            uri != null -> {
                attachments.run {
                    // find returns the first attachment with that uri. When none matches, remove
                    // gets null and the list stays the same, though the refresh below still runs.
                    remove(find { attachment ->
                        attachment.localAttachmentInfo.uri == uri
                    })
                }
                notifyDataSetChanged()
            }
        }
    }

    fun swapAttachments(fromPosition: Int, targetPosition: Int) {
        // Both positions must be inside the list, or Collections.swap throws
        // IndexOutOfBoundsException. notifyItemMoved reports only the move instead of a full
        // refresh.
        Collections.swap(attachments, fromPosition, targetPosition)
        notifyItemMoved(fromPosition, targetPosition)
    }

    /**
     * Matches on localAttachmentInfo.originUri (the picked image) and puts the new model at the
     * same position. If nothing matches, this does nothing.
     */
    fun replaceAttachment(attachmentUiModel: Attachment) {
        attachments.firstOrNull { searchResult ->
            attachmentUiModel.localAttachmentInfo.originUri == searchResult.localAttachmentInfo.originUri
        }?.let { replaceResult ->
            attachments.indexOf(replaceResult).let { position ->
                attachments.removeAt(position)
                attachments.add(position, attachmentUiModel)
                // Only a replacement whose preview is not yet visible is reported to the draft,
                // the same rule that manual adds follow.
                if (!attachmentUiModel.previewVisible.get()) {
                    viewModel.getDraft()?.onAttachmentAdded(attachmentUiModel)
                }
                notifyItemChanged(position)
            }
        }
    }

    fun hasAttachments(): Boolean {
        return attachments.size > 0
    }

    fun isFull(): Boolean = attachments.size >= 9

    override fun getItemCount(): Int {
        // The count is one cell more than the attachments, for the add tile, capped by limit. With
        // limit 9, 3 attachments give 4 cells, and 9 attachments give 9 cells, so the add tile
        // disappears.
        return Math.min(attachments.size + 1, limit)
    }

    // 0 is the add button, 1 an attachment
    override fun getItemViewType(position: Int): Int {
        return when {
            attachments.size == 0 || position > attachments.size - 1 -> 0
            else -> 1
        }
    }

    /**
     * Shows the add tile by swapping the close icon for the add drawable and marking the binding
     * as the add button and not uploading.
     */
    class AddImageViewHolder(private val binding: ItemImagePickerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(attachment: Attachment, viewModel: PublishArticleViewModel) {
            binding.closeButton.setImageResource(R.drawable.bg_image_add)
            binding.setVariable(BindingVariables.UPLOAD_STATE, false)
            binding.setVariable(BindingVariables.VIEW_MODEL, viewModel)
            binding.setVariable(BindingVariables.HANDLER, this)
            binding.setVariable(BindingVariables.IS_ADD_BUTTON, true)
            binding.executePendingBindings()
        }
    }

    class AttachmentViewHolder(
        private val binding: ItemImagePickerBinding,
        updatePostState: (() -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        private var attachment: Attachment? = null

        /**
         * Kept so the callback can be removed from the previous attachment when the holder is
         * recycled.
         */
        private var previewCallback: Observable.OnPropertyChangedCallback? = null

        var updatePostState: (() -> Unit)? = updatePostState
            private set

        fun bind(attachmentUiModel: Attachment, viewModel: PublishArticleViewModel) {
            // Detaches the listener from the attachment bound before. Without this step, a
            // recycled holder would still run updatePostState for an item it no longer shows.
            previewCallback?.let { attachment?.previewVisible?.removeOnPropertyChangedCallback(it) }
            previewCallback = null
            attachment = attachmentUiModel
            when {
                // Only attachments whose preview is still hidden get a listener, and it calls
                // updatePostState when previewVisible becomes true.
                attachmentUiModel?.previewVisible != null && attachmentUiModel?.previewVisible?.get() == false -> {
                    previewCallback = object : Observable.OnPropertyChangedCallback() {
                        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                            if (sender is ObservableBoolean && sender.get()) {
                                updatePostState?.invoke()
                            }
                        }
                    }.also { attachment?.previewVisible?.addOnPropertyChangedCallback(it) }
                }
            }
            binding.setVariable(BindingVariables.ATTACHMENT, attachmentUiModel)
            // Passes the current Boolean value of uploadingState, not the observable itself.
            binding.setVariable(BindingVariables.UPLOAD_STATE, attachmentUiModel.uploadingState.get())
            binding.setVariable(BindingVariables.VIEW_MODEL, viewModel)
            binding.setVariable(BindingVariables.HANDLER, this)
            binding.setVariable(BindingVariables.IS_ADD_BUTTON, false)
            binding.executePendingBindings()
        }
    }

    /**
     * Computed once, when the class is first used, from the screen width at that moment.
     */
    companion object {
        // Width left for the image grid after the screen margins
        private val itemSize = getScreenWidth(BaseApp.getInstance()) - (BaseApp.getInstance().resources.getDimensionPixelOffset(R.dimen.nova_community_horizontal_margin) * 2) - (BaseApp.getInstance().resources.getDimensionPixelOffset(R.dimen.grid_image_margin))
    }
}
