package app.paging.vm;

import dagger.internal.Preconditions;

// Supplies the key under which CircleSearchPageViewModel is registered.
public final class CircleSearchPageViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.search.ui.viewmodels.CircleSearchPageViewModel");
  }
}
