/*
 * Writes the given ConnectivityManager directly into an InvitationActivity's non-private
 * connectivityManager field.
 */
package com.ixlalor.community.invitation;

import android.net.ConnectivityManager;

public final class InvitationActivityInjector {

  public static void injectConnectivityManager(InvitationActivity target, ConnectivityManager object) {
    target.connectivityManager = object;
  }
}
