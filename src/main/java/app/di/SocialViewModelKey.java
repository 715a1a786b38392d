package app.di;

import dagger.internal.Preconditions;

// Supplies the key under which SocialViewModel is registered.
public final class SocialViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.social.viewmodel.SocialViewModel");
  }
}
