/*
 * ListAdapter for invited records, diffed with AvatarBinder.DIFF_CALLBACK. Each row gets its
 * record and the date format shared by every row. The layout is inflated without attaching it to
 * the parent, and RecyclerView attaches it later.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.invitation.databinding.InvitedRecordItemBinding
import invite.InvitedRecord
import java.text.DateFormat

class RecordListAdapter(private val recordDateFormat: DateFormat) :
    ListAdapter<InvitedRecord, RecordViewHolder>(AvatarBinder.DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val binding = holder.binding
        binding.setRecord(getItem(position))
        binding.setDateFormat(recordDateFormat)
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show its previous record.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val binding = InvitedRecordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordViewHolder(binding)
    }
}
