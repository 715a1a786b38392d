/*
 * Adapts an Android Drawable into a Paintable. The drawable's invalidations increment the frame
 * state, and onDraw reads that state, so animated frames cause a redraw. onStart attaches the
 * callback, makes the drawable visible and starts any animation, while onStop and onAbandon undo
 * these steps. Delayed frames are scheduled on the main-thread handler.
 */
package drawable.wrap

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import drawing.DrawArea
import geometry.Extent
import geometry.extentOf
import graphics.TintFilter
import graphics.toNativeCanvas
import graphics.toPlatformFilter
import layout.Direction
import render.Paintable
import state.ImagesModel
import state.MutableState
import state.SnapshotState
import kotlin.math.roundToInt

class DrawableWrapper(val drawable: Drawable) : Paintable(), ImagesModel {

    // Bumped on every invalidation and read in onDraw, so drawing depends on it.
    private val frame: MutableState<Int> = SnapshotState.stateOf(0)

    init {
        // A negative intrinsic size means the drawable has none, so its bounds are left as they
        // are until the first draw.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    private inner class DrawableCallback : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            ++frame.value
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
            MainHandler.Handler.postAtTime(what, time)
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) =
            MainHandler.Handler.removeCallbacks(what)
    }

    /**
     * Kept in a field because a Drawable holds its callback only weakly, so an unreferenced
     * callback could be collected.
     */
    private val callback: Drawable.Callback by lazy { DrawableCallback() }

    override fun onStop() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        // With the callback cleared, later invalidations no longer change frame.
        drawable.callback = null
    }

    override fun onStart() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onAbandon() {
        onStop()
    }

    override fun applyLayoutDirection(layoutDirection: Direction): Boolean = when (layoutDirection) {
        Direction.Ltr -> drawable.setLayoutDirection(android.util.LayoutDirection.LTR)
        Direction.Rtl -> drawable.setLayoutDirection(android.util.LayoutDirection.RTL)
    }

    /**
     * If either side is negative, the result is Unspecified.
     */
    override fun intrinsicSize(): Extent = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
        extentOf(drawable.intrinsicWidth, drawable.intrinsicHeight)
    } else {
        Extent.Unspecified
    }

    override fun DrawArea.onDraw() = drawContext.canvas.run {
        // The value is read only so that drawing depends on frame.
        frame.value
        // The bounds follow the draw area each time, rounded, so a width of 99.6 becomes 100.
        drawable.setBounds(0, 0, this@onDraw.size.width.roundToInt(), this@onDraw.size.height.roundToInt())
        try {
            save()
            drawable.draw(toNativeCanvas())
        } finally {
            // Restoring in finally keeps the canvas state balanced even if draw throws.
            restore()
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // An alpha of 0.5 gives 127.5, which rounds to 128, and the clamp keeps inputs outside 0
        // to 1 within 0..255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0..255)
        return true
    }

    override fun applyColorFilter(colorFilter: TintFilter?): Boolean {
        drawable.colorFilter = colorFilter?.toPlatformFilter()
        return true
    }
}
