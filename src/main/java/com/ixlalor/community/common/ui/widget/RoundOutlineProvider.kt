package com.ixlalor.community.common.ui.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** An outline of the view's bounds with corners of the given radius, in pixels. */
class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
