/*
 * Maps string names to typed DataStore preference keys, choosing the key type from the runtime
 * type of a default or value and caching the key by name. Reads, flows, writes and removals all go
 * through resolveKey and then PreferencesRepository. Unsupported types, including null, are logged
 * and answered with the default or ignored. Strings written with putString are encoded by
 * ValueCipher, and getString decodes them.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.util.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object DataStore {

    /**
     * Keyed by name only, so a name keeps the key type it was first resolved with; resolveKey("n",
     * 1) followed by resolveKey("n", "a") returns the Int key.
     */
    private val cache: MutableMap<String, Preferences.Key<*>> = LinkedHashMap()

    fun <T> getValue(key: String, defValue: T): T {
        val k: Preferences.Key<T>? = resolveKey(key, defValue)
        val value = if (k != null) {
            PreferencesRepository.readSync(k, defValue)
        } else {
            AppLogger.errorWithTag("DataStore", "key = $key, unsupported type")
            defValue
        }
        return value
    }

    fun <T> getFlow(key: String, defValue: T): Flow<T> {
        val k: Preferences.Key<T>? = resolveKey(key, defValue)
        return if (k != null) {
            PreferencesRepository.observe(k, defValue)
        } else {
            // Unsupported types still give callers a flow, which emits the default once and
            // completes.
            flow { emit(defValue) }
        }

    }

    /**
     * Returns the cached preferences key for [key], creating one from the type of [defValue];
     * null when the type is not supported.
     */
    fun <T> resolveKey(key: String, defValue: T): Preferences.Key<T>? {
        val cached = cache[key]
        @Suppress("UNCHECKED_CAST")
        if (cached != null) return cached as Preferences.Key<T>

        val built: Preferences.Key<*>? = when (defValue) {
            is String  -> stringPreferencesKey(key)
            is Boolean -> booleanPreferencesKey(key)
            is Int     -> intPreferencesKey(key)
            is Long    -> longPreferencesKey(key)
            is Float   -> floatPreferencesKey(key)
            is Double  -> doublePreferencesKey(key)
            else       -> null
        }
        // Null results are not cached, so an unsupported call leaves the name free for a later
        // supported type.
        if (built != null) cache[key] = built
        @Suppress("UNCHECKED_CAST")
        return built as Preferences.Key<T>?
    }

    fun getString(key: String, defValue: String): String {
        val value = getValue(key, defValue)
        // A stored value equal to the default is returned without decoding, and so is the default
        // returned when nothing is stored.
        return if (value != defValue) {
            ValueCipher.getInstance().decode(value)
        } else {
            value;
        }
    }

    fun <T> putValue(key: String, value: T) {
        val k: Preferences.Key<T>? = resolveKey(key, value)
        if (k != null) {
            PreferencesRepository.putData(k, value)
        } else {
            AppLogger.errorWithTag("DataStore", "key = $key, unsupported type")
        }
    }

    fun putString(key: String, value: String) {
        putValue(key, ValueCipher.getInstance().encode(value))
    }

    fun removeBoolean(key: String) {
        // false only selects the Boolean key type; its value is never used.
        val k: Preferences.Key<Boolean>? = resolveKey(key, false)
        if (k != null) {
            PreferencesRepository.remove(k)
        } else {
            AppLogger.errorWithTag("DataStore", "key = $key, unsupported type")
        }
    }

    fun removeString(key: String) {
        // Passing key as the default only selects the String key type.
        val k: Preferences.Key<String>? = resolveKey(key, key)
        if (k != null) {
            PreferencesRepository.remove(k)
        } else {
            AppLogger.errorWithTag("DataStore", "key = $key, unsupported type")
        }
    }

}
