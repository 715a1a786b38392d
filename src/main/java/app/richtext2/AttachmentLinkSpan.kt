/*
 * Clickable span that opens one attachment in the gallery route and draws in the shared link color
 * without underline. It extends URLSpan with an empty URL, so the URL string plays no part and
 * clicks are handled entirely in onClick.
 */
package app.richtext2

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseApp
import app.model.AttachmentInfo
import com.ixlalor.richtext.core.R
import com.xiaojinzi.component.impl.Router

class AttachmentLinkSpan(private val attachmentInfo: AttachmentInfo) : URLSpan(""), PrioritySpan {

    override val priority: Int = 8

    override fun onClick(widget: View) {
        // The list holds only this attachment, so index 0 is always the one shown.
        Router.with(widget.context)
            .hostAndPath("gallery/activity")
            .putParcelableArrayList("image_list", arrayListOf(attachmentInfo))
            .putString("transition_name_prefix", "image_")
            .putInt("image_Index", 0)
            .putInt("expand_count", 1)
            .putInt("features", 6)
            .forward()
    }

    override fun updateDrawState(ds: TextPaint) = ds.run {
        // super first sets the link color and underline; both are then replaced by the lines
        // below.
        super.updateDrawState(ds)
        val linkColor = ContextCompat.getColor(BaseApp.instance, R.color.common_link_text_color)
        ds.color = linkColor
        ds.isUnderlineText = false
    }

    override fun clone(): CopyableSpan {
        return super.clone() as CopyableSpan
    }

    fun getAttachmentInfo(): AttachmentInfo {
        return attachmentInfo
    }
}
