/*
 * Holds named integer identifiers for drawable resources so code can pass a name instead of a raw
 * number wherever an int drawable ID is expected. Each field is a public static final int with a
 * literal initializer, so it is a compile-time constant that the Java compiler copies into every
 * class that reads it. Reading the file top to bottom, names rise in ASCII order and values rise
 * with them. Because no two values repeat, any of these fields can share one switch statement as
 * case labels. Nothing here runs at runtime beyond loading the class.
 */
package coui.support.appcompat;

/**
 * Declared final and given only a private constructor, so the class cannot be subclassed or
 * instantiated, and its fields are reached only through the class name. The '$' in the name is an
 * ordinary identifier character in Java, so callers write R$drawable.name exactly as declared,
 * including the '$'.
 */
public final class R$drawable {
  /**
   * Every field is a compile-time constant, so a class that reads this one stores the number
   * 0x7f08018d in its own bytecode, not a link to this field. If a value here changes, every class
   * that reads it must be recompiled, or it keeps the old number. Treat values as opaque IDs: do
   * not add to or subtract from them to reach a neighbouring entry.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08018d;
  public static final int abc_action_bar_item_background_material = 0x7f08018e;
  public static final int abc_btn_borderless_material = 0x7f08018f;
  public static final int abc_btn_check_material = 0x7f080190;
  public static final int abc_btn_check_material_anim = 0x7f080191;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080192;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080193;
  public static final int abc_btn_colored_material = 0x7f080194;
  public static final int abc_btn_default_mtrl_shape = 0x7f080195;
  public static final int abc_btn_radio_material = 0x7f080196;
  public static final int abc_btn_radio_material_anim = 0x7f080197;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080198;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080199;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08019a;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08019b;
  public static final int abc_cab_background_internal_bg = 0x7f08019c;
  public static final int abc_cab_background_top_material = 0x7f08019d;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08019e;
  public static final int abc_control_background_material = 0x7f08019f;
  public static final int abc_dialog_material_background = 0x7f0801a0;
  public static final int abc_edit_text_material = 0x7f0801a1;
  public static final int abc_ic_ab_back_material = 0x7f0801a2;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0801a3;
  public static final int abc_ic_clear_material = 0x7f0801a4;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0801a5;
  public static final int abc_ic_go_search_api_material = 0x7f0801a6;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0801a7;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0801a8;
  public static final int abc_ic_menu_overflow_material = 0x7f0801a9;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0801aa;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0801ab;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0801ac;
  public static final int abc_ic_search_api_material = 0x7f0801ad;
  public static final int abc_ic_voice_search_api_material = 0x7f0801ae;
  public static final int abc_item_background_holo_dark = 0x7f0801af;
  public static final int abc_item_background_holo_light = 0x7f0801b0;
  public static final int abc_list_divider_material = 0x7f0801b1;
  public static final int abc_list_divider_mtrl_alpha = 0x7f0801b2;
  public static final int abc_list_focused_holo = 0x7f0801b3;
  public static final int abc_list_longpressed_holo = 0x7f0801b4;
  public static final int abc_list_pressed_holo_dark = 0x7f0801b5;
  public static final int abc_list_pressed_holo_light = 0x7f0801b6;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0801b7;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f0801b8;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f0801b9;
  public static final int abc_list_selector_disabled_holo_light = 0x7f0801ba;
  public static final int abc_list_selector_holo_dark = 0x7f0801bb;
  public static final int abc_list_selector_holo_light = 0x7f0801bc;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0801bd;
  public static final int abc_popup_background_mtrl_mult = 0x7f0801be;
  public static final int abc_ratingbar_indicator_material = 0x7f0801bf;
  public static final int abc_ratingbar_material = 0x7f0801c0;
  public static final int abc_ratingbar_small_material = 0x7f0801c1;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0801c2;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0801c3;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0801c4;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0801c5;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0801c6;
  public static final int abc_seekbar_thumb_material = 0x7f0801c7;
  public static final int abc_seekbar_tick_mark_material = 0x7f0801c8;
  public static final int abc_seekbar_track_material = 0x7f0801c9;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f0801ca;
  public static final int abc_spinner_textfield_background_material = 0x7f0801cb;
  /**
   * The values are not consecutive across the whole table. The previous entry is 0x7f0801cb and
   * this one is 0x7f0801ce, a step of 3, so stepping from one entry's value to the next by adding
   * 1 would produce a number that matches no field here.
   */
  public static final int abc_switch_thumb_material = 0x7f0801ce;
  public static final int abc_switch_track_mtrl_alpha = 0x7f0801cf;
  public static final int abc_tab_indicator_material = 0x7f0801d0;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0801d1;
  public static final int abc_text_cursor_material = 0x7f0801d2;
  /**
   * Another jump of 4, from 0x7f0801d2 on the previous line to 0x7f0801d6. Within the run that
   * follows, the steps return to 1 up to 0x7f0801db.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0801d6;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f0801d7;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0801d8;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0801d9;
  public static final int abc_textfield_search_material = 0x7f0801da;
  public static final int abc_vector_test = 0x7f0801db;
  /**
   * The step from 0x7f0801db to 0x7f0801e7 is 12. Where two neighbouring names are added or
   * removed, expect both the ordering and these gaps to shift, so compare by field name and never
   * by a remembered number.
   */
  public static final int avd_hide_password = 0x7f0801e7;
  public static final int avd_show_password = 0x7f0801e8;
  /**
   * The eight btn_ entries run 0x7f080210 to 0x7f080217, a contiguous block (8 = 0x217 - 0x210 +
   * 1). They sort between avd_ and coui_ because 'b' comes after 'a' and before 'c' in ASCII.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080210;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080211;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080212;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080213;
  public static final int btn_radio_off_mtrl = 0x7f080214;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080215;
  public static final int btn_radio_on_mtrl = 0x7f080216;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080217;
  /**
   * The coui_ entries form the longest contiguous run in the table: from 0x7f08023e here to
   * 0x7f08038d for coui_window_background_selector, each value exactly one more than the one
   * before. That is 0x38d - 0x23e + 1 = 336 values for 336 fields, so inside this block the value
   * order and the name order match one for one.
   */
  public static final int coui_activity_content_foreground = 0x7f08023e;
  public static final int coui_activity_title_bar = 0x7f08023f;
  public static final int coui_alert_bottom_dialog_corner_button_background = 0x7f080240;
  public static final int coui_alert_dialog_button = 0x7f080241;
  public static final int coui_alert_dialog_item_background = 0x7f080242;
  public static final int coui_alertdialog_button_background = 0x7f080243;
  public static final int coui_alertdialog_button_disable = 0x7f080244;
  public static final int coui_alertdialog_button_normal = 0x7f080245;
  public static final int coui_alertdialog_button_pressed = 0x7f080246;
  public static final int coui_alertdialog_content_background = 0x7f080247;
  public static final int coui_alertdialog_content_full_background = 0x7f080248;
  public static final int coui_alertdialog_list_area = 0x7f080249;
  public static final int coui_alertdialog_title_bar = 0x7f08024a;
  public static final int coui_app_expander_close = 0x7f08024b;
  public static final int coui_app_expander_close_default = 0x7f08024c;
  public static final int coui_app_expander_open = 0x7f08024d;
  public static final int coui_app_expander_open_default = 0x7f08024e;
  public static final int coui_back_arrow = 0x7f08024f;
  public static final int coui_back_arrow_disabled = 0x7f080250;
  public static final int coui_back_arrow_inverse_normal = 0x7f080251;
  public static final int coui_back_arrow_inverse_pressed = 0x7f080252;
  public static final int coui_back_arrow_inverse_selector = 0x7f080253;
  public static final int coui_back_arrow_normal = 0x7f080254;
  public static final int coui_back_arrow_pressed = 0x7f080255;
  public static final int coui_bottom_alert_dialog_bg = 0x7f080256;
  public static final int coui_bottom_alert_dialog_bg_with_shadow = 0x7f080257;
  public static final int coui_bottom_tool_navigation_item_bg = 0x7f080258;
  public static final int coui_bottom_tool_navigation_item_bg_dark = 0x7f080259;
  /**
   * A name that is a prefix of another sorts first. For example, coui_btn_check (0x7f08025a) comes
   * before coui_btn_check_mark (0x7f08025b). Keep this rule in mind when finding where a new name
   * would fall.
   */
  public static final int coui_btn_check = 0x7f08025a;
  public static final int coui_btn_check_mark = 0x7f08025b;
  public static final int coui_btn_check_off_disabled = 0x7f08025c;
  public static final int coui_btn_check_off_normal = 0x7f08025d;
  public static final int coui_btn_check_on_disabled = 0x7f08025e;
  public static final int coui_btn_check_on_normal = 0x7f08025f;
  public static final int coui_btn_clock_material = 0x7f080260;
  public static final int coui_btn_detail = 0x7f080261;
  public static final int coui_btn_dropdown = 0x7f080262;
  public static final int coui_btn_dropdown_disabled = 0x7f080263;
  public static final int coui_btn_dropdown_normal = 0x7f080264;
  public static final int coui_btn_dropdown_pressed = 0x7f080265;
  public static final int coui_btn_eye_off = 0x7f080266;
  public static final int coui_btn_eye_off_anim = 0x7f080267;
  public static final int coui_btn_eye_on = 0x7f080268;
  public static final int coui_btn_eye_on_anim = 0x7f080269;
  public static final int coui_btn_keyboard_key_material = 0x7f08026a;
  public static final int coui_btn_large = 0x7f08026b;
  public static final int coui_btn_large_light = 0x7f08026c;
  public static final int coui_btn_next = 0x7f08026d;
  public static final int coui_btn_next_disabled = 0x7f08026e;
  public static final int coui_btn_next_focus = 0x7f08026f;
  public static final int coui_btn_next_normal = 0x7f080270;
  public static final int coui_btn_next_pressed = 0x7f080271;
  public static final int coui_btn_part_check_on_disabled = 0x7f080272;
  public static final int coui_btn_part_check_on_normal = 0x7f080273;
  public static final int coui_btn_radio = 0x7f080274;
  public static final int coui_btn_radio_off = 0x7f080275;
  public static final int coui_btn_radio_off_disabled = 0x7f080276;
  public static final int coui_btn_radio_off_to_on_animation = 0x7f080277;
  public static final int coui_btn_radio_on = 0x7f080278;
  public static final int coui_btn_radio_on_disabled = 0x7f080279;
  public static final int coui_btn_radio_on_to_off_animation = 0x7f08027a;
  public static final int coui_btn_select = 0x7f08027b;
  public static final int coui_btn_select_disable = 0x7f08027c;
  public static final int coui_btn_select_normal = 0x7f08027d;
  public static final int coui_btn_select_pressed = 0x7f08027e;
  public static final int coui_btn_small = 0x7f08027f;
  public static final int coui_btn_small_light = 0x7f080280;
  public static final int coui_btn_stress = 0x7f080281;
  public static final int coui_btn_stress_disabled = 0x7f080282;
  public static final int coui_btn_stress_normal = 0x7f080283;
  public static final int coui_btn_stress_pressed = 0x7f080284;
  public static final int coui_center_alert_dialog_bg = 0x7f080285;
  public static final int coui_center_alert_dialog_bg_with_shadow = 0x7f080286;
  /**
   * These seven coui_checkbox_ names, 0x7f080287 through 0x7f08028d, sort by the character after
   * the shared prefix: part, selected, state, unselected. 'p' < 's' < 'u' in ASCII, and "selected"
   * < "state" because 'e' < 't'.
   */
  public static final int coui_checkbox_part_to_selected = 0x7f080287;
  public static final int coui_checkbox_part_to_unselected = 0x7f080288;
  public static final int coui_checkbox_selected_to_part = 0x7f080289;
  public static final int coui_checkbox_selected_to_unselected = 0x7f08028a;
  public static final int coui_checkbox_state = 0x7f08028b;
  public static final int coui_checkbox_unselected_to_part = 0x7f08028c;
  public static final int coui_checkbox_unselected_to_selected = 0x7f08028d;
  public static final int coui_date_picker_expand_icon_down = 0x7f08028e;
  public static final int coui_date_picker_expand_icon_up = 0x7f08028f;
  public static final int coui_detail_floating_arrow_down = 0x7f080290;
  public static final int coui_detail_floating_arrow_up = 0x7f080291;
  public static final int coui_detail_floating_background = 0x7f080292;
  public static final int coui_dialog_material_background_bottom = 0x7f080293;
  public static final int coui_divider_horizontal_default = 0x7f080294;
  public static final int coui_divider_horizontal_without_padding = 0x7f080295;
  public static final int coui_divider_preference_default = 0x7f080296;
  public static final int coui_divider_preference_group = 0x7f080297;
  public static final int coui_edit_text_delete_icon_normal = 0x7f080298;
  public static final int coui_edit_text_delete_icon_normal_dark = 0x7f080299;
  public static final int coui_edit_text_delete_icon_pressed = 0x7f08029a;
  public static final int coui_edit_text_delete_icon_pressed_dark = 0x7f08029b;
  public static final int coui_edittext_background = 0x7f08029c;
  public static final int coui_edittext_default_background = 0x7f08029d;
  public static final int coui_edittext_default_background_focus = 0x7f08029e;
  public static final int coui_edittext_default_background_focus_tint = 0x7f08029f;
  public static final int coui_edittext_default_background_normal = 0x7f0802a0;
  public static final int coui_edittext_password_icon = 0x7f0802a1;
  public static final int coui_edittext_warning_background = 0x7f0802a2;
  public static final int coui_edittext_warning_background_normal = 0x7f0802a3;
  public static final int coui_expander_group = 0x7f0802a4;
  public static final int coui_fast_scroller_message_background = 0x7f0802a5;
  public static final int coui_fast_scroller_slide_bar_background = 0x7f0802a6;
  public static final int coui_fast_scroller_union = 0x7f0802a7;
  public static final int coui_full_page_statement_privacy_icon = 0x7f0802a8;
  public static final int coui_grid_selector_background = 0x7f0802a9;
  public static final int coui_grid_selector_background_focus = 0x7f0802aa;
  public static final int coui_grid_selector_background_pressed = 0x7f0802ab;
  public static final int coui_ic_chevron_end = 0x7f0802ac;
  public static final int coui_ic_chevron_start = 0x7f0802ad;
  public static final int coui_ic_contact_picture = 0x7f0802ae;
  public static final int coui_icon_btn_check = 0x7f0802af;
  public static final int coui_icon_btn_check_off_normal = 0x7f0802b0;
  public static final int coui_icon_btn_check_on_normal = 0x7f0802b1;
  public static final int coui_icon_btn_selected_to_unselected = 0x7f0802b2;
  public static final int coui_icon_btn_unselected_to_selected = 0x7f0802b3;
  public static final int coui_install_load_progress_circle_load = 0x7f0802b4;
  public static final int coui_install_load_progress_circle_pause = 0x7f0802b5;
  public static final int coui_install_load_progress_circle_reload = 0x7f0802b6;
  public static final int coui_keyboard_view_top_close = 0x7f0802b7;
  public static final int coui_keyboard_view_top_close_normal = 0x7f0802b8;
  public static final int coui_keyboard_view_top_close_pressed = 0x7f0802b9;
  public static final int coui_keyboard_view_top_detail = 0x7f0802ba;
  public static final int coui_keyboard_view_top_detail_normal = 0x7f0802bb;
  public static final int coui_keyboard_view_top_detail_pressed = 0x7f0802bc;
  /**
   * Spelling drives order, not meaning. coui_keybord_view_top_bg follows the coui_keyboard_
   * entries because, after the shared "keybo", 'r' (0x72) sorts after 'a' (0x61). A lookup by the
   * correctly spelled keyboard name will not find this field.
   */
  public static final int coui_keybord_view_top_bg = 0x7f0802bd;
  public static final int coui_like_icon = 0x7f0802be;
  public static final int coui_like_icon_normal = 0x7f0802bf;
  public static final int coui_like_icon_pressed = 0x7f0802c0;
  public static final int coui_list_preference_bg = 0x7f0802c1;
  public static final int coui_list_selector_background = 0x7f0802c2;
  public static final int coui_list_selector_background_disabled = 0x7f0802c3;
  public static final int coui_list_selector_background_transition = 0x7f0802c4;
  public static final int coui_list_statusbar_bg = 0x7f0802c5;
  public static final int coui_list_toolbar_bg = 0x7f0802c6;
  public static final int coui_lock_pattern_inner_circle = 0x7f0802c7;
  public static final int coui_lock_pattern_outer_circle = 0x7f0802c8;
  public static final int coui_menu_background = 0x7f0802c9;
  public static final int coui_menu_dropdown_panel = 0x7f0802ca;
  public static final int coui_menu_ic_cancel = 0x7f0802cb;
  public static final int coui_menu_ic_checkbox = 0x7f0802cc;
  public static final int coui_menu_ic_checkbox_selected = 0x7f0802cd;
  public static final int coui_menu_ic_save = 0x7f0802ce;
  public static final int coui_navigation_popup_bg = 0x7f0802cf;
  public static final int coui_number_keyboard_blur_circle = 0x7f0802d0;
  public static final int coui_number_keyboard_delete = 0x7f0802d1;
  public static final int coui_number_keyboard_normal_circle = 0x7f0802d2;
  public static final int coui_number_picker_divider_material = 0x7f0802d3;
  public static final int coui_number_picker_divider_material_light = 0x7f0802d4;
  public static final int coui_number_picker_up_btn = 0x7f0802d5;
  /**
   * Underscores affect order. coui_number_picker_up_btn (0x7f0802d5) precedes
   * coui_numberpicker_down_btn (0x7f0802d6) because '_' is 0x5F and sorts before 'p' at 0x70, even
   * though "down" would come before "up" alphabetically.
   */
  public static final int coui_numberpicker_down_btn = 0x7f0802d6;
  public static final int coui_page_indicator_dot = 0x7f0802d7;
  public static final int coui_page_indicator_dot_stroke = 0x7f0802d8;
  public static final int coui_panel_bg_with_shadow = 0x7f0802d9;
  public static final int coui_panel_bg_without_shadow = 0x7f0802da;
  public static final int coui_panel_drag_view = 0x7f0802db;
  public static final int coui_panel_nine_patch_bg_with_shadow = 0x7f0802dc;
  public static final int coui_picker_am_pm_padding = 0x7f0802dd;
  public static final int coui_picker_dialog_material_background_bottom = 0x7f0802de;
  public static final int coui_picker_full_bg = 0x7f0802df;
  public static final int coui_popup_list_bottom_normal = 0x7f0802e0;
  public static final int coui_popup_list_bottom_pressed = 0x7f0802e1;
  public static final int coui_popup_list_bottom_selector = 0x7f0802e2;
  public static final int coui_popup_list_center_normal = 0x7f0802e3;
  public static final int coui_popup_list_center_pressed = 0x7f0802e4;
  public static final int coui_popup_list_center_selector = 0x7f0802e5;
  public static final int coui_popup_list_selector = 0x7f0802e6;
  public static final int coui_popup_list_top_normal = 0x7f0802e7;
  public static final int coui_popup_list_top_pressed = 0x7f0802e8;
  public static final int coui_popup_list_top_selector = 0x7f0802e9;
  public static final int coui_popup_list_window_bg = 0x7f0802ea;
  public static final int coui_popup_list_window_bg_dark = 0x7f0802eb;
  public static final int coui_preference_bg_selector = 0x7f0802ec;
  public static final int coui_progress_horizontal = 0x7f0802ed;
  public static final int coui_progress_indeterminate_horizontal = 0x7f0802ee;
  public static final int coui_progressbar_bg_full = 0x7f0802ef;
  public static final int coui_progressbar_indeterminate1 = 0x7f0802f0;
  public static final int coui_progressbar_indeterminate2 = 0x7f0802f1;
  public static final int coui_progressbar_indeterminate3 = 0x7f0802f2;
  public static final int coui_progressbar_progress_full = 0x7f0802f3;
  public static final int coui_rate_star_big_half = 0x7f0802f4;
  public static final int coui_rate_star_big_off = 0x7f0802f5;
  public static final int coui_rate_star_big_on = 0x7f0802f6;
  public static final int coui_rate_star_small_half = 0x7f0802f7;
  public static final int coui_rate_star_small_off = 0x7f0802f8;
  public static final int coui_rate_star_small_on = 0x7f0802f9;
  public static final int coui_ratingbar_drawable_big = 0x7f0802fa;
  public static final int coui_ratingbar_drawable_small = 0x7f0802fb;
  public static final int coui_recommended_last_bg = 0x7f0802fc;
  public static final int coui_rotate_expander = 0x7f0802fd;
  public static final int coui_round_image_view_shadow = 0x7f0802fe;
  public static final int coui_scrollbar_handle_horizontal = 0x7f0802ff;
  public static final int coui_scrollbar_handle_vertical = 0x7f080300;
  public static final int coui_scrollbar_handle_vertical_dark = 0x7f080301;
  public static final int coui_scrollbar_thumb = 0x7f080302;
  public static final int coui_search_clear_selector = 0x7f080303;
  public static final int coui_search_view_cursor = 0x7f080304;
  public static final int coui_search_view_icon = 0x7f080305;
  public static final int coui_searchview_cancel_button_bg = 0x7f080306;
  public static final int coui_searchview_corner_rect_bg = 0x7f080307;
  public static final int coui_searchview_edit_background = 0x7f080308;
  public static final int coui_searchview_textfield_default = 0x7f080309;
  public static final int coui_searchview_textfield_disable = 0x7f08030a;
  public static final int coui_searchview_voice = 0x7f08030b;
  public static final int coui_searchview_voice_normal = 0x7f08030c;
  public static final int coui_searchview_voice_pressed = 0x7f08030d;
  public static final int coui_security_password_bg = 0x7f08030e;
  public static final int coui_security_password_bg_dark = 0x7f08030f;
  public static final int coui_security_password_end_key_bg = 0x7f080310;
  public static final int coui_security_password_end_key_default = 0x7f080311;
  public static final int coui_security_password_end_key_next = 0x7f080312;
  public static final int coui_security_password_end_key_normal = 0x7f080313;
  public static final int coui_security_password_end_key_pressed = 0x7f080314;
  public static final int coui_security_password_end_key_previous = 0x7f080315;
  public static final int coui_security_password_end_key_search = 0x7f080316;
  public static final int coui_security_password_key_normal = 0x7f080317;
  public static final int coui_security_password_key_pressed = 0x7f080318;
  public static final int coui_security_password_normal_key_bg = 0x7f080319;
  public static final int coui_security_password_popup_bg = 0x7f08031a;
  public static final int coui_security_password_special_item_bg = 0x7f08031b;
  public static final int coui_security_password_special_item_bg_dark = 0x7f08031c;
  public static final int coui_security_password_special_key_bg = 0x7f08031d;
  public static final int coui_security_password_special_key_bg_dark = 0x7f08031e;
  public static final int coui_security_password_special_key_normal = 0x7f08031f;
  public static final int coui_security_password_special_key_normal_dark = 0x7f080320;
  public static final int coui_security_password_special_key_pressed = 0x7f080321;
  public static final int coui_security_password_symbol_key_bg = 0x7f080322;
  public static final int coui_security_password_symbol_key_normal = 0x7f080323;
  public static final int coui_security_password_symbol_key_pressed = 0x7f080324;
  /**
   * Three coui_seek_thumb entries follow in prefix order. The bare name gets the lowest value
   * (0x7f080325), then "_disable" (0x326) before "_normal" (0x327), since 'd' < 'n'.
   */
  public static final int coui_seek_thumb = 0x7f080325;
  public static final int coui_seek_thumb_disable = 0x7f080326;
  public static final int coui_seek_thumb_normal = 0x7f080327;
  /**
   * The coui_shape_ block repeats several suffixes used by coui_btn_check and coui_checkbox_
   * above, but each field has its own distinct value. For example, coui_checkbox_state is
   * 0x7f08028b while coui_shape_checkbox_state is 0x7f08032d. Code that picks one by name gets
   * only that exact value.
   */
  public static final int coui_shape_btn_check = 0x7f080328;
  public static final int coui_shape_btn_check_off_disabled = 0x7f080329;
  public static final int coui_shape_btn_check_off_normal = 0x7f08032a;
  public static final int coui_shape_checkbox_part_to_unselected = 0x7f08032b;
  public static final int coui_shape_checkbox_selected_to_unselected = 0x7f08032c;
  public static final int coui_shape_checkbox_state = 0x7f08032d;
  public static final int coui_shape_checkbox_unselected_to_part = 0x7f08032e;
  public static final int coui_shape_checkbox_unselected_to_selected = 0x7f08032f;
  public static final int coui_simple_lock_filled_rectangle_icon = 0x7f080330;
  public static final int coui_simple_lock_outlined_rectangle_icon = 0x7f080331;
  public static final int coui_simple_lock_transparent_filled_rectangle_icon = 0x7f080332;
  public static final int coui_simple_lock_transparent_outlined_rectangle_icon = 0x7f080333;
  public static final int coui_slide_copy_background = 0x7f080334;
  public static final int coui_slide_delete_background = 0x7f080335;
  public static final int coui_slide_rename_background = 0x7f080336;
  public static final int coui_slide_view_delete = 0x7f080337;
  public static final int coui_snack_bar_background = 0x7f080338;
  public static final int coui_spinner_dropdown_background = 0x7f080339;
  public static final int coui_spinner_dropdown_background_down = 0x7f08033a;
  public static final int coui_spinner_dropdown_background_up = 0x7f08033b;
  public static final int coui_spinner_rotate_icon = 0x7f08033c;
  public static final int coui_support_menu_item_cover = 0x7f08033d;
  /**
   * The coui_sym_keyboard_ entries are ordered by the whole name. shift (0x341) precedes
   * shift_locked (0x342), whose _normal and _pressed come next, before shift_normal (0x345),
   * because 'l' < 'n'. Grouping by suffix would therefore give a different order than the one the
   * values follow.
   */
  public static final int coui_sym_keyboard_delete = 0x7f08033e;
  public static final int coui_sym_keyboard_delete_normal = 0x7f08033f;
  public static final int coui_sym_keyboard_delete_pressed = 0x7f080340;
  public static final int coui_sym_keyboard_shift = 0x7f080341;
  public static final int coui_sym_keyboard_shift_locked = 0x7f080342;
  public static final int coui_sym_keyboard_shift_locked_normal = 0x7f080343;
  public static final int coui_sym_keyboard_shift_locked_pressed = 0x7f080344;
  public static final int coui_sym_keyboard_shift_normal = 0x7f080345;
  public static final int coui_sym_keyboard_shift_pressed = 0x7f080346;
  public static final int coui_sym_keyboard_shift_shifted = 0x7f080347;
  public static final int coui_sym_keyboard_shift_shifted_normal = 0x7f080348;
  public static final int coui_sym_keyboard_shift_shifted_pressed = 0x7f080349;
  public static final int coui_sym_keyboard_small_space = 0x7f08034a;
  public static final int coui_sym_keyboard_small_space_normal = 0x7f08034b;
  public static final int coui_sym_keyboard_small_space_pressed = 0x7f08034c;
  public static final int coui_sym_keyboard_space = 0x7f08034d;
  public static final int coui_sym_keyboard_space_normal = 0x7f08034e;
  public static final int coui_sym_keyboard_space_pressed = 0x7f08034f;
  public static final int coui_tab_navigation_view_bg = 0x7f080350;
  public static final int coui_tab_navigation_view_bg_dark = 0x7f080351;
  public static final int coui_tab_selected = 0x7f080352;
  public static final int coui_tablayout_bg = 0x7f080353;
  public static final int coui_tablayout_bg_dark = 0x7f080354;
  public static final int coui_text_cursor_default = 0x7f080355;
  public static final int coui_text_select_left_default = 0x7f080356;
  public static final int coui_text_select_left_tint = 0x7f080357;
  public static final int coui_text_select_middle_default = 0x7f080358;
  public static final int coui_text_select_middle_tint = 0x7f080359;
  public static final int coui_text_select_right_default = 0x7f08035a;
  public static final int coui_text_select_right_tint = 0x7f08035b;
  public static final int coui_time_picker_am_pm_bg = 0x7f08035c;
  public static final int coui_time_picker_am_pm_shape = 0x7f08035d;
  public static final int coui_time_picker_dot = 0x7f08035e;
  public static final int coui_time_picker_editable_background = 0x7f08035f;
  public static final int coui_time_picker_icon_clock = 0x7f080360;
  public static final int coui_time_picker_key_board = 0x7f080361;
  public static final int coui_time_picker_minutes = 0x7f080362;
  public static final int coui_time_picker_minutes_dialog_bg = 0x7f080363;
  public static final int coui_time_picker_twelve_hours = 0x7f080364;
  public static final int coui_time_picker_twelve_hours_dialog_bg = 0x7f080365;
  public static final int coui_time_picker_twenty_four_hour = 0x7f080366;
  public static final int coui_time_picker_twenty_four_hour_dialog_bg = 0x7f080367;
  public static final int coui_time_separator = 0x7f080368;
  public static final int coui_tool_navigation_view_bg = 0x7f080369;
  public static final int coui_tool_navigation_view_bg_dark = 0x7f08036a;
  public static final int coui_tool_tips_arrow_down = 0x7f08036b;
  public static final int coui_tool_tips_arrow_left = 0x7f08036c;
  public static final int coui_tool_tips_arrow_right = 0x7f08036d;
  public static final int coui_tool_tips_arrow_up = 0x7f08036e;
  public static final int coui_tool_tips_background = 0x7f08036f;
  public static final int coui_tool_tips_delete_icon = 0x7f080370;
  public static final int coui_tool_tips_icon = 0x7f080371;
  public static final int coui_toolbar_menu_bg = 0x7f080372;
  public static final int coui_toolbar_menu_icon_more = 0x7f080373;
  public static final int coui_toolbar_menu_icon_more_disable = 0x7f080374;
  public static final int coui_toolbar_menu_icon_more_normal = 0x7f080375;
  public static final int coui_toolbar_menu_icon_more_pressed = 0x7f080376;
  public static final int coui_toolbar_text_menu_bg = 0x7f080377;
  public static final int coui_touch_search_popup_bg = 0x7f080378;
  public static final int coui_touchsearch_collect_normal = 0x7f080379;
  public static final int coui_touchsearch_point = 0x7f08037a;
  public static final int coui_touchsearch_second_name_background = 0x7f08037b;
  public static final int coui_touchsearch_second_name_bg = 0x7f08037c;
  public static final int coui_unlock_keyboard_end_key_bg = 0x7f08037d;
  public static final int coui_unlock_keyboard_end_key_normal = 0x7f08037e;
  public static final int coui_unlock_keyboard_end_key_normal_pressed = 0x7f08037f;
  public static final int coui_unlock_keyboard_key_bg = 0x7f080380;
  public static final int coui_unlock_keyboard_key_normal = 0x7f080381;
  public static final int coui_unlock_keyboard_key_normal_pressed = 0x7f080382;
  public static final int coui_unlock_keyboard_popup_bg = 0x7f080383;
  public static final int coui_unlock_keyboard_special_key_bg = 0x7f080384;
  public static final int coui_unlock_keyboard_special_key_normal = 0x7f080385;
  public static final int coui_unlock_keyboard_special_key_pressed = 0x7f080386;
  public static final int coui_unlock_password_bg = 0x7f080387;
  public static final int coui_unlock_password_special_item_bg = 0x7f080388;
  public static final int coui_unlock_password_symbol_key_bg = 0x7f080389;
  public static final int coui_unlock_password_symbol_key_normal = 0x7f08038a;
  public static final int coui_unlock_password_symbol_key_pressed = 0x7f08038b;
  /**
   * Spelling is kept exactly as declared. Callers must write coui_upload_or_dowload_default as
   * shown, because Java resolves fields by exact identifier.
   */
  public static final int coui_upload_or_dowload_default = 0x7f08038c;
  public static final int coui_window_background_selector = 0x7f08038d;
  /**
   * The contiguous coui_ run ends on the line above at 0x7f08038d, and the design_ block starts at
   * 0x7f080391, a step of 4. The five design_ values that follow, 0x391 to 0x395, are contiguous
   * again.
   */
  public static final int design_fab_background = 0x7f080391;
  public static final int design_ic_visibility = 0x7f080392;
  public static final int design_ic_visibility_off = 0x7f080393;
  public static final int design_password_eye = 0x7f080394;
  public static final int design_snackbar_background = 0x7f080395;
  /**
   * From here the ic_ entries jump irregularly: 0x7f0803eb, then 0x411, 0x416, 0x41b, 0x42b,
   * 0x451. Each step differs, so the position of a name in this table says nothing fixed about the
   * size of the gap to its neighbour.
   */
  public static final int ic_arrow_down_24dp = 0x7f0803eb;
  public static final int ic_clock_black_24dp = 0x7f080411;
  /**
   * ic_coui_btn_next sorts after ic_clock_black_24dp because the names first differ at the fifth
   * character, where 'l' (0x6C) sorts before 'o' (0x6F). Both still hold the ic_ prefix, so the
   * two end up next to each other.
   */
  public static final int ic_coui_btn_next = 0x7f080416;
  public static final int ic_coui_btn_next_focus_title_normal = 0x7f080417;
  public static final int ic_edit_text_delete = 0x7f08041b;
  public static final int ic_keyboard_black_24dp = 0x7f08042b;
  public static final int ic_mtrl_checked_circle = 0x7f080451;
  public static final int ic_mtrl_chip_checked_black = 0x7f080452;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080453;
  public static final int ic_mtrl_chip_close_circle = 0x7f080454;
  /**
   * The two ic_search_clear_ values, 0x7f08046c and 0x7f08046d, differ by 1 and sort "normal"
   * before "pressed". icon_slide_delete then follows at 0x7f080480, because "ic_" sorts before
   * "icon" ('_' at 0x5F comes before 'o' at 0x6F).
   */
  public static final int ic_search_clear_normal = 0x7f08046c;
  public static final int ic_search_clear_pressed = 0x7f08046d;
  public static final int icon_slide_delete = 0x7f080480;
  /**
   * The ten material_ entries run contiguously from 0x7f0804b7 to 0x7f0804c0 (0x4c0 - 0x4b7 + 1 =
   * 10, lines to match).
   */
  public static final int material_cursor_drawable = 0x7f0804b7;
  public static final int material_ic_calendar_black_24dp = 0x7f0804b8;
  public static final int material_ic_clear_black_24dp = 0x7f0804b9;
  public static final int material_ic_edit_black_24dp = 0x7f0804ba;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0804bb;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0804bc;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0804bd;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0804be;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0804bf;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0804c0;
  /**
   * The mtrl_ block is not contiguous. It runs 0x7f0804c4 to 0x7f0804cb, then skips to 0x7f0804cd
   * for mtrl_tabs_default_indicator. mtrl_ sorts after material_ because 'a' < 't' at the second
   * character.
   */
  public static final int mtrl_dialog_background = 0x7f0804c4;
  public static final int mtrl_dropdown_arrow = 0x7f0804c5;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0804c6;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0804c7;
  public static final int mtrl_ic_cancel = 0x7f0804c8;
  public static final int mtrl_ic_error = 0x7f0804c9;
  public static final int mtrl_navigation_bar_item_background = 0x7f0804ca;
  public static final int mtrl_popupmenu_background = 0x7f0804cb;
  public static final int mtrl_tabs_default_indicator = 0x7f0804cd;
  public static final int navigation_empty_icon = 0x7f0804d1;
  /**
   * The twelve notification_ and notify_ entries form one unbroken run, 0x7f0804d3 to 0x7f0804de
   * (0x4de - 0x4d3 + 1 = 12). notify_panel_ comes last because, after "notif", 'i' < 'y'.
   */
  public static final int notification_action_background = 0x7f0804d3;
  public static final int notification_bg = 0x7f0804d4;
  public static final int notification_bg_low = 0x7f0804d5;
  public static final int notification_bg_low_normal = 0x7f0804d6;
  public static final int notification_bg_low_pressed = 0x7f0804d7;
  public static final int notification_bg_normal = 0x7f0804d8;
  public static final int notification_bg_normal_pressed = 0x7f0804d9;
  public static final int notification_icon_background = 0x7f0804da;
  public static final int notification_template_icon_bg = 0x7f0804db;
  public static final int notification_template_icon_low_bg = 0x7f0804dc;
  public static final int notification_tile_bg = 0x7f0804dd;
  public static final int notify_panel_notification_icon_bg = 0x7f0804de;
  /**
   * The fourteen numberpicker_ entries are contiguous from 0x7f0804df to 0x7f0804ec (0x4ec - 0x4df
   * + 1 = 14). Within each of down, input and up, the state suffixes sort disabled, normal,
   * pressed, selected, with disabled_focused directly after disabled because it extends that name.
   */
  public static final int numberpicker_down_disabled = 0x7f0804df;
  public static final int numberpicker_down_disabled_focused = 0x7f0804e0;
  public static final int numberpicker_down_normal = 0x7f0804e1;
  public static final int numberpicker_down_pressed = 0x7f0804e2;
  public static final int numberpicker_down_selected = 0x7f0804e3;
  public static final int numberpicker_input_disabled = 0x7f0804e4;
  public static final int numberpicker_input_normal = 0x7f0804e5;
  public static final int numberpicker_input_pressed = 0x7f0804e6;
  public static final int numberpicker_input_selected = 0x7f0804e7;
  public static final int numberpicker_up_disabled = 0x7f0804e8;
  public static final int numberpicker_up_disabled_focused = 0x7f0804e9;
  public static final int numberpicker_up_normal = 0x7f0804ea;
  public static final int numberpicker_up_pressed = 0x7f0804eb;
  public static final int numberpicker_up_selected = 0x7f0804ec;
  public static final int preference_list_divider_material = 0x7f0804f2;
  public static final int recommended_text_ripple_bg = 0x7f0804f4;
  public static final int red_dot_stroke_circle = 0x7f0804f5;
  public static final int search_linear_divider = 0x7f0804f8;
  public static final int shape_snackbar_background = 0x7f08051c;
  /**
   * The five switch_ values run 0x7f080521 through 0x7f080525. switch_loading comes before the
   * switch_themed_ names because 'l' < 't'. Inside the themed group, "checked" precedes "loading",
   * which precedes "unchecked".
   */
  public static final int switch_loading = 0x7f080521;
  public static final int switch_themed_checked_drawable = 0x7f080522;
  public static final int switch_themed_loading_checked_background = 0x7f080523;
  public static final int switch_themed_loading_unchecked_background = 0x7f080524;
  public static final int switch_themed_unchecked_drawable = 0x7f080525;
  public static final int test_custom_background = 0x7f080526;
  public static final int text_ripple_bg = 0x7f080528;
  /**
   * The two tooltip_frame_ entries close the table with the largest values, 0x7f080567 and
   * 0x7f080568. The jump of 0x3f from text_ripple_bg (0x7f080528) is the last gap in the table.
   */
  public static final int tooltip_frame_dark = 0x7f080567;
  public static final int tooltip_frame_light = 0x7f080568;

  /**
   * Private and empty, so no instance can be created from outside the class. All access goes
   * through the static fields, which need no object.
   */
  private R$drawable() {}
}
