/*
 * Produces a single 300 ms linear animator that raises the view's alpha from the given start
 * value, 0 by default, to fully opaque.
 */
package ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Fade in animation
 */
class FadeInAnimation(private val from: Float = 0.0f) : AnimatorFactory {
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(ObjectAnimator.ofFloat(view, "alpha", from, 1.0f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        })
    }

    companion object
}
