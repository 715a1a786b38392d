package com.ixlalor.community.profile.ui;

/**
 * The activity component's face for {@link FavoriteActivity}: the injector that Hilt_FavoriteActivity casts its component to.
 */
public interface FavoriteActivityComponent extends FavoriteActivity_GeneratedInjector {
}
