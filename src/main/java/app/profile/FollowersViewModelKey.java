package app.profile;

import dagger.internal.Preconditions;

// Supplies the key under which FollowersViewModel is registered.
public final class FollowersViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.profile.ui.viewmodels.FollowersViewModel");
  }
}
