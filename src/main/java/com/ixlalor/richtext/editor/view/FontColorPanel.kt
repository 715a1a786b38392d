/*
 * Turns six color buttons into a single-choice palette and forwards the chosen color to a style
 * listener. Each click handler flips its own button, clears the other five through
 * setActivatedStates, then calls applyFontColor, which resolves the color resource against the
 * view's context and sends it with a reset flag. Deselecting the active button sends the default
 * text color with the flag set. Views are looked up in the init block before the listeners are
 * bound, and setActivatedStates can also be called from outside to show a color without sending
 * anything.
 */
package com.ixlalor.richtext.editor.view

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import com.ixlalor.richtext.editor.R
import richtext.style.SpanStyleLazies

class FontColorPanel(
    val viewGroup: ViewGroup,
    private val listener: StyleActionListener?
) {
    /**
     * Looked up in initViews under viewGroup; the six buttons below are searched only inside this
     * layout, so their ids must exist under it.
     */
    lateinit var fontColorLayout: LinearLayout
    lateinit var fontColorOneBtn: ImageButton
    lateinit var fontColorTwoBtn: ImageButton
    lateinit var fontColorThreeBtn: ImageButton
    lateinit var fontColorFourBtn: ImageButton
    lateinit var fontColorFiveBtn: ImageButton
    lateinit var fontColorSixBtn: ImageButton

    init {
        initViews()
        // Order matters: bindClickListeners reads the lateinit button fields that initViews
        // assigns, so reversing these calls would throw UninitializedPropertyAccessException.
        bindClickListeners()
    }

    private fun initViews() {
        fontColorLayout = viewGroup.findViewById(R.id.font_color_layout)
        fontColorOneBtn = fontColorLayout.findViewById(R.id.btn_color_1)
        fontColorTwoBtn = fontColorLayout.findViewById(R.id.btn_color_2)
        fontColorThreeBtn = fontColorLayout.findViewById(R.id.btn_color_3)
        fontColorFourBtn = fontColorLayout.findViewById(R.id.btn_color_4)
        fontColorFiveBtn = fontColorLayout.findViewById(R.id.btn_color_5)
        fontColorSixBtn = fontColorLayout.findViewById(R.id.btn_color_6)
    }

    // Sends the resolved color together with the reset flag; a reset uses the default text color.
    private fun applyFontColor(resetToDefault: Boolean, colorRes: Int) {
        // With no listener the buttons still change their activated state, but nothing is sent.
        listener?.let {
            val targetColorResId = if (resetToDefault) R.color.article_default_text_color else colorRes
            // The resource id becomes a color int here, so the listener receives a resolved color,
            // not a resource id.
            val resolvedColor = viewGroup.context.getColor(targetColorResId)
            it.applyStyle(SpanStyleLazies.boldSpan, Pair(resolvedColor, resetToDefault))
        }
    }

    private fun toggleFontColorFive() {
        // The new state is the inverse of the current one: if five was on, isActivated becomes
        // false, all six are cleared, and applyFontColor gets reset = true, so the default text
        // color is sent instead of color5.
        val isActivated = !fontColorFiveBtn.isActivated
        setActivatedStates(
            one = false,
            two = false,
            three = false,
            four = false,
            five = isActivated,
            six = false,
        )
        applyFontColor(!isActivated, R.color.article_font_color5)
    }

    /**
     * Same pattern as toggleFontColorFive: at most one button stays activated after any click, and
     * clicking an inactive button sends its own color with reset = false.
     */
    private fun toggleFontColorFour() {
        val isActivated = !fontColorFourBtn.isActivated
        setActivatedStates(
            one = false,
            two = false,
            three = false,
            four = isActivated,
            five = false,
            six = false,
        )
        applyFontColor(!isActivated, R.color.article_font_color4)
    }

    private fun toggleFontColorOne() {
        val isActivated = !fontColorOneBtn.isActivated
        setActivatedStates(
            one = isActivated,
            two = false,
            three = false,
            four = false,
            five = false,
            six = false,
        )
        applyFontColor(!isActivated, R.color.article_font_color1)
    }

    private fun toggleFontColorSix() {
        val isActivated = !fontColorSixBtn.isActivated
        setActivatedStates(
            one = false,
            two = false,
            three = false,
            four = false,
            five = false,
            six = isActivated,
        )
        applyFontColor(!isActivated, R.color.article_font_color6)
    }

    private fun toggleFontColorThree() {
        val isActivated = !fontColorThreeBtn.isActivated
        setActivatedStates(
            one = false,
            two = false,
            three = isActivated,
            four = false,
            five = false,
            six = false,
        )
        applyFontColor(!isActivated, R.color.article_font_color3)
    }

    private fun toggleFontColorTwo() {
        val isActivated = !fontColorTwoBtn.isActivated
        setActivatedStates(
            one = false,
            two = isActivated,
            three = false,
            four = false,
            five = false,
            six = false,
        )
        applyFontColor(!isActivated, R.color.article_font_color2)
    }

    private fun bindClickListeners() {
        fontColorOneBtn.setOnClickListener { toggleFontColorOne() }
        fontColorTwoBtn.setOnClickListener { toggleFontColorTwo() }
        fontColorThreeBtn.setOnClickListener { toggleFontColorThree() }
        fontColorFourBtn.setOnClickListener { toggleFontColorFour() }
        fontColorFiveBtn.setOnClickListener { toggleFontColorFive() }
        fontColorSixBtn.setOnClickListener { toggleFontColorSix() }
    }

    /**
     * Sets all six activated flags at once; every omitted argument defaults to false, so a call
     * naming one button deselects the rest and a call with no arguments clears the palette. Only
     * the visuals change; no style is sent to the listener.
     */
    fun setActivatedStates(
        one: Boolean = false,
        two: Boolean = false,
        three: Boolean = false,
        four: Boolean = false,
        five: Boolean = false,
        six: Boolean = false,
    ) {
        fontColorOneBtn.isActivated = one
        fontColorTwoBtn.isActivated = two
        fontColorThreeBtn.isActivated = three
        fontColorFourBtn.isActivated = four
        fontColorFiveBtn.isActivated = five
        fontColorSixBtn.isActivated = six
    }
}
