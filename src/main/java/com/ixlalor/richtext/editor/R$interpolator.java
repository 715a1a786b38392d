/*
 * Names 13 int constants, 2131492864 to 2131492876, one apart and in the text order of their
 * names, in a final class that has only a private constructor. These are the highest values of all
 * the tables shown, starting well above R$integer's last value of 2131427428, so none of them
 * collides with another table's constant.
 */
package com.ixlalor.richtext.editor;

public final class R$interpolator {
	private R$interpolator() { }

	public static final int accelerate_quad = 2131492864;

	public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131492865;

	public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131492866;

	public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131492867;

	public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131492868;

	public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131492869;

	public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131492870;

	public static final int decelerate_quad = 2131492871;

	public static final int fast_out_slow_in = 2131492872;

	public static final int mtrl_fast_out_linear_in = 2131492873;

	public static final int mtrl_fast_out_slow_in = 2131492874;

	public static final int mtrl_linear = 2131492875;

	public static final int mtrl_linear_out_slow_in = 2131492876;
}
