package com.ixlalor.community.social.activity;

/**
 * Performs member injection into {@link MessageActivity}.
 */
public interface MessageActivityInjector {

    /**
     * Hilt_MessageActivity.inject() calls this at most once per activity.
     */
    void injectMessageActivity(MessageActivity messageActivity);
}
