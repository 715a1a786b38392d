package app.profile;

import dagger.internal.Preconditions;

// Supplies the key under which FollowingViewModel is registered.
public final class FollowingViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.profile.ui.viewmodels.FollowingViewModel");
  }
}
