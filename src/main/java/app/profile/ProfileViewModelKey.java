package app.profile;

import dagger.internal.Preconditions;

// Supplies the key under which ProfileViewModel is registered.
public final class ProfileViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.profile.ui.viewmodels.ProfileViewModel");
  }
}
