/*
 * Draws a checkbox in the leading margin of the paragraph it covers, makes the span's last line
 * tall enough for the box, fades the text while checked and flips state on tap. drawLeadingMargin
 * records the span range and the box bounds on each draw, and hitTest and onClick rely on those
 * values, so they only mean something after a first draw. The checked flag lives in a CheckState,
 * and onClick reports changes to a weakly held listener.
 */
package checkbox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.richtext2.CopyableSpan
import app.richtext2.LeadingSpan
import app.richtext3.RichUiHelper
import app.richtext3.SpanTextUtil
import com.ixlalor.richtext.core.R
import java.lang.ref.WeakReference

class CheckBoxSpan(checkBoxDrawable: Array<Drawable?>?, check: Boolean) : CharacterStyle(),
    LeadingSpan,
    LeadingMarginSpan, LineHeightSpan, CheckBoxListener {

    companion object

    private var context: Context? = null

    private var checkedState = false

    private var spanStart = 0
    private var spanEnd = 0
    private var bounds = Rect()
    private var listener: WeakReference<CheckBoxChangeListener>? = null


    /**
     * Falls back to RichUiHelper.mApp when no context is set; the drawable is loaded on first use.
     */
    private val checkedDrawable: Drawable by lazy {
        val c = context ?: RichUiHelper.mApp
        ContextCompat.getDrawable(
            c,
            R.drawable.checkbox_on
        )!!
    }

    private val uncheckedDrawable: Drawable by lazy {
        val c = context ?: RichUiHelper.mApp
        ContextCompat.getDrawable(
            c,
            R.drawable.checkbox_off
        )!!
    }

    private var leadingMargin: Int = RichUiHelper.getNumberLeadingMargin()
    private var checkDrawables: Array<Drawable?>? = checkBoxDrawable
    private var initialChecked: Boolean = check
    private val checkState: CheckState = CheckState("checkbox", initialChecked)

    /**
     * Slot 0 holds the checked image and slot 1 the unchecked one; an empty slot falls back to the
     * built-in drawable, so [a, null] shows a when checked and checkbox_off otherwise.
     */
    private fun getCheckDrawable(isCheck: Boolean): Drawable {
        return if (checkDrawables != null) {
            checkDrawables!![if (isCheck) 0 else 1] ?: if (isCheck) checkedDrawable else uncheckedDrawable
        } else
            if (isCheck) checkedDrawable else uncheckedDrawable
    }
    /**
     * Reports the range recorded by the last drawLeadingMargin call, which is 0..0 before any
     * draw.
     */
    override fun onClick() {
        checkState.checked = !checkState.checked
        this.listener?.get()?.apply {
            onCheckChanged(spanStart, spanEnd, checkState.checked)
        }
    }

    override fun chooseHeight(
        text: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int,
        fm: Paint.FontMetricsInt
    ) {
        val spanned = text as Spanned
        // only the line where the span ends is grown to fit the checkbox
        if (end == spanned.getSpanEnd(this)) {
            val d = getCheckDrawable(this.checkState.checked)
            val size = d.intrinsicHeight
            // This is the height from the span's top to this line's bottom; with v = spanstartv =
            // 100, descent 10, ascent -30 and a 60px box, need is 40 and delta is 20, so descent
            // grows to 30.
            var need = v + fm.descent - fm.ascent - spanstartv
            var delta = size - need
            if (delta > 0) {
                fm.descent += delta
            }

            need = v + fm.bottom - fm.top - spanstartv
            delta = size - need
            if (delta > 0) {
                fm.bottom += delta
            }
        }
    }

    override fun hitTest(editText: EditText, eventX: Int, eventY: Int): Boolean {
        // Bounds are in layout coordinates, so the touch point is shifted by the compound padding
        // and the scroll offset before testing.
        return bounds.contains(
            eventX - editText.compoundPaddingLeft,
            eventY + editText.scrollY - editText.compoundPaddingTop
        )
    }

    override fun drawLeadingMargin(
        canvas: Canvas, p: Paint, right: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout
    ) {
        // Only the first line of the paragraph gets a box.
        if (!first) {
            return
        }

        val spanned = text as Spanned
        spanStart = spanned.getSpanStart(this)
        spanEnd = spanned.getSpanEnd(this)
        val lineTop = layout.getLineTop(layout.getLineForOffset(spanStart))
        val drawable = getCheckDrawable(this.checkState.checked)
        val textSize = p.textSize
        // The paint is shared, so the scaled text size is restored at the end of the method.
        p.textSize = textSize * SpanTextUtil.getSizeChangeAt(spanned, start, end, 1f)
        // Centres the box in the text height: text 40px high and box 30px gives offset 5; a taller
        // box is clamped to 0 and hangs below.
        var offset: Int =
            ((p.fontMetrics.descent - p.fontMetrics.ascent - drawable.intrinsicHeight) / 2f).toInt()
        if (offset < 0) {
            offset = 0
        }
        bounds.top = lineTop + offset
        bounds.bottom = bounds.top + drawable.intrinsicHeight
        // Right to left, the box ends at the given edge; otherwise it starts there.
        if (dir < 0) {
            bounds.right = right
            bounds.left = right - drawable.intrinsicWidth
        } else {
            bounds.left = right
            bounds.right = right + drawable.intrinsicWidth
        }

        drawable.bounds = bounds
        drawable.draw(canvas)

        p.textSize = textSize
    }

    /**
     * Unlike onClick, this does not notify the listener.
     */
    override fun setChecked(checked: Boolean) {
        if (checkState.checked != checked) {
            checkedState = checked
            checkState.checked = checked
        }
    }

    /**
     * Only the drawables and current state carry over; the listener and recorded bounds do not.
     */
    override fun clone(): CopyableSpan {
        return CheckBoxSpan( checkDrawables, this.isChecked)
    }

    val isChecked: Boolean
        get() {
            return checkState.checked
        }

    fun setListener(listener: CheckBoxChangeListener) {
        this.listener = WeakReference(listener)
    }

    override fun updateDrawState(ds: TextPaint) {
        // 76 of 255 is about 30% opacity.
        ds.alpha = if (checkState.checked) 76 else 255
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // The same margin is used for every line, read once at construction.
        return leadingMargin
    }
}
