package app.di;

import dagger.internal.Preconditions;

// Supplies the key under which SystemMessageViewModel is registered.
public final class SystemMessageViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.social.viewmodel.SystemMessageViewModel");
  }
}
