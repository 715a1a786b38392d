/*
 * Gives each drawable name its own fixed int ID, so other code can name a drawable by a constant
 * instead of writing a raw number. Every member is a public static final int set to a literal.
 * Apart from those constants, the class has only a private constructor, so it holds no mutable
 * state and needs no call order. Values rise as the names go on in ASCII order, so no two names
 * share a value. Each field is a compile-time constant, so javac copies the number into every
 * class that reads it instead of loading it from here at run time.
 */
package com.ixlalor.community.resources;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; callers read members as R$drawable.name without an object. Because readers hold
 * inlined copies of these numbers, editing a value here changes nothing in a class that reads it
 * until that class is compiled again. The constants are also legal case labels in a switch on an
 * int.
 */
public final class R$drawable {
	/**
	 * Worked value: 2131231117 is 0x7F08018D. Its top byte is 0x7F, its next byte 0x08, and its
	 * low 16 bits are 0x018D, which is 397. The largest value in the class, 2131232104, is
	 * 0x7F080568, so every value here shares the upper half 0x7F08 and only the low 16 bits tell
	 * entries apart. A top byte of 0x7F keeps the sign bit clear, so every value is positive and
	 * none is zero, which leaves 0 free for callers to use as a "none" marker.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131231117;
	/**
	 * From 2131231117 up to abc_spinner_textfield_background_material at 2131231179, each name is
	 * exactly one above the one before it. That is 63 names over 63 values. Inside this run, the
	 * nth name, counting from zero, equals 2131231117 + n, but the rule stops where the run stops.
	 */
	public static final int abc_action_bar_item_background_material = 2131231118;
	public static final int abc_btn_borderless_material = 2131231119;
	public static final int abc_btn_check_material = 2131231120;
	public static final int abc_btn_check_material_anim = 2131231121;
	/**
	 * Names are ordered character by character, not by the numbers inside them, so the _000 name
	 * comes before the _015 name and they get 2131231122 and 2131231123. The digits in a name
	 * never enter into how its value is computed.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131231122;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131231123;
	public static final int abc_btn_colored_material = 2131231124;
	public static final int abc_btn_default_mtrl_shape = 2131231125;
	public static final int abc_btn_radio_material = 2131231126;
	public static final int abc_btn_radio_material_anim = 2131231127;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131231128;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131231129;
	/**
	 * The suffixes 00001 and 00012 differ by eleven, yet the values 2131231130 and 2131231131
	 * differ by one. Code must not build one of these IDs from a number taken out of a name.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231130;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231131;
	public static final int abc_cab_background_internal_bg = 2131231132;
	public static final int abc_cab_background_top_material = 2131231133;
	public static final int abc_cab_background_top_mtrl_alpha = 2131231134;
	public static final int abc_control_background_material = 2131231135;
	public static final int abc_dialog_material_background = 2131231136;
	public static final int abc_edit_text_material = 2131231137;
	public static final int abc_ic_ab_back_material = 2131231138;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131231139;
	public static final int abc_ic_clear_material = 2131231140;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231141;
	public static final int abc_ic_go_search_api_material = 2131231142;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231143;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131231144;
	public static final int abc_ic_menu_overflow_material = 2131231145;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231146;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231147;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131231148;
	public static final int abc_ic_search_api_material = 2131231149;
	public static final int abc_ic_voice_search_api_material = 2131231150;
	public static final int abc_item_background_holo_dark = 2131231151;
	public static final int abc_item_background_holo_light = 2131231152;
	public static final int abc_list_divider_material = 2131231153;
	public static final int abc_list_divider_mtrl_alpha = 2131231154;
	public static final int abc_list_focused_holo = 2131231155;
	public static final int abc_list_longpressed_holo = 2131231156;
	public static final int abc_list_pressed_holo_dark = 2131231157;
	public static final int abc_list_pressed_holo_light = 2131231158;
	/**
	 * The _dark and _light pairs sit one apart (2131231159 and 2131231160) only because of
	 * sorting. The same rule puts a base name before its _dark form, for example
	 * coui_popup_list_window_bg at 2131231466 and coui_popup_list_window_bg_dark at 2131231467. So
	 * adding or subtracting one is no reliable way to reach a variant; refer to each constant by
	 * name.
	 */
	public static final int abc_list_selector_background_transition_holo_dark = 2131231159;
	public static final int abc_list_selector_background_transition_holo_light = 2131231160;
	public static final int abc_list_selector_disabled_holo_dark = 2131231161;
	public static final int abc_list_selector_disabled_holo_light = 2131231162;
	public static final int abc_list_selector_holo_dark = 2131231163;
	public static final int abc_list_selector_holo_light = 2131231164;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231165;
	public static final int abc_popup_background_mtrl_mult = 2131231166;
	public static final int abc_ratingbar_indicator_material = 2131231167;
	public static final int abc_ratingbar_material = 2131231168;
	public static final int abc_ratingbar_small_material = 2131231169;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131231170;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231171;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231172;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131231173;
	public static final int abc_scrubber_track_mtrl_alpha = 2131231174;
	public static final int abc_seekbar_thumb_material = 2131231175;
	public static final int abc_seekbar_tick_mark_material = 2131231176;
	public static final int abc_seekbar_track_material = 2131231177;
	public static final int abc_spinner_mtrl_am_alpha = 2131231178;
	/**
	 * This is the last value of the unbroken opening run. The next constant jumps from 2131231179
	 * to 2131231182.
	 */
	public static final int abc_spinner_textfield_background_material = 2131231179;
	/**
	 * The two integers 2131231180 and 2131231181 have no name in this class. A check that accepts
	 * anything between the smallest and largest abc_ value would therefore also accept numbers
	 * that match no constant here.
	 */
	public static final int abc_switch_thumb_material = 2131231182;
	public static final int abc_switch_track_mtrl_alpha = 2131231183;
	public static final int abc_tab_indicator_material = 2131231184;
	public static final int abc_tab_indicator_mtrl_alpha = 2131231185;
	public static final int abc_text_cursor_material = 2131231186;
	/**
	 * A second jump comes here: abc_text_cursor_material is 2131231186 and this name is
	 * 2131231190. The three values in between have no name in this class.
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 2131231190;
	public static final int abc_textfield_default_mtrl_alpha = 2131231191;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131231192;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131231193;
	public static final int abc_textfield_search_material = 2131231194;
	/**
	 * After 2131231195 the next value is 2131231207, twelve higher. Runs of names that share a
	 * prefix do not have to touch each other.
	 */
	public static final int abc_vector_test = 2131231195;

	/**
	 * hide comes before show only because 'h' sorts before 's'. The pair 2131231207 and 2131231208
	 * says nothing about the order in which the two are used.
	 */
	public static final int avd_hide_password = 2131231207;
	public static final int avd_show_password = 2131231208;

	/**
	 * The bg_ names start at 2131231219. Text such as 24dp or 26dp is part of the identifier only
	 * and has no link to the value.
	 */
	public static final int bg_black_tran_24dp = 2131231219;
	public static final int bg_chat_message_mine = 2131231220;
	public static final int bg_chat_message_other = 2131231221;
	public static final int bg_circle_category_selector = 2131231222;
	public static final int bg_circle_checkbox_normal = 2131231223;
	public static final int bg_circle_checkbox_selected = 2131231224;
	/**
	 * The values skip from 2131231224 to 2131231227 here and then from 2131231230 to 2131231236.
	 * So the twelve bg_ names spread over eighteen integers.
	 */
	public static final int bg_default_image_place_holder = 2131231227;
	public static final int bg_grap_tran_26dp = 2131231228;
	public static final int bg_gray_tran_24dp = 2131231229;
	public static final int bg_grey_rounded_12dp = 2131231230;
	public static final int bg_red_point = 2131231236;
	public static final int bg_red_rounded_10dp = 2131231237;

	/**
	 * These eight names fill 2131231248 to 2131231255 without a gap. Sorting interleaves them: the
	 * checked state, then checked_to_unchecked, then unchecked, then unchecked_to_checked, and the
	 * radio names follow the same pattern.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231248;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231249;
	public static final int btn_checkbox_unchecked_mtrl = 2131231250;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231251;
	public static final int btn_radio_off_mtrl = 2131231252;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231253;
	public static final int btn_radio_on_mtrl = 2131231254;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231255;

	/**
	 * This constant stands alone at 2131231291. The nearest values below and above are 2131231255
	 * and 2131231294, so neither neighbour is one away.
	 */
	public static final int comment_editbox_background = 2131231291;

	/**
	 * The coui_ names from here through coui_window_background_selector fill 2131231294 to
	 * 2131231629 without a gap. That is 2131231629 - 2131231294 + 1 = 336 names, or low-16-bit
	 * entries 0x023E to 0x038D.
	 */
	public static final int coui_activity_content_foreground = 2131231294;
	public static final int coui_activity_title_bar = 2131231295;
	public static final int coui_alert_bottom_dialog_corner_button_background = 2131231296;
	public static final int coui_alert_dialog_button = 2131231297;
	/**
	 * coui_alert_dialog_item_background, at 2131231298, sorts before
	 * coui_alertdialog_button_background, at 2131231299. In ASCII, '_' is 0x5F and 'd' is 0x64, so
	 * an underscore sorts before any lowercase letter.
	 */
	public static final int coui_alert_dialog_item_background = 2131231298;
	public static final int coui_alertdialog_button_background = 2131231299;
	public static final int coui_alertdialog_button_disable = 2131231300;
	public static final int coui_alertdialog_button_normal = 2131231301;
	public static final int coui_alertdialog_button_pressed = 2131231302;
	public static final int coui_alertdialog_content_background = 2131231303;
	public static final int coui_alertdialog_content_full_background = 2131231304;
	public static final int coui_alertdialog_list_area = 2131231305;
	public static final int coui_alertdialog_title_bar = 2131231306;
	public static final int coui_app_expander_close = 2131231307;
	public static final int coui_app_expander_close_default = 2131231308;
	public static final int coui_app_expander_open = 2131231309;
	public static final int coui_app_expander_open_default = 2131231310;
	public static final int coui_back_arrow = 2131231311;
	public static final int coui_back_arrow_disabled = 2131231312;
	public static final int coui_back_arrow_inverse_normal = 2131231313;
	public static final int coui_back_arrow_inverse_pressed = 2131231314;
	public static final int coui_back_arrow_inverse_selector = 2131231315;
	public static final int coui_back_arrow_normal = 2131231316;
	public static final int coui_back_arrow_pressed = 2131231317;
	public static final int coui_bottom_alert_dialog_bg = 2131231318;
	public static final int coui_bottom_alert_dialog_bg_with_shadow = 2131231319;
	public static final int coui_bottom_tool_navigation_item_bg = 2131231320;
	public static final int coui_bottom_tool_navigation_item_bg_dark = 2131231321;
	/**
	 * A name that is a prefix of others comes first: coui_btn_check is 2131231322 and
	 * coui_btn_check_mark is 2131231323. Next, coui_btn_check_off_disabled sorts after _mark
	 * because 'm' comes before 'o'.
	 */
	public static final int coui_btn_check = 2131231322;
	public static final int coui_btn_check_mark = 2131231323;
	public static final int coui_btn_check_off_disabled = 2131231324;
	public static final int coui_btn_check_off_normal = 2131231325;
	public static final int coui_btn_check_on_disabled = 2131231326;
	public static final int coui_btn_check_on_normal = 2131231327;
	public static final int coui_btn_clock_material = 2131231328;
	public static final int coui_btn_detail = 2131231329;
	public static final int coui_btn_dropdown = 2131231330;
	public static final int coui_btn_dropdown_disabled = 2131231331;
	public static final int coui_btn_dropdown_normal = 2131231332;
	public static final int coui_btn_dropdown_pressed = 2131231333;
	public static final int coui_btn_eye_off = 2131231334;
	public static final int coui_btn_eye_off_anim = 2131231335;
	public static final int coui_btn_eye_on = 2131231336;
	public static final int coui_btn_eye_on_anim = 2131231337;
	public static final int coui_btn_keyboard_key_material = 2131231338;
	public static final int coui_btn_large = 2131231339;
	public static final int coui_btn_large_light = 2131231340;
	public static final int coui_btn_next = 2131231341;
	public static final int coui_btn_next_disabled = 2131231342;
	public static final int coui_btn_next_focus = 2131231343;
	public static final int coui_btn_next_normal = 2131231344;
	public static final int coui_btn_next_pressed = 2131231345;
	public static final int coui_btn_part_check_on_disabled = 2131231346;
	public static final int coui_btn_part_check_on_normal = 2131231347;
	public static final int coui_btn_radio = 2131231348;
	public static final int coui_btn_radio_off = 2131231349;
	public static final int coui_btn_radio_off_disabled = 2131231350;
	public static final int coui_btn_radio_off_to_on_animation = 2131231351;
	public static final int coui_btn_radio_on = 2131231352;
	public static final int coui_btn_radio_on_disabled = 2131231353;
	public static final int coui_btn_radio_on_to_off_animation = 2131231354;
	public static final int coui_btn_select = 2131231355;
	public static final int coui_btn_select_disable = 2131231356;
	public static final int coui_btn_select_normal = 2131231357;
	public static final int coui_btn_select_pressed = 2131231358;
	public static final int coui_btn_small = 2131231359;
	public static final int coui_btn_small_light = 2131231360;
	public static final int coui_btn_stress = 2131231361;
	public static final int coui_btn_stress_disabled = 2131231362;
	public static final int coui_btn_stress_normal = 2131231363;
	public static final int coui_btn_stress_pressed = 2131231364;
	public static final int coui_center_alert_dialog_bg = 2131231365;
	public static final int coui_center_alert_dialog_bg_with_shadow = 2131231366;
	public static final int coui_checkbox_part_to_selected = 2131231367;
	public static final int coui_checkbox_part_to_unselected = 2131231368;
	public static final int coui_checkbox_selected_to_part = 2131231369;
	public static final int coui_checkbox_selected_to_unselected = 2131231370;
	public static final int coui_checkbox_state = 2131231371;
	public static final int coui_checkbox_unselected_to_part = 2131231372;
	public static final int coui_checkbox_unselected_to_selected = 2131231373;
	public static final int coui_date_picker_expand_icon_down = 2131231374;
	public static final int coui_date_picker_expand_icon_up = 2131231375;
	public static final int coui_detail_floating_arrow_down = 2131231376;
	public static final int coui_detail_floating_arrow_up = 2131231377;
	public static final int coui_detail_floating_background = 2131231378;
	public static final int coui_dialog_material_background_bottom = 2131231379;
	public static final int coui_divider_horizontal_default = 2131231380;
	public static final int coui_divider_horizontal_without_padding = 2131231381;
	public static final int coui_divider_preference_default = 2131231382;
	public static final int coui_divider_preference_group = 2131231383;
	public static final int coui_edit_text_delete_icon_normal = 2131231384;
	public static final int coui_edit_text_delete_icon_normal_dark = 2131231385;
	public static final int coui_edit_text_delete_icon_pressed = 2131231386;
	public static final int coui_edit_text_delete_icon_pressed_dark = 2131231387;
	public static final int coui_edittext_background = 2131231388;
	public static final int coui_edittext_default_background = 2131231389;
	public static final int coui_edittext_default_background_focus = 2131231390;
	public static final int coui_edittext_default_background_focus_tint = 2131231391;
	public static final int coui_edittext_default_background_normal = 2131231392;
	public static final int coui_edittext_password_icon = 2131231393;
	public static final int coui_edittext_warning_background = 2131231394;
	public static final int coui_edittext_warning_background_normal = 2131231395;
	public static final int coui_expander_group = 2131231396;
	public static final int coui_fast_scroller_message_background = 2131231397;
	public static final int coui_fast_scroller_slide_bar_background = 2131231398;
	public static final int coui_fast_scroller_union = 2131231399;
	public static final int coui_full_page_statement_privacy_icon = 2131231400;
	public static final int coui_grid_selector_background = 2131231401;
	public static final int coui_grid_selector_background_focus = 2131231402;
	public static final int coui_grid_selector_background_pressed = 2131231403;
	public static final int coui_ic_chevron_end = 2131231404;
	public static final int coui_ic_chevron_start = 2131231405;
	public static final int coui_ic_contact_picture = 2131231406;
	public static final int coui_icon_btn_check = 2131231407;
	public static final int coui_icon_btn_check_off_normal = 2131231408;
	public static final int coui_icon_btn_check_on_normal = 2131231409;
	public static final int coui_icon_btn_selected_to_unselected = 2131231410;
	public static final int coui_icon_btn_unselected_to_selected = 2131231411;
	public static final int coui_install_load_progress_circle_load = 2131231412;
	public static final int coui_install_load_progress_circle_pause = 2131231413;
	public static final int coui_install_load_progress_circle_reload = 2131231414;
	public static final int coui_keyboard_view_top_close = 2131231415;
	public static final int coui_keyboard_view_top_close_normal = 2131231416;
	public static final int coui_keyboard_view_top_close_pressed = 2131231417;
	public static final int coui_keyboard_view_top_detail = 2131231418;
	public static final int coui_keyboard_view_top_detail_normal = 2131231419;
	public static final int coui_keyboard_view_top_detail_pressed = 2131231420;
	/**
	 * coui_keybord_view_top_bg, spelled as it stands, lands after every coui_keyboard_ name. This
	 * is because "keybo" is followed by 'r' here but by 'a' in those names, which gives it
	 * 2131231421. A rename that changes spelling can move a name and shift the values of the names
	 * after it.
	 */
	public static final int coui_keybord_view_top_bg = 2131231421;
	public static final int coui_like_icon = 2131231422;
	public static final int coui_like_icon_normal = 2131231423;
	public static final int coui_like_icon_pressed = 2131231424;
	public static final int coui_list_preference_bg = 2131231425;
	public static final int coui_list_selector_background = 2131231426;
	public static final int coui_list_selector_background_disabled = 2131231427;
	public static final int coui_list_selector_background_transition = 2131231428;
	public static final int coui_list_statusbar_bg = 2131231429;
	public static final int coui_list_toolbar_bg = 2131231430;
	public static final int coui_lock_pattern_inner_circle = 2131231431;
	public static final int coui_lock_pattern_outer_circle = 2131231432;
	public static final int coui_menu_background = 2131231433;
	public static final int coui_menu_dropdown_panel = 2131231434;
	public static final int coui_menu_ic_cancel = 2131231435;
	public static final int coui_menu_ic_checkbox = 2131231436;
	public static final int coui_menu_ic_checkbox_selected = 2131231437;
	public static final int coui_menu_ic_save = 2131231438;
	public static final int coui_navigation_popup_bg = 2131231439;
	public static final int coui_number_keyboard_blur_circle = 2131231440;
	public static final int coui_number_keyboard_delete = 2131231441;
	public static final int coui_number_keyboard_normal_circle = 2131231442;
	/**
	 * coui_number_picker_up_btn at 2131231445 comes before coui_numberpicker_down_btn at
	 * 2131231446. Again the '_' after "number" sorts below the 'p'.
	 */
	public static final int coui_number_picker_divider_material = 2131231443;
	public static final int coui_number_picker_divider_material_light = 2131231444;
	public static final int coui_number_picker_up_btn = 2131231445;
	public static final int coui_numberpicker_down_btn = 2131231446;
	public static final int coui_page_indicator_dot = 2131231447;
	public static final int coui_page_indicator_dot_stroke = 2131231448;
	public static final int coui_panel_bg_with_shadow = 2131231449;
	public static final int coui_panel_bg_without_shadow = 2131231450;
	public static final int coui_panel_drag_view = 2131231451;
	public static final int coui_panel_nine_patch_bg_with_shadow = 2131231452;
	public static final int coui_picker_am_pm_padding = 2131231453;
	public static final int coui_picker_dialog_material_background_bottom = 2131231454;
	public static final int coui_picker_full_bg = 2131231455;
	public static final int coui_popup_list_bottom_normal = 2131231456;
	public static final int coui_popup_list_bottom_pressed = 2131231457;
	public static final int coui_popup_list_bottom_selector = 2131231458;
	public static final int coui_popup_list_center_normal = 2131231459;
	public static final int coui_popup_list_center_pressed = 2131231460;
	public static final int coui_popup_list_center_selector = 2131231461;
	public static final int coui_popup_list_selector = 2131231462;
	public static final int coui_popup_list_top_normal = 2131231463;
	public static final int coui_popup_list_top_pressed = 2131231464;
	public static final int coui_popup_list_top_selector = 2131231465;
	public static final int coui_popup_list_window_bg = 2131231466;
	public static final int coui_popup_list_window_bg_dark = 2131231467;
	public static final int coui_preference_bg_selector = 2131231468;
	public static final int coui_progress_horizontal = 2131231469;
	public static final int coui_progress_indeterminate_horizontal = 2131231470;
	public static final int coui_progressbar_bg_full = 2131231471;
	/**
	 * The digits 1, 2 and 3 line up with 2131231472, 2131231473 and 2131231474 only because no
	 * other name sorts between them. Reading each one through its own constant keeps the code
	 * correct if that ever changes.
	 */
	public static final int coui_progressbar_indeterminate1 = 2131231472;
	public static final int coui_progressbar_indeterminate2 = 2131231473;
	public static final int coui_progressbar_indeterminate3 = 2131231474;
	public static final int coui_progressbar_progress_full = 2131231475;
	public static final int coui_rate_star_big_half = 2131231476;
	public static final int coui_rate_star_big_off = 2131231477;
	public static final int coui_rate_star_big_on = 2131231478;
	public static final int coui_rate_star_small_half = 2131231479;
	public static final int coui_rate_star_small_off = 2131231480;
	public static final int coui_rate_star_small_on = 2131231481;
	public static final int coui_ratingbar_drawable_big = 2131231482;
	public static final int coui_ratingbar_drawable_small = 2131231483;
	public static final int coui_recommended_last_bg = 2131231484;
	public static final int coui_rotate_expander = 2131231485;
	public static final int coui_round_image_view_shadow = 2131231486;
	public static final int coui_scrollbar_handle_horizontal = 2131231487;
	public static final int coui_scrollbar_handle_vertical = 2131231488;
	public static final int coui_scrollbar_handle_vertical_dark = 2131231489;
	public static final int coui_scrollbar_thumb = 2131231490;
	public static final int coui_search_clear_selector = 2131231491;
	public static final int coui_search_view_cursor = 2131231492;
	public static final int coui_search_view_icon = 2131231493;
	public static final int coui_searchview_cancel_button_bg = 2131231494;
	public static final int coui_searchview_corner_rect_bg = 2131231495;
	public static final int coui_searchview_edit_background = 2131231496;
	public static final int coui_searchview_textfield_default = 2131231497;
	public static final int coui_searchview_textfield_disable = 2131231498;
	public static final int coui_searchview_voice = 2131231499;
	public static final int coui_searchview_voice_normal = 2131231500;
	public static final int coui_searchview_voice_pressed = 2131231501;
	public static final int coui_security_password_bg = 2131231502;
	public static final int coui_security_password_bg_dark = 2131231503;
	public static final int coui_security_password_end_key_bg = 2131231504;
	public static final int coui_security_password_end_key_default = 2131231505;
	public static final int coui_security_password_end_key_next = 2131231506;
	public static final int coui_security_password_end_key_normal = 2131231507;
	public static final int coui_security_password_end_key_pressed = 2131231508;
	public static final int coui_security_password_end_key_previous = 2131231509;
	public static final int coui_security_password_end_key_search = 2131231510;
	public static final int coui_security_password_key_normal = 2131231511;
	public static final int coui_security_password_key_pressed = 2131231512;
	public static final int coui_security_password_normal_key_bg = 2131231513;
	public static final int coui_security_password_popup_bg = 2131231514;
	public static final int coui_security_password_special_item_bg = 2131231515;
	public static final int coui_security_password_special_item_bg_dark = 2131231516;
	public static final int coui_security_password_special_key_bg = 2131231517;
	public static final int coui_security_password_special_key_bg_dark = 2131231518;
	public static final int coui_security_password_special_key_normal = 2131231519;
	public static final int coui_security_password_special_key_normal_dark = 2131231520;
	public static final int coui_security_password_special_key_pressed = 2131231521;
	public static final int coui_security_password_symbol_key_bg = 2131231522;
	public static final int coui_security_password_symbol_key_normal = 2131231523;
	public static final int coui_security_password_symbol_key_pressed = 2131231524;
	public static final int coui_seek_thumb = 2131231525;
	public static final int coui_seek_thumb_disable = 2131231526;
	public static final int coui_seek_thumb_normal = 2131231527;
	public static final int coui_shape_btn_check = 2131231528;
	public static final int coui_shape_btn_check_off_disabled = 2131231529;
	public static final int coui_shape_btn_check_off_normal = 2131231530;
	public static final int coui_shape_checkbox_part_to_unselected = 2131231531;
	public static final int coui_shape_checkbox_selected_to_unselected = 2131231532;
	public static final int coui_shape_checkbox_state = 2131231533;
	public static final int coui_shape_checkbox_unselected_to_part = 2131231534;
	public static final int coui_shape_checkbox_unselected_to_selected = 2131231535;
	public static final int coui_simple_lock_filled_rectangle_icon = 2131231536;
	public static final int coui_simple_lock_outlined_rectangle_icon = 2131231537;
	public static final int coui_simple_lock_transparent_filled_rectangle_icon = 2131231538;
	public static final int coui_simple_lock_transparent_outlined_rectangle_icon = 2131231539;
	public static final int coui_slide_copy_background = 2131231540;
	public static final int coui_slide_delete_background = 2131231541;
	public static final int coui_slide_rename_background = 2131231542;
	public static final int coui_slide_view_delete = 2131231543;
	public static final int coui_snack_bar_background = 2131231544;
	public static final int coui_spinner_dropdown_background = 2131231545;
	public static final int coui_spinner_dropdown_background_down = 2131231546;
	public static final int coui_spinner_dropdown_background_up = 2131231547;
	public static final int coui_spinner_rotate_icon = 2131231548;
	public static final int coui_support_menu_item_cover = 2131231549;
	public static final int coui_sym_keyboard_delete = 2131231550;
	public static final int coui_sym_keyboard_delete_normal = 2131231551;
	public static final int coui_sym_keyboard_delete_pressed = 2131231552;
	public static final int coui_sym_keyboard_shift = 2131231553;
	public static final int coui_sym_keyboard_shift_locked = 2131231554;
	public static final int coui_sym_keyboard_shift_locked_normal = 2131231555;
	public static final int coui_sym_keyboard_shift_locked_pressed = 2131231556;
	public static final int coui_sym_keyboard_shift_normal = 2131231557;
	public static final int coui_sym_keyboard_shift_pressed = 2131231558;
	public static final int coui_sym_keyboard_shift_shifted = 2131231559;
	public static final int coui_sym_keyboard_shift_shifted_normal = 2131231560;
	public static final int coui_sym_keyboard_shift_shifted_pressed = 2131231561;
	public static final int coui_sym_keyboard_small_space = 2131231562;
	public static final int coui_sym_keyboard_small_space_normal = 2131231563;
	public static final int coui_sym_keyboard_small_space_pressed = 2131231564;
	public static final int coui_sym_keyboard_space = 2131231565;
	public static final int coui_sym_keyboard_space_normal = 2131231566;
	public static final int coui_sym_keyboard_space_pressed = 2131231567;
	public static final int coui_tab_navigation_view_bg = 2131231568;
	public static final int coui_tab_navigation_view_bg_dark = 2131231569;
	public static final int coui_tab_selected = 2131231570;
	public static final int coui_tablayout_bg = 2131231571;
	public static final int coui_tablayout_bg_dark = 2131231572;
	public static final int coui_text_cursor_default = 2131231573;
	public static final int coui_text_select_left_default = 2131231574;
	public static final int coui_text_select_left_tint = 2131231575;
	public static final int coui_text_select_middle_default = 2131231576;
	public static final int coui_text_select_middle_tint = 2131231577;
	public static final int coui_text_select_right_default = 2131231578;
	public static final int coui_text_select_right_tint = 2131231579;
	public static final int coui_time_picker_am_pm_bg = 2131231580;
	public static final int coui_time_picker_am_pm_shape = 2131231581;
	public static final int coui_time_picker_dot = 2131231582;
	public static final int coui_time_picker_editable_background = 2131231583;
	public static final int coui_time_picker_icon_clock = 2131231584;
	public static final int coui_time_picker_key_board = 2131231585;
	public static final int coui_time_picker_minutes = 2131231586;
	public static final int coui_time_picker_minutes_dialog_bg = 2131231587;
	public static final int coui_time_picker_twelve_hours = 2131231588;
	public static final int coui_time_picker_twelve_hours_dialog_bg = 2131231589;
	public static final int coui_time_picker_twenty_four_hour = 2131231590;
	public static final int coui_time_picker_twenty_four_hour_dialog_bg = 2131231591;
	public static final int coui_time_separator = 2131231592;
	public static final int coui_tool_navigation_view_bg = 2131231593;
	public static final int coui_tool_navigation_view_bg_dark = 2131231594;
	public static final int coui_tool_tips_arrow_down = 2131231595;
	public static final int coui_tool_tips_arrow_left = 2131231596;
	public static final int coui_tool_tips_arrow_right = 2131231597;
	public static final int coui_tool_tips_arrow_up = 2131231598;
	public static final int coui_tool_tips_background = 2131231599;
	public static final int coui_tool_tips_delete_icon = 2131231600;
	public static final int coui_tool_tips_icon = 2131231601;
	public static final int coui_toolbar_menu_bg = 2131231602;
	public static final int coui_toolbar_menu_icon_more = 2131231603;
	public static final int coui_toolbar_menu_icon_more_disable = 2131231604;
	public static final int coui_toolbar_menu_icon_more_normal = 2131231605;
	public static final int coui_toolbar_menu_icon_more_pressed = 2131231606;
	public static final int coui_toolbar_text_menu_bg = 2131231607;
	public static final int coui_touch_search_popup_bg = 2131231608;
	public static final int coui_touchsearch_collect_normal = 2131231609;
	public static final int coui_touchsearch_point = 2131231610;
	public static final int coui_touchsearch_second_name_background = 2131231611;
	public static final int coui_touchsearch_second_name_bg = 2131231612;
	public static final int coui_unlock_keyboard_end_key_bg = 2131231613;
	public static final int coui_unlock_keyboard_end_key_normal = 2131231614;
	public static final int coui_unlock_keyboard_end_key_normal_pressed = 2131231615;
	public static final int coui_unlock_keyboard_key_bg = 2131231616;
	public static final int coui_unlock_keyboard_key_normal = 2131231617;
	public static final int coui_unlock_keyboard_key_normal_pressed = 2131231618;
	public static final int coui_unlock_keyboard_popup_bg = 2131231619;
	public static final int coui_unlock_keyboard_special_key_bg = 2131231620;
	public static final int coui_unlock_keyboard_special_key_normal = 2131231621;
	public static final int coui_unlock_keyboard_special_key_pressed = 2131231622;
	public static final int coui_unlock_password_bg = 2131231623;
	public static final int coui_unlock_password_special_item_bg = 2131231624;
	public static final int coui_unlock_password_symbol_key_bg = 2131231625;
	public static final int coui_unlock_password_symbol_key_normal = 2131231626;
	public static final int coui_unlock_password_symbol_key_pressed = 2131231627;
	public static final int coui_upload_or_dowload_default = 2131231628;
	/**
	 * The 336-name run ends at 2131231629. custom_btn_radio_off carries on at 2131231630 with no
	 * gap, and the next break comes after 2131231631.
	 */
	public static final int coui_window_background_selector = 2131231629;

	public static final int custom_btn_radio_off = 2131231630;
	public static final int custom_btn_radio_off_disabled = 2131231631;

	/**
	 * The design_ names take 2131231633 to 2131231637. The next constant, ic_add_circle, is
	 * 2131231720, which is 83 higher.
	 */
	public static final int design_fab_background = 2131231633;
	public static final int design_ic_visibility = 2131231634;
	public static final int design_ic_visibility_off = 2131231635;
	public static final int design_password_eye = 2131231636;
	public static final int design_snackbar_background = 2131231637;

	/**
	 * The 71 ic_ and icon_ names spread from 2131231720 to 2131231872, which is 153 integers.
	 * Storing these IDs in collections boxes them as Integer, and Integer.valueOf caches only
	 * values from -128 to 127 by default. Two separately boxed copies of the same ID may therefore
	 * differ under ==, so compare them with equals or unbox them first.
	 */
	public static final int ic_add_circle = 2131231720;
	public static final int ic_arrow_down_24dp = 2131231723;
	public static final int ic_article = 2131231725;
	public static final int ic_article_add_user_disable = 2131231727;
	public static final int ic_article_add_user_normal = 2131231728;
	public static final int ic_article_insert_image_disable = 2131231740;
	public static final int ic_article_insert_image_normal = 2131231741;
	public static final int ic_article_insert_link_disable = 2131231742;
	public static final int ic_article_insert_link_normal = 2131231743;
	public static final int ic_avatar_default = 2131231751;
	public static final int ic_bell_notice = 2131231752;
	public static final int ic_circle_comment = 2131231757;
	public static final int ic_circle_edit = 2131231758;
	public static final int ic_circle_label = 2131231759;
	public static final int ic_circle_stick_pin = 2131231760;
	public static final int ic_clock_black_24dp = 2131231761;
	public static final int ic_community_msg = 2131231764;
	public static final int ic_complete = 2131231765;
	public static final int ic_coui_btn_next = 2131231766;
	public static final int ic_coui_btn_next_focus_title_normal = 2131231767;
	/**
	 * ic_default_invalid, ic_default_login, ic_delete and ic_edit_text_delete take 2131231768 to
	 * 2131231771 in a row. Just after them, ic_favorite at 2131231772 and ic_favorite_border at
	 * 2131231774 are two apart.
	 */
	public static final int ic_default_invalid = 2131231768;
	public static final int ic_default_login = 2131231769;
	public static final int ic_delete = 2131231770;
	public static final int ic_edit_text_delete = 2131231771;
	public static final int ic_favorite = 2131231772;
	public static final int ic_favorite_border = 2131231774;
	public static final int ic_favorite_red_light = 2131231776;
	public static final int ic_illustration_error = 2131231779;
	public static final int ic_illustration_no_content = 2131231781;
	public static final int ic_illustration_no_result = 2131231782;
	public static final int ic_image = 2131231783;
	public static final int ic_keyboard_black_24dp = 2131231787;
	public static final int ic_launcher_background = 2131231788;
	public static final int ic_launcher_foreground = 2131231789;
	public static final int ic_m3_chip_check = 2131231791;
	public static final int ic_m3_chip_checked_circle = 2131231792;
	public static final int ic_m3_chip_close = 2131231793;
	public static final int ic_menu_add = 2131231796;
	public static final int ic_menu_all_circles = 2131231797;
	public static final int ic_menu_check_in = 2131231799;
	public static final int ic_menu_delete_comment_image = 2131231802;
	public static final int ic_menu_insert_image = 2131231806;
	public static final int ic_menu_insert_link = 2131231807;
	public static final int ic_menu_search = 2131231813;
	public static final int ic_menu_search_disabled = 2131231814;
	public static final int ic_menu_search_normal = 2131231815;
	public static final int ic_menu_tagged_user = 2131231818;
	public static final int ic_moment = 2131231819;
	public static final int ic_more = 2131231820;
	public static final int ic_msg_activities = 2131231821;
	public static final int ic_msg_follower = 2131231822;
	public static final int ic_msg_like = 2131231823;
	public static final int ic_msg_notification = 2131231824;
	public static final int ic_mtrl_checked_circle = 2131231825;
	public static final int ic_mtrl_chip_checked_black = 2131231826;
	public static final int ic_mtrl_chip_checked_circle = 2131231827;
	public static final int ic_mtrl_chip_close_circle = 2131231828;
	public static final int ic_notification_small = 2131231829;
	/**
	 * The value jumps from ic_notification_small at 2131231829 to 2131231848, 19 higher. It is the
	 * widest step inside the ic_ names.
	 */
	public static final int ic_poll_option = 2131231848;
	public static final int ic_search_clear_normal = 2131231852;
	public static final int ic_search_clear_pressed = 2131231853;
	public static final int ic_select_down = 2131231855;
	public static final int ic_small_bell = 2131231856;
	public static final int ic_social_msg = 2131231857;
	public static final int ic_system_msg = 2131231858;
	public static final int ic_tab_article = 2131231859;
	public static final int ic_tab_feed_back = 2131231860;
	public static final int ic_tab_moment = 2131231865;
	public static final int ic_tab_poll = 2131231866;
	public static final int ic_view_count = 2131231870;
	public static final int icon_slide_delete = 2131231872;

	/**
	 * The m3_ names follow icon_slide_delete after a jump of 47, from 2131231872 to 2131231919.
	 * They then run without a gap to 2131231926.
	 */
	public static final int m3_appbar_background = 2131231919;
	public static final int m3_popupmenu_background_overlay = 2131231920;
	public static final int m3_radiobutton_ripple = 2131231921;
	public static final int m3_selection_control_ripple = 2131231922;
	public static final int m3_tabs_background = 2131231923;
	public static final int m3_tabs_line_indicator = 2131231924;
	public static final int m3_tabs_rounded_line_indicator = 2131231925;
	public static final int m3_tabs_transparent_background = 2131231926;

	/**
	 * The material_ names take ten consecutive values, 2131231927 to 2131231936. Among them,
	 * keyboard_arrow_left comes before keyboard_arrow_next, previous and right in plain
	 * alphabetical order.
	 */
	public static final int material_cursor_drawable = 2131231927;
	public static final int material_ic_calendar_black_24dp = 2131231928;
	public static final int material_ic_clear_black_24dp = 2131231929;
	public static final int material_ic_edit_black_24dp = 2131231930;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231931;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231932;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231933;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231934;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231935;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231936;

	/**
	 * The mtrl_ names use 2131231940 to 2131231949 without a gap. The next constant after
	 * mtrl_tabs_default_indicator is 2131231953.
	 */
	public static final int mtrl_dialog_background = 2131231940;
	public static final int mtrl_dropdown_arrow = 2131231941;
	public static final int mtrl_ic_arrow_drop_down = 2131231942;
	public static final int mtrl_ic_arrow_drop_up = 2131231943;
	public static final int mtrl_ic_cancel = 2131231944;
	public static final int mtrl_ic_error = 2131231945;
	public static final int mtrl_navigation_bar_item_background = 2131231946;
	public static final int mtrl_popupmenu_background = 2131231947;
	public static final int mtrl_popupmenu_background_overlay = 2131231948;
	public static final int mtrl_tabs_default_indicator = 2131231949;
	public static final int navigation_empty_icon = 2131231953;
	/**
	 * From here, the notification_ and notify_ names fill 2131231955 to 2131231966. The
	 * numberpicker_ names then carry on straight from 2131231967 to 2131231980, so 26 names run in
	 * a row without a gap.
	 */
	public static final int notification_action_background = 2131231955;
	public static final int notification_bg = 2131231956;
	public static final int notification_bg_low = 2131231957;
	public static final int notification_bg_low_normal = 2131231958;
	public static final int notification_bg_low_pressed = 2131231959;
	public static final int notification_bg_normal = 2131231960;
	public static final int notification_bg_normal_pressed = 2131231961;
	public static final int notification_icon_background = 2131231962;
	public static final int notification_template_icon_bg = 2131231963;
	public static final int notification_template_icon_low_bg = 2131231964;
	public static final int notification_tile_bg = 2131231965;
	public static final int notify_panel_notification_icon_bg = 2131231966;
	public static final int numberpicker_down_disabled = 2131231967;
	public static final int numberpicker_down_disabled_focused = 2131231968;
	public static final int numberpicker_down_normal = 2131231969;
	public static final int numberpicker_down_pressed = 2131231970;
	public static final int numberpicker_down_selected = 2131231971;
	public static final int numberpicker_input_disabled = 2131231972;
	public static final int numberpicker_input_normal = 2131231973;
	public static final int numberpicker_input_pressed = 2131231974;
	public static final int numberpicker_input_selected = 2131231975;
	public static final int numberpicker_up_disabled = 2131231976;
	public static final int numberpicker_up_disabled_focused = 2131231977;
	public static final int numberpicker_up_normal = 2131231978;
	public static final int numberpicker_up_pressed = 2131231979;
	public static final int numberpicker_up_selected = 2131231980;
	/**
	 * The three poll_ selectors take 2131231982 to 2131231984. The value 2131231985 before
	 * preference_list_divider_material has no name here.
	 */
	public static final int poll_insert_image_selector = 2131231982;
	public static final int poll_insert_link_selector = 2131231983;
	public static final int poll_insert_user_selector = 2131231984;
	public static final int preference_list_divider_material = 2131231986;
	public static final int publish_post_color_selector = 2131231987;
	public static final int recommended_text_ripple_bg = 2131231988;
	public static final int red_dot_stroke_circle = 2131231989;
	public static final int ripper_bg_bottom_select = 2131231990;
	public static final int ripper_bg_public_select = 2131231991;
	public static final int search_linear_divider = 2131231992;
	/**
	 * After search_linear_divider at 2131231992, the values jump eight to 2131232000. The shape_
	 * names then sit at 2131232017, 2131232028 and 2131232030, with wider gaps.
	 */
	public static final int selector_circle_checkbox = 2131232000;
	public static final int selector_image_checkbox = 2131232001;
	public static final int shape_bg_common_card = 2131232017;
	public static final int shape_snackbar_background = 2131232028;
	public static final int shape_user_tag_bg = 2131232030;
	/**
	 * These five switch_ names are consecutive, 2131232033 to 2131232037. test_custom_background
	 * then takes 2131232038, and text_ripple_bg skips to 2131232040.
	 */
	public static final int switch_loading = 2131232033;
	public static final int switch_themed_checked_drawable = 2131232034;
	public static final int switch_themed_loading_checked_background = 2131232035;
	public static final int switch_themed_loading_unchecked_background = 2131232036;
	public static final int switch_themed_unchecked_drawable = 2131232037;
	public static final int test_custom_background = 2131232038;
	public static final int text_ripple_bg = 2131232040;

	/**
	 * 2131232103 is 0x7F080567, so its low-16-bit entry is 1383, still far below 0xFFFF. These
	 * values lie within 16251543 of Integer.MAX_VALUE, which makes arithmetic on them prone to
	 * overflow. For example, 2131231117 + 2131231118 = 4262462235 wraps in int to -32505061, so
	 * averaging two IDs with (a + b) / 2 gives a negative result.
	 */
	public static final int tooltip_frame_dark = 2131232103;
	public static final int tooltip_frame_light = 2131232104;

	/**
	 * Declaring this constructor stops the compiler from adding a public no-argument one. No code
	 * in the class calls it, so normal code can never create an R$drawable object.
	 */
	private R$drawable() {
	}
}
