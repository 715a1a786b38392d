/*
 * Draws a filled circle in the leading margin of an unordered-list item and reserves room for it.
 * Gap, radius and padding default to RichUiHelper values read at construction. The three-argument
 * constructor overrides gap and radius and switches on a custom color. Drawing happens only on the
 * line where the span starts, so wrapped lines of the same item keep the indent without a bullet.
 */
package app.richtext2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import app.richtext3.RichUiHelper
import app.richtext3.SpanTextUtil

class BulletSpan private constructor() : LeadingMarginSpan, LeadingSpan {

    private var isStart: Boolean = true

    private var gapWidth: Int = RichUiHelper.getBulletGapWidth()

    private var bulletRadius: Int = RichUiHelper.getBulletRadius()

    private var bulletOffset: Int = RichUiHelper.getBulletPadding()

    private var color: Int = 0

    private var useColor: Boolean = false

    /**
     * With isStart false the margin is still reserved, but the bullet is never drawn.
     */
    constructor(isStart: Boolean = true) : this() {
        this.isStart = isStart
    }

    constructor(gapWidth: Int, color: Int, bulletRadius: Int) : this() {
        this.gapWidth = gapWidth
        this.bulletRadius = bulletRadius
        this.color = color
        this.useColor = true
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
        // Text that is not Spanned throws ClassCastException here.
        text as Spanned
        if (text.getSpanStart(this) == start && isStart) {
            val style = p.style
            var oldColor = 0
            val oldSize = p.textSize
            if (useColor) {
                oldColor = p.color
                p.color = color
            }
            p.style = Paint.Style.FILL
            // The paint takes the size factor at this line, so the bullet is centred on enlarged
            // or shrunk text. The old size is restored below.
            val newSize = SpanTextUtil.getSizeChangeAt(text, start, end, 1.0f) * oldSize
            p.textSize = newSize

            val fontMetrics = p.fontMetrics
            // ascent is negative, so descent minus ascent is the font height. For example, ascent
            // -30 and descent 8 put the centre 19 px below top.
            val yPosition = (fontMetrics.descent - fontMetrics.ascent) / 2 + top
            // dir is -1 in right-to-left paragraphs, so the centre sits radius plus padding away
            // from x on the text side in either direction.
            c.drawCircle(x + dir * (bulletRadius + bulletOffset).toFloat(), yPosition.toFloat(), bulletRadius.toFloat(), p)
            p.textSize = oldSize
            if (useColor) {
                p.color = oldColor
            }
            p.style = style
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // For example, radius 6 and gap 20 reserve 32 px on every line of the item, first or not.
        return 2 * bulletRadius + gapWidth
    }

    override fun clone(): CopyableSpan {
        return super.clone() as CopyableSpan
    }

}
