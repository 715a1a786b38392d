/*
 * Declares the single method that fills an InvitedRecordActivity's dependencies.
 */
package com.ixlalor.community.invitation;

public interface InvitedRecordActivityComponent {

  void injectInvitedRecordActivity(InvitedRecordActivity viewModel);
}
