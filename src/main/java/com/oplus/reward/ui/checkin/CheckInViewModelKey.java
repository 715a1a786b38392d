package com.oplus.reward.ui.checkin;

import dagger.internal.Preconditions;

// Supplies the key under which CheckInViewModel is registered.
public final class CheckInViewModelKey {
  public static String getKey() {
    // The key comes from the class-name string, so both change together.
    return Preconditions.checkNotNullFromProvides(CheckInViewModelName.getClassName());
  }
}
