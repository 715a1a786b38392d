package com.oplus.reward.ui.history;

import factories.ProviderFactory;

import providers.ProviderComponent;

// Supplies the key under which PointsHistoryViewModel is registered.
public final class PointsHistoryViewModelKey implements ProviderComponent {
  public static String getKey() {
    // The key comes from the class-name string, so both change together.
    return ProviderFactory.createKey(PointsHistoryViewModelName.getClassName());
  }
}
