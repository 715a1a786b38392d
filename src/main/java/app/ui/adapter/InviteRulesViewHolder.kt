/*
 * Holder that keeps the rules binding so the adapter can set its listener.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.invitation.databinding.InvitedRulesItemBinding

class InviteRulesViewHolder(
    val binding: InvitedRulesItemBinding
) : RecyclerView.ViewHolder(binding.root)
