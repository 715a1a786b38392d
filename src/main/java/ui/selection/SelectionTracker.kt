package ui.selection

import app.gallery.SelectionFactory
import app.media3.SelectionSpec
import androidx.recyclerview.selection.ItemKeyProvider

/**
 * Class that controls supported selection types and selection behaviour.
 *
 */
abstract class SelectionTracker<K> {

    /**
     * Gate for selection changes: canSelectMore applies to the whole selection, canSetState to one
     * key.
     */
    abstract class SelectionPredicate<K> {
        /**
         * Tells whether the selection can be modified with another item.
         *
         * @return true if the selection can be modified. false otherwise.
         */
        abstract fun canSelectMore(): Boolean

        /**
         * Tells whether [key] can be set to a selected [nextState] in the selection.
         *
         * @param key - key of an item in the selection.
         * @param nextState - if it's supposed to set the item as selected.
         * @return true if [nextState] is a valid state for this item at the time of calling.
         */
        abstract fun canSetState(key: K, nextState: Boolean): Boolean
    }

    /**
     * Class providing events for basic selection changes.
     */
    abstract class SelectionObserver<K> {

        /**
         * Method called when selection has started.
         */
        open fun onSelectionStarted() {}

        /**
         * Method called when selection has ended.
         */
        open fun onSelectionCleared() {}

        /**
         * Method called when selection has been refreshed.
         */
        open fun onSelectionRefreshed() {}

        /**
         * Method called when the selected state of an item has changed.
         *
         * @param key identifies the item whose selection state changed.
         * @param selected the updated selection state of the item.
         */
        open fun onItemStateChanged(key: K, selected: Boolean) {}
    }

    /**
     * Collects the parts of a tracker; the predicate is derived from selectionSpec rather than
     * passed in.
     */
    class Builder<K>(
        private val selectionId: String,
        private val keyProvider: ItemKeyProvider<K>,
        private val storage: SelectionStorage<K>,
        private val selectionSpec: SelectionSpec,
    ) {

        /**
         * An empty or spaces-only id fails here with IllegalArgumentException, before anything is
         * built.
         */
        init {
            require(selectionId.trim().isNotEmpty()) { "Argument selectionId can not be empty." }
        }

        /**
         * Initialised after the init block, so a blank id throws before SelectionFactory is
         * called.
         */
        private var selectionPredicate: SelectionPredicate<K> = SelectionFactory.createSelection(selectionSpec)

        /**
         * Each call makes a new MediaViewModel sharing the same key provider, predicate and
         * storage.
         */
        fun build(): MediaViewModel<K> = MediaViewModel(
            selectionId,
            keyProvider,
            selectionPredicate,
            storage,
            selectionSpec
        )
    }
}
