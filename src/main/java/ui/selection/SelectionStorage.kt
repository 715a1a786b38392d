package ui.selection

import android.os.Bundle
import android.os.Parcelable

/**
 * A storage to host the [Selection] object in a [Bundle].
 *
 * This class takes in a type parameter [K] as type of the keys of the specific [Selection] so that
 * it can deal with read/write to bundle correctly.
 *
 */
abstract class SelectionStorage<K>(private val type: Class<K>) {
    /**
     * Converts the selection's state into a Bundle.
     *
     * @param selection The selection to save.
     * @return A Bundle containing the selection's state, suitable for later restoration.
     */
    abstract fun toBundle(selection: Selection<K>): Bundle

    /**
     * Restores a selection's state from a Bundle.
     *
     * @param state The Bundle to restore from.
     * @return A Selection object restored from the Bundle, or null if the Bundle is
     * invalid.
     */
    abstract fun fromBundle(state: Bundle): Selection<K>?

    /**
     * Returns the canonical name of the Selection object's type.
     *
     */
    open val typeName: String?
        get() = type.canonicalName

    /**
     * Stores keys as a parcelable list tagged with the key type name, so a bundle from another key
     * type is refused.
     */
    private class ParcelableSelectionStorage<K : Parcelable>(type: Class<K>) :
        SelectionStorage<K>(type) {

        init {
            // [K] must be a Parcelable type.
            require(Parcelable::class.java.isAssignableFrom(type))
        }

        override fun toBundle(selection: Selection<K>): Bundle {
            val bundle = Bundle()
            // The type tag lets fromBundle reject bundles written for a different key class.
            bundle.putString(KEY_TYPE, typeName)
            // Sized to the selection so adding every key needs no regrowth.
            val items: ArrayList<K?> = ArrayList(selection.size())
            items.addAll(selection.selectedKeys())
            bundle.putParcelableArrayList(KEY_SELECTION, items)
            return bundle
        }

        override fun fromBundle(state: Bundle): Selection<K>? {
            // A missing tag, a different typeName or a missing key list all give null, never an
            // empty selection.
            val type = state.getString(KEY_TYPE, null)
            if (type != null && type == typeName) {
                val keys =
                    state.getParcelableArrayList<K>(KEY_SELECTION) ?: return null
                val selection = Selection<K>()
                selection.selectedKeys().addAll(keys)
                return selection
            }
            return null
        }
    }

    companion object {
        /**
         * Namespaced so these entries stay apart from others in the same Bundle.
         */
        private const val KEY_SELECTION =
            "com.oplus.microfiche.ui.selection.entries"
        private const val KEY_TYPE =
            "com.oplus.microfiche.ui.selection.type"

        /**
         * A factory method that creates a [SelectionStorage] which stores the entries from
         * [Parcelable] objects.
         *
         * @param type The type of item objects.
         * @return An instance of SelectionStorage.
         */
        fun <K : Parcelable> create(type: Class<K>): SelectionStorage<K> {
            // typeName is the class's canonicalName; for local or anonymous classes it is null and
            // fromBundle then returns null.
            return ParcelableSelectionStorage(type)
        }
    }
}
