/*
 * Single-row adapter: getItemCount is always 1, so it always shows exactly one rules row. It
 * inflates InvitedRulesItemBinding without attaching it to the parent. On bind it passes the
 * InvitationListener given at construction to the layout as its rules variable.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.invitation.InvitationListener
import app.invitation.databinding.InvitedRulesItemBinding

class InviteRulesAdapter(private val mHandler: InvitationListener) : RecyclerView.Adapter<InviteRulesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteRulesViewHolder {
        val binding = InvitedRulesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InviteRulesViewHolder(binding)
    }

    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: InviteRulesViewHolder, position: Int) {
        // position is ignored because the only row always gets the constructor's listener.
        holder.binding.setRules(mHandler)
    }
}
