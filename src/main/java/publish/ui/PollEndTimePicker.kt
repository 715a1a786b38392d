/*
 * Shows a context menu of poll end times, read from a string array resource, anchored at a view
 * and reports the chosen value through a callback. The dialog is built once and reused on later
 * calls, so its items and click listener, including the callback, stay those of the first call.
 */
package publish.ui

import android.content.Context
import android.view.View
import app.util.dpToPx
import com.ixlalor.community.publisher.R
import app.common.contextmenu.ContextMenuDialog
import app.common.contextmenu.ContextMenuItem

class PollEndTimePicker {
    private var dialog: ContextMenuDialog? = null
    private fun buildEndTimeItems(context: Context): List<ContextMenuItem> =
        context.resources.getStringArray(R.array.poll_end_times).map {
            ContextMenuItem(null, it, false, false, true)
        }

    fun show(view: View, callback: (Int) -> Unit) {
        (dialog ?: ContextMenuDialog(view.context).apply {
            setItems(buildEndTimeItems(view.context))
            setCanceledOnTouchOutside(true)
            setOnItemClickListener { _, _, position, _ ->
                callback(
                    when (position) {
                        getItems().size - 1 -> 30
                        getItems().size - 2 -> 14
                        else -> position + 1
                    }
                )
                dismiss()
            }
            dialog = this
        }).also {
            // Padding is set on every show, whether the dialog is new or reused.
            it.setContentPadding(0, 0, dpToPx(view.context, 60F), 0)
        }.showAt(view)
    }
}
