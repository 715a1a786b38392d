/*
 * Registers one default-network callback per instance that has NetworkTypeHelper recompute its
 * type whenever the default network's capabilities change or it is lost; the companion holds the
 * shared instance.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/** Keeps NetworkTypeHelper's network type current as the default network changes. */
class NetworkChangeNotifier private constructor() {
    private var registered = false

    fun register(context: Context) {
        if (registered) return
        // With no connectivity service nothing is registered and the flag stays false, so a later
        // call tries again.
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                NetworkTypeHelper.updateNetworkType()
            }

            override fun onLost(network: Network) {
                NetworkTypeHelper.updateNetworkType()
            }
        })
        // Set only after registration returned, so a throwing registration leaves it false.
        registered = true
    }

    companion object {
        val instance = NetworkChangeNotifier()
    }
}
