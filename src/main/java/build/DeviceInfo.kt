/*
 * Supplies the device model, OS release and brand from Build, with null turned into an empty
 * string. It also sorts the active network into a type name by asking ConnectivityManager for that
 * network's capabilities.
 */
package build

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/** The device facts the config check matches on. */
class DeviceInfo(private val context: Context) {
    fun getDeviceModel(): String = Build.MODEL ?: ""
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""
    fun getBrand(): String = Build.BRAND ?: ""

    companion object {
        /** "WIFI", "MOBILE", "ETHERNET" or "UNKNOWN" (also when offline). */
        fun getNetworkType(context: Context): String {
            val cm = context.getSystemService(ConnectivityManager::class.java) ?: return "UNKNOWN"
            // Returns UNKNOWN when there is no active network or it reports no capabilities.
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "UNKNOWN"
            // Transports are tested in order, so a network that reports both Wi-Fi and cellular
            // counts as WIFI.
            return when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                else -> "UNKNOWN"
            }
        }
    }
}
