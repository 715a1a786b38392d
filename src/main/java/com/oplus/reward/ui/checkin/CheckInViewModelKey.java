package com.oplus.reward.ui.checkin;

import factories.ProviderFactory;

import providers.ProviderComponent;

// Supplies the key under which CheckInViewModel is registered.
public final class CheckInViewModelKey implements ProviderComponent {
  public static String getKey() {
    // The key comes from the class-name string, so both change together.
    return ProviderFactory.createKey(CheckInViewModelName.getClassName());
  }
}
