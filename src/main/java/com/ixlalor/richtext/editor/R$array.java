/*
 * Holds 31 named int constants in a final class that cannot be instantiated, with values from
 * 2130903040 to 2130903074 that rise in the text order of the names. The run has two holes: after
 * exo_controls_playback_speeds at 2130903059 the next value is 2130903062, and after
 * publisher_article_videos at 2130903069 the next is 2130903072.
 */
package com.ixlalor.richtext.editor;

public final class R$array {
	private R$array() { }

	public static final int circle_plaza_tab_names = 2130903040;

	public static final int coui_lunar_day_translate = 2130903041;

	public static final int coui_lunar_mounth = 2130903042;

	public static final int coui_lunar_year_translate = 2130903043;

	public static final int coui_number_keyboard_letters = 2130903044;

	public static final int coui_security_numeric_keyboard_special_symbol = 2130903045;

	public static final int coui_solor_mounth = 2130903046;

	public static final int coui_theme_arrays_first = 2130903047;

	public static final int coui_theme_arrays_first_compat = 2130903048;

	public static final int coui_theme_arrays_fourth = 2130903049;

	public static final int coui_theme_arrays_fourth_compat = 2130903050;

	public static final int coui_theme_arrays_second = 2130903051;

	public static final int coui_theme_arrays_second_compat = 2130903052;

	public static final int coui_theme_arrays_single = 2130903053;

	public static final int coui_theme_arrays_single_compat = 2130903054;

	public static final int coui_theme_arrays_third = 2130903055;

	public static final int coui_theme_arrays_third_compat = 2130903056;

	public static final int coui_time_picker_ampm = 2130903057;

	public static final int email_dialog_items = 2130903058;

	public static final int exo_controls_playback_speeds = 2130903059;

	/**
	 * No field has 2130903060 or 2130903061, so subtracting 2130903040 to get a dense index would
	 * leave empty slots.
	 */
	public static final int home_publisher_dialog = 2130903062;

	public static final int image_dialog = 2130903063;

	public static final int normal_touchsearch_keys = 2130903064;

	public static final int op_lunar_month_translate = 2130903065;

	public static final int phone_dialog_items = 2130903066;

	public static final int poll_end_times = 2130903067;

	public static final int publisher_article_medias = 2130903068;

	public static final int publisher_article_videos = 2130903069;

	/**
	 * A second skip: 2130903070 and 2130903071 have no name in this class.
	 */
	public static final int special_touchsearch_keys = 2130903072;

	public static final int union_touchsearch_keys = 2130903073;

	public static final int web_dialog_items = 2130903074;
}
