/*
 * Keeps the current transport name in a shared string. initialize fills it once before registering
 * NetworkChangeNotifier, and isWifi and isCellular only compare the stored value.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.analytics.Analytics
import app.base.BaseApp

object NetworkTypeHelper {
    /**
     * Empty until the first successful update.
     */
    var networkType: String = ""

    fun initialize(context: Context) {
        updateNetworkType()
        NetworkChangeNotifier.instance.register(context)
    }

    fun updateNetworkType() {
        try {
            val connectivityManager = BaseApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network or no capabilities it returns early and keeps the previous
            // value.
            val network: Network = connectivityManager.activeNetwork ?: return
            val capabilities: NetworkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return
            networkType = when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                else -> "other"
            }
        } catch (e: SecurityException) {
            // A SecurityException is reported and also leaves the value unchanged.
            Analytics.recordException(e)
        }
    }

    fun isWifi(): Boolean = networkType == "wifi"
    fun isCellular(): Boolean = networkType == "cellular"

}
