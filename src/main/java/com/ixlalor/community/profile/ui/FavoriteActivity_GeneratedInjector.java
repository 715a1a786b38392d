/*
 * Declares a single method that injects dependencies into FavoriteActivity.
 */
package com.ixlalor.community.profile.ui;

public interface FavoriteActivity_GeneratedInjector {
  void injectFavoriteActivity(FavoriteActivity activity);
}
