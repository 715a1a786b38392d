/*
 * The injection method that Hilt_CheckInFragment.inject calls on its component.
 */
package com.oplus.reward.ui.checkin;

public interface CheckInFragmentComponent {
  void injectCheckInFragment(CheckInFragment checkInFragment);
}
