/*
 * Clips a ConstraintLayout and its children to an outline from RoundOutlineProvider, built from
 * the roundRadius dimension in XML or 0 when that attribute is absent. The radius is read once at
 * construction, so a later change needs a new outline provider.
 */
package com.ixlalor.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlalor.community.common.ui.R

class RoundConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        applyRoundAttributes(attrs)
    }

    private fun applyRoundAttributes(
        attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout)
        val round = ta.getDimension(R.styleable.RoundConstraintLayout_roundRadius, 0f)
        ta.recycle()
        outlineProvider = RoundOutlineProvider(round)
        clipToOutline = true
    }

}
