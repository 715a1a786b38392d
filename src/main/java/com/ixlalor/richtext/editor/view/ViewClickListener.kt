/*
 * Callback receiving the View that was clicked.
 */
package com.ixlalor.richtext.editor.view

import android.view.View

interface ViewClickListener {
  fun onViewClick(view: View)
}
