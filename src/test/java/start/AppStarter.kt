package start

import android.content.Context
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A device online over a validated Wi-Fi network (WorkManager's network constraint asks for that); the
 *  app's declared content providers started, as Android does at a process start; the app pointed at the
 *  backend stand-in through its own setting, where the app has it. */
object AppStarter {
    fun pointAtServer(context: Context, url: String) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val providers = context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_PROVIDERS or android.content.pm.PackageManager.GET_META_DATA)
            .providers.orEmpty().sortedBy { !it.name.endsWith("AppContentProvider") }
        // a new process runs its startup initializers anew, WorkManager's among them: drop what an earlier test's application started
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        for (f in listOf("sDefaultInstance", "sDelegatedInstance")) WorkManagerImpl::class.java.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
        // and its event bus has no subscribers yet: screens of earlier tests no longer hear its events
        Class.forName("com.ixlalor.community.bus.internal._LiveDataBus").let { (it.getMethod("getLiveEvents").invoke(it.getField("INSTANCE").get(null)) as MutableMap<*, *>).clear() }
        for (p in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(p.name) as Class<android.content.ContentProvider>).create(p)
            // the setting is there before the startup initializers run, as it is on a device that kept it
            if (p.name.endsWith("AppContentProvider")) context.contentResolver.call(Uri.parse("content://${p.authority}"), "setServerUrl", url, null)
        }
    }
}
