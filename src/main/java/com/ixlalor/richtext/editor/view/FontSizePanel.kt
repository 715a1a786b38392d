/*
 * Drives three mutually exclusive font size buttons that map to the fixed sizes 0.875, 1.125 and
 * 1.375. A click marks its button through setFontSize, which routes each known size to
 * setActivatedStates, and the size is then sent to the listener with the listSpan style.
 * setFontSize can also be called from outside to show a size without notifying, unless notify is
 * true for the default size.
 */
package com.ixlalor.richtext.editor.view

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.ixlalor.richtext.editor.R
import richtext.style.SpanStyleLazies

class FontSizePanel(
    private val viewGroup: ViewGroup,
    private val listener: StyleActionListener?
) {
    init {
        initViews()
        bindClickListeners()
    }

    private fun initViews() {
        fontSizeLayout = viewGroup.findViewById(R.id.font_size_layout)
        fontSizeDefaultBtn = fontSizeLayout.findViewById(R.id.btn_font_default)
        fontSizeMediumBtn = fontSizeLayout.findViewById(R.id.btn_font_medium)
        fontSizeLargeBtn = fontSizeLayout.findViewById(R.id.btn_font_large)
    }

    private fun bindClickListeners() {
        fontSizeDefaultBtn.setOnClickListener { selectDefaultSize() }
        fontSizeMediumBtn.setOnClickListener { selectMediumSize() }
        fontSizeLargeBtn.setOnClickListener { selectLargeSize() }
    }

    // Mirrors the default size button's state; it is only written here.
    private var fontSizeChecked = false
    /**
     * Clicking an already selected size is not a toggle; it sends the same size again.
     */
    private fun selectDefaultSize() {
        setFontSize(
            size = 0.875f,
            notify = true,
        )
    }

    private fun selectMediumSize() {
        setFontSize(1.125f)
        dispatchFontSize(1.125f)
    }

    private fun selectLargeSize() {
        setFontSize(1.375f)
        dispatchFontSize(1.375f)
    }

    private fun setActivatedStates(
        defaultChecked: Boolean = false,
        mediumChecked: Boolean = false,
        largeChecked: Boolean = false,
    ) {
        fontSizeDefaultBtn.isActivated = defaultChecked
        fontSizeMediumBtn.isActivated = mediumChecked
        fontSizeLargeBtn.isActivated = largeChecked
        // fontSizeChecked is declared after the init block, so its initializer runs after init; a
        // write here during construction would be reset to false.
        fontSizeChecked = defaultChecked
    }

    /**
     * Matching uses exact float equality, so only these three literals select a button; any other
     * size, such as 1.0f, matches no branch and leaves all button states unchanged. notify only
     * has an effect in the 0.875f branch.
     */
    fun setFontSize(size: Float, notify: Boolean = false) {
        when (size) {
            0.875f -> {
                setActivatedStates(
                    defaultChecked = true,
                    mediumChecked = false,
                    largeChecked = false,
                )
                if (notify) dispatchFontSize(0.875f)
            }

            1.125f -> {
                setActivatedStates(
                    defaultChecked = false,
                    mediumChecked = true,
                    largeChecked = false,
                )
            }

            1.375f -> {
                setActivatedStates(
                    defaultChecked = false,
                    mediumChecked = false,
                    largeChecked = true,
                )
            }
        }
    }

    private fun dispatchFontSize(size: Float) {
        listener?.applyStyle(SpanStyleLazies.listSpan, size)
    }

    lateinit var fontSizeLayout: LinearLayout
    lateinit var fontSizeDefaultBtn: Button
    lateinit var fontSizeMediumBtn: Button
    lateinit var fontSizeLargeBtn: Button
}
