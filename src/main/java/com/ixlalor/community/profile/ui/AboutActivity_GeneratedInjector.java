/*
 * Declares a single method that injects dependencies into AboutActivity.
 */
package com.ixlalor.community.profile.ui;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity activity);
}
