package com.ixlalor.community.profile.ui;

public abstract interface ProfileFragmentComponent
{
  /**
   * Called once per fragment, from HiltProfileFragmentBase.inject().
   */
  public abstract void injectProfileFragment(NotificationSettingsFragment paramProfileFragment);
}
