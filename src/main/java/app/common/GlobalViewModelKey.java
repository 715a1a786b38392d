package app.common;

import dagger.internal.Preconditions;

// Supplies the key under which GlobalViewModel is registered.
public final class GlobalViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.common.viewmodel.GlobalViewModel");
  }
}
