/*
 * Holds the DiffUtil callback for InvitedRecord lists and the data-binding adapter for the
 * avatarUrl attribute. Both callback methods compare whole records with equals. So when any field
 * changes, DiffUtil treats the row as removed and re-inserted rather than updated in place.
 */
package app.ui.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.extensions.loadAvatar
import com.ixlalor.community.common.ui.R
import invite.InvitedRecord

object AvatarBinder {

    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InvitedRecord>() {
        override fun areItemsTheSame(oldItem: InvitedRecord, newItem: InvitedRecord): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: InvitedRecord, newItem: InvitedRecord): Boolean {
            return oldItem == newItem
        }
    }

    @BindingAdapter(value = ["avatarUrl"])
    @JvmStatic
    fun bindAvatar(
        imageView: ImageView,
        url: String?
    ) {
        // A null URL shows the default avatar drawable; any non-null string is passed to
        // loadAvatar.
        if (url == null) {
            imageView.setImageResource(R.drawable.ic_avatar_default)
        } else {
            imageView.loadAvatar(url)
        }
    }
}
