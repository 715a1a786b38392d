/*
 * Stores the selected keys in a Selection, changes them in select, deselect, clearSelection and
 * restoreState, and notifies the registered observers after each change. saveState and
 * restoreState carry the keys through SelectionStorage under a key made from selectionId. binding
 * and checkedState are not changed here.
 */
package ui.selection

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.selection.ItemKeyProvider
import app.media3.SelectionSpec

/**
 * The tracker that [SelectionTracker.Builder] builds: keeps the selected keys in selection order,
 * asks the predicate before each change and tells the observers.
 */
class MediaViewModel<K>(
    private val selectionId: String,
    private val keyProvider: ItemKeyProvider<K>,
    private val selectionPredicate: SelectionTracker.SelectionPredicate<K>,
    private val storage: SelectionStorage<K>,
    val selectionSpec: SelectionSpec,
) : SelectionTracker<K>(), BindingProvider {

    private val selection = Selection<K>()
    private val observers = mutableListOf<SelectionObserver<K>>()

    /** The "select all" state that the gallery layout binds to. */
    override val binding = ObservableBoolean(false)

    /** Whether the originals are asked for (the "original" check box of the preview). */
    val checkedState = ObservableBoolean(false)

    val selectedCount: Int get() = selection.size()

    fun selectedCount(): Int = selection.size()

    fun count(): Int = selection.size()

    fun hasSelection(): Boolean = !selection.isEmpty()

    fun selectedItems(): Set<K> = selection.selectedKeys()

    fun isSelected(key: K): Boolean = selection.contains(key)

    /** Place of [key] in the selection order, or -1. */
    fun indexOf(key: K): Int = selection.selectedKeys().indexOf(key)

    fun select(key: K): Boolean {
        if (selection.contains(key)) return false
        // canSelectMore is asked only once something is selected. With one key in and
        // canSelectMore false, a second select returns false, but an empty selection skips this
        // check.
        if (!selection.isEmpty() && !selectionPredicate.canSelectMore()) return false
        if (!selectionPredicate.canSetState(key, true)) return false
        // Read before the add, so onSelectionStarted goes out only for the first key, ahead of its
        // onItemStateChanged.
        val first = selection.isEmpty()
        selection.selectedKeys().add(key)
        observers.forEach {
            if (first) it.onSelectionStarted()
            it.onItemStateChanged(key, true)
        }
        return true
    }

    fun deselect(key: K): Boolean {
        if (!selection.contains(key) || !selectionPredicate.canSetState(key, false)) return false
        selection.selectedKeys().remove(key)
        observers.forEach {
            it.onItemStateChanged(key, false)
            // Checked after the removal, so removing the last key sends onSelectionCleared after
            // its item change.
            if (selection.isEmpty()) it.onSelectionCleared()
        }
        return true
    }

    fun clearSelection(): Boolean {
        // With nothing to clear, this returns false and notifies no one. Otherwise observers get
        // onSelectionCleared alone, with no per-key changes, and the predicate is not asked.
        if (selection.isEmpty()) return false
        selection.selectedKeys().clear()
        observers.forEach { it.onSelectionCleared() }
        return true
    }

    fun registerObserver(observer: SelectionObserver<K>) {
        observers.add(observer)
    }

    fun unregisterObserver(observer: SelectionObserver<K>) {
        observers.remove(observer)
    }

    fun saveState(state: Bundle) {
        // An empty selection writes nothing, so a later restoreState from this bundle leaves the
        // current keys as they are.
        if (!selection.isEmpty()) state.putBundle(stateKey(), storage.toBundle(selection))
    }

    fun restoreState(state: Bundle) {
        val saved = state.getBundle(stateKey())?.let { storage.fromBundle(it) } ?: return
        selection.selectedKeys().clear()
        selection.selectedKeys().addAll(saved.selectedKeys())
        observers.forEach { it.onSelectionRefreshed() }
    }

    private fun stateKey() = "androidx.recyclerview.selection:$selectionId"
}
