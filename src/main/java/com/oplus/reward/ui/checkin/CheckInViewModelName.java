/*
 * Gives CheckInViewModel's qualified class name, which CheckInViewModelKey returns as its key.
 */
package com.oplus.reward.ui.checkin;

public final class CheckInViewModelName {
  public static String getClassName() {
    return "com.oplus.reward.ui.checkin.CheckInViewModel";
  }
}
