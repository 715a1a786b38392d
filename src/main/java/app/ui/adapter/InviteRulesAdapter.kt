package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.invitation.InvitationListener
import app.invitation.databinding.InvitedRulesItemBinding

/**
 * Shows one rules row whose binding receives the listener itself as its data.
 */
class HandlerListAdapter(private val mHandler: InvitationListener) : RecyclerView.Adapter<HandlerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HandlerViewHolder {
        val binding = InvitedRulesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HandlerViewHolder(binding)
    }

    /**
     * Fixed at one row, so onBindViewHolder ignores position.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: HandlerViewHolder, position: Int) {
        holder.binding.setRules(mHandler)
    }
}
