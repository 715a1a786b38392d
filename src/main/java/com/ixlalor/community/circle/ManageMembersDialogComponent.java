package com.ixlalor.community.circle;

public interface ManageMembersDialogComponent {
  void injectMembersDialog(ManageMembersActivity.ManageMembersSearchFragment manageMembersSearchFragment);
}
