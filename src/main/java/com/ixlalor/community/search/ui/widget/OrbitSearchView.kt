/*
 * Search view whose text field sends every keyboard editor action, whatever its action id, to the
 * query listener as a submit of the current query.
 */
package com.ixlalor.community.search.ui.widget

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SearchView

class OrbitSearchView(context: Context) : SearchView(context) {

  override fun setOnQueryTextListener(listener: SearchView.OnQueryTextListener?) {
    super.setOnQueryTextListener(listener)
    val autoComplete = findViewById<View>(androidx.appcompat.R.id.search_src_text) as? SearchView.SearchAutoComplete
    // Replaces any editor action listener the field had, and returning true consumes the action.
    autoComplete?.setOnEditorActionListener { v, actionId, event ->
      listener?.onQueryTextSubmit(query.toString())
      return@setOnEditorActionListener true
    }
  }

}
