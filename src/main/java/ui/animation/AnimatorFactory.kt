package ui.animation

import android.animation.Animator
import android.view.View

/**
 * Animator factory interface
 */
interface AnimatorFactory {

    /**
     * Create animators for the target view
     *
     * @param view Current animation target view
     * @return animator list
     */
    fun createAnimators(view: View): Array<Animator>
}
