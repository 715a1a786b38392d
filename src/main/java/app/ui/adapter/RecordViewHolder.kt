/*
 * Holder that keeps the record item binding for RecordListAdapter.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.invitation.databinding.InvitedRecordItemBinding

class RecordViewHolder(
    val binding: InvitedRecordItemBinding
) : RecyclerView.ViewHolder(binding.root)
