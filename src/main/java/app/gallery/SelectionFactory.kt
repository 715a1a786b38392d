/*
 * Supplies the selection predicate for the gallery's SelectionTracker from a SelectionSpec.
 */
package app.gallery

import app.media3.SelectionSpec
import ui.selection.SelectionTracker

internal object SelectionFactory {
    fun <K> createSelection(selectionSpec: SelectionSpec): SelectionTracker.SelectionPredicate<K> =
        MultiSelectionRule<K>(selectionSpec)

    private class MultiSelectionRule<K>(
        private val selectionSpec: SelectionSpec,
    ) : SelectionTracker.SelectionPredicate<K>() {
        // Multi-select is allowed only when maxMediaCount exceeds 1, so a maximum of 1 gives
        // false. canSetState accepts every key and state.
        override fun canSelectMore(): Boolean = selectionSpec.maxMediaCount > 1

        override fun canSetState(
            key: K,
            nextState: Boolean,
        ): Boolean = true
    }
}
