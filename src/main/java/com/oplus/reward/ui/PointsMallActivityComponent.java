/*
 * The injection method that Hilt_PointsMallActivity.inject calls on its component.
 */
package com.oplus.reward.ui;

public interface PointsMallActivityComponent {
  void injectPointsMallActivity(PointsMallActivity pointsMallActivity);
}
