package com.oplus.reward.ui.medal;

import dagger.internal.Preconditions;

// Supplies the key under which MedalListViewModel is registered.
public final class MedalListViewModelKey {
  public static String getKey() {
    // The key comes from the class-name string, so both change together.
    return Preconditions.checkNotNullFromProvides(MedalListViewModelName.getClassName());
  }
}
