package app.profile;

import dagger.internal.Preconditions;

// Supplies the key under which EditProfileViewModel is registered.
public final class EditProfileViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.profile.ui.viewmodels.EditProfileViewModel");
  }
}
