package com.ixlalor.community.social.activity;

/**
 * Performs member injection into {@link ChatActivity}.
 */
public interface ChatActivityInjector {

    /**
     * Hilt_ChatActivity.inject() calls this at most once per activity.
     */
    void injectChatActivity(ChatActivity chatActivity);
}
