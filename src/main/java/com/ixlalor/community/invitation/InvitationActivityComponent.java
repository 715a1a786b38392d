/*
 * Declares the single method that fills an InvitationActivity's dependencies.
 */
package com.ixlalor.community.invitation;

public interface InvitationActivityComponent {

  void injectInvitation(InvitationActivity viewModel);
}
