package com.ixlalor.community.profile.ui;

/**
 * The activity component's face for {@link AboutActivity}: the injector that Hilt_AboutActivity casts its component to.
 */
public interface AboutActivityComponent extends AboutActivity_GeneratedInjector {
}
