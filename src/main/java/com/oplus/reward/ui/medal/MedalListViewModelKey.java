package com.oplus.reward.ui.medal;

import factories.ProviderFactory;

import providers.ProviderComponent;

// Supplies the key under which MedalListViewModel is registered.
public final class MedalListViewModelKey implements ProviderComponent {
  public static String getKey() {
    // The key comes from the class-name string, so both change together.
    return ProviderFactory.createKey(MedalListViewModelName.getClassName());
  }
}
