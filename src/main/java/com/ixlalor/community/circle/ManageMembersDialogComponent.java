/*
 * Declares one method that injects a ManageMembersSearchFragment nested in ManageMembersActivity.
 */
package com.ixlalor.community.circle;

public interface ManageMembersDialogComponent {
  void injectManageMembersSearchFragment(ManageMembersActivity.ManageMembersSearchFragment manageMembersSearchFragment);
}
