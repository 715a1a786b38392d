/*
 * Draws an item number such as "3." in the leading margin of an ordered-list line and sizes that
 * margin. The width measured while drawing is stored and read back by getLeadingMargin, so the
 * reserved room follows the last drawn number. ignoreSpan turns off both drawing and margin, while
 * enabled turns off drawing only.
 */
package app.richtext2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import app.richtext3.RichUiHelper
import app.richtext3.SpanTextUtil
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Used by clone, which then copies enabled.
 */
class OrderedNumberSpan private constructor(
    private var number: Int,
    private var gapWidth: Int,
    private var ignoreSpan: Boolean
) : LeadingMarginSpan, LeadingSpan {

    /**
     * Stays 0 until the first draw, so before then the margin is just gapWidth.
     */
    private var measuredWidth: Float = 0f

    private var enabled: Boolean = true

    // An empty last item that is not also the first one is drawn without a number
    constructor(number: Int, gapWidth: Int, isEmpty: Boolean, isFirst: Boolean, isLast: Boolean) : this(
        number, gapWidth, isEmpty && isLast && !isFirst
    )

    /**
     * RichTextSpanApplier uses this constructor. With isStart false the margin remains but the
     * number is hidden.
     */
    constructor(number: Int, isStart: Boolean = true) : this(
        number, RichUiHelper.getNumberLeadingMargin(), false
    ) {
        enabled = isStart
    }

    fun getNumber(): Int {
        return number
    }

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        text as Spanned
        // Only the line where the span begins gets a number; wrapped lines of the item keep an
        // empty margin.
        if (!ignoreSpan && text.getSpanStart(this) == start && enabled) {
            val style = p.style
            val oldAlign = p.textAlign
            val oldSize = p.textSize
            val newSize = SpanTextUtil.getSizeChangeAt(text, start, end, 1.0f) * oldSize
            p.textSize = newSize
            p.style = Paint.Style.FILL
            // Measured at the scaled text size, so larger text reserves a wider margin.
            measuredWidth = p.measureText("$number.")
            if (RichUiHelper.isRtl()) {
                p.textAlign = Paint.Align.RIGHT
                // Right-aligned at x, with the dot placed before the digits in string order.
                c.drawText(".$number", x.toFloat(), baseline.toFloat(), p)
            } else {
                c.drawText("$number.", x.toFloat(), baseline.toFloat(), p)
            }
            p.style = style
            p.textAlign = oldAlign
            p.textSize = oldSize
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return if (ignoreSpan) {
            0
        } else max(measuredWidth.plus(6).roundToInt(), gapWidth)
    }

    override fun clone(): CopyableSpan {
        // measuredWidth is not carried over, so the clone's margin starts from gapWidth until it
        // is drawn.
        return OrderedNumberSpan(number, gapWidth, ignoreSpan).also { it.enabled = enabled }
    }
}
