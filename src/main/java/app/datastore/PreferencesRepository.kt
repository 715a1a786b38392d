/*
 * Keeps one DataStore for the app's preferences; the blocking helpers wait on it from the caller's
 * thread, while observe emits values as they change.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import app.base.BaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** The app's preferences file, read and written through androidx DataStore. */
object PreferencesRepository {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Created on first use, so BaseApp.instance must exist before any call.
     */
    private val store: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create(scope = scope) {
            BaseApp.instance.preferencesDataStoreFile("app_preferences")
        }
    }

    /**
     * Blocks the calling thread until the first snapshot is read; a missing key yields defValue.
     */
    fun <T> readSync(key: Preferences.Key<T>, defValue: T): T =
        runBlocking { store.data.first()[key] ?: defValue }

    fun <T> observe(key: Preferences.Key<T>, defValue: T): Flow<T> =
        store.data.map { it[key] ?: defValue }

    /**
     * Waits until the edit is written, so a readSync right after sees the new value.
     */
    fun <T> putData(key: Preferences.Key<T>, value: T) {
        runBlocking { store.edit { it[key] = value } }
    }

    fun <T> remove(key: Preferences.Key<T>) {
        runBlocking { store.edit { it.remove(key) } }
    }
}
