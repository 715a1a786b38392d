package com.ixlalor.community.profile.ui;

/**
 * The activity component's face for {@link FollowersActivity}: the injector that Hilt_FollowersActivity casts its component to.
 */
public interface FollowersActivityComponent extends FollowersActivity_GeneratedInjector {
}
