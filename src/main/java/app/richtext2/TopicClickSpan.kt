/*
 * A clickable topic span drawn in its own color without underline. On click it passes topic to
 * clickAction, and clicks do nothing while clickAction is null.
 */
package app.richtext2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.LinkInserter

class TopicClickSpan(
    val topic: String,
    private val topicName: String,
    private var color: Int = LinkInserter.getLinkColor(),
    var clickAction: ((String) -> Unit)? = null
) : ClickableSpan(), PrioritySpan {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        clickAction?.invoke(topic)
    }

    override val priority: Int = 7
}
