package com.ixlalor.community.profile.ui;

public abstract interface NotificationSettingsFragmentComponent
{
  /**
   * Called once per fragment, from Hilt_NotificationSettingsFragment.inject().
   */
  public abstract void injectNotificationSettingsFragment(NotificationSettingsFragment fragment);
}
