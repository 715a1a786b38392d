package com.oplus.reward.ui;

import dagger.internal.Preconditions;

// Supplies the key under which PointsMallViewModel is registered.
public final class PointsMallViewModelKey {
  public static String getKey() {
    // The key comes from the class-name string, so both change together.
    return Preconditions.checkNotNullFromProvides(PointsMallViewModelName.getClassName());
  }
}
