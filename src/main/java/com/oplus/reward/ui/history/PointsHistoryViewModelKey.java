package com.oplus.reward.ui.history;

import dagger.internal.Preconditions;

// Supplies the key under which PointsHistoryViewModel is registered.
public final class PointsHistoryViewModelKey {
  public static String getKey() {
    // The key comes from the class-name string, so both change together.
    return Preconditions.checkNotNullFromProvides(PointsHistoryViewModelName.getClassName());
  }
}
