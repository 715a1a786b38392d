package app.paging.vm;

import dagger.internal.Preconditions;

// Supplies the key under which SearchViewModel is registered.
public final class SearchViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.search.ui.viewmodels.SearchViewModel");
  }
}
