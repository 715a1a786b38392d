/*
 * Single callback that is handed a ManageMembersListFragment to act on.
 */
package com.ixlalor.community.circle;

public interface ManageMembersListener {

    void injectManageMembersListFragment(ManageMembersActivity.ManageMembersListFragment fragment);

}
