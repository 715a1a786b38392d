/*
 * Single-row adapter: getItemCount is always 1, so it always shows exactly one header row. It
 * inflates InvitedRecordHeaderBinding without attaching it to the parent and binds the
 * InvitationInfo passed at construction. The info is a private val, so the row always shows the
 * same data.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.invitation.databinding.InvitedRecordHeaderBinding
import invite.InvitationInfo

class InvitationListAdapter(private val invitation: InvitationInfo) : RecyclerView.Adapter<InvitationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationViewHolder {
        val binding = InvitedRecordHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvitationViewHolder(binding)
    }

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: InvitationViewHolder, position: Int) {
        // position is ignored because the only row always gets the constructor's info.
        holder.binding.setInfo(invitation)
    }
}
