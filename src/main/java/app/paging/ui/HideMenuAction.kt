/*
 * Closes the menu by writing false into the shared expanded state; the toolbar uses it as the
 * dismiss handler.
 */
package app.paging.ui

import androidx.compose.runtime.MutableState

class HideMenuAction(private val menuExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() = hideMenu()
    fun hideMenu() = setMenuExpanded(menuExpanded, false)
}
