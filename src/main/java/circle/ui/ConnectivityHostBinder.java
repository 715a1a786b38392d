/*
 * Static helper that writes a ConnectivityManager into a CommentDetailFragment's
 * connectivityManager field; a null owner throws NullPointerException.
 */
package circle.ui;

import android.net.ConnectivityManager;

public final class ConnectivityHostBinder
{
    public static void bindConnectivityManager(CommentDetailFragment owner, ConnectivityManager connectivityManager)
    {
        owner.connectivityManager = connectivityManager;
    }
}
