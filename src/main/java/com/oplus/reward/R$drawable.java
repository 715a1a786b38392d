/*
 * Gives each drawable resource a named int constant, the kind of value that Android APIs taking a
 * drawable resource ID, such as ImageView.setImageResource, accept. Every field is a public static
 * final int set from a hex literal, so each is a compile-time constant that javac copies into any
 * class that reads it; changing a value here has no effect on callers that were already compiled
 * until they are rebuilt. Field order follows the ASCII order of the names, and the values rise in
 * that same order but skip numbers in places. An ID must therefore always be read by its name,
 * never computed from a neighbour. The class holds no state and no methods.
 */
package com.oplus.reward;

/**
 * Final with only static members, so it is used as a namespace: code reads entries as
 * R$drawable.name and never needs an instance or a subclass.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class. From here through abc_vector_test the values climb by
   * exactly one per field, from 0x7f08018d to 0x7f0801db. That range is 0x4e, or 78 steps, across
   * 79 fields, with no number skipped.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08018d;

  public static final int abc_action_bar_item_background_material = 0x7f08018e;

  public static final int abc_btn_borderless_material = 0x7f08018f;

  public static final int abc_btn_check_material = 0x7f080190;

  public static final int abc_btn_check_material_anim = 0x7f080191;

  /**
   * The trailing 000 and 015 are only part of the names, not offsets. These two IDs are 0x7f080192
   * and 0x7f080193, adjacent to each other, so a number inside a name says nothing about the
   * distance between IDs.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080192;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080193;

  public static final int abc_btn_colored_material = 0x7f080194;

  public static final int abc_btn_default_mtrl_shape = 0x7f080195;

  public static final int abc_btn_radio_material = 0x7f080196;

  public static final int abc_btn_radio_material_anim = 0x7f080197;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080198;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080199;

  /**
   * In the same way, the suffixes 00001 and 00012 map to 0x7f08019a and 0x7f08019b, which are one
   * apart and not eleven.
   */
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

  public static final int abc_star_black_48dp = 0x7f0801cc;

  public static final int abc_star_half_black_48dp = 0x7f0801cd;

  public static final int abc_switch_thumb_material = 0x7f0801ce;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0801cf;

  public static final int abc_tab_indicator_material = 0x7f0801d0;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0801d1;

  public static final int abc_text_cursor_material = 0x7f0801d2;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0801d3;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0801d4;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0801d5;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0801d6;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0801d7;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0801d8;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0801d9;

  public static final int abc_textfield_search_material = 0x7f0801da;

  /**
   * Because every field is a constant expression, a value such as this one can serve as a case
   * label in a switch over an int resource ID. A non-final or computed field could not be used
   * there.
   */
  public static final int abc_vector_test = 0x7f0801db;

  /**
   * The sequence jumps here from 0x7f0801db to 0x7f0801e7, a step of 12 rather than 1. A loop that
   * walks IDs by adding one to abc_vector_test would pass through eleven values that no field in
   * this class declares.
   */
  public static final int avd_hide_password = 0x7f0801e7;

  public static final int avd_show_password = 0x7f0801e8;

  /**
   * The ten ayp_ names take ten consecutive values, 0x7f0801e9 to 0x7f0801f2. The bg_ names then
   * continue at 0x7f0801f3 with no break between the two prefixes.
   */
  public static final int ayp_background_item_selected = 0x7f0801e9;

  public static final int ayp_drop_shadow_bottom = 0x7f0801ea;

  public static final int ayp_drop_shadow_top = 0x7f0801eb;

  public static final int ayp_ic_fullscreen_24dp = 0x7f0801ec;

  public static final int ayp_ic_fullscreen_exit_24dp = 0x7f0801ed;

  public static final int ayp_ic_menu_24dp = 0x7f0801ee;

  public static final int ayp_ic_pause_36dp = 0x7f0801ef;

  public static final int ayp_ic_play_36dp = 0x7f0801f0;

  public static final int ayp_ic_youtube_24dp = 0x7f0801f1;

  public static final int ayp_shape_rounded_corners = 0x7f0801f2;

  public static final int bg_black_tran_24dp = 0x7f0801f3;

  public static final int bg_chat_message_mine = 0x7f0801f4;

  public static final int bg_chat_message_other = 0x7f0801f5;

  public static final int bg_circle_category_selector = 0x7f0801f6;

  public static final int bg_circle_checkbox_normal = 0x7f0801f7;

  public static final int bg_circle_checkbox_selected = 0x7f0801f8;

  public static final int bg_circle_entrance = 0x7f0801f9;

  public static final int bg_circle_images_outline = 0x7f0801fa;

  public static final int bg_default_image_place_holder = 0x7f0801fb;

  /**
   * bg_grap_tran_26dp and bg_gray_tran_24dp are separate constants, 0x7f0801fc and 0x7f0801fd. A
   * check against one will not match the other, even though the names differ by a single letter.
   */
  public static final int bg_grap_tran_26dp = 0x7f0801fc;

  public static final int bg_gray_tran_24dp = 0x7f0801fd;

  public static final int bg_grey_rounded_12dp = 0x7f0801fe;

  /**
   * Here 0x7f0801fe is followed by 0x7f080201, a step of 3. bg_player_big_play is therefore not
   * bg_grey_rounded_12dp plus one.
   */
  public static final int bg_player_big_play = 0x7f080201;

  public static final int bg_player_controller = 0x7f080202;

  public static final int bg_player_replay = 0x7f080203;

  public static final int bg_red_point = 0x7f080204;

  public static final int bg_red_rounded_10dp = 0x7f080205;

  /**
   * The step is 3 again, from 0x7f080205 to 0x7f080208.
   */
  public static final int bg_seek_bar_progress = 0x7f080208;

  /**
   * A step of 4 here, from 0x7f080208 to 0x7f08020c. It is followed by big_tag_shape at
   * 0x7f08020d, because "bi" sorts after "bg".
   */
  public static final int bg_user_flag_divider = 0x7f08020c;

  public static final int big_tag_shape = 0x7f08020d;

  public static final int brvah_sample_footer_loading = 0x7f08020e;

  public static final int brvah_sample_footer_loading_progress = 0x7f08020f;

  /**
   * The eight btn_checkbox_ and btn_radio_ names fill 0x7f080210 through 0x7f080217 with no gap.
   * Each state name and each name ending in _animation has its own ID, so code must pass the exact
   * constant for the look it wants rather than one shared value.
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
   * A step of 2, from 0x7f080217 to 0x7f080219.
   */
  public static final int checkable_button_background = 0x7f080219;

  public static final int checkable_button_radio = 0x7f08021a;

  public static final int checkbox_off = 0x7f08021b;

  public static final int checkbox_on = 0x7f08021c;

  /**
   * Another step of 2: checkbox_on is 0x7f08021c and circle_home_item_head_bg is 0x7f08021e.
   */
  public static final int circle_home_item_head_bg = 0x7f08021e;

  /**
   * A jump of 29, from 0x7f08021e to 0x7f08023b. This is one of the larger steps in the class, so
   * comment_editbox_background has to be read by name and not derived from
   * circle_home_item_head_bg.
   */
  public static final int comment_editbox_background = 0x7f08023b;

  /**
   * The coui_ names start here at 0x7f08023e and run to coui_window_background_selector at
   * 0x7f08038d. The values rise strictly, and 0x38d minus 0x23e plus one equals 336, which matches
   * the 336 coui_ fields. So this block has no gaps at all.
   */
  public static final int coui_activity_content_foreground = 0x7f08023e;

  public static final int coui_activity_title_bar = 0x7f08023f;

  /**
   * coui_alert_bottom_dialog_… and coui_alert_dialog_… both sort before coui_alertdialog_… because
   * '_' comes before 'd' in ASCII. That is why the alert_ forms take 0x7f080240–0x7f080242 and the
   * alertdialog_ forms start at 0x7f080243.
   */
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

  /**
   * The seven coui_back_arrow names, the plain form and its _disabled, _inverse_… and
   * _normal/_pressed forms, are seven separate IDs from 0x7f08024f to 0x7f080255. They are ordered
   * by spelling, not by any state order.
   */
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

  /**
   * coui_btn_next comes first, then _disabled, _focus, _normal and _pressed at
   * 0x7f08026e–0x7f080271. The ASCII order of the suffixes sets their sequence, so code cannot
   * assume that "normal" comes first or sits at a fixed offset.
   */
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

  /**
   * Each _dark name directly follows its base name here: _normal is 0x7f080298 and _normal_dark is
   * 0x7f080299. This happens only because ASCII order places "_dark" right after the shorter name.
   * No field links a light constant to its dark counterpart; they are related only by spelling.
   */
  public static final int coui_edit_text_delete_icon_normal = 0x7f080298;

  public static final int coui_edit_text_delete_icon_normal_dark = 0x7f080299;

  public static final int coui_edit_text_delete_icon_pressed = 0x7f08029a;

  public static final int coui_edit_text_delete_icon_pressed_dark = 0x7f08029b;

  /**
   * coui_edittext_… sorts after coui_edit_text_… because '_' precedes 't'. The two spellings are
   * unrelated constants, 0x7f08029c onward versus 0x7f080298–0x7f08029b.
   */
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

  /**
   * coui_number_picker_up_btn (0x7f0802d5) sits before coui_numberpicker_down_btn (0x7f0802d6)
   * because "number_" sorts before "numberp". The up and down names are therefore not grouped
   * under one spelling.
   */
  public static final int coui_number_picker_up_btn = 0x7f0802d5;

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

  /**
   * coui_progress_… sorts ahead of coui_progressbar_… for the same reason: '_' is lower than 'b'.
   * That places coui_progress_indeterminate_horizontal at 0x7f0802ee just before
   * coui_progressbar_bg_full at 0x7f0802ef.
   */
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

  public static final int coui_seek_thumb = 0x7f080325;

  public static final int coui_seek_thumb_disable = 0x7f080326;

  public static final int coui_seek_thumb_normal = 0x7f080327;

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

  public static final int coui_upload_or_dowload_default = 0x7f08038c;

  /**
   * This is the last coui_ value, 0x7f08038d. The custom_ names that follow take 0x7f08038e and
   * 0x7f08038f.
   */
  public static final int coui_window_background_selector = 0x7f08038d;

  public static final int custom_btn_radio_off = 0x7f08038e;

  public static final int custom_btn_radio_off_disabled = 0x7f08038f;

  /**
   * The value steps by 2 here, from 0x7f08038f to 0x7f080391. design_… then runs through
   * 0x7f080395 and joins the exo_ names at 0x7f080396 without a break.
   */
  public static final int design_fab_background = 0x7f080391;

  public static final int design_ic_visibility = 0x7f080392;

  public static final int design_ic_visibility_off = 0x7f080393;

  public static final int design_password_eye = 0x7f080394;

  public static final int design_snackbar_background = 0x7f080395;

  /**
   * The exo_ names run from 0x7f080396 to 0x7f0803e4. That is 0x4e plus one, or 79 values, for 79
   * fields, so this block has no gaps either.
   */
  public static final int exo_controls_fastforward = 0x7f080396;

  public static final int exo_controls_fullscreen_enter = 0x7f080397;

  public static final int exo_controls_fullscreen_exit = 0x7f080398;

  public static final int exo_controls_next = 0x7f080399;

  public static final int exo_controls_pause = 0x7f08039a;

  /**
   * exo_controls_play (0x7f08039b), exo_icon_play (0x7f0803bc) and exo_styled_controls_play
   * (0x7f0803d8) are three distinct ints. A test against one of them never matches the other two.
   */
  public static final int exo_controls_play = 0x7f08039b;

  public static final int exo_controls_previous = 0x7f08039c;

  public static final int exo_controls_repeat_all = 0x7f08039d;

  public static final int exo_controls_repeat_off = 0x7f08039e;

  public static final int exo_controls_repeat_one = 0x7f08039f;

  public static final int exo_controls_rewind = 0x7f0803a0;

  public static final int exo_controls_shuffle_off = 0x7f0803a1;

  public static final int exo_controls_shuffle_on = 0x7f0803a2;

  public static final int exo_controls_vr = 0x7f0803a3;

  public static final int exo_edit_mode_logo = 0x7f0803a4;

  public static final int exo_ic_audiotrack = 0x7f0803a5;

  public static final int exo_ic_check = 0x7f0803a6;

  public static final int exo_ic_chevron_left = 0x7f0803a7;

  public static final int exo_ic_chevron_right = 0x7f0803a8;

  public static final int exo_ic_default_album_image = 0x7f0803a9;

  public static final int exo_ic_forward = 0x7f0803aa;

  public static final int exo_ic_fullscreen_enter = 0x7f0803ab;

  public static final int exo_ic_fullscreen_exit = 0x7f0803ac;

  public static final int exo_ic_pause_circle_filled = 0x7f0803ad;

  public static final int exo_ic_play_circle_filled = 0x7f0803ae;

  public static final int exo_ic_rewind = 0x7f0803af;

  public static final int exo_ic_settings = 0x7f0803b0;

  public static final int exo_ic_skip_next = 0x7f0803b1;

  public static final int exo_ic_skip_previous = 0x7f0803b2;

  public static final int exo_ic_speed = 0x7f0803b3;

  public static final int exo_ic_subtitle_off = 0x7f0803b4;

  public static final int exo_ic_subtitle_on = 0x7f0803b5;

  /**
   * exo_icon_… sorts after exo_ic_… because "ic_" is lower than "ico". That is why all exo_ic_
   * entries, ending at exo_ic_subtitle_on (0x7f0803b5), come before exo_icon_circular_play
   * (0x7f0803b6).
   */
  public static final int exo_icon_circular_play = 0x7f0803b6;

  public static final int exo_icon_fastforward = 0x7f0803b7;

  public static final int exo_icon_fullscreen_enter = 0x7f0803b8;

  public static final int exo_icon_fullscreen_exit = 0x7f0803b9;

  public static final int exo_icon_next = 0x7f0803ba;

  public static final int exo_icon_pause = 0x7f0803bb;

  public static final int exo_icon_play = 0x7f0803bc;

  public static final int exo_icon_previous = 0x7f0803bd;

  public static final int exo_icon_repeat_all = 0x7f0803be;

  public static final int exo_icon_repeat_off = 0x7f0803bf;

  public static final int exo_icon_repeat_one = 0x7f0803c0;

  public static final int exo_icon_rewind = 0x7f0803c1;

  public static final int exo_icon_shuffle_off = 0x7f0803c2;

  public static final int exo_icon_shuffle_on = 0x7f0803c3;

  public static final int exo_icon_stop = 0x7f0803c4;

  public static final int exo_icon_vr = 0x7f0803c5;

  public static final int exo_notification_fastforward = 0x7f0803c6;

  public static final int exo_notification_next = 0x7f0803c7;

  public static final int exo_notification_pause = 0x7f0803c8;

  public static final int exo_notification_play = 0x7f0803c9;

  public static final int exo_notification_previous = 0x7f0803ca;

  public static final int exo_notification_rewind = 0x7f0803cb;

  public static final int exo_notification_small_icon = 0x7f0803cc;

  public static final int exo_notification_stop = 0x7f0803cd;

  public static final int exo_rounded_rectangle = 0x7f0803ce;

  public static final int exo_styled_controls_audiotrack = 0x7f0803cf;

  public static final int exo_styled_controls_check = 0x7f0803d0;

  public static final int exo_styled_controls_fastforward = 0x7f0803d1;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f0803d2;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f0803d3;

  public static final int exo_styled_controls_next = 0x7f0803d4;

  public static final int exo_styled_controls_overflow_hide = 0x7f0803d5;

  public static final int exo_styled_controls_overflow_show = 0x7f0803d6;

  public static final int exo_styled_controls_pause = 0x7f0803d7;

  public static final int exo_styled_controls_play = 0x7f0803d8;

  public static final int exo_styled_controls_previous = 0x7f0803d9;

  public static final int exo_styled_controls_repeat_all = 0x7f0803da;

  public static final int exo_styled_controls_repeat_off = 0x7f0803db;

  public static final int exo_styled_controls_repeat_one = 0x7f0803dc;

  public static final int exo_styled_controls_rewind = 0x7f0803dd;

  public static final int exo_styled_controls_settings = 0x7f0803de;

  public static final int exo_styled_controls_shuffle_off = 0x7f0803df;

  public static final int exo_styled_controls_shuffle_on = 0x7f0803e0;

  public static final int exo_styled_controls_speed = 0x7f0803e1;

  public static final int exo_styled_controls_subtitle_off = 0x7f0803e2;

  public static final int exo_styled_controls_subtitle_on = 0x7f0803e3;

  public static final int exo_styled_controls_vr = 0x7f0803e4;

  /**
   * A step of 2, from 0x7f0803e4 to 0x7f0803e6, at the end of the exo_ block.
   */
  public static final int flag_gif_background = 0x7f0803e6;

  /**
   * ic_100tb comes first among the ic_ names because digits precede letters in ASCII. It takes
   * 0x7f0803e7, below ic_add_circle at 0x7f0803e8.
   */
  public static final int ic_100tb = 0x7f0803e7;

  public static final int ic_add_circle = 0x7f0803e8;

  public static final int ic_album_placeholder = 0x7f0803ea;

  public static final int ic_arrow_down_24dp = 0x7f0803eb;

  public static final int ic_arrow_drop_down = 0x7f0803ec;

  public static final int ic_article = 0x7f0803ed;

  public static final int ic_article_add_user_disable = 0x7f0803ef;

  public static final int ic_article_add_user_normal = 0x7f0803f0;

  /**
   * A step of 12 inside the ic_article_ names, from 0x7f0803f0 to 0x7f0803fc. The add_user pair
   * and the insert_image pair are therefore not contiguous.
   */
  public static final int ic_article_insert_image_disable = 0x7f0803fc;

  public static final int ic_article_insert_image_normal = 0x7f0803fd;

  public static final int ic_article_insert_link_disable = 0x7f0803fe;

  public static final int ic_article_insert_link_normal = 0x7f0803ff;

  /**
   * A step of 8, from ic_article_insert_link_normal (0x7f0803ff) to ic_avatar_default
   * (0x7f080407).
   */
  public static final int ic_avatar_default = 0x7f080407;

  public static final int ic_bell_notice = 0x7f080408;

  public static final int ic_broken_image = 0x7f080409;

  public static final int ic_camera_alt = 0x7f08040a;

  public static final int ic_check_in_already = 0x7f08040b;

  public static final int ic_check_in_success = 0x7f08040c;

  public static final int ic_circle_comment = 0x7f08040d;

  public static final int ic_circle_edit = 0x7f08040e;

  public static final int ic_circle_label = 0x7f08040f;

  public static final int ic_circle_stick_pin = 0x7f080410;

  public static final int ic_clock_black_24dp = 0x7f080411;

  public static final int ic_comment_border = 0x7f080413;

  public static final int ic_community_msg = 0x7f080414;

  public static final int ic_complete = 0x7f080415;

  public static final int ic_coui_btn_next = 0x7f080416;

  public static final int ic_coui_btn_next_focus_title_normal = 0x7f080417;

  public static final int ic_default_invalid = 0x7f080418;

  public static final int ic_default_login = 0x7f080419;

  public static final int ic_delete = 0x7f08041a;

  public static final int ic_edit_text_delete = 0x7f08041b;

  public static final int ic_favorite = 0x7f08041c;

  public static final int ic_favorite_article = 0x7f08041d;

  public static final int ic_favorite_border = 0x7f08041e;

  public static final int ic_favorite_lighten = 0x7f08041f;

  public static final int ic_favorite_red_light = 0x7f080420;

  /**
   * Two small gaps come in a row here: 0x7f080420 to 0x7f080423, then 0x7f080423 to 0x7f080425.
   */
  public static final int ic_illustration_error = 0x7f080423;

  public static final int ic_illustration_no_content = 0x7f080425;

  public static final int ic_illustration_no_result = 0x7f080426;

  public static final int ic_image = 0x7f080427;

  public static final int ic_invite_friends = 0x7f08042a;

  public static final int ic_keyboard_black_24dp = 0x7f08042b;

  public static final int ic_launcher_background = 0x7f08042c;

  public static final int ic_launcher_foreground = 0x7f08042d;

  /**
   * ic_m3_chip_… falls between ic_launcher_… and ic_medal_… because '3' sorts before 'e'. The
   * value steps by 2, from 0x7f08042d to 0x7f08042f.
   */
  public static final int ic_m3_chip_check = 0x7f08042f;

  public static final int ic_m3_chip_checked_circle = 0x7f080430;

  public static final int ic_m3_chip_close = 0x7f080431;

  public static final int ic_medal_more_arrow = 0x7f080432;

  public static final int ic_medals_arrow = 0x7f080433;

  public static final int ic_menu_add = 0x7f080434;

  public static final int ic_menu_all_circles = 0x7f080435;

  /**
   * The ic_menu_ names are spread out by gaps: 0x435 to 0x437, then 0x43a, 0x43e, 0x43f, and then
   * a step of 5 up to 0x444 (all after 0x7f080). Menu icons therefore cannot be indexed from
   * ic_menu_add.
   */
  public static final int ic_menu_check_in = 0x7f080437;

  public static final int ic_menu_delete_comment_image = 0x7f08043a;

  public static final int ic_menu_insert_image = 0x7f08043e;

  public static final int ic_menu_insert_link = 0x7f08043f;

  public static final int ic_menu_save = 0x7f080444;

  public static final int ic_menu_search = 0x7f080445;

  public static final int ic_menu_search_disabled = 0x7f080446;

  public static final int ic_menu_search_normal = 0x7f080447;

  public static final int ic_menu_send_state = 0x7f080448;

  /**
   * A step of 2, from ic_menu_send_state (0x7f080448) to ic_menu_tagged_user (0x7f08044a).
   */
  public static final int ic_menu_tagged_user = 0x7f08044a;

  public static final int ic_moment = 0x7f08044b;

  public static final int ic_more = 0x7f08044c;

  public static final int ic_msg_activities = 0x7f08044d;

  public static final int ic_msg_follower = 0x7f08044e;

  public static final int ic_msg_like = 0x7f08044f;

  public static final int ic_msg_notification = 0x7f080450;

  public static final int ic_mtrl_checked_circle = 0x7f080451;

  public static final int ic_mtrl_chip_checked_black = 0x7f080452;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080453;

  public static final int ic_mtrl_chip_close_circle = 0x7f080454;

  public static final int ic_notification_small = 0x7f080455;

  public static final int ic_play_circle_outline = 0x7f080456;

  public static final int ic_player_big_pause = 0x7f080457;

  public static final int ic_player_big_play = 0x7f080458;

  public static final int ic_player_exit_fullscreen = 0x7f080459;

  public static final int ic_player_fullscreen = 0x7f08045a;

  public static final int ic_player_pause = 0x7f08045b;

  public static final int ic_player_play = 0x7f08045c;

  public static final int ic_player_replay = 0x7f08045d;

  public static final int ic_player_selector = 0x7f08045e;

  public static final int ic_player_volume_off = 0x7f08045f;

  public static final int ic_player_volume_on = 0x7f080460;

  /**
   * ic_point_center and its two _decorate_ forms come before ic_point_decorate_…, because 'c'
   * sorts before 'd'. ic_point_store_gift (0x7f080466) then precedes
   * ic_points_mall_header_background (0x7f080467) because '_' is lower than 's'.
   */
  public static final int ic_point_center = 0x7f080461;

  public static final int ic_point_center_decorate_end = 0x7f080462;

  public static final int ic_point_center_decorate_start = 0x7f080463;

  public static final int ic_point_decorate_end = 0x7f080464;

  public static final int ic_point_decorate_start = 0x7f080465;

  public static final int ic_point_store_gift = 0x7f080466;

  public static final int ic_points_mall_header_background = 0x7f080467;

  public static final int ic_poll_option = 0x7f080468;

  public static final int ic_push_pin = 0x7f080469;

  public static final int ic_search_clear_normal = 0x7f08046c;

  public static final int ic_search_clear_pressed = 0x7f08046d;

  public static final int ic_seek_bar_thumb = 0x7f08046e;

  public static final int ic_select_down = 0x7f08046f;

  public static final int ic_small_bell = 0x7f080470;

  public static final int ic_social_msg = 0x7f080471;

  public static final int ic_system_msg = 0x7f080472;

  public static final int ic_tab_article = 0x7f080473;

  public static final int ic_tab_feed_back = 0x7f080474;

  /**
   * The ic_tab_ values have gaps: ic_tab_feed_back is 0x7f080474, ic_tab_moment jumps to
   * 0x7f080479, and ic_tab_poll (0x7f08047a) is followed by ic_video_cam at 0x7f08047d.
   */
  public static final int ic_tab_moment = 0x7f080479;

  public static final int ic_tab_poll = 0x7f08047a;

  public static final int ic_video_cam = 0x7f08047d;

  public static final int ic_view_count = 0x7f08047e;

  /**
   * icon_slide_delete sorts after every ic_ name, because "ic_" is lower than "ico". Its value,
   * 0x7f080480, follows a step of 2 from ic_view_count.
   */
  public static final int icon_slide_delete = 0x7f080480;

  public static final int jz_add_volume = 0x7f080481;

  public static final int jz_back_normal = 0x7f080482;

  public static final int jz_back_pressed = 0x7f080483;

  public static final int jz_back_tiny_normal = 0x7f080484;

  public static final int jz_back_tiny_pressed = 0x7f080485;

  public static final int jz_backward_icon = 0x7f080486;

  /**
   * The jz_battery_level_ IDs follow string order, not numeric order: _10 is 0x7f080487, _100 is
   * 0x7f080488, then _30, _50, _70 and _90 run to 0x7f08048c. Adding one to _10 gives the 100
   * icon, not the 30 icon, so a level must be mapped to its constant by name.
   */
  public static final int jz_battery_level_10 = 0x7f080487;

  public static final int jz_battery_level_100 = 0x7f080488;

  public static final int jz_battery_level_30 = 0x7f080489;

  public static final int jz_battery_level_50 = 0x7f08048a;

  public static final int jz_battery_level_70 = 0x7f08048b;

  public static final int jz_battery_level_90 = 0x7f08048c;

  public static final int jz_bottom_bg = 0x7f08048d;

  public static final int jz_bottom_progress = 0x7f08048e;

  public static final int jz_bottom_seek_poster = 0x7f08048f;

  public static final int jz_bottom_seek_progress = 0x7f080490;

  public static final int jz_brightness_video = 0x7f080491;

  public static final int jz_clarity_popwindow_bg = 0x7f080492;

  public static final int jz_click_back_selector = 0x7f080493;

  public static final int jz_click_back_tiny_selector = 0x7f080494;

  public static final int jz_click_pause_selector = 0x7f080495;

  public static final int jz_click_play_selector = 0x7f080496;

  public static final int jz_click_replay_selector = 0x7f080497;

  public static final int jz_click_share_selector = 0x7f080498;

  public static final int jz_close_volume = 0x7f080499;

  public static final int jz_dialog_progress = 0x7f08049a;

  public static final int jz_dialog_progress_bg = 0x7f08049b;

  public static final int jz_enlarge = 0x7f08049c;

  public static final int jz_forward_icon = 0x7f08049d;

  public static final int jz_loading = 0x7f08049e;

  public static final int jz_loading_bg = 0x7f08049f;

  public static final int jz_pause_normal = 0x7f0804a0;

  public static final int jz_pause_pressed = 0x7f0804a1;

  public static final int jz_play_normal = 0x7f0804a2;

  public static final int jz_play_pressed = 0x7f0804a3;

  public static final int jz_restart_normal = 0x7f0804a4;

  public static final int jz_restart_pressed = 0x7f0804a5;

  public static final int jz_retry = 0x7f0804a6;

  public static final int jz_seek_poster_normal = 0x7f0804a7;

  public static final int jz_seek_poster_pressed = 0x7f0804a8;

  public static final int jz_share_normal = 0x7f0804a9;

  public static final int jz_share_pressed = 0x7f0804aa;

  public static final int jz_shrink = 0x7f0804ab;

  public static final int jz_title_bg = 0x7f0804ac;

  public static final int jz_volume_icon = 0x7f0804ad;

  public static final int jz_volume_progress_bg = 0x7f0804ae;

  /**
   * m3_ sorts before material_ because '3' precedes 'a'. The eight m3_ values,
   * 0x7f0804af–0x7f0804b6, lead straight into material_cursor_drawable at 0x7f0804b7.
   */
  public static final int m3_appbar_background = 0x7f0804af;

  public static final int m3_popupmenu_background_overlay = 0x7f0804b0;

  public static final int m3_radiobutton_ripple = 0x7f0804b1;

  public static final int m3_selection_control_ripple = 0x7f0804b2;

  public static final int m3_tabs_background = 0x7f0804b3;

  public static final int m3_tabs_line_indicator = 0x7f0804b4;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0804b5;

  public static final int m3_tabs_transparent_background = 0x7f0804b6;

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

  public static final int media_foreground_masking = 0x7f0804c1;

  public static final int media_item_background = 0x7f0804c2;

  /**
   * A step of 2, from media_item_background (0x7f0804c2) to mtrl_dialog_background (0x7f0804c4).
   */
  public static final int mtrl_dialog_background = 0x7f0804c4;

  public static final int mtrl_dropdown_arrow = 0x7f0804c5;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0804c6;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0804c7;

  public static final int mtrl_ic_cancel = 0x7f0804c8;

  public static final int mtrl_ic_error = 0x7f0804c9;

  public static final int mtrl_navigation_bar_item_background = 0x7f0804ca;

  public static final int mtrl_popupmenu_background = 0x7f0804cb;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0804cc;

  public static final int mtrl_tabs_default_indicator = 0x7f0804cd;

  /**
   * A step of 4, from mtrl_tabs_default_indicator (0x7f0804cd) to navigation_empty_icon
   * (0x7f0804d1).
   */
  public static final int navigation_empty_icon = 0x7f0804d1;

  public static final int news_images_outline = 0x7f0804d2;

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
   * The 14 numberpicker_ names take 14 consecutive values, 0x7f0804df–0x7f0804ec. They are grouped
   * down, input, up in ASCII order, with the state suffixes in ASCII order inside each group.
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

  /**
   * A step of 2, from numberpicker_up_selected (0x7f0804ec) to poll_insert_image_selector
   * (0x7f0804ee).
   */
  public static final int poll_insert_image_selector = 0x7f0804ee;

  public static final int poll_insert_link_selector = 0x7f0804ef;

  public static final int poll_insert_user_selector = 0x7f0804f0;

  public static final int preference_list_divider_material = 0x7f0804f2;

  public static final int publish_post_color_selector = 0x7f0804f3;

  public static final int recommended_text_ripple_bg = 0x7f0804f4;

  public static final int red_dot_stroke_circle = 0x7f0804f5;

  public static final int ripper_bg_bottom_select = 0x7f0804f6;

  public static final int ripper_bg_public_select = 0x7f0804f7;

  public static final int search_linear_divider = 0x7f0804f8;

  public static final int selection_band_overlay = 0x7f0804f9;

  /**
   * A step of 7, from selection_band_overlay (0x7f0804f9) to selector_circle_checkbox
   * (0x7f080500).
   */
  public static final int selector_circle_checkbox = 0x7f080500;

  public static final int selector_image_checkbox = 0x7f080501;

  /**
   * A step of 14, from 0x7f080501 to 0x7f08050f. After it, the shape_bg_ names themselves keep
   * skipping: 0x50f, 0x511, 0x516, 0x518 (all after 0x7f080).
   */
  public static final int shape_bg_action = 0x7f08050f;

  public static final int shape_bg_common_card = 0x7f080511;

  public static final int shape_bg_my_circle_create_circle = 0x7f080516;

  public static final int shape_bg_popular_gray = 0x7f080518;

  public static final int shape_bg_popular_purple = 0x7f080519;

  public static final int shape_bg_popular_red = 0x7f08051a;

  public static final int shape_bg_popular_yellow = 0x7f08051b;

  public static final int shape_snackbar_background = 0x7f08051c;

  public static final int shape_user_tag_bg = 0x7f08051e;

  public static final int small_tag_shape = 0x7f08051f;

  /**
   * A step of 2, from small_tag_shape (0x7f08051f) to switch_loading (0x7f080521). The switch_
   * names then run contiguously to 0x7f080525.
   */
  public static final int switch_loading = 0x7f080521;

  public static final int switch_themed_checked_drawable = 0x7f080522;

  public static final int switch_themed_loading_checked_background = 0x7f080523;

  public static final int switch_themed_loading_unchecked_background = 0x7f080524;

  public static final int switch_themed_unchecked_drawable = 0x7f080525;

  public static final int test_custom_background = 0x7f080526;

  public static final int test_level_drawable = 0x7f080527;

  public static final int text_ripple_bg = 0x7f080528;

  /**
   * A step of 63, from text_ripple_bg (0x7f080528) to tooltip_frame_dark (0x7f080567), far larger
   * than any step near it.
   */
  public static final int tooltip_frame_dark = 0x7f080567;

  public static final int tooltip_frame_light = 0x7f080568;

  public static final int user_medals_divider = 0x7f080569;

  /**
   * This is the highest value declared. Because values rise with declaration order, every other
   * field is below 0x7f08056a.
   */
  public static final int video_duration_background = 0x7f08056a;

  /**
   * The empty private constructor blocks instantiation from outside, and nothing in the class
   * creates an instance, so the fields are only ever reached statically.
   */
  private R$drawable() {}
}
