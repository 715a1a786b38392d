package com.oplus.reward.ui;

import factories.ProviderFactory;

import providers.ProviderComponent;

// Supplies the key under which PointsMallViewModel is registered.
public final class PointsMallViewModelKey implements ProviderComponent {
  public static String getKey() {
    // The key comes from the class-name string, so both change together.
    return ProviderFactory.createKey(PointsMallViewModelName.getClassName());
  }
}
