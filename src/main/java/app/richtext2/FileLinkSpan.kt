/*
 * Clickable file link ranked priority 7 that hands its file URL to a replaceable callback and
 * draws in a fixed color without underline.
 */
package app.richtext2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.LinkInserter

class FileLinkSpan(
    private val fileUrl: String,
    private val fileName: String,
    private var color: Int = LinkInserter.getLinkColor(),
    private var clickAction: ((String) -> Unit)? = null,
) : ClickableSpan(), PrioritySpan {

    override fun onClick(widget: View) {
        // With no callback set, a click does nothing.
        clickAction?.invoke(fileUrl)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }

    override fun clone(): CopyableSpan {
        return super.clone() as CopyableSpan
    }

    override val priority: Int = 7

    fun getFileUrl(): String {
        return fileUrl
    }

    fun setClickAction(action: ((String) -> Unit)?) {
        clickAction = action
    }

}
