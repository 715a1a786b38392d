package app.common;

import dagger.internal.Preconditions;

// Supplies the key under which CommonViewModel is registered.
public final class CommonViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.common.viewmodel.CommonViewModel");
  }
}
