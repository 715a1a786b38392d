/*
 * Makes a FrameLayout react to window insets when fitsSystemWindows is on. It then installs one
 * reused listener that keeps the last insets and requests layout only when they differ, and sets
 * layout-stable and fullscreen flags so content is laid out behind the system bars; when off, the
 * listener is removed. The check runs at construction and on every setFitsSystemWindows call.
 */
package com.ixlalor.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class FitWindowFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var insetsListener: androidx.core.view.OnApplyWindowInsetsListener? = null
    private var lastInsets: WindowInsetsCompat? = null

    init {
        setup()
    }

    private fun setup() {
        applyFitWindow()
    }

    private fun applyInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        if (!ObjectsCompat.equals(lastInsets, insets)) {
            lastInsets = insets
            requestLayout()
        }
        // Insets are returned unconsumed, so children still receive them.
        return insets
    }

    private fun applyFitWindow() {
        if (ViewCompat.getFitsSystemWindows(this)) {
            if (insetsListener == null) {
                insetsListener = androidx.core.view.OnApplyWindowInsetsListener { _, insets -> applyInsets(insets) }
            }
            ViewCompat.setOnApplyWindowInsetsListener(this, insetsListener)
            systemUiVisibility = (
                    SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(this, null)
        }
    }

    override fun setFitsSystemWindows(fitSystemWindows: Boolean) {
        super.setFitsSystemWindows(fitSystemWindows)
        applyFitWindow()
    }
}
