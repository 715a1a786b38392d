/*
 * Gives MedalListViewModel's qualified class name, which MedalListViewModelKey returns as its key.
 */
package com.oplus.reward.ui.medal;

public final class MedalListViewModelName {
  public static String getClassName() {
    return "com.oplus.reward.ui.medal.MedalListViewModel";
  }
}
