/*
 * Formatting reset, commit, cancel and refresh hooks, plus applyStyle, whose false result makes
 * ParagraphStyleController leave its buttons unchanged.
 */
package com.ixlalor.richtext.editor.view

import app.richtext2.CopyableSpan
import richtext.style.SpanStyle

interface StyleActionListener {
    fun onFormatReset()
    fun onFormatCommit()
    fun onFormatCancel()
    fun <V, C : CopyableSpan> applyStyle(type: SpanStyle<V, C>, value: V): Boolean
    fun onFormatRefresh()
}
