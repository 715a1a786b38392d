/*
 * Holds one animation resource identifier as an int constant.
 */
package androidx.fragment;

public final class R$anim {

  public static final int fragment_fast_out_extra_slow_in = 2130772084;

  private R$anim() {
  }
}
