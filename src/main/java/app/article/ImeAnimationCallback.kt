/*
 * Follows keyboard (IME) inset animations and, when an IME animation ends, reports how far the
 * keyboard rises above the system bars. onProgress copies the current IME, navigation bar and
 * system bar bottom insets into fields on every frame. onEnd later reads those fields to work out
 * the offset passed to notifyWindowBottom. The keyboard counts as shown only when its inset is
 * more than half of EditorLimits.maxHeight; otherwise 0 is reported.
 */
package app.article

import android.graphics.Insets
import android.view.WindowInsets
import android.view.WindowInsetsAnimation

class ImeAnimationCallback(
    dispatchMode: Int,
    private val notifyWindowBottom: ((bottom: Int) -> Unit)?
) : WindowInsetsAnimation.Callback(dispatchMode) {

    private var imeBottom: Int = 0
    private var systemBarsBottom: Int = 0
    /**
     * Set on each progress frame and read only when the animation ends.
     */
    private var imeShowing: Boolean = false
    private var navigationBarsBottom: Int = 0

    override fun onProgress(
        insets: WindowInsets,
        runningAnimations: MutableList<WindowInsetsAnimation>
    ): WindowInsets {
        updateInsets(runningAnimations, insets)
        return insets
    }

    private fun updateInsets(runningAnimations: MutableList<WindowInsetsAnimation>, insets: WindowInsets) {
        // The loop body ignores the animation and reads the same insets on each pass, so the
        // fields hold this frame's values; with no running animations nothing changes.
        for (animation in runningAnimations) {
            val imeInsets = insets.getImeInsets()
            imeBottom = imeInsets.bottom

            val navInsets = insets.getNavigationBarsInsets()
            navigationBarsBottom = navInsets.bottom

            imeShowing = isImeOrNavigationBarShown(imeBottom)

            val systemBarsInsets = insets.getSystemBarsInsets()
            systemBarsBottom = systemBarsInsets.bottom
        }
    }

    override fun onStart(
        animation: WindowInsetsAnimation,
        bounds: WindowInsetsAnimation.Bounds
    ): WindowInsetsAnimation.Bounds {
        return super.onStart(animation, bounds)
    }

    override fun onEnd(animation: WindowInsetsAnimation) {
        super.onEnd(animation)
        notifyIfImeFinished(animation)
    }

    private fun WindowInsets.getImeInsets(): Insets {
        return getInsets(WindowInsets.Type.ime())
    }

    /**
     * 获取导航栏的插入
     */
    private fun WindowInsets.getNavigationBarsInsets(): Insets {
        return getInsets(WindowInsets.Type.navigationBars())
    }

    /**
     * 获取系统条（状态栏和导航栏）的插入
     */
    private fun WindowInsets.getSystemBarsInsets(): Insets {
        return getInsets(WindowInsets.Type.systemBars())
    }

    /**
     * 检查 IME 底部偏移是否超过编辑器最大高度的一半
     */
    private fun isImeOrNavigationBarShown(imeOffset: Int): Boolean {
        // Integer division: with a maxHeight of 801 the threshold is 400, so an IME bottom of 400
        // counts as hidden and 401 as shown.
        val heightThreshold = EditorLimits.maxHeight / 2
        return imeOffset > heightThreshold
    }

    private fun notifyIfImeFinished(animation: WindowInsetsAnimation) {
        if (isImeAnimation(animation)) {
            notifyWindowBottom?.invoke(imeOffset(imeShowing))
        }
    }

    private fun imeOffset(isSoftInputShowing: Boolean): Int {
        return if (isSoftInputShowing) {
            // Example: an IME bottom of 900 and a system bar bottom of 120 give 780.
            imeBottom - systemBarsBottom
        } else {
            0
        }
    }

    /**
     * 检查给定的 WindowInsetsAnimation 是否是 IME 动画
     */
    private fun isImeAnimation(animation: WindowInsetsAnimation): Boolean {
        // Exact equality, so an animation whose mask combines IME with other types does not match.
        return animation.typeMask == WindowInsets.Type.ime()
    }
}
