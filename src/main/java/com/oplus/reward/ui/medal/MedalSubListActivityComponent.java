/*
 * The injection method that Hilt_MedalSubListActivity.inject calls on its component.
 */
package com.oplus.reward.ui.medal;

public interface MedalSubListActivityComponent {
  void injectMedalSubListActivity(MedalSubListActivity medalSubListActivity);
}
