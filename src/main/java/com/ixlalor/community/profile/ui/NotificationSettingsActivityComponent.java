/*
 * Declares the one method that injects a NotificationSettingsActivity's dependencies.
 */
package com.ixlalor.community.profile.ui;

public abstract interface NotificationSettingsActivityComponent
{
  public abstract void injectNotificationSettingsActivity(NotificationSettingsActivity activity);
}
