/*
 * Callback with separate hooks for edit start, edit end and edit update.
 */
package com.ixlalor.richtext.editor.view

interface RichEditorCallback {
  fun onEditStart()
  fun onEditEnd()
  fun onEditUpdate()
}
