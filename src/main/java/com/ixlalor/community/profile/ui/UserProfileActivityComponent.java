/*
 * Declares the one method that injects a UserProfileActivity's dependencies.
 */
package com.ixlalor.community.profile.ui;

public abstract interface UserProfileActivityComponent
{
  public abstract void injectUserProfileActivity(UserProfileActivity activity);
}
