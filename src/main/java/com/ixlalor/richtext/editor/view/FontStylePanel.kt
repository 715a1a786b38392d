/*
 * Runs three independent toggle buttons for italic, bold and underline and reports each new state
 * to the listener. A click flips its own button first and then notifies, so the value sent is the
 * state the button has just taken; each button maps to its own SpanStyleLazies entry.
 * setActivatedStates updates all three visuals without sending anything, for reflecting the
 * current selection.
 */
package com.ixlalor.richtext.editor.view

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import com.ixlalor.richtext.editor.R
import richtext.style.SpanStyleLazies

class FontStylePanel(
    private val viewGroup: ViewGroup,
    private val listener: StyleActionListener?
) {
    init {
        initViews()
        bindClickListeners()
    }

    private fun initViews() {
        fontStyleLayout = viewGroup.findViewById(R.id.font_style_layout)
        fontStyleItalicBtn = fontStyleLayout.findViewById(R.id.btn_italic)
        fontStyleBoldBtn = fontStyleLayout.findViewById(R.id.btn_bold)
        fontStyleUnderlineBtn = fontStyleLayout.findViewById(R.id.btn_under_line)
    }

    private fun bindClickListeners() {
        fontStyleItalicBtn.setOnClickListener { toggleItalic() }
        fontStyleBoldBtn.setOnClickListener { toggleBold() }
        fontStyleUnderlineBtn.setOnClickListener { toggleUnderline() }
    }

    /**
     * Unlike the color and size panels, these toggles are not exclusive: changing italic leaves
     * bold and underline as they are.
     */
    private fun toggleItalic() {
        setItalicActivated(fontStyleItalicBtn.isActivated.not())
        notifyItalicState()
    }

    private fun toggleBold() {
        setBoldActivated(fontStyleBoldBtn.isActivated.not())
        notifyBoldState()
    }

    private fun toggleUnderline() {
        setUnderlineActivated(fontStyleUnderlineBtn.isActivated.not())
        notifyUnderlineState()
    }

    private fun notifyBoldState() {
        // Reads the state back from the button, so it must run after setBoldActivated; with a null
        // listener nothing is sent.
        listener?.applyStyle(SpanStyleLazies.paragraphSpan, fontStyleBoldBtn.isActivated)
    }

    private fun notifyItalicState() {
        listener?.applyStyle(SpanStyleLazies.fontSpan, fontStyleItalicBtn.isActivated)
    }

    private fun notifyUnderlineState() {
        listener?.applyStyle(SpanStyleLazies.alignSpan, fontStyleUnderlineBtn.isActivated)
    }

    lateinit var fontStyleLayout: LinearLayout
    lateinit var fontStyleBoldBtn: ImageButton
    lateinit var fontStyleItalicBtn: ImageButton
    lateinit var fontStyleUnderlineBtn: ImageButton

    /**
     * Nothing is dispatched from here, so setting these states never triggers a listener call.
     */
    fun setActivatedStates(italicChecked: Boolean, boldChecked: Boolean, underlineChecked: Boolean) {
        setItalicActivated(italicChecked)
        setBoldActivated(boldChecked)
        setUnderlineActivated(underlineChecked)
    }

    private fun setBoldActivated(checked: Boolean) {
        fontStyleBoldBtn.isActivated = checked
    }

    private fun setItalicActivated(checked: Boolean) {
        fontStyleItalicBtn.isActivated = checked
    }

    private fun setUnderlineActivated(checked: Boolean) {
        fontStyleUnderlineBtn.isActivated = checked
    }
}
