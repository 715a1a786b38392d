/*
 * Gives a view an oval outline filling its full width and height.
 */
package com.ixlalor.community.circle.ui.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips the view as an oval.
 */
class OvalOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // Nothing is set when either argument is null.
        view?.let { v ->
            outline?.setOval(0, 0, v.width, v.height)
        }
    }
}
