/*
 * Single callback that is handed a MentionSearchFragment to act on.
 */
package com.ixlalor.community.circle;

public interface MentionMembersItemListener {

    void injectMentionSearchFragment(MentionMembersActivity.MentionSearchFragment fragment);

}
