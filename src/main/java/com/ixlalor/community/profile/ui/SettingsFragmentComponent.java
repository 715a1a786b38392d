/*
 * Declares the one method that injects SettingsActivity.SettingsFragment's dependencies.
 */
package com.ixlalor.community.profile.ui;

public abstract interface SettingsFragmentComponent
{
  public abstract void injectSettingsFragment(SettingsActivity.SettingsFragment fragment);
}
