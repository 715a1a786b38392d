package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device has a network that reaches the internet. Callers ask it under several names;
 * each gives the same answer.
 */
object LoginChecker {
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    fun isNetworkConnected(context: Context) = isNetworkAvailable(context)

    fun isLoggedIn(context: Context) = isNetworkAvailable(context)

    fun isLogin(context: Context) = isNetworkAvailable(context)

    fun check(context: Context) = isNetworkAvailable(context)
}
