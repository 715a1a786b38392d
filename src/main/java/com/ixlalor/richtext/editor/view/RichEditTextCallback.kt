/*
 * Lets a holder hear about changes to a RichEditText, which is passed back.
 */
package com.ixlalor.richtext.editor.view

interface RichEditTextCallback {
    fun onRichEditTextChanged(editText: RichEditText)
}
