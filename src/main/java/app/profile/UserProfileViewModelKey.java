package app.profile;

import dagger.internal.Preconditions;

// Supplies the key under which UserProfileViewModel is registered.
public final class UserProfileViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.profile.ui.viewmodels.UserProfileViewModel");
  }
}
