/*
 * Declares one no-argument refresh() method for implementers to supply.
 */
package circle.ui

interface Refreshable {
    fun refresh()
}
