/*
 * Bold span ranked priority 1 that thickens glyphs by stroking their outlines, with a thinner
 * stroke when RichUiHelper reports a scaled-down font.
 */
package app.richtext2

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.StyleSpan
import app.richtext3.RichUiHelper

class BoldSpan(style: Int = Typeface.BOLD) : StyleSpan(style), PrioritySpan {

    override val priority: Int = 1

    /**
     * super is not called, so StyleSpan's typeface change is not applied to the draw paint; the
     * stroke alone makes the text look bold.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.style = Paint.Style.FILL_AND_STROKE
        if (RichUiHelper.isFontScaledDown()) {
            paint.strokeWidth = 1.1f
        } else {
            paint.strokeWidth = 1.5f
        }
    }

    override fun clone(): CopyableSpan {
        return super.clone() as CopyableSpan
    }

}
