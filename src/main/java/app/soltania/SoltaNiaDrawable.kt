/*
 * Draws a fixed localized tag label on a rounded, filled shape. MaterialShapeDrawable paints the
 * background, and TextDrawableHelper supplies the paint used to centre the text. bigStyle selects
 * larger padding, text size and corner radius. The text bounds are measured once in init and
 * reused for the intrinsic height and the baseline, while the width is measured through the helper
 * on each call.
 */
package app.soltania

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.google.android.material.internal.TextDrawableHelper
import com.ixlalor.community.common.R
import com.google.android.material.resources.TextAppearance
import com.google.android.material.shape.MaterialShapeDrawable

class SoltaNiaDrawable(private val context: Context, private val bigStyle: Boolean) : MaterialShapeDrawable(),
    TextDrawableHelper.TextDrawableDelegate {
    /**
     * The label text is read once at construction and used for measuring and drawing.
     */
    private val text = context.getString(R.string.nova_community_poll_tag_text)
    private val horizontalPadding =
        context.resources.getDimensionPixelSize(if (bigStyle) R.dimen.dp_9 else R.dimen.dp_3)
    private val verticalPadding =
        context.resources.getDimensionPixelSize(if (bigStyle) R.dimen.dp_6 else R.dimen.dp_3)

    /**
     * minWidth and minHeight are lower limits for the intrinsic width and height.
     */
    private val minWidth =
        context.resources.getDimensionPixelSize(R.dimen.dp_8)
    private val minHeight =
        context.resources.getDimensionPixelSize(R.dimen.dp_12)
    private val textHelper = TextDrawableHelper(this)
    private val textBounds: Rect = Rect()

    /**
     * The text appearance must be applied to the paint before getTextBounds, so textBounds
     * reflects the final text size.
     */
    init {
        val textPaint = textHelper.textPaint
        textPaint.density = context.resources.displayMetrics.density
        // Centre alignment makes drawText's x coordinate the middle of the text, and drawLabel
        // passes bounds.centerX() for it.
        textPaint.textAlign = Paint.Align.CENTER
        val textAppearance: TextAppearance =
            TextAppearance(context, R.style.SoltaNiaTextAppearance)
        textAppearance.setTextSize(context.resources.getDimension(if (bigStyle) R.dimen.sp_12 else R.dimen.sp_10))
        textHelper.setTextAppearance(textAppearance, context)
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        val radius = context.resources.getDimension(if (bigStyle) R.dimen.dp_5 else R.dimen.dp_3)
        setCornerSize(radius)

        val tintList =
            context.resources.getColorStateList(R.color.couiSingleSecondNormal, context.theme)
        setFillColor(tintList)
    }

    private fun drawLabel(canvas: Canvas) {
        val textAppearance = textHelper.textAppearance
        if (textAppearance != null) {
            // Copies the drawable's current state into the paint, so updateTextPaintDrawState can
            // apply state-dependent text colour.
            textHelper.textPaint.drawableState = state
            textHelper.updateTextPaintDrawState(context)
        }
        canvas.drawText(text, 0, text.length, bounds.centerX().toFloat(), labelBaseline(bounds), textHelper.textPaint)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        drawLabel(canvas)
    }

    // Baseline that centres the measured text bounds vertically in the drawable
    private fun labelBaseline(bounds: Rect): Float {
        // Example: with bounds.centerY() 20 and textBounds top -10, bottom 2 (height 12), the
        // baseline is 20 + 6 - 2 = 24, so the text box spans 14 to 26 and is centred on 20.
        return (bounds.centerY() + textBounds.height() / 2f) - textBounds.bottom
    }

    private fun measureLabel(): Float {
        return textHelper.getTextWidth(text)
    }

    override fun onTextSizeChange() {
        // The helper calls this when its text size changes; invalidateSelf requests a redraw with
        // the updated paint.
        invalidateSelf()
    }

    override fun getIntrinsicHeight(): Int {
        // Example: a text height of 10 with verticalPadding 3 gives 16; if minHeight is larger,
        // minHeight is returned.
        return (textBounds.height() + verticalPadding * 2).coerceAtLeast(minHeight)
    }

    override fun getIntrinsicWidth(): Int {
        // The label width plus padding on both sides, truncated to Int and then raised to at least
        // minWidth.
        return (measureLabel() + horizontalPadding * 2).toInt().coerceAtLeast(minWidth)
    }

    public override fun onStateChange(state: IntArray): Boolean {
        // Only makes the inherited method public; its behaviour is unchanged.
        return super.onStateChange(state)
    }
}
