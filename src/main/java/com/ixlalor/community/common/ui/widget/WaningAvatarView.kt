/*
 * Draws an avatar image with an optional circular bite cut near its bottom-end corner, rebuilt on
 * size changes and by setClipCircle and removed in onDraw only after setClipEnabled(true).
 */
package com.ixlalor.community.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.utils.widget.ImageFilterView

class WaningAvatarView(context: Context?, attrs: AttributeSet?):ImageFilterView(context,attrs) {

    private var inset: Float = 0F
    private var extraRadius: Float = 0F
    private var clipEnabled: Boolean = false

    private val clipPath = Path()

    private fun updateClipPath(w: Int,h: Int){
        // The centre sits inset pixels in from the padded end and bottom edges with radius inset +
        // extraRadius; e.g. a 100×100 view without padding, inset 10 and extraRadius 2 cuts radius
        // 12 at (90, 90). Zero size or inset leaves the path empty.
        if (inset > 0 && w>0 && h>0){
            val x = (w -paddingEnd - inset)
            val y = (h - paddingBottom - inset)
            val r = inset + extraRadius
            clipPath.reset()
            clipPath.addCircle(x, y ,r, Path.Direction.CW)
        } else {
            clipPath.reset()
        }
    }

    fun setClipCircle(inset: Float, extraRadius: Float) {
        this.inset = inset
        this.extraRadius = extraRadius
        updateClipPath(width,height)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (clipEnabled && canvas != null) {
            canvas.clipOutPath(clipPath)
        }
        super.onDraw(canvas)
    }

    fun setClipEnabled(enabled: Boolean) {
        clipEnabled = enabled
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateClipPath(w,h)
    }
}
