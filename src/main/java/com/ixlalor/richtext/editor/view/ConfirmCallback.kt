/*
 * Callback taking a boolean state, an integer code and a boolean-accepting function.
 */
package com.ixlalor.richtext.editor.view

interface ConfirmCallback {
    fun onConfirm(state: Boolean, code: Int, function: (Boolean) -> Unit)
}
