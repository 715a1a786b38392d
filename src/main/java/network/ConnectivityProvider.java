/*
 * Hands out the ConnectivityManager from NetworkHelper; checkNotNull throws NullPointerException
 * instead of returning null.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;

import app.gallery.ProviderComponent;
import dagger.internal.Preconditions;

/**
 * 提供 ConnectivityManager 实例。
 */
public final class ConnectivityProvider implements ProviderComponent {

    public static ConnectivityManager getConnectivityManager(Context context) {
        return Preconditions.checkNotNull(NetworkHelper.Companion.getConnectivityManager(context));
    }
}
