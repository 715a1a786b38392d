package com.ixlalor.community.profile.ui;

/**
 * The activity component's face for {@link EditProfileActivity}: the injector that Hilt_EditProfileActivity casts its component to.
 */
public interface EditProfileActivityComponent extends EditProfileActivity_GeneratedInjector {
}
