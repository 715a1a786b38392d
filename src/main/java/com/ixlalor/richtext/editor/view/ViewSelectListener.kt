/*
 * Callback receiving the View that became selected.
 */
package com.ixlalor.richtext.editor.view

import android.view.View

interface ViewSelectListener {
  fun onViewSelected(view: View)
}
