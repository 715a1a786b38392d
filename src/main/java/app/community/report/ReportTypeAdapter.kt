/*
 * Feeds report types into a RecyclerView. Each row inflates a ReportTypeItemBinding and is bound
 * to the item at its position together with the shared CommonViewModel.
 */
package app.community.report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReportTypeItemBinding
import app.model.ReportType
import app.util.getOrNull
import com.ixlalor.community.common.viewmodel.CommonViewModel

class ReportTypeAdapter(private val viewModel: CommonViewModel) :
    RecyclerView.Adapter<ReportTypeViewHolder>() {

    /**
     * The owning fragment clears and refills this list, and must call a notify method after each
     * change.
     */
    val items = mutableListOf<ReportType>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportTypeViewHolder {
        val binding = ReportTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportTypeViewHolder, position: Int) {
        holder.bind(viewModel, items.getOrNull(position))
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
