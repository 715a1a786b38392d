/*
 * Static helpers: one gets the ConnectivityManager from the application context, the other builds
 * an UploadApi through the shared NetworkManager.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import app.forum.NetworkManager

abstract class NetworkHelper {
    companion object{

        fun getConnectivityManager( context:Context): ConnectivityManager {
            // The !! throws if the system returns no service.
            return  context.applicationContext.getSystemService(ConnectivityManager::class.java)!!
        }

        fun getUploadApi():UploadApi{
            return NetworkManager.getInstance().createService(UploadApi::class.java)
        }
    }

}
