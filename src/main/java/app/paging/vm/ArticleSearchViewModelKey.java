package app.paging.vm;

import dagger.internal.Preconditions;

// Supplies the key under which ArticleSearchPageViewModel is registered.
public final class ArticleSearchViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.search.ui.viewmodels.ArticleSearchPageViewModel");
  }
}
