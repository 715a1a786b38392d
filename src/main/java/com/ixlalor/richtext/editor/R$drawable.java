/*
 * Maps drawable names to int resource ids, with one public static final field per drawable, for
 * code that passes an id wherever an Android drawable resource is expected. Every field except
 * checkbox_off and checkbox_on gets a literal in its declaration, which makes it a constant
 * variable; javac copies its value into each class that reads it. Those two fields are assigned in
 * the static initializer instead and are read at run time. No method reads or changes the fields,
 * and the class holds no other state. Each value is an independent literal, so no id can be
 * computed from another.
 */
package com.ixlalor.richtext.editor;

/**
 * The class is final and has only static members, so a field is read through the class name:
 * R$drawable.toolbar_bold yields 2131232058. Because javac inlines the literal-initialized fields,
 * a changed value here reaches only the code that is recompiled against this class.
 */
public final class R$drawable {
    /**
     * The ids sit just under Integer.MAX_VALUE (2147483647); this one is 16252530 below it. Adding
     * two ids therefore overflows: 2131231117 + 2131231118 exceeds the int range and wraps to a
     * negative number. Compare ids with == or use them as keys, but do not sum or average them.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231117;
    public static final int abc_action_bar_item_background_material = 2131231118;
    public static final int abc_btn_borderless_material = 2131231119;
    public static final int abc_btn_check_material = 2131231120;
    public static final int abc_btn_check_material_anim = 2131231121;
    /**
     * The digits 000 and 015 are part of the field name and have no link to the assigned value
     * 2131231122. To tell two such fields apart, read the literal, not the suffix.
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
     * The digits 00001 and 00012 are likewise only part of the names. The two fields hold
     * 2131231130 and 2131231131, one apart, even though their suffixes differ by eleven.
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
    /**
     * The dark and light variants are separate fields with separate ids, 2131231151 and 2131231152
     * here. Neither value is derived from the other, so one cannot be turned into the other by
     * arithmetic.
     */
    public static final int abc_item_background_holo_dark = 2131231151;
    public static final int abc_item_background_holo_light = 2131231152;
    public static final int abc_list_divider_material = 2131231153;
    public static final int abc_list_divider_mtrl_alpha = 2131231154;
    public static final int abc_list_focused_holo = 2131231155;
    public static final int abc_list_longpressed_holo = 2131231156;
    public static final int abc_list_pressed_holo_dark = 2131231157;
    public static final int abc_list_pressed_holo_light = 2131231158;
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
    public static final int abc_spinner_textfield_background_material = 2131231179;
    public static final int abc_star_black_48dp = 2131231180;
    public static final int abc_star_half_black_48dp = 2131231181;
    public static final int abc_switch_thumb_material = 2131231182;
    public static final int abc_switch_track_mtrl_alpha = 2131231183;
    public static final int abc_tab_indicator_material = 2131231184;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231185;
    public static final int abc_text_cursor_material = 2131231186;
    public static final int abc_text_select_handle_left_mtrl = 2131231187;
    public static final int abc_text_select_handle_middle_mtrl = 2131231188;
    public static final int abc_text_select_handle_right_mtrl = 2131231189;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231190;
    public static final int abc_textfield_default_mtrl_alpha = 2131231191;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231192;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231193;
    public static final int abc_textfield_search_material = 2131231194;
    public static final int abc_vector_test = 2131231195;
    /**
     * The eleven article_ fields run contiguously from 2131231196 to 2131231206. A range test
     * between article_add_user_selector and article_take_photo_selector would match exactly these
     * eleven today, but only while every literal in between keeps its current value, because none
     * is derived from its neighbours.
     */
    public static final int article_add_user_selector = 2131231196;
    public static final int article_font_bold_selector = 2131231197;
    public static final int article_font_color_selector = 2131231198;
    public static final int article_font_italic_selector = 2131231199;
    public static final int article_font_selector = 2131231200;
    public static final int article_font_size_selector = 2131231201;
    public static final int article_insert_image_selector = 2131231202;
    public static final int article_insert_video_selector = 2131231203;
    public static final int article_keyboard_disable = 2131231204;
    public static final int article_keyboard_normal = 2131231205;
    public static final int article_take_photo_selector = 2131231206;
    public static final int avd_hide_password = 2131231207;
    public static final int avd_show_password = 2131231208;
    /**
     * The ten ayp_ fields also run without gaps, from 2131231209 to 2131231218, so
     * ayp_shape_rounded_corners is exactly 9 above ayp_background_item_selected. That spacing
     * comes from the current literals; it is not a rule that code can rely on.
     */
    public static final int ayp_background_item_selected = 2131231209;
    public static final int ayp_drop_shadow_bottom = 2131231210;
    public static final int ayp_drop_shadow_top = 2131231211;
    public static final int ayp_ic_fullscreen_24dp = 2131231212;
    public static final int ayp_ic_fullscreen_exit_24dp = 2131231213;
    public static final int ayp_ic_menu_24dp = 2131231214;
    public static final int ayp_ic_pause_36dp = 2131231215;
    public static final int ayp_ic_play_36dp = 2131231216;
    public static final int ayp_ic_youtube_24dp = 2131231217;
    public static final int ayp_shape_rounded_corners = 2131231218;
    /**
     * The bg_ fields do not form one unbroken run. bg_grey_rounded_12dp is 2131231230 while
     * bg_player_big_play is 2131231233, so a range test from bg_black_tran_24dp to
     * bg_user_flag_divider would also accept 2131231231 and 2131231232, values that no field of
     * this class holds.
     */
    public static final int bg_black_tran_24dp = 2131231219;
    public static final int bg_chat_message_mine = 2131231220;
    public static final int bg_chat_message_other = 2131231221;
    public static final int bg_circle_category_selector = 2131231222;
    public static final int bg_circle_checkbox_normal = 2131231223;
    public static final int bg_circle_checkbox_selected = 2131231224;
    public static final int bg_circle_entrance = 2131231225;
    public static final int bg_circle_images_outline = 2131231226;
    public static final int bg_default_image_place_holder = 2131231227;
    public static final int bg_grap_tran_26dp = 2131231228;
    public static final int bg_gray_tran_24dp = 2131231229;
    public static final int bg_grey_rounded_12dp = 2131231230;
    public static final int bg_player_big_play = 2131231233;
    public static final int bg_player_controller = 2131231234;
    public static final int bg_player_replay = 2131231235;
    public static final int bg_red_point = 2131231236;
    public static final int bg_red_rounded_10dp = 2131231237;
    /**
     * bg_seek_bar_progress (2131231240) and the next field, bg_user_flag_divider (2131231244),
     * differ by 4 even though they are adjacent. The number of fields between two ids therefore
     * cannot be read from the difference of their values.
     */
    public static final int bg_seek_bar_progress = 2131231240;
    public static final int bg_user_flag_divider = 2131231244;
    public static final int big_tag_shape = 2131231245;
    public static final int brvah_sample_footer_loading = 2131231246;
    public static final int brvah_sample_footer_loading_progress = 2131231247;
    /**
     * Of the eight btn_ fields, 2131231248 through 2131231255, four name a still state (checked,
     * unchecked, off, on) and four end in _animation. Each has its own id, so the still and
     * transition forms of a state never share a value.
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
     * This is a blank final: unlike its neighbours it has no initializer, so Java requires exactly
     * one assignment in the static block before class initialization finishes. Because it is not a
     * constant variable, it cannot be a switch case label or an annotation element value. Each
     * class that reads it fetches the current value at run time rather than a copy made at compile
     * time.
     */
    public static final int checkbox_off;  //未选中
    /**
     * The same rules as checkbox_off apply here. Once the static block has run, this field is
     * 2131231260, one above checkbox_off.
     */
    public static final int checkbox_on;   //选中
    /**
     * This field is declared after the checkbox pair yet holds a smaller value, 2131231257, than
     * checkbox_off's 2131231259, so declaration order here does not match numeric order. Code that
     * sorts or binary-searches these ids must go by the values, not by source order.
     */
    public static final int checkable_button_background = 2131231257;
    public static final int checkable_button_radio = 2131231258;
    public static final int circle_home_item_head_bg = 2131231262;
    /**
     * The 28 color_menu_ fields form an unbroken run from 2131231263 to 2131231290 in alphabetical
     * name order. As a result, an icon's _normal, _normal_disable and _selector fields sit next to
     * one another; for undo they are 2131231278, 2131231279 and 2131231280.
     */
    public static final int color_menu_ic_open_richtext_focus = 2131231263;
    public static final int color_menu_ic_photo_normal = 2131231264;
    public static final int color_menu_ic_photo_normal_disable = 2131231265;
    public static final int color_menu_ic_photo_selector = 2131231266;
    public static final int color_menu_ic_redo_normal = 2131231267;
    public static final int color_menu_ic_redo_normal_disable = 2131231268;
    public static final int color_menu_ic_redo_selector = 2131231269;
    /**
     * The richtext icon has four fields: the base at 2131231270 and the _actived, _disable and
     * _normal forms at 2131231271 to 2131231273. Its _focus form,
     * color_menu_ic_open_richtext_focus, sits apart at 2131231263 because its name sorts earlier.
     */
    public static final int color_menu_ic_richtext = 2131231270;
    public static final int color_menu_ic_richtext_actived = 2131231271;
    public static final int color_menu_ic_richtext_disable = 2131231272;
    public static final int color_menu_ic_richtext_normal = 2131231273;
    public static final int color_menu_ic_scan_normal = 2131231274;
    public static final int color_menu_ic_scan_normal_disable = 2131231275;
    public static final int color_menu_ic_scan_selector = 2131231276;
    /**
     * Only a _normal field exists for the split icon. Unlike undo, redo or voice, there is no
     * _normal_disable or _selector id for it.
     */
    public static final int color_menu_ic_split_normal = 2131231277;
    public static final int color_menu_ic_undo_normal = 2131231278;
    public static final int color_menu_ic_undo_normal_disable = 2131231279;
    public static final int color_menu_ic_undo_selector = 2131231280;
    public static final int color_menu_ic_voice_normal = 2131231281;
    public static final int color_menu_ic_voice_normal_disable = 2131231282;
    public static final int color_menu_ic_voice_selector = 2131231283;
    public static final int color_menu_insert_image_disable = 2131231284;
    public static final int color_menu_insert_image_normal = 2131231285;
    public static final int color_menu_insert_image_selector = 2131231286;
    public static final int color_menu_tab_ic_to_do_normal = 2131231287;
    public static final int color_menu_tab_ic_to_do_normal_disable = 2131231288;
    public static final int color_menu_tab_ic_to_do_selector = 2131231289;
    public static final int color_toolbar_menu_bg = 2131231290;
    public static final int comment_editbox_background = 2131231291;
    /**
     * The coui_ block is the largest run in the class: 336 fields from 2131231294 to 2131231629.
     * Since 2131231629 - 2131231294 + 1 = 336, every value in that span belongs to one of these
     * fields.
     */
    public static final int coui_activity_content_foreground = 2131231294;
    public static final int coui_activity_title_bar = 2131231295;
    public static final int coui_alert_bottom_dialog_corner_button_background = 2131231296;
    public static final int coui_alert_dialog_button = 2131231297;
    public static final int coui_alert_dialog_item_background = 2131231298;
    public static final int coui_alertdialog_button_background = 2131231299;
    /**
     * The alert dialog button has a background field on the line above plus _disable, _normal and
     * _pressed fields at 2131231300 to 2131231302. Each state is a distinct id, so showing a
     * different state means passing a different number.
     */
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
    /**
     * Alphabetical order splits the plain and inverse back-arrow states. coui_back_arrow_normal
     * (2131231316) and _pressed (2131231317) come after all three inverse fields (2131231313 to
     * 2131231315), so the plain states are not adjacent to the base field at 2131231311.
     */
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
    /**
     * Each eye state has a still field and an _anim field: off is at 2131231334 and 2131231335, on
     * at 2131231336 and 2131231337.
     */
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
    /**
     * Six transition fields cover every ordered pair of the three states part, selected and
     * unselected (3 × 2 = 6). coui_checkbox_state, at 2131231371, sits among them only because of
     * name order.
     */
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
    /**
     * Light and _dark forms alternate here: normal is 2131231384, normal_dark 2131231385, pressed
     * 2131231386 and pressed_dark 2131231387. Choosing by theme and press state needs all four
     * names, because no id encodes either choice.
     */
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
     * This name is spelled keybord, unlike the coui_keyboard_ fields just above. It therefore
     * sorts after them at 2131231421 and must be referenced with that spelling.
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
    /**
     * The top, center and bottom positions each have _normal, _pressed and _selector fields. The
     * general coui_popup_list_selector (2131231462) falls between the center and top triples
     * because of name order, so the nine positional ids are not one contiguous run.
     */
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
     * The three indeterminate frames hold consecutive ids, 2131231472 to 2131231474, in the order
     * of their suffixes. The suffix is still only a name; it is not an index to add to a base id.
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
    /**
     * The 23 coui_security_password_ fields run from 2131231502 to 2131231524. Among them, the end
     * key alone has six variants besides its background (default, next, normal, pressed, previous,
     * search), and each is a separate id.
     */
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
    /**
     * There are four coui_shape_checkbox_ transitions: part to unselected, selected to unselected,
     * unselected to part and unselected to selected. That is fewer than the six coui_checkbox_
     * transitions above, so not every transition field has a shape counterpart.
     */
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
    /**
     * Each keyboard key here has a base field followed by _normal and _pressed. Shift is the
     * exception: its _locked and _shifted forms each add their own base, _normal and _pressed,
     * giving nine shift-related ids from 2131231553 to 2131231561.
     */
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
    /**
     * The four arrow ids run in alphabetical order of direction: down 2131231595, left 2131231596,
     * right 2131231597, up 2131231598. No rotation order can be read from their values.
     */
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
    public static final int coui_window_background_selector = 2131231629;
    public static final int custom_btn_radio_off = 2131231630;
    public static final int custom_btn_radio_off_disabled = 2131231631;
    public static final int design_fab_background = 2131231633;
    public static final int design_ic_visibility = 2131231634;
    public static final int design_ic_visibility_off = 2131231635;
    public static final int design_password_eye = 2131231636;
    public static final int design_snackbar_background = 2131231637;
    /**
     * The 79 exo_ fields run without gaps from 2131231638 to 2131231716 (2131231716 - 2131231638 +
     * 1 = 79). Several actions, such as play, appear under four name families, exo_controls_,
     * exo_icon_, exo_notification_ and exo_styled_controls_, each with its own id.
     */
    public static final int exo_controls_fastforward = 2131231638;
    public static final int exo_controls_fullscreen_enter = 2131231639;
    public static final int exo_controls_fullscreen_exit = 2131231640;
    public static final int exo_controls_next = 2131231641;
    public static final int exo_controls_pause = 2131231642;
    public static final int exo_controls_play = 2131231643;
    public static final int exo_controls_previous = 2131231644;
    public static final int exo_controls_repeat_all = 2131231645;
    public static final int exo_controls_repeat_off = 2131231646;
    public static final int exo_controls_repeat_one = 2131231647;
    public static final int exo_controls_rewind = 2131231648;
    public static final int exo_controls_shuffle_off = 2131231649;
    public static final int exo_controls_shuffle_on = 2131231650;
    public static final int exo_controls_vr = 2131231651;
    public static final int exo_edit_mode_logo = 2131231652;
    public static final int exo_ic_audiotrack = 2131231653;
    public static final int exo_ic_check = 2131231654;
    public static final int exo_ic_chevron_left = 2131231655;
    public static final int exo_ic_chevron_right = 2131231656;
    public static final int exo_ic_default_album_image = 2131231657;
    public static final int exo_ic_forward = 2131231658;
    public static final int exo_ic_fullscreen_enter = 2131231659;
    public static final int exo_ic_fullscreen_exit = 2131231660;
    public static final int exo_ic_pause_circle_filled = 2131231661;
    public static final int exo_ic_play_circle_filled = 2131231662;
    public static final int exo_ic_rewind = 2131231663;
    public static final int exo_ic_settings = 2131231664;
    public static final int exo_ic_skip_next = 2131231665;
    public static final int exo_ic_skip_previous = 2131231666;
    public static final int exo_ic_speed = 2131231667;
    public static final int exo_ic_subtitle_off = 2131231668;
    public static final int exo_ic_subtitle_on = 2131231669;
    public static final int exo_icon_circular_play = 2131231670;
    public static final int exo_icon_fastforward = 2131231671;
    public static final int exo_icon_fullscreen_enter = 2131231672;
    public static final int exo_icon_fullscreen_exit = 2131231673;
    public static final int exo_icon_next = 2131231674;
    public static final int exo_icon_pause = 2131231675;
    public static final int exo_icon_play = 2131231676;
    public static final int exo_icon_previous = 2131231677;
    public static final int exo_icon_repeat_all = 2131231678;
    public static final int exo_icon_repeat_off = 2131231679;
    public static final int exo_icon_repeat_one = 2131231680;
    public static final int exo_icon_rewind = 2131231681;
    public static final int exo_icon_shuffle_off = 2131231682;
    public static final int exo_icon_shuffle_on = 2131231683;
    public static final int exo_icon_stop = 2131231684;
    public static final int exo_icon_vr = 2131231685;
    public static final int exo_notification_fastforward = 2131231686;
    public static final int exo_notification_next = 2131231687;
    public static final int exo_notification_pause = 2131231688;
    public static final int exo_notification_play = 2131231689;
    public static final int exo_notification_previous = 2131231690;
    public static final int exo_notification_rewind = 2131231691;
    public static final int exo_notification_small_icon = 2131231692;
    public static final int exo_notification_stop = 2131231693;
    public static final int exo_rounded_rectangle = 2131231694;
    public static final int exo_styled_controls_audiotrack = 2131231695;
    public static final int exo_styled_controls_check = 2131231696;
    public static final int exo_styled_controls_fastforward = 2131231697;
    public static final int exo_styled_controls_fullscreen_enter = 2131231698;
    public static final int exo_styled_controls_fullscreen_exit = 2131231699;
    public static final int exo_styled_controls_next = 2131231700;
    public static final int exo_styled_controls_overflow_hide = 2131231701;
    public static final int exo_styled_controls_overflow_show = 2131231702;
    public static final int exo_styled_controls_pause = 2131231703;
    public static final int exo_styled_controls_play = 2131231704;
    public static final int exo_styled_controls_previous = 2131231705;
    public static final int exo_styled_controls_repeat_all = 2131231706;
    public static final int exo_styled_controls_repeat_off = 2131231707;
    public static final int exo_styled_controls_repeat_one = 2131231708;
    public static final int exo_styled_controls_rewind = 2131231709;
    public static final int exo_styled_controls_settings = 2131231710;
    public static final int exo_styled_controls_shuffle_off = 2131231711;
    public static final int exo_styled_controls_shuffle_on = 2131231712;
    public static final int exo_styled_controls_speed = 2131231713;
    public static final int exo_styled_controls_subtitle_off = 2131231714;
    public static final int exo_styled_controls_subtitle_on = 2131231715;
    public static final int exo_styled_controls_vr = 2131231716;
    public static final int flag_gif_background = 2131231718;
    /**
     * The ic_ fields are not one unbroken run. ic_add_circle is 2131231720 and
     * ic_album_placeholder 2131231722, and ic_article_add_user_selected (2131231729) is followed
     * by ic_article_font_bold_disable at 2131231731. Any range test over ic_ ids would therefore
     * take in values that no field holds.
     */
    public static final int ic_add_circle = 2131231720;
    public static final int ic_album_placeholder = 2131231722;
    public static final int ic_arrow_down_24dp = 2131231723;
    public static final int ic_arrow_drop_down = 2131231724;
    public static final int ic_article = 2131231725;
    public static final int ic_article_add_link = 2131231726;
    public static final int ic_article_add_user_disable = 2131231727;
    public static final int ic_article_add_user_normal = 2131231728;
    public static final int ic_article_add_user_selected = 2131231729;
    public static final int ic_article_font_bold_disable = 2131231731;
    public static final int ic_article_font_bold_normal = 2131231732;
    public static final int ic_article_font_bold_selected = 2131231733;
    public static final int ic_article_font_italic_disable = 2131231734;
    public static final int ic_article_font_italic_normal = 2131231735;
    public static final int ic_article_font_italic_selected = 2131231736;
    public static final int ic_article_font_size_disable = 2131231737;
    public static final int ic_article_font_size_normal = 2131231738;
    public static final int ic_article_font_size_selected = 2131231739;
    /**
     * Insert image, insert link, insert video and take photo each have only _disable and _normal
     * fields. Add user, the three font tools and the tool panel also have _selected. Code that
     * picks a selected state must not expect an id for the first four.
     */
    public static final int ic_article_insert_image_disable = 2131231740;
    public static final int ic_article_insert_image_normal = 2131231741;
    public static final int ic_article_insert_link_disable = 2131231742;
    public static final int ic_article_insert_link_normal = 2131231743;
    public static final int ic_article_insert_video_disable = 2131231744;
    public static final int ic_article_insert_video_normal = 2131231745;
    public static final int ic_article_take_photo_disable = 2131231746;
    public static final int ic_article_take_photo_normal = 2131231747;
    public static final int ic_article_tool_panel_disable = 2131231748;
    public static final int ic_article_tool_panel_normal = 2131231749;
    public static final int ic_article_tool_panel_selected = 2131231750;
    public static final int ic_avatar_default = 2131231751;
    public static final int ic_bell_notice = 2131231752;
    public static final int ic_broken_image = 2131231753;
    public static final int ic_camera_alt = 2131231754;
    public static final int ic_circle_comment = 2131231757;
    public static final int ic_circle_edit = 2131231758;
    public static final int ic_circle_label = 2131231759;
    public static final int ic_circle_stick_pin = 2131231760;
    public static final int ic_clock_black_24dp = 2131231761;
    public static final int ic_comment_border = 2131231763;
    public static final int ic_community_msg = 2131231764;
    public static final int ic_complete = 2131231765;
    public static final int ic_coui_btn_next = 2131231766;
    public static final int ic_coui_btn_next_focus_title_normal = 2131231767;
    public static final int ic_default_invalid = 2131231768;
    public static final int ic_default_login = 2131231769;
    public static final int ic_delete = 2131231770;
    public static final int ic_edit_text_delete = 2131231771;
    public static final int ic_favorite = 2131231772;
    public static final int ic_favorite_article = 2131231773;
    public static final int ic_favorite_border = 2131231774;
    public static final int ic_favorite_lighten = 2131231775;
    public static final int ic_favorite_red_light = 2131231776;
    public static final int ic_illustration_error = 2131231779;
    public static final int ic_illustration_no_content = 2131231781;
    public static final int ic_illustration_no_result = 2131231782;
    public static final int ic_image = 2131231783;
    public static final int ic_invite_friends = 2131231786;
    public static final int ic_keyboard_black_24dp = 2131231787;
    public static final int ic_launcher_background = 2131231788;
    public static final int ic_launcher_foreground = 2131231789;
    public static final int ic_m3_chip_check = 2131231791;
    public static final int ic_m3_chip_checked_circle = 2131231792;
    public static final int ic_m3_chip_close = 2131231793;
    public static final int ic_medals_arrow = 2131231795;
    public static final int ic_menu_add = 2131231796;
    public static final int ic_menu_all_circles = 2131231797;
    public static final int ic_menu_check_in = 2131231799;
    public static final int ic_menu_delete_comment_image = 2131231802;
    public static final int ic_menu_insert_image = 2131231806;
    public static final int ic_menu_insert_link = 2131231807;
    public static final int ic_menu_save = 2131231812;
    public static final int ic_menu_search = 2131231813;
    public static final int ic_menu_search_disabled = 2131231814;
    public static final int ic_menu_search_normal = 2131231815;
    public static final int ic_menu_send_state = 2131231816;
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
    public static final int ic_play_circle_outline = 2131231830;
    public static final int ic_player_big_pause = 2131231831;
    public static final int ic_player_big_play = 2131231832;
    public static final int ic_player_exit_fullscreen = 2131231833;
    public static final int ic_player_fullscreen = 2131231834;
    public static final int ic_player_pause = 2131231835;
    public static final int ic_player_play = 2131231836;
    public static final int ic_player_replay = 2131231837;
    public static final int ic_player_selector = 2131231838;
    public static final int ic_player_volume_off = 2131231839;
    public static final int ic_player_volume_on = 2131231840;
    public static final int ic_point_center = 2131231841;
    public static final int ic_point_decorate_end = 2131231844;
    public static final int ic_point_decorate_start = 2131231845;
    public static final int ic_poll_option = 2131231848;
    public static final int ic_push_pin = 2131231849;
    public static final int ic_search_clear_normal = 2131231852;
    public static final int ic_search_clear_pressed = 2131231853;
    public static final int ic_seek_bar_thumb = 2131231854;
    public static final int ic_select_down = 2131231855;
    public static final int ic_small_bell = 2131231856;
    public static final int ic_social_msg = 2131231857;
    public static final int ic_system_msg = 2131231858;
    /**
     * Between ic_tab_feed_back (2131231860) and ic_tab_moment (2131231865) lie four values that no
     * field holds. The ic_tab_ ids therefore cannot be enumerated by counting up from the first.
     */
    public static final int ic_tab_article = 2131231859;
    public static final int ic_tab_feed_back = 2131231860;
    public static final int ic_tab_moment = 2131231865;
    public static final int ic_tab_poll = 2131231866;
    public static final int ic_video_cam = 2131231869;
    public static final int ic_view_count = 2131231870;
    public static final int icon_slide_delete = 2131231872;
    /**
     * The 46 jz_ fields fill 2131231873 to 2131231918 without a gap, again in name order rather
     * than in any grouping by control.
     */
    public static final int jz_add_volume = 2131231873;
    public static final int jz_back_normal = 2131231874;
    public static final int jz_back_pressed = 2131231875;
    public static final int jz_back_tiny_normal = 2131231876;
    public static final int jz_back_tiny_pressed = 2131231877;
    public static final int jz_backward_icon = 2131231878;
    /**
     * Values follow the names' text order, so jz_battery_level_100 (2131231880) sits between
     * level_10 (2131231879) and level_30 (2131231881). Mapping a battery percentage to one of
     * these fields needs an explicit table or branch, not arithmetic on the id.
     */
    public static final int jz_battery_level_10 = 2131231879;
    public static final int jz_battery_level_100 = 2131231880;
    public static final int jz_battery_level_30 = 2131231881;
    public static final int jz_battery_level_50 = 2131231882;
    public static final int jz_battery_level_70 = 2131231883;
    public static final int jz_battery_level_90 = 2131231884;
    public static final int jz_bottom_bg = 2131231885;
    public static final int jz_bottom_progress = 2131231886;
    public static final int jz_bottom_seek_poster = 2131231887;
    public static final int jz_bottom_seek_progress = 2131231888;
    public static final int jz_brightness_video = 2131231889;
    public static final int jz_clarity_popwindow_bg = 2131231890;
    public static final int jz_click_back_selector = 2131231891;
    public static final int jz_click_back_tiny_selector = 2131231892;
    public static final int jz_click_pause_selector = 2131231893;
    public static final int jz_click_play_selector = 2131231894;
    public static final int jz_click_replay_selector = 2131231895;
    public static final int jz_click_share_selector = 2131231896;
    public static final int jz_close_volume = 2131231897;
    public static final int jz_dialog_progress = 2131231898;
    public static final int jz_dialog_progress_bg = 2131231899;
    public static final int jz_enlarge = 2131231900;
    public static final int jz_forward_icon = 2131231901;
    public static final int jz_loading = 2131231902;
    public static final int jz_loading_bg = 2131231903;
    public static final int jz_pause_normal = 2131231904;
    public static final int jz_pause_pressed = 2131231905;
    public static final int jz_play_normal = 2131231906;
    public static final int jz_play_pressed = 2131231907;
    public static final int jz_restart_normal = 2131231908;
    public static final int jz_restart_pressed = 2131231909;
    public static final int jz_retry = 2131231910;
    public static final int jz_seek_poster_normal = 2131231911;
    public static final int jz_seek_poster_pressed = 2131231912;
    public static final int jz_share_normal = 2131231913;
    public static final int jz_share_pressed = 2131231914;
    public static final int jz_shrink = 2131231915;
    public static final int jz_title_bg = 2131231916;
    public static final int jz_volume_icon = 2131231917;
    public static final int jz_volume_progress_bg = 2131231918;
    public static final int m3_appbar_background = 2131231919;
    public static final int m3_popupmenu_background_overlay = 2131231920;
    public static final int m3_radiobutton_ripple = 2131231921;
    public static final int m3_selection_control_ripple = 2131231922;
    public static final int m3_tabs_background = 2131231923;
    public static final int m3_tabs_line_indicator = 2131231924;
    public static final int m3_tabs_rounded_line_indicator = 2131231925;
    public static final int m3_tabs_transparent_background = 2131231926;
    /**
     * The ten material_ fields run from 2131231927 to 2131231936. The four keyboard arrows among
     * them take 2131231931 to 2131231934 in name order (left, next, previous, right), not as pairs
     * of opposites.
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
    public static final int media_foreground_masking = 2131231937;
    public static final int media_item_background = 2131231938;
    public static final int moment_insert_video_selector = 2131231939;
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
    public static final int news_images_outline = 2131231954;
    /**
     * notification_bg_low has _normal and _pressed forms at 2131231958 and 2131231959, while
     * notification_bg has _normal and _normal_pressed at 2131231960 and 2131231961. The two
     * families name their pressed state differently, so each field must be referenced by its exact
     * name.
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
    /**
     * Down and up each have five state fields (disabled, disabled_focused, normal, pressed,
     * selected), while input has four and lacks disabled_focused. That gives 14 ids in all (5 + 4
     * + 5), from 2131231967 to 2131231980.
     */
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
    public static final int selection_band_overlay = 2131231993;
    /**
     * The six selector_article_bg_font_color fields take 2131231994 to 2131231999 in suffix order,
     * and the next field, selector_circle_checkbox, is 2131232000. A loop over ids from color1 to
     * color6 stays inside this set only while both ends keep these literals.
     */
    public static final int selector_article_bg_font_color1 = 2131231994;
    public static final int selector_article_bg_font_color2 = 2131231995;
    public static final int selector_article_bg_font_color3 = 2131231996;
    public static final int selector_article_bg_font_color4 = 2131231997;
    public static final int selector_article_bg_font_color5 = 2131231998;
    public static final int selector_article_bg_font_color6 = 2131231999;
    public static final int selector_circle_checkbox = 2131232000;
    public static final int selector_image_checkbox = 2131232001;
    public static final int selector_toolbar_button_background = 2131232002;
    /**
     * Today shape_article_bg_font_color_normalN equals 2131232002 + N (normal3 is 2131232005), and
     * pressN equals normalN + 6 (press3 is 2131232011). Each is still its own literal, so
     * computing one from another holds only while all twelve keep these exact values.
     */
    public static final int shape_article_bg_font_color_normal1 = 2131232003;
    public static final int shape_article_bg_font_color_normal2 = 2131232004;
    public static final int shape_article_bg_font_color_normal3 = 2131232005;
    public static final int shape_article_bg_font_color_normal4 = 2131232006;
    public static final int shape_article_bg_font_color_normal5 = 2131232007;
    public static final int shape_article_bg_font_color_normal6 = 2131232008;
    public static final int shape_article_bg_font_color_press1 = 2131232009;
    public static final int shape_article_bg_font_color_press2 = 2131232010;
    public static final int shape_article_bg_font_color_press3 = 2131232011;
    public static final int shape_article_bg_font_color_press4 = 2131232012;
    public static final int shape_article_bg_font_color_press5 = 2131232013;
    public static final int shape_article_bg_font_color_press6 = 2131232014;
    public static final int shape_bg_action = 2131232015;
    public static final int shape_bg_common_card = 2131232017;
    public static final int shape_bg_my_circle_create_circle = 2131232022;
    /**
     * The four shape_bg_popular_ colours occupy 2131232024 to 2131232027 in alphabetical order of
     * colour name: gray, purple, red, yellow.
     */
    public static final int shape_bg_popular_gray = 2131232024;
    public static final int shape_bg_popular_purple = 2131232025;
    public static final int shape_bg_popular_red = 2131232026;
    public static final int shape_bg_popular_yellow = 2131232027;
    public static final int shape_snackbar_background = 2131232028;
    public static final int shape_user_tag_bg = 2131232030;
    public static final int small_tag_shape = 2131232031;
    public static final int switch_loading = 2131232033;
    public static final int switch_themed_checked_drawable = 2131232034;
    public static final int switch_themed_loading_checked_background = 2131232035;
    public static final int switch_themed_loading_unchecked_background = 2131232036;
    public static final int switch_themed_unchecked_drawable = 2131232037;
    public static final int test_custom_background = 2131232038;
    public static final int test_level_drawable = 2131232039;
    public static final int text_ripple_bg = 2131232040;
    /**
     * The 62 toolbar_ fields fill 2131232041 to 2131232102 with no gap. Within each formatting
     * button, the base field comes first and the _actived, _disable and _normal states follow; for
     * example, toolbar_bold is 2131232058 and toolbar_bold_normal 2131232061.
     */
    public static final int toolbar_4_corners_bg = 2131232041;
    public static final int toolbar_4_corners_bg_actived = 2131232042;
    public static final int toolbar_4_corners_bg_actived_press = 2131232043;
    public static final int toolbar_4_corners_bg_normal = 2131232044;
    public static final int toolbar_4_corners_bg_normal_press = 2131232045;
    /**
     * The three alignments each take four consecutive ids, ordered by name: center from
     * 2131232046, left from 2131232050 and right from 2131232054. Left is therefore not the first
     * of them.
     */
    public static final int toolbar_align_center = 2131232046;
    public static final int toolbar_align_center_actived = 2131232047;
    public static final int toolbar_align_center_disable = 2131232048;
    public static final int toolbar_align_center_normal = 2131232049;
    public static final int toolbar_align_left = 2131232050;
    public static final int toolbar_align_left_actived = 2131232051;
    public static final int toolbar_align_left_disable = 2131232052;
    public static final int toolbar_align_left_normal = 2131232053;
    public static final int toolbar_align_right = 2131232054;
    public static final int toolbar_align_right_actived = 2131232055;
    public static final int toolbar_align_right_disable = 2131232056;
    public static final int toolbar_align_right_normal = 2131232057;
    public static final int toolbar_bold = 2131232058;
    public static final int toolbar_bold_actived = 2131232059;
    public static final int toolbar_bold_disable = 2131232060;
    public static final int toolbar_bold_normal = 2131232061;
    /**
     * Each corner background has five fields, namely the base, _actived, _actived_press, _normal
     * and _normal_press, so toolbar_corner_bg runs from 2131232062 to 2131232066. The 4_corners,
     * left and right variants repeat the same five suffixes.
     */
    public static final int toolbar_corner_bg = 2131232062;
    public static final int toolbar_corner_bg_actived = 2131232063;
    public static final int toolbar_corner_bg_actived_press = 2131232064;
    public static final int toolbar_corner_bg_normal = 2131232065;
    public static final int toolbar_corner_bg_normal_press = 2131232066;
    /**
     * The base field is spelled toolbar_digit, while its three state fields are spelled
     * toolbar_digital_, so each must be referenced exactly as written.
     */
    public static final int toolbar_digit = 2131232067;
    public static final int toolbar_digital_actived = 2131232068;
    public static final int toolbar_digital_disable = 2131232069;
    public static final int toolbar_digital_normal = 2131232070;
    public static final int toolbar_italic = 2131232071;
    public static final int toolbar_italic_actived = 2131232072;
    public static final int toolbar_italic_disable = 2131232073;
    public static final int toolbar_italic_normal = 2131232074;
    public static final int toolbar_left_corner_bg = 2131232075;
    public static final int toolbar_left_corner_bg_actived = 2131232076;
    public static final int toolbar_left_corner_bg_actived_press = 2131232077;
    public static final int toolbar_left_corner_bg_normal = 2131232078;
    public static final int toolbar_left_corner_bg_normal_press = 2131232079;
    public static final int toolbar_mark = 2131232080;
    public static final int toolbar_mark_actived = 2131232081;
    public static final int toolbar_mark_disable = 2131232082;
    public static final int toolbar_mark_normal = 2131232083;
    /**
     * Unlike the other corner backgrounds, whose extra states end in _press, this group's extra
     * states end in _true (2131232086 and 2131232088). Each must be referenced as written.
     */
    public static final int toolbar_no_corner_bg = 2131232084;
    public static final int toolbar_no_corner_bg_actived = 2131232085;
    public static final int toolbar_no_corner_bg_actived_true = 2131232086;
    public static final int toolbar_no_corner_bg_normal = 2131232087;
    public static final int toolbar_no_corner_bg_normal_true = 2131232088;
    public static final int toolbar_point = 2131232089;
    public static final int toolbar_point_actived = 2131232090;
    public static final int toolbar_point_disable = 2131232091;
    public static final int toolbar_point_normal = 2131232092;
    public static final int toolbar_right_corner_bg = 2131232093;
    public static final int toolbar_right_corner_bg_actived = 2131232094;
    public static final int toolbar_right_corner_bg_actived_press = 2131232095;
    public static final int toolbar_right_corner_bg_normal = 2131232096;
    public static final int toolbar_right_corner_bg_normal_press = 2131232097;
    public static final int toolbar_top_bg = 2131232098;
    public static final int toolbar_underline = 2131232099;
    public static final int toolbar_underline_actived = 2131232100;
    public static final int toolbar_underline_disable = 2131232101;
    public static final int toolbar_underline_normal = 2131232102;
    /**
     * The dark and light tooltip frames are adjacent ids, 2131232103 and 2131232104. Neither value
     * encodes which theme it belongs to.
     */
    public static final int tooltip_frame_dark = 2131232103;
    public static final int tooltip_frame_light = 2131232104;
    public static final int user_medals_divider = 2131232105;
    /**
     * This is the largest value in the class, 2147483647 - 2131232106 = 16251541 below
     * Integer.MAX_VALUE. Every id here is positive, so 0 or a negative int cannot collide with any
     * field.
     */
    public static final int video_duration_background = 2131232106;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // This block runs once, during class initialization, which the first read of checkbox_off
        // or checkbox_on from another class triggers. Reading only the literal-initialized fields
        // does not trigger it, because javac has already copied their values into the reading
        // class.
        checkbox_off = 2131231259;
        // This must stay the single assignment to checkbox_on. Java rejects a second store to a
        // blank final, and removing the line is a compile error because the field would never be
        // definitely assigned.
        checkbox_on = 2131231260;
    }

    /**
     * The constructor is private and is the only one, so outside code cannot create an instance.
     * Together with final on the class, this leaves reading the static fields as the only use.
     */
    private R$drawable() {
    }
}
