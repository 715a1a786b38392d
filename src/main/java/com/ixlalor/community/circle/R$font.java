/*
 * Holds the single int identifier for a font resource, with no instances.
 */
package com.ixlalor.community.circle;

public final class R$font {
  public static final int roboto_medium_numbers = 2131296256;

  private R$font() {}
}
