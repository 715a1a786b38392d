/*
 * Declares the one method that injects a SettingsActivity's dependencies.
 */
package com.ixlalor.community.profile.ui;

public abstract interface SettingsActivityComponent
{
  public abstract void injectSettingsActivity(SettingsActivity activity);
}
