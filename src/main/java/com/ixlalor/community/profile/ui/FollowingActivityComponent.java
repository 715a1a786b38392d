package com.ixlalor.community.profile.ui;

/**
 * The activity component's face for {@link FollowingActivity}: the injector that Hilt_FollowingActivity casts its component to.
 */
public interface FollowingActivityComponent extends FollowingActivity_GeneratedInjector {
}
