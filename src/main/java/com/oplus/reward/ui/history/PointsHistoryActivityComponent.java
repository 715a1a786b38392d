/*
 * The injection method that Hilt_PointsHistoryActivity.inject calls on its component.
 */
package com.oplus.reward.ui.history;

public interface PointsHistoryActivityComponent {
  void injectPointsHistoryActivity(PointsHistoryActivity pointsHistoryActivity);
}
