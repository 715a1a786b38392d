/*
 * Callback receiving a new width and height pair.
 */
package com.ixlalor.richtext.editor.view

interface SizeChangeListener {
  fun onSizeChanged(width: Int, height: Int)
}
