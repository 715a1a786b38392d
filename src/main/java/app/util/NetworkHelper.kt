/*
 * Extensions over ConnectivityManager and NetworkCapabilities that report whether the default
 * network is validated and name its transport. They also expose default-network changes as a Flow
 * of NetworkState. The flow registers one callback per collector and removes it when collection
 * ends.
 */
package app.util

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.logging.LoggerHub
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * 判断当前网络是否具备联网能力
 */
fun ConnectivityManager.isDefaultNetworkValidated() =
    getNetworkCapabilities(activeNetwork)?.hasCapability(
        NetworkCapabilities.NET_CAPABILITY_VALIDATED
    ) ?: false

/**
 * 返回网络类型名称
 */
fun NetworkCapabilities.getTransportName() = when{
    // Wi-Fi is tested before cellular, so a network reporting both transports is named wifi.
    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
    else -> "other"
}

/**
 * 构建网络状态流
 */
@SuppressLint("MissingPermission")
fun ConnectivityManager.networkState(): Flow<NetworkState> = callbackFlow {
    // Capability changes and loss of the network are observed. The internet capability decides
    // between AVAILABLE and LOST; a lost network sends LOST.
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                trySend(NetworkState.AVAILABLE)
            else
                trySend(NetworkState.LOST)
        }

        override fun onLost(network: Network) {
            trySend(NetworkState.LOST)
        }
    }
    // Nothing is emitted until the system invokes the callback.
    registerDefaultNetworkCallback(callback)
    // Runs when the collector is cancelled or completes, so the callback does not outlive
    // collection.
    awaitClose {
        unregisterNetworkCallback(callback)
        LoggerHub.tag("NetworkUtils").log("unregisterNetworkCallback")
    }
}
