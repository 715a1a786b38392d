/*
 * Runs the caller's callback first, then sets the shared expanded flag to false, so choosing the
 * item also closes the menu.
 */
package app.paging.ui

import androidx.compose.runtime.MutableState

class DismissMenuAction(
    private val onDismiss: () -> Unit,
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() = dismissMenu()
    fun dismissMenu() {
        onDismiss()
        setMenuExpanded(menuExpanded, false)
    }
}
