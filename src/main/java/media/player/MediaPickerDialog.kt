/*
 * Shows a cancelable list dialog of media choices read from a string-array resource and passes the
 * index of the tapped item to the caller's listener. The dialog is built once and kept, so later
 * calls only show it again.
 */
package media.player

import android.content.Context
import android.content.DialogInterface
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.ixlalor.community.common.ui.R

class MediaPickerDialog {

    private var alertDialog: COUIAlertDialog? = null

    fun showMediaPicker(
        context: Context, onMediaSelectListener: ((dialog: DialogInterface, which: Int) -> Unit)?
    ) {
        // Only the first call builds the dialog, so the context and listener given then stay
        // captured and any passed on later calls are ignored.
        if (alertDialog == null) {
            alertDialog = COUIAlertDialog.Builder(context).setDialogType(1)
                .setItemsWithLabels(
                    context.resources.getTextArray(R.array.publisher_article_medias), null
                ) { dialog, which ->
                    onMediaSelected(onMediaSelectListener, dialog, which)
                }
                .setNegativeButton(R.string.nova_community_button_cancel) { dialog, which ->
                    onCancelClicked(dialog, which)
                }.create()
        }

        alertDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    private fun onMediaSelected(
        onMediaSelectListener: ((dialog: DialogInterface, which: Int) -> Unit)?,
        dialog: DialogInterface,
        which: Int
    ) {
        onMediaSelectListener?.invoke(dialog, which)
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {

    }
}
