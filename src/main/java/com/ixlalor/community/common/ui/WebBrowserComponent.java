/*
 * Declares the single method that fills a WebBrowser activity's dependencies.
 */
package com.ixlalor.community.common.ui;

public interface WebBrowserComponent {

  void inject(WebBrowser viewModel);
}
