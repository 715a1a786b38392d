/*
 * Holds the single int identifier for a transition resource and cannot be instantiated.
 */
package com.ixlalor.community.circle;

public final class R$transition {
  public static final int image_shared_element_transition = 2132148224;

  private R$transition() {}
}
