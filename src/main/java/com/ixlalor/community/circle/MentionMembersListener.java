/*
 * Single callback that is handed a MentionMembersActivity to act on.
 */
package com.ixlalor.community.circle;

public interface MentionMembersListener {

    void injectMentionMembersActivity(MentionMembersActivity activity);

}
