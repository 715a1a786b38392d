/*
 * Holder that keeps the header binding so the adapter can set its info.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.invitation.databinding.InvitedRecordHeaderBinding

class InvitationViewHolder(
    val binding: InvitedRecordHeaderBinding
) : RecyclerView.ViewHolder(binding.root)
