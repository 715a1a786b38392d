/*
 * Gives PointsMallViewModel's qualified class name, which PointsMallViewModelKey returns as its
 * key.
 */
package com.oplus.reward.ui;

public final class PointsMallViewModelName {
  public static String getClassName() {
    return "com.oplus.reward.ui.PointsMallViewModel";
  }
}
