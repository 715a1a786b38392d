package app.paging.vm;

import dagger.internal.Preconditions;

// Supplies the key under which UserSearchPageViewModel is registered.
public final class UserSearchPageViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.search.ui.viewmodels.UserSearchPageViewModel");
  }
}
