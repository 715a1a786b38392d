/*
 * Runs the given callback and then writes false into the shared expanded state, so picking this
 * item also closes the dropdown.
 */
package app.paging.ui

import androidx.compose.runtime.MutableState

class DismissMenuActionAlt(
    private val onDismiss: () -> Unit,
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() = dismissMenuAlt()
    fun dismissMenuAlt() {
        onDismiss()
        setMenuExpanded(menuExpanded, false)
    }
}
