/*
 * The injection method that Hilt_MedalListActivity.inject calls on its component.
 */
package com.oplus.reward.ui.medal;

public interface MedalListActivityComponent {
  void injectMedalListActivity(MedalListActivity medalListActivity);
}
