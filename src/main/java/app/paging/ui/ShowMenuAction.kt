/*
 * Opens the menu by writing true into the shared expanded state; the overflow icon button uses it.
 */
package app.paging.ui

import androidx.compose.runtime.MutableState

class ShowMenuAction(private val menuExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() = showMenu()
    fun showMenu() = setMenuExpanded(menuExpanded, true)
}
