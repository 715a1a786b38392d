/*
 * Holds one report-type row and puts its item, which may be null, and the shared CommonViewModel
 * into the row's data binding.
 */
package app.community.report

import androidx.recyclerview.widget.RecyclerView
import app.binding.ReportTypeItemBinding
import app.model.ReportType
import com.ixlalor.community.common.viewmodel.CommonViewModel

class ReportTypeViewHolder(private val dataBinding: ReportTypeItemBinding) :
    RecyclerView.ViewHolder(dataBinding.root) {

    fun bind(viewModel: CommonViewModel, reportType: ReportType?) {
        dataBinding.setItem(reportType)
        dataBinding.setViewModel(viewModel)
    }

}
