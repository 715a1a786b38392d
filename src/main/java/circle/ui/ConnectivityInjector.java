/*
 * Sets the connectivityManager field of an ArticleFragment directly, as static member injection.
 */
package circle.ui;

import android.net.ConnectivityManager;

public final class ConnectivityInjector {

  public static void injectConnectivityManager(ArticleFragment instance, ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }
}
