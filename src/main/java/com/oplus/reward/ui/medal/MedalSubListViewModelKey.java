package com.oplus.reward.ui.medal;

import dagger.internal.Preconditions;

// Supplies the key under which MedalSubListViewModel is registered.
public final class MedalSubListViewModelKey {
  public static String getKey() {
    // The key comes from the class-name string, so both change together.
    return Preconditions.checkNotNullFromProvides(MedalSubListViewModelName.getClassName());
  }
}
