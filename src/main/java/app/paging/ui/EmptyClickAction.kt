/*
 * Shared no-op click handler, the default action for clickable cards.
 */
package app.paging.ui

internal object EmptyClickAction : () -> Unit {
    override fun invoke() = Unit
}
