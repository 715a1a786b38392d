package com.ixlalor.richtext.editor.view

interface FontColorStateSink {
    /**
     * Every flag defaults to false, so callers name only the color to check.
     */
    fun setFontColorBtnState(
        colorOneChecked: Boolean = false,
        colorTwoChecked: Boolean = false,
        colorThreeChecked: Boolean = false,
        colorFourChecked: Boolean = false,
        colorFiveChecked: Boolean = false,
        colorSixChecked: Boolean = false,
    )
}
