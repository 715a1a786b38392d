/*
 * Holds the single font resource identifier, 0x7f090000, for use with calls such as
 * Resources.getFont.
 */
package com.oplus.reward;

public final class R$font {
  public static final int roboto_medium_numbers = 0x7f090000;

  private R$font() {
  }
}
