/*
 * Drives the paragraph style toolbar: three alignment buttons plus bullet and number toggles found
 * under viewGroup. Building the controller looks up the views and attaches click handlers, so the
 * layout must already contain those ids. Each click asks styleListener to apply a style and
 * updates the buttons only when the listener returns true or is absent. While bullet or number is
 * on, every alignment button is cleared and disabled. Switching the list off restores left
 * alignment and re-enables all three.
 */
package com.ixlalor.richtext.editor.view

import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import com.ixlalor.richtext.editor.R
import richtext.style.SpanStyleLazies

internal class ParagraphStyleController(
    private val viewGroup: ViewGroup,
    private var styleListener: StyleActionListener?
) {
    /**
     * All six views are assigned by findViews during construction, before any click listener is
     * attached.
     */
    lateinit var paragraphStyleLayout: LinearLayout
    lateinit var paragraphStyleAlignLeftBtn: ImageButton
    lateinit var paragraphStyleAlignCenterBtn: ImageButton
    lateinit var paragraphStyleAlignRightBtn: ImageButton
    lateinit var paragraphStyleBulletBtn: ImageButton
    lateinit var paragraphStyleNumberBtn: ImageButton

    /**
     * setupClickListeners touches the lateinit buttons, so findViews must run first.
     */
    init {
        findViews()
        setupClickListeners()
    }

    /**
     * Clears bullet and number and goes back to left alignment with every alignment button usable.
     */
    fun resetParagraphStyle() {
        setButtonsActivated()
        applyParagraphState(false)
    }

    /**
     * Activating bullet also clears number, because setButtonsActivated defaults the other flag to
     * false. setNumberActivated does the same in reverse, so the two never show active together
     * through these methods.
     */
    fun setBulletActivated(activated: Boolean) {
        setButtonsActivated(bullet = activated)
        applyParagraphState(activated)
    }

    fun setNumberActivated(activated: Boolean) {
        setButtonsActivated(number = activated)
        applyParagraphState(activated)
    }

    /**
     * Unnamed flags default to false, so passing one flag makes that button the only active
     * alignment, and passing none clears all three.
     */
    fun setAlignmentActivated(
        alignLeft: Boolean = false,
        alignCenter: Boolean = false,
        alignRight: Boolean = false
    ) {
        paragraphStyleAlignLeftBtn.isActivated = alignLeft
        paragraphStyleAlignCenterBtn.isActivated = alignCenter
        paragraphStyleAlignRightBtn.isActivated = alignRight
    }

    /**
     * A list style and alignment exclude each other here. An active list clears and disables the
     * alignment buttons; otherwise left becomes active and all three are enabled.
     */
    private fun applyParagraphState(enabled: Boolean) {
        if (enabled) {
            setAlignmentActivated()
            setButtonsEnabled()
        } else {
            setAlignmentActivated(alignLeft = true)
            setButtonsEnabled(
                alignLeftEnabled = true,
                alignCenterEnabled = true,
                alignRightEnabled = true
            )
        }
    }

    /**
     * Defaults are false, so a bare call disables all three alignment buttons.
     */
    private fun setButtonsEnabled(
        alignLeftEnabled: Boolean = false,
        alignCenterEnabled: Boolean = false,
        alignRightEnabled: Boolean = false
    ) {
        paragraphStyleAlignLeftBtn.isEnabled = alignLeftEnabled
        paragraphStyleAlignCenterBtn.isEnabled = alignCenterEnabled
        paragraphStyleAlignRightBtn.isEnabled = alignRightEnabled
    }

    private fun setButtonsActivated(bullet: Boolean = false, number: Boolean = false) {
        paragraphStyleBulletBtn.isActivated = bullet
        paragraphStyleNumberBtn.isActivated = number
    }

    private fun onAlignLeftClick() {
        // IF find align left same, IGNORE it
        if (paragraphStyleAlignLeftBtn.isActivated) return
        // A null result (no listener) or true lets the button state change. False returns early
        // and leaves the toolbar as it was. The other handlers follow the same pattern.
        styleListener?.applyStyle(SpanStyleLazies.groupSpan, Layout.Alignment.ALIGN_NORMAL)?.let {
            if (!it) return
        }
        // change button  state
        setAlignmentActivated(alignLeft = true)
    }

    private fun onAlignCenterClick() {
        // IF find align center same, IGNORE it
        if (paragraphStyleAlignCenterBtn.isActivated) return
        styleListener?.applyStyle(SpanStyleLazies.groupSpan, Layout.Alignment.ALIGN_CENTER)?.let {
            if (!it) return
        }
        // change button  state
        setAlignmentActivated(alignCenter = true)
    }

    private fun onAlignRightClick() {
        // IF find align right same, IGNORE it
        if (paragraphStyleAlignRightBtn.isActivated) return
        styleListener?.applyStyle(SpanStyleLazies.groupSpan, Layout.Alignment.ALIGN_OPPOSITE)?.let {
            if (!it) return
        }
        // change button  state
        setAlignmentActivated(alignRight = true)
    }

    private fun onBulletClick() {

        // The requested state is the inverse of the current one, e.g. an active bullet button
        // sends false to remove the list.
        val isActivated = !paragraphStyleBulletBtn.isActivated
        styleListener?.applyStyle(SpanStyleLazies.lineSpan, isActivated)?.let {
            if (!it) return
        }
        setBulletActivated(isActivated)
    }

    private fun onNumberClick() {
        val isActivated = !paragraphStyleNumberBtn.isActivated
        // Same toggle pattern as bullet but sends SpanStyleLazies.colorSpan; activating number
        // clears the bullet button.
        styleListener?.applyStyle(SpanStyleLazies.colorSpan, isActivated)?.let {
            if (!it) return
        }
        setNumberActivated(isActivated)
    }

    private fun setupClickListeners() {
        paragraphStyleAlignLeftBtn.setOnClickListener {
            onAlignLeftClick()
        }
        paragraphStyleAlignCenterBtn.setOnClickListener {
            onAlignCenterClick()
        }
        paragraphStyleAlignRightBtn.setOnClickListener {
            onAlignRightClick()
        }
        paragraphStyleBulletBtn.setOnClickListener {
            onBulletClick()
        }
        paragraphStyleNumberBtn.setOnClickListener {
            onNumberClick()
        }
    }

    /**
     * The alignment, bullet and number buttons are searched inside paragraph_style_layout, not the
     * whole viewGroup.
     */
    private fun findViews() {
        paragraphStyleLayout = viewGroup.findViewById(R.id.paragraph_style_layout)
        paragraphStyleAlignLeftBtn = paragraphStyleLayout.findViewById(R.id.btn_align_left)
        paragraphStyleAlignCenterBtn = paragraphStyleLayout.findViewById(R.id.btn_align_center)
        paragraphStyleAlignRightBtn = paragraphStyleLayout.findViewById(R.id.btn_align_right)
        paragraphStyleBulletBtn = paragraphStyleLayout.findViewById(R.id.btn_align_bullet)
        paragraphStyleNumberBtn = paragraphStyleLayout.findViewById(R.id.btn_align_number)
    }
}
