/*
 * Wraps a bottom sheet dialog that lists circles in a vertical RecyclerView, whose adapter reports
 * a single choice through singleCheckCallback. The view is built once in the constructor, so
 * updateSelectedCircles can be called before or after show. Both show and dismiss check isShowing
 * first, so repeated calls have no extra effect.
 */
package app.circle

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.COUIPanelPreferenceLinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.CircleInfo
import app.publisher.binding.SelectDialogBinding
import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialog
import com.ixlalor.community.publisher.R
import publish.adapter.CircleInfoAdapter

class CircleSelectDialog(
    private val context: Context,
    private val title: Int,
    private val singleCheckCallback: (CircleInfo?) -> Unit
) {

    /**
     * Created once with the DefaultBottomSheetDialog style and reused for every show.
     */
    private var dialog = COUIBottomSheetDialog(context, R.style.DefaultBottomSheetDialog)
    private lateinit var selectedAdapter: CircleInfoAdapter

    init {
        setupViews()
    }

    private fun setupViews() {
        // Inflated with a null parent and attachToRoot set to false because the dialog takes the
        // root through setContentView.
        var binding = DataBindingUtil.inflate<SelectDialogBinding>(LayoutInflater.from(context), R.layout.dialog_selected_circle, null, false)
        dialog.setContentView(binding.root)
        val linearLayoutManager = COUIPanelPreferenceLinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        // Item animations are turned off, so list changes appear without animation.
        binding.recyclerView.setItemAnimator(null)
        binding.toolbar.setTitle(title)
        binding.toolbar.setIsTitleCenterStyle(true)

        selectedAdapter = CircleInfoAdapter(context,singleCheckCallback)
        binding.recyclerView.adapter = selectedAdapter
    }



    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
    fun show(){
        if(!dialog.isShowing){
            dialog.show()
        }
    }

    fun updateSelectedCircles(circleJoinedInfoList: List<CircleInfo>) {
        selectedAdapter.setCircles(circleJoinedInfoList)
    }

}
