/*
 * Draws a ring: a faint full circle and, over it, a rounded arc clockwise from the top whose
 * length is progress out of max.
 */
package com.ixlalor.community.invitation.widget.circularprogressindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ixlalor.community.invitation.R

/**
 * A ring showing progress out of max: the track in full and the used part as an arc from the top.
 */
class CircularProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progress = 0
    private var max = 0
    /**
     * Stroke width of 6 dp in pixels, e.g. 18 px at density 3.
     */
    private val stroke = resources.displayMetrics.density * 6
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = 0x1F000000
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = context.getColor(R.color.color_primary)
    }
    private val bounds = RectF()

    fun setProgress(progress: Int, max: Int) {
        this.progress = progress
        this.max = max
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke keeps the drawn line inside the padded bounds.
        val half = stroke / 2
        bounds.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        if (max > 0) {
            // Clamped first, so progress 3 of 4 sweeps 270 degrees, 5 of 4 a full circle and -1
            // nothing; the max > 0 check avoids dividing by zero.
            val sweep = 360f * progress.coerceIn(0, max) / max
            canvas.drawArc(bounds, -90f, sweep, false, progressPaint)
        }
    }
}
