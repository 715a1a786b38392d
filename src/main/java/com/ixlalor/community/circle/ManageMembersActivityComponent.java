/*
 * Injection method that Hilt_ManageMembersActivity calls on its generated component, cast to this
 * type.
 */
package com.ixlalor.community.circle;

public interface ManageMembersActivityComponent {
  void injectManageMembersActivity(ManageMembersActivity manageMembersActivity);
}
