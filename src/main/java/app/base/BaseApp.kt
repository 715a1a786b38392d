/*
 * Publishes the application object through a companion singleton as soon as attachBaseContext
 * runs. In onCreate it then creates an app-wide ViewModelStore, registers activity callbacks and
 * starts a coroutine that mirrors the database's current user into currentUser. Subclasses supply
 * config, which ConfigAccessor reads through instance, so those reads need attachBaseContext to
 * have run first.
 */
package app.base

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.common.util.ForumConfig
import app.datastore.BundleStore
import app.datastore.DataStore
import app.model.UserInfo
import app.util.ActivityLifecycleTracker
import app.util.AppLogger
import app.util.defaultEmpty
import com.ixlalor.community.common.db.AppDatabase
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseApp : Application(), ViewModelStoreOwner {
    private lateinit var mAppViewModelStore: ViewModelStore

    abstract val config: ForumConfig

    var currentUser: UserInfo? = null
        private set

    fun hasCurrentUser(): Boolean {
        return currentUser != null
    }

    // Device id generated once and persisted without dashes
    val deviceId: String by lazy {
        // An empty stored value counts as absent, so the first access generates and saves an id
        // and later accesses, even in a new process, read the saved one; a 36-character UUID
        // string loses its four dashes and is stored as 32 characters.
        var uuid = DataStore.getString("key_uuid", String.defaultEmpty())
        if (uuid == String.defaultEmpty()) {
            uuid = UUID.randomUUID().toString().replace("-", "")
            DataStore.putString("key_uuid", uuid)
        }
        uuid
    }

    var preferences: BundleStore = BundleStore()
        private set

    var isForeground: Boolean = false

    val applicationScope: CoroutineScope = MainScope()

    fun getCurrentActivity(): Activity? {
        return ActivityLifecycleTracker.currentActivity
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here, before onCreate, so code that runs during startup can already reach instance;
        // hasInstance reports whether this has happened.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        mAppViewModelStore = ViewModelStore()
        registerSessionCallback()
        AppLogger.logVersion(this)
        // currentUser is written from an IO thread and stays null until the first row arrives.
        applicationScope.launch(Dispatchers.IO) {
            // collectLatest keeps running for as long as applicationScope lives, and each emitted
            // value replaces currentUser.
            AppDatabase.getInstance().userDao().observeCurrentUser()
                .collectLatest { value ->
                    currentUser = value
                }
        }
    }

    private fun registerSessionCallback() {
        // Of the two lambdas passed, the first does nothing and the second sets isForeground to
        // true.
        ActivityLifecycleTracker.registerCallbacks(
            this,
            {},
            { isForeground = true })
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Only the companion's appScope is cancelled, with this message, and then replaced by a
        // fresh MainScope; applicationScope and its user collector keep running.
        appScope.cancel("onLowMemory() called by system")
        appScope = MainScope()
    }

    /**
     * The store exists only after onCreate, so reading viewModelStore earlier throws because the
     * lateinit field is still unset.
     */
    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    companion object {
        @get:JvmName("instance")
        lateinit var instance: BaseApp
            private set

        fun getInstance(): BaseApp = instance

        /**
         * Swapped for a new scope in onLowMemory, so callers should read it each time instead of
         * keeping a reference.
         */
        var appScope: CoroutineScope = MainScope()
            private set

        fun hasInstance(): Boolean {
            return this::instance.isInitialized
        }
    }
}
