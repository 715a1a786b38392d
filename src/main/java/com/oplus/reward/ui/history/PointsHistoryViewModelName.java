/*
 * Gives PointsHistoryViewModel's qualified class name, which PointsHistoryViewModelKey returns as
 * its key.
 */
package com.oplus.reward.ui.history;

public final class PointsHistoryViewModelName {
  public static String getClassName() {
    return "com.oplus.reward.ui.history.PointsHistoryViewModel";
  }
}
