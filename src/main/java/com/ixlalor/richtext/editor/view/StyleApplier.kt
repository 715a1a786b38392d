/*
 * Resets styles, or applies one typed style value and returns a Boolean.
 */
package com.ixlalor.richtext.editor.view

import app.richtext2.CopyableSpan
import richtext.style.SpanStyleBase

interface StyleApplier {
    fun resetStyles()
    fun <V, C : CopyableSpan> applyStyle(style: SpanStyleBase<V, C>, value: V): Boolean
}
