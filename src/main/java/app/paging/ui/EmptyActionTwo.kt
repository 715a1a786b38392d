/*
 * Stateless no-op action, used as the toolbar's default history-item click handler.
 */
package app.paging.ui

object EmptyActionTwo : () -> Unit {
    override fun invoke() = doNothingTwo()
    fun doNothingTwo() {}
}
