/*
 * Stateless no-op action, used as the toolbar's default navigation-icon click handler.
 */
package app.paging.ui

object EmptyActionOne : () -> Unit {
    override fun invoke() = doNothing()
    fun doNothing() {}
}
