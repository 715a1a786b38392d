/*
 * Always answers false, which gives the toolbar a transparent background, dark icons and a hidden
 * divider.
 */
package app.paging.ui

object ReturnFalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
