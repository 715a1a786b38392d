/*
 * Injection method that Hilt_AddLinkActivity calls on its generated component, cast to this type.
 */
package com.ixlalor.community.circle;

public interface AddLinkActivityComponent {
  void injectAddLinkActivity(AddLinkActivity addLinkActivity);
}
