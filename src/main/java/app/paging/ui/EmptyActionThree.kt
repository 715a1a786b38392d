/*
 * Stateless no-op action, used as the toolbar's default terms-item click handler.
 */
package app.paging.ui

object EmptyActionThree : () -> Unit {
    override fun invoke() = doNothingThree()
    fun doNothingThree() {}
}
