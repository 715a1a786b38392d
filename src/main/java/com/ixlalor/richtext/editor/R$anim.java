/*
 * Gives 95 names fixed int values in a class that cannot be instantiated, so callers read them
 * statically, as in R$anim.abc_fade_in, with no object or shared state involved. The values start
 * at 2130772000 and rise by one in the text order of the names, up to
 * mtrl_card_lowers_interpolator at 2130772088; they then resume at 2130772093 for the last six.
 * Every field is static final and set from an int literal, which makes it a constant variable in
 * Java: each class that reads one gets the number copied in when that class is compiled, and the
 * fields can be used as switch case labels. Because the class name holds a literal '$', source
 * code has to spell it R$anim.
 */
package com.ixlalor.richtext.editor;

/**
 * Declared final, so no subclass can hide these constants behind fields of the same name.
 */
public final class R$anim {
	/**
	 * The private constructor stops other classes from creating instances; the class has no
	 * instance state, so an instance would carry nothing.
	 */
	private R$anim() { }

	/**
	 * Opens this class's block of values, which stays below 2130772100, while R$animator starts at
	 * 2130837504, so the shown tables never share a value.
	 */
	public static final int abc_fade_in = 2130772000;

	public static final int abc_fade_out = 2130772001;

	public static final int abc_grow_fade_in_from_bottom = 2130772002;

	public static final int abc_popup_enter = 2130772003;

	public static final int abc_popup_exit = 2130772004;

	public static final int abc_shrink_fade_out_from_bottom = 2130772005;

	public static final int abc_slide_in_bottom = 2130772006;

	public static final int abc_slide_in_top = 2130772007;

	public static final int abc_slide_out_bottom = 2130772008;

	public static final int abc_slide_out_top = 2130772009;

	public static final int abc_tooltip_enter = 2130772010;

	public static final int abc_tooltip_exit = 2130772011;

	public static final int android_alert_dialog_enter = 2130772012;

	public static final int android_alert_dialog_exit = 2130772013;

	public static final int android_decelerate_quint = 2130772014;

	public static final int android_grow_fade_in = 2130772015;

	public static final int android_shrink_fade_out = 2130772016;

	/**
	 * The btn_checkbox_ and btn_radio_ names take 2130772017 through 2130772028, twelve
	 * consecutive values in the same text order as the rest.
	 */
	public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130772017;

	public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130772018;

	public static final int btn_checkbox_to_checked_icon_null_animation = 2130772019;

	public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772020;

	public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772021;

	public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772022;

	public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772023;

	public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772024;

	public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772025;

	public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772026;

	public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772027;

	public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772028;

	/**
	 * The coui_ names run from here at 2130772029 to coui_zoom_fade_enter at 2130772079, 51
	 * consecutive values and the largest run in this class.
	 */
	public static final int coui_activity_close_slide = 2130772029;

	public static final int coui_activity_open_slide = 2130772030;

	public static final int coui_bottom_dialog_enter = 2130772031;

	public static final int coui_bottom_dialog_exit = 2130772032;

	public static final int coui_center_dialog_enter = 2130772033;

	public static final int coui_center_dialog_exit = 2130772034;

	/**
	 * The suffixes 1 to 5 here and in the selected_to_unselected set below belong to the names
	 * only; the values, 2130772035 to 2130772039 and then 2130772040 to 2130772044, follow the
	 * text order of the whole name.
	 */
	public static final int coui_checkbox_part_to_unselected_animator1 = 2130772035;

	public static final int coui_checkbox_part_to_unselected_animator2 = 2130772036;

	public static final int coui_checkbox_part_to_unselected_animator3 = 2130772037;

	public static final int coui_checkbox_part_to_unselected_animator4 = 2130772038;

	public static final int coui_checkbox_part_to_unselected_animator5 = 2130772039;

	public static final int coui_checkbox_selected_to_unselected_animator1 = 2130772040;

	public static final int coui_checkbox_selected_to_unselected_animator2 = 2130772041;

	public static final int coui_checkbox_selected_to_unselected_animator3 = 2130772042;

	public static final int coui_checkbox_selected_to_unselected_animator4 = 2130772043;

	public static final int coui_checkbox_selected_to_unselected_animator5 = 2130772044;

	public static final int coui_close_slide_enter = 2130772045;

	public static final int coui_close_slide_enter_alpha_interpolator = 2130772046;

	public static final int coui_close_slide_enter_translate_interpolator = 2130772047;

	public static final int coui_close_slide_exit = 2130772048;

	public static final int coui_close_slide_exit_alpha_interpolator = 2130772049;

	public static final int coui_close_slide_exit_translate_interpolator = 2130772050;

	public static final int coui_curve_ease = 2130772051;

	public static final int coui_curve_opacity_inout = 2130772052;

	public static final int coui_date_picker_fade_in_material = 2130772053;

	public static final int coui_date_picker_fade_out_material = 2130772054;

	public static final int coui_decelerate_cubic = 2130772055;

	public static final int coui_fade_in_fast = 2130772056;

	public static final int coui_fade_out_fast = 2130772057;

	public static final int coui_grow_fade_in_from_bottom = 2130772058;

	public static final int coui_open_slide_alpha_interpolator = 2130772059;

	public static final int coui_open_slide_enter = 2130772060;

	public static final int coui_open_slide_enter_translate_interpolator = 2130772061;

	public static final int coui_open_slide_exit = 2130772062;

	public static final int coui_open_slide_exit_translate_interpolator = 2130772063;

	public static final int coui_open_slide_translate_interpolator = 2130772064;

	public static final int coui_push_down_exit = 2130772065;

	public static final int coui_push_down_exit_activitydialog = 2130772066;

	public static final int coui_push_down_interpolator = 2130772067;

	public static final int coui_push_up_enter_activitydialog = 2130772068;

	public static final int coui_push_up_interpolator = 2130772069;

	public static final int coui_shrink_fade_out_from_bottom = 2130772070;

	public static final int coui_slide_interpolator = 2130772071;

	public static final int coui_task_close_slide_enter = 2130772072;

	public static final int coui_task_close_slide_exit = 2130772073;

	public static final int coui_task_open_slide_enter = 2130772074;

	public static final int coui_task_open_slide_exit = 2130772075;

	public static final int coui_task_scale_down = 2130772076;

	public static final int coui_task_scale_up = 2130772077;

	public static final int coui_task_slide = 2130772078;

	public static final int coui_zoom_fade_enter = 2130772079;

	public static final int design_bottom_sheet_slide_in = 2130772080;

	public static final int design_bottom_sheet_slide_out = 2130772081;

	public static final int design_snackbar_in = 2130772082;

	public static final int design_snackbar_out = 2130772083;

	public static final int fragment_fast_out_extra_slow_in = 2130772084;

	public static final int interpolator_panel = 2130772085;

	public static final int mtrl_bottom_sheet_slide_in = 2130772086;

	public static final int mtrl_bottom_sheet_slide_out = 2130772087;

	public static final int mtrl_card_lowers_interpolator = 2130772088;

	/**
	 * The values jump from 2130772088 to 2130772093, so no field of this class has 2130772089
	 * through 2130772092; code that treats the values as one dense range must allow for that hole.
	 */
	public static final int oplus_rounded_corners_anim_close_slide_enter = 2130772093;

	public static final int oplus_rounded_corners_anim_close_slide_exit = 2130772094;

	public static final int oplus_rounded_corners_anim_open_slide_enter = 2130772095;

	public static final int oplus_rounded_corners_anim_open_slide_exit = 2130772096;

	public static final int pop_from_bottom_anim_in = 2130772097;

	/**
	 * The highest value here is 2130772098, far below the 2130837504 where R$animator begins.
	 */
	public static final int pop_from_bottom_anim_out = 2130772098;
}
