package widget

import androidx.appcompat.widget.SearchView

/**
 * A SearchView listener built from blocks; a missing block reports the event as not handled.
 */
class QueryTextListener : SearchView.OnQueryTextListener {
    private var submit: ((String?) -> Boolean)? = null
    private var change: ((String?) -> Boolean)? = null

    fun onQueryTextSubmit(block: (String?) -> Boolean) {
        submit = block
    }

    fun onQueryTextChange(block: (String?) -> Boolean) {
        change = block
    }

    override fun onQueryTextSubmit(query: String?): Boolean = submit?.invoke(query) ?: false

    override fun onQueryTextChange(newText: String?): Boolean = change?.invoke(newText) ?: false
}
