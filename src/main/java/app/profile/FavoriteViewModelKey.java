package app.profile;

import dagger.internal.Preconditions;

// Supplies the key under which FavoriteViewModel is registered.
public final class FavoriteViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.profile.ui.viewmodels.FavoriteViewModel");
  }
}
