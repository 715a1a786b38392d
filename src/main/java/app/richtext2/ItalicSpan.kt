/*
 * Italic StyleSpan ranked priority 2 among PrioritySpan implementations, cloned through the
 * inherited clone.
 */
package app.richtext2

import android.graphics.Typeface
import android.text.style.StyleSpan

class ItalicSpan(style: Int = Typeface.ITALIC) : StyleSpan(style), PrioritySpan {

    override val priority: Int = 2

    override fun clone(): CopyableSpan {
        return super.clone() as CopyableSpan
    }

}
