/*
 * Declares the single method that fills a GreetingActivity's dependencies.
 */
package com.ixlalor.community.invitation;

public interface GreetingActivityComponent {

  void injectGreetingActivity(GreetingActivity viewModel);
}
