/*
 * Clickable user mention ranked priority 7 that passes its user id to a replaceable callback and
 * draws in a fixed color without underline. With a null callback, clicks do nothing.
 */
package app.richtext2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.LinkInserter

class UserClickSpan(
    private val nickname: String,
    private val userId: Long,
    private var color: Int = LinkInserter.getLinkColor(),
    private var clickAction: ((Long) -> Unit)? = null
) : ClickableSpan(), PrioritySpan {

    override fun onClick(widget: View) {
        clickAction?.invoke(userId)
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

    fun getUserId(): Long {
        return userId
    }

    fun setClickAction(action: ((Long) -> Unit)?) {
        clickAction = action
    }

}
