package network;

import android.content.Context;
import android.net.ConnectivityManager;

import app.gallery.ProviderComponent;
import preconditions.Checks;

/**
 * 提供 ConnectivityManager 实例。
 */
public final class ConnectivityProvider implements ProviderComponent {

    /**
     * The result passes through Checks.checkNotNull before it reaches callers.
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        return Checks.checkNotNull(NetworkHelper.Companion.provideConnectivityManager(context));
    }
}
