package app.paging.vm;

import dagger.internal.Preconditions;

// Supplies the key under which HotTopicsViewModel is registered.
public final class HotTopicsViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.search.ui.viewmodels.HotTopicsViewModel");
  }
}
