/*
 * Receives per-style state updates, such as list, font, alignment, size and background flags, and
 * the StyleApplier that toolbar actions should use.
 */
package com.ixlalor.richtext.editor.view

import android.text.Layout

interface StyleStateListener {
    fun setNumberStyleChecked(enabled: Boolean)
    fun setBulletChecked(enabled: Boolean)
    fun setCheckBoxStyleTag(enabled: Boolean)

    fun setItalicChecked(enabled: Boolean)
    fun setBoldChecked(enabled: Boolean)
    fun setUnderlineChecked(enabled: Boolean)

    fun setAlignEnable(enabled: Boolean)
    fun setAlignment(alignment: Layout.Alignment?)

    fun setTextSize(size: Float)

    fun setBackgroundColorChecked(checked: Boolean)

    fun setToolbarListener(listener: StyleApplier)
}
