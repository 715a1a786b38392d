/*
 * Single callback that is handed a MentionListFragment to act on.
 */
package com.ixlalor.community.circle;

public interface MentionMembersSelectListener {

    void injectMentionListFragment(MentionMembersActivity.MentionListFragment fragment);

}
