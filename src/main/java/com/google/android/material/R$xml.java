/*
 * Holds five XML resource identifiers, named for standalone badge variants, as int constants; the
 * values are consecutive, and the private constructor prevents creating instances.
 */
package com.google.android.material;

public final class R$xml {

  public static final int standalone_badge = 2132213770;

  public static final int standalone_badge_gravity_bottom_end = 2132213771;

  public static final int standalone_badge_gravity_bottom_start = 2132213772;

  public static final int standalone_badge_gravity_top_start = 2132213773;

  public static final int standalone_badge_offset = 2132213774;

  private R$xml() {
  }
}
