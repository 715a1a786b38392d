/*
 * Declares the single method that fills an ActivateActivity's dependencies.
 */
package com.ixlalor.community.invitation;

public interface ActivateActivityComponent {

  void injectActivateActivity(ActivateActivity viewModel);
}
