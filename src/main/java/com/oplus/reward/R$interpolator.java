/*
 * Holds int identifiers for interpolator resources under the prefix 0x7f0c. Code passes them to
 * AnimationUtils.loadInterpolator to build the timing curve an animation uses. The curve
 * definitions live in the resource table, not here.
 */
package com.oplus.reward;

public final class R$interpolator {
  public static final int accelerate_quad = 0x7f0c0000;

  public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0c0001;

  public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0c0002;

  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0c0003;

  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0c0004;

  public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0c0005;

  public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0c0006;

  public static final int decelerate_quad = 0x7f0c0007;

  public static final int fast_out_slow_in = 0x7f0c0008;

  public static final int mtrl_fast_out_linear_in = 0x7f0c0009;

  public static final int mtrl_fast_out_slow_in = 0x7f0c000a;

  public static final int mtrl_linear = 0x7f0c000b;

  public static final int mtrl_linear_out_slow_in = 0x7f0c000c;

  /**
   * The private constructor means the class serves only as a namespace of constants.
   */
  private R$interpolator() {
  }
}
