/*
 * The injection method that Hilt_MedalDetailsActivity.inject calls on its component.
 */
package com.oplus.reward.ui.medal;

public interface MedalDetailsActivityComponent {
  void injectMedalDetailsActivity(MedalDetailsActivity medalDetailsActivity);
}
