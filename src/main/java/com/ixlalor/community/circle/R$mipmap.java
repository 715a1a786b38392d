/*
 * Holds the int identifiers for the two launcher icon resources and cannot be instantiated.
 */
package com.ixlalor.community.circle;

public final class R$mipmap {
  public static final int ic_launcher = 2131689472;

  public static final int ic_launcher_round = 2131689473;

  private R$mipmap() {}
}
