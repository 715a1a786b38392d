/*
 * Declares what a toolbar host must accept to reflect the paragraph, size, style, link and color
 * state, and how it receives the StyleActionListener for style actions.
 */
package com.ixlalor.richtext.editor.view

import android.text.Layout

interface FontColorStateSink {
    fun updateParagraphStyle(bullet: Boolean, number: Boolean, alignment: Layout.Alignment?)

    fun setActionToolBarListener(listener: StyleActionListener)

    fun setFontSize(size: Float, force: Boolean)

    fun setFontStyle(bold: Boolean, italic: Boolean, underline: Boolean)

    fun setMenuLinkBtnState(active: Boolean)

    /**
     * Each flag defaults to false, so callers pass only the checked color.
     */
    fun setFontColorButtonStates(
        colorOneChecked: Boolean = false,
        colorTwoChecked: Boolean = false,
        colorThreeChecked: Boolean = false,
        colorFourChecked: Boolean = false,
        colorFiveChecked: Boolean = false,
        colorSixChecked: Boolean = false,
    )
}
