package app.publisher;

import dagger.internal.Preconditions;

// Supplies the key under which PublishArticleViewModel is registered.
public final class PublishArticleViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel");
  }
}
