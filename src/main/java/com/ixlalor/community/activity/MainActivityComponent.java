/*
 * Injection method that Hilt_MainActivity calls after casting its generated component.
 */
package com.ixlalor.community.activity;

public interface MainActivityComponent {
  void injectMainActivity(MainActivity mainActivity);
}
