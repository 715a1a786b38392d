/*
 * Defines a fixed table of named int constants, one per drawable resource, in the form Android
 * APIs that take a drawable ID accept. The class has no methods and no mutable state. Each field
 * is public static final; all but two get a literal initializer, and those two are filled in by
 * the static block at the end. A caller reads a field by name, for example R$drawable.ic_close,
 * which yields 2131231762, and passes that number on; this class itself never loads, checks or
 * resolves anything. Because the literal fields are compile-time constants, their values are
 * copied into calling classes when those are compiled, so a changed value here only reaches
 * callers that are recompiled.
 */
package com.ixlalor.community.publisher;

import androidx.annotation.AnyRes;
import androidx.annotation.DrawableRes;

/**
 * Holds only static constants. It is final so it cannot be subclassed, and the private constructor
 * at the end stops anyone creating an instance. The dollar sign is an ordinary identifier
 * character here, so this is a top-level type that Java code names as R$drawable. The dotted form
 * R.drawable would name a nested type of a class R, not this one, so imports and references must
 * use the dollar form.
 */
public final class R$drawable {
  /**
   * Every field carries the same two androidx annotations. DrawableRes lets lint flag this int
   * when it is passed to a parameter that expects another resource kind, such as a string ID.
   * AnyRes lets it through where any resource ID is accepted. Both are checked by tooling only: at
   * run time the value is an ordinary int, and the compiler accepts it anywhere an int fits,
   * including places that expect a colour or a count.
   */
  @DrawableRes
  @AnyRes
  public static final int abc_ab_share_pack_mtrl_alpha = 2131231117;
  
  /**
   * Values rise by one from the first field to here: abc_ab_share_pack_mtrl_alpha is 2131231117
   * and this field is 2131231118. That sequence is an observation about this table, not a rule the
   * class enforces. Look up a neighbouring ID by its field name rather than by adding 1 to another
   * ID.
   */
  @DrawableRes
  @AnyRes
  public static final int abc_action_bar_item_background_material = 2131231118;
  
  @DrawableRes
  @AnyRes
  public static final int abc_btn_borderless_material = 2131231119;
  
  @DrawableRes
  @AnyRes
  public static final int abc_btn_check_material = 2131231120;
  
  @DrawableRes
  @AnyRes
  public static final int abc_btn_check_material_anim = 2131231121;
  
  @DrawableRes
  @AnyRes
  public static final int abc_btn_check_to_on_mtrl_000 = 2131231122;
  
  @DrawableRes
  @AnyRes
  public static final int abc_btn_check_to_on_mtrl_015 = 2131231123;
  
  @DrawableRes
  @AnyRes
  public static final int abc_btn_colored_material = 2131231124;
  
  @DrawableRes
  @AnyRes
  public static final int abc_btn_default_mtrl_shape = 2131231125;
  
  @DrawableRes
  @AnyRes
  public static final int abc_btn_radio_material = 2131231126;
  
  @DrawableRes
  @AnyRes
  public static final int abc_btn_radio_material_anim = 2131231127;
  
  @DrawableRes
  @AnyRes
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131231128;
  
  @DrawableRes
  @AnyRes
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131231129;
  
  @DrawableRes
  @AnyRes
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231130;
  
  @DrawableRes
  @AnyRes
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231131;
  
  @DrawableRes
  @AnyRes
  public static final int abc_cab_background_internal_bg = 2131231132;
  
  @DrawableRes
  @AnyRes
  public static final int abc_cab_background_top_material = 2131231133;
  
  @DrawableRes
  @AnyRes
  public static final int abc_cab_background_top_mtrl_alpha = 2131231134;
  
  @DrawableRes
  @AnyRes
  public static final int abc_control_background_material = 2131231135;
  
  @DrawableRes
  @AnyRes
  public static final int abc_dialog_material_background = 2131231136;
  
  @DrawableRes
  @AnyRes
  public static final int abc_edit_text_material = 2131231137;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ic_ab_back_material = 2131231138;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131231139;
  
  /**
   * No two fields in this class share a value, and the listing runs in ascending order, so a new
   * value must fall between its neighbours. That uniqueness is what makes == comparisons, set
   * membership and map keys built from these IDs unambiguous. A duplicated number would make two
   * names indistinguishable to every such check.
   */
  @DrawableRes
  @AnyRes
  public static final int abc_ic_clear_material = 2131231140;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231141;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ic_go_search_api_material = 2131231142;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231143;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131231144;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ic_menu_overflow_material = 2131231145;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231146;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231147;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ic_menu_share_mtrl_alpha = 2131231148;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ic_search_api_material = 2131231149;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ic_voice_search_api_material = 2131231150;
  
  @DrawableRes
  @AnyRes
  public static final int abc_item_background_holo_dark = 2131231151;
  
  @DrawableRes
  @AnyRes
  public static final int abc_item_background_holo_light = 2131231152;
  
  @DrawableRes
  @AnyRes
  public static final int abc_list_divider_material = 2131231153;
  
  @DrawableRes
  @AnyRes
  public static final int abc_list_divider_mtrl_alpha = 2131231154;
  
  @DrawableRes
  @AnyRes
  public static final int abc_list_focused_holo = 2131231155;
  
  @DrawableRes
  @AnyRes
  public static final int abc_list_longpressed_holo = 2131231156;
  
  @DrawableRes
  @AnyRes
  public static final int abc_list_pressed_holo_dark = 2131231157;
  
  @DrawableRes
  @AnyRes
  public static final int abc_list_pressed_holo_light = 2131231158;
  
  @DrawableRes
  @AnyRes
  public static final int abc_list_selector_background_transition_holo_dark = 2131231159;
  
  @DrawableRes
  @AnyRes
  public static final int abc_list_selector_background_transition_holo_light = 2131231160;
  
  @DrawableRes
  @AnyRes
  public static final int abc_list_selector_disabled_holo_dark = 2131231161;
  
  @DrawableRes
  @AnyRes
  public static final int abc_list_selector_disabled_holo_light = 2131231162;
  
  @DrawableRes
  @AnyRes
  public static final int abc_list_selector_holo_dark = 2131231163;
  
  @DrawableRes
  @AnyRes
  public static final int abc_list_selector_holo_light = 2131231164;
  
  @DrawableRes
  @AnyRes
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231165;
  
  @DrawableRes
  @AnyRes
  public static final int abc_popup_background_mtrl_mult = 2131231166;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ratingbar_indicator_material = 2131231167;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ratingbar_material = 2131231168;
  
  @DrawableRes
  @AnyRes
  public static final int abc_ratingbar_small_material = 2131231169;
  
  @DrawableRes
  @AnyRes
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131231170;
  
  @DrawableRes
  @AnyRes
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231171;
  
  @DrawableRes
  @AnyRes
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231172;
  
  @DrawableRes
  @AnyRes
  public static final int abc_scrubber_primary_mtrl_alpha = 2131231173;
  
  @DrawableRes
  @AnyRes
  public static final int abc_scrubber_track_mtrl_alpha = 2131231174;
  
  @DrawableRes
  @AnyRes
  public static final int abc_seekbar_thumb_material = 2131231175;
  
  @DrawableRes
  @AnyRes
  public static final int abc_seekbar_tick_mark_material = 2131231176;
  
  @DrawableRes
  @AnyRes
  public static final int abc_seekbar_track_material = 2131231177;
  
  @DrawableRes
  @AnyRes
  public static final int abc_spinner_mtrl_am_alpha = 2131231178;
  
  @DrawableRes
  @AnyRes
  public static final int abc_spinner_textfield_background_material = 2131231179;
  
  @DrawableRes
  @AnyRes
  public static final int abc_star_black_48dp = 2131231180;
  
  @DrawableRes
  @AnyRes
  public static final int abc_star_half_black_48dp = 2131231181;
  
  @DrawableRes
  @AnyRes
  public static final int abc_switch_thumb_material = 2131231182;
  
  @DrawableRes
  @AnyRes
  public static final int abc_switch_track_mtrl_alpha = 2131231183;
  
  @DrawableRes
  @AnyRes
  public static final int abc_tab_indicator_material = 2131231184;
  
  @DrawableRes
  @AnyRes
  public static final int abc_tab_indicator_mtrl_alpha = 2131231185;
  
  @DrawableRes
  @AnyRes
  public static final int abc_text_cursor_material = 2131231186;
  
  @DrawableRes
  @AnyRes
  public static final int abc_text_select_handle_left_mtrl = 2131231187;
  
  @DrawableRes
  @AnyRes
  public static final int abc_text_select_handle_middle_mtrl = 2131231188;
  
  @DrawableRes
  @AnyRes
  public static final int abc_text_select_handle_right_mtrl = 2131231189;
  
  @DrawableRes
  @AnyRes
  public static final int abc_textfield_activated_mtrl_alpha = 2131231190;
  
  @DrawableRes
  @AnyRes
  public static final int abc_textfield_default_mtrl_alpha = 2131231191;
  
  @DrawableRes
  @AnyRes
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131231192;
  
  @DrawableRes
  @AnyRes
  public static final int abc_textfield_search_default_mtrl_alpha = 2131231193;
  
  @DrawableRes
  @AnyRes
  public static final int abc_textfield_search_material = 2131231194;
  
  /**
   * Closes the abc_ run at 2131231195. Counting from 2131231117, the 79 abc_ fields cover 79
   * consecutive numbers, so within this run every value in the range has a field.
   */
  @DrawableRes
  @AnyRes
  public static final int abc_vector_test = 2131231195;
  
  /**
   * Numbering carries straight on from the previous run at 2131231196. The prefixes split the
   * names alphabetically, but they do not start new numeric ranges, so a prefix says nothing about
   * where an ID falls.
   */
  @DrawableRes
  @AnyRes
  public static final int article_add_user_selector = 2131231196;
  
  @DrawableRes
  @AnyRes
  public static final int article_font_bold_selector = 2131231197;
  
  @DrawableRes
  @AnyRes
  public static final int article_font_color_selector = 2131231198;
  
  @DrawableRes
  @AnyRes
  public static final int article_font_italic_selector = 2131231199;
  
  @DrawableRes
  @AnyRes
  public static final int article_font_selector = 2131231200;
  
  @DrawableRes
  @AnyRes
  public static final int article_font_size_selector = 2131231201;
  
  @DrawableRes
  @AnyRes
  public static final int article_insert_image_selector = 2131231202;
  
  @DrawableRes
  @AnyRes
  public static final int article_insert_video_selector = 2131231203;
  
  @DrawableRes
  @AnyRes
  public static final int article_keyboard_disable = 2131231204;
  
  @DrawableRes
  @AnyRes
  public static final int article_keyboard_normal = 2131231205;
  
  @DrawableRes
  @AnyRes
  public static final int article_take_photo_selector = 2131231206;
  
  @DrawableRes
  @AnyRes
  public static final int avd_hide_password = 2131231207;
  
  @DrawableRes
  @AnyRes
  public static final int avd_show_password = 2131231208;
  
  /**
   * The ayp_ fields continue the same unbroken sequence, 2131231209 through 2131231218. As with
   * every field here, the name is the only way the class exposes which value belongs to which
   * drawable.
   */
  @DrawableRes
  @AnyRes
  public static final int ayp_background_item_selected = 2131231209;
  
  @DrawableRes
  @AnyRes
  public static final int ayp_drop_shadow_bottom = 2131231210;
  
  @DrawableRes
  @AnyRes
  public static final int ayp_drop_shadow_top = 2131231211;
  
  @DrawableRes
  @AnyRes
  public static final int ayp_ic_fullscreen_24dp = 2131231212;
  
  @DrawableRes
  @AnyRes
  public static final int ayp_ic_fullscreen_exit_24dp = 2131231213;
  
  @DrawableRes
  @AnyRes
  public static final int ayp_ic_menu_24dp = 2131231214;
  
  @DrawableRes
  @AnyRes
  public static final int ayp_ic_pause_36dp = 2131231215;
  
  @DrawableRes
  @AnyRes
  public static final int ayp_ic_play_36dp = 2131231216;
  
  @DrawableRes
  @AnyRes
  public static final int ayp_ic_youtube_24dp = 2131231217;
  
  @DrawableRes
  @AnyRes
  public static final int ayp_shape_rounded_corners = 2131231218;
  
  /**
   * Several bg_ names differ only in one word, as bg_black_tran_24dp and bg_gray_tran_24dp do, yet
   * each has its own value: 2131231219 and 2131231229. Picking the wrong field by name selects a
   * different drawable with no compile error, because both are plain ints of the same annotated
   * kind.
   */
  @DrawableRes
  @AnyRes
  public static final int bg_black_tran_24dp = 2131231219;
  
  @DrawableRes
  @AnyRes
  public static final int bg_chat_message_mine = 2131231220;
  
  @DrawableRes
  @AnyRes
  public static final int bg_chat_message_other = 2131231221;
  
  @DrawableRes
  @AnyRes
  public static final int bg_circle_category_selector = 2131231222;
  
  @DrawableRes
  @AnyRes
  public static final int bg_circle_checkbox_normal = 2131231223;
  
  @DrawableRes
  @AnyRes
  public static final int bg_circle_checkbox_selected = 2131231224;
  
  @DrawableRes
  @AnyRes
  public static final int bg_circle_entrance = 2131231225;
  
  @DrawableRes
  @AnyRes
  public static final int bg_circle_images_outline = 2131231226;
  
  /**
   * Declared without an initializer, so the static block must assign it exactly once; removing
   * that assignment or adding a second is a compile error. Its value is read through the field at
   * run time, so it cannot be a switch case label, whereas the literal-initialised fields around
   * it can. The assigned value, 2131231227, still fits the ascending order between its neighbours,
   * 2131231226 and 2131231228.
   */
  @DrawableRes
  @AnyRes
  public static final int bg_default_image_place_holder;
  
  @DrawableRes
  @AnyRes
  public static final int bg_grap_tran_26dp = 2131231228;
  
  @DrawableRes
  @AnyRes
  public static final int bg_gray_tran_24dp = 2131231229;
  
  @DrawableRes
  @AnyRes
  public static final int bg_grey_rounded_12dp = 2131231230;
  
  /**
   * A blank final like bg_default_image_place_holder, set to 2131231231 in the static block,
   * between 2131231230 and 2131231232. Classes compiled against this one read it through the field
   * on each access instead of holding a copied literal. A change to its assignment therefore
   * reaches them without recompiling them, unlike the literal fields.
   */
  @DrawableRes
  @AnyRes
  public static final int bg_image_add;
  
  @DrawableRes
  @AnyRes
  public static final int bg_image_add_round = 2131231232;
  
  @DrawableRes
  @AnyRes
  public static final int bg_player_big_play = 2131231233;
  
  @DrawableRes
  @AnyRes
  public static final int bg_player_controller = 2131231234;
  
  @DrawableRes
  @AnyRes
  public static final int bg_player_replay = 2131231235;
  
  @DrawableRes
  @AnyRes
  public static final int bg_red_point = 2131231236;
  
  @DrawableRes
  @AnyRes
  public static final int bg_red_rounded_10dp = 2131231237;
  
  @DrawableRes
  @AnyRes
  public static final int bg_round_3 = 2131231238;
  
  @DrawableRes
  @AnyRes
  public static final int bg_round_end = 2131231239;
  
  /**
   * The next field jumps to 2131231244, so 2131231241 to 2131231243 have no field in this class.
   * Code that walks a numeric range of IDs, or derives one ID from another by an offset, would
   * land on numbers this class does not name.
   */
  @DrawableRes
  @AnyRes
  public static final int bg_seek_bar_progress = 2131231240;
  
  @DrawableRes
  @AnyRes
  public static final int bg_user_flag_divider = 2131231244;
  
  @DrawableRes
  @AnyRes
  public static final int big_tag_shape = 2131231245;
  
  @DrawableRes
  @AnyRes
  public static final int brvah_sample_footer_loading = 2131231246;
  
  @DrawableRes
  @AnyRes
  public static final int brvah_sample_footer_loading_progress = 2131231247;
  
  /**
   * The still checkbox drawables and the animated transitions between them each get a separate ID:
   * 2131231248, 2131231249, 2131231250 and 2131231251. An int field cannot express that one value
   * animates between two others, so nothing in this class links them.
   */
  @DrawableRes
  @AnyRes
  public static final int btn_checkbox_checked_mtrl = 2131231248;
  
  @DrawableRes
  @AnyRes
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231249;
  
  @DrawableRes
  @AnyRes
  public static final int btn_checkbox_unchecked_mtrl = 2131231250;
  
  @DrawableRes
  @AnyRes
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231251;
  
  @DrawableRes
  @AnyRes
  public static final int btn_radio_off_mtrl = 2131231252;
  
  @DrawableRes
  @AnyRes
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231253;
  
  @DrawableRes
  @AnyRes
  public static final int btn_radio_on_mtrl = 2131231254;
  
  @DrawableRes
  @AnyRes
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231255;
  
  /**
   * Another skipped value: btn_radio_on_to_off_mtrl_animation is 2131231255 and this field is
   * 2131231257, leaving 2131231256 without a name here.
   */
  @DrawableRes
  @AnyRes
  public static final int checkable_button_background = 2131231257;
  
  @DrawableRes
  @AnyRes
  public static final int checkable_button_radio = 2131231258;
  
  @DrawableRes
  @AnyRes
  public static final int checkbox_off = 2131231259;
  
  @DrawableRes
  @AnyRes
  public static final int checkbox_on = 2131231260;
  
  /**
   * A further gap: checkbox_on is 2131231260 and this field is 2131231262, so 2131231261 is not
   * declared in this class.
   */
  @DrawableRes
  @AnyRes
  public static final int circle_home_item_head_bg = 2131231262;
  
  /**
   * The color_menu_ fields come in sets that share a stem and end in _normal, _normal_disable and
   * _selector. For example, the redo set is 2131231267, 2131231268 and 2131231269. The class
   * records only three unrelated numbers per set, so adding or renaming one member leaves the
   * others untouched.
   */
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_open_richtext_focus = 2131231263;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_photo_normal = 2131231264;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_photo_normal_disable = 2131231265;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_photo_selector = 2131231266;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_redo_normal = 2131231267;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_redo_normal_disable = 2131231268;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_redo_selector = 2131231269;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_richtext = 2131231270;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_richtext_actived = 2131231271;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_richtext_disable = 2131231272;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_richtext_normal = 2131231273;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_scan_normal = 2131231274;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_scan_normal_disable = 2131231275;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_scan_selector = 2131231276;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_split_normal = 2131231277;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_undo_normal = 2131231278;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_undo_normal_disable = 2131231279;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_undo_selector = 2131231280;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_voice_normal = 2131231281;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_voice_normal_disable = 2131231282;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_ic_voice_selector = 2131231283;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_insert_image_disable = 2131231284;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_insert_image_normal = 2131231285;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_insert_image_selector = 2131231286;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_tab_ic_to_do_normal = 2131231287;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_tab_ic_to_do_normal_disable = 2131231288;
  
  @DrawableRes
  @AnyRes
  public static final int color_menu_tab_ic_to_do_selector = 2131231289;
  
  @DrawableRes
  @AnyRes
  public static final int color_toolbar_menu_bg = 2131231290;
  
  @DrawableRes
  @AnyRes
  public static final int comment_editbox_background = 2131231291;
  
  /**
   * comment_editbox_background is 2131231291 and this run begins at 2131231294, so two values in
   * between have no field. From here the coui_ fields run to coui_window_background_selector at
   * 2131231629 with no gap: 336 fields over 336 consecutive values.
   */
  @DrawableRes
  @AnyRes
  public static final int coui_activity_content_foreground = 2131231294;
  
  @DrawableRes
  @AnyRes
  public static final int coui_activity_title_bar = 2131231295;
  
  @DrawableRes
  @AnyRes
  public static final int coui_alert_bottom_dialog_corner_button_background = 2131231296;
  
  @DrawableRes
  @AnyRes
  public static final int coui_alert_dialog_button = 2131231297;
  
  @DrawableRes
  @AnyRes
  public static final int coui_alert_dialog_item_background = 2131231298;
  
  @DrawableRes
  @AnyRes
  public static final int coui_alertdialog_button_background = 2131231299;
  
  @DrawableRes
  @AnyRes
  public static final int coui_alertdialog_button_disable = 2131231300;
  
  @DrawableRes
  @AnyRes
  public static final int coui_alertdialog_button_normal = 2131231301;
  
  @DrawableRes
  @AnyRes
  public static final int coui_alertdialog_button_pressed = 2131231302;
  
  @DrawableRes
  @AnyRes
  public static final int coui_alertdialog_content_background = 2131231303;
  
  @DrawableRes
  @AnyRes
  public static final int coui_alertdialog_content_full_background = 2131231304;
  
  @DrawableRes
  @AnyRes
  public static final int coui_alertdialog_list_area = 2131231305;
  
  @DrawableRes
  @AnyRes
  public static final int coui_alertdialog_title_bar = 2131231306;
  
  @DrawableRes
  @AnyRes
  public static final int coui_app_expander_close = 2131231307;
  
  @DrawableRes
  @AnyRes
  public static final int coui_app_expander_close_default = 2131231308;
  
  @DrawableRes
  @AnyRes
  public static final int coui_app_expander_open = 2131231309;
  
  @DrawableRes
  @AnyRes
  public static final int coui_app_expander_open_default = 2131231310;
  
  @DrawableRes
  @AnyRes
  public static final int coui_back_arrow = 2131231311;
  
  @DrawableRes
  @AnyRes
  public static final int coui_back_arrow_disabled = 2131231312;
  
  @DrawableRes
  @AnyRes
  public static final int coui_back_arrow_inverse_normal = 2131231313;
  
  @DrawableRes
  @AnyRes
  public static final int coui_back_arrow_inverse_pressed = 2131231314;
  
  @DrawableRes
  @AnyRes
  public static final int coui_back_arrow_inverse_selector = 2131231315;
  
  @DrawableRes
  @AnyRes
  public static final int coui_back_arrow_normal = 2131231316;
  
  @DrawableRes
  @AnyRes
  public static final int coui_back_arrow_pressed = 2131231317;
  
  @DrawableRes
  @AnyRes
  public static final int coui_bottom_alert_dialog_bg = 2131231318;
  
  @DrawableRes
  @AnyRes
  public static final int coui_bottom_alert_dialog_bg_with_shadow = 2131231319;
  
  @DrawableRes
  @AnyRes
  public static final int coui_bottom_tool_navigation_item_bg = 2131231320;
  
  @DrawableRes
  @AnyRes
  public static final int coui_bottom_tool_navigation_item_bg_dark = 2131231321;
  
  /**
   * Like every field here, this one is public and final. Any package can read it, but an
   * assignment such as R$drawable.coui_btn_check = 0 fails to compile, so the table cannot be
   * changed at run time.
   */
  @DrawableRes
  @AnyRes
  public static final int coui_btn_check = 2131231322;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_check_mark = 2131231323;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_check_off_disabled = 2131231324;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_check_off_normal = 2131231325;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_check_on_disabled = 2131231326;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_check_on_normal = 2131231327;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_clock_material = 2131231328;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_detail = 2131231329;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_dropdown = 2131231330;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_dropdown_disabled = 2131231331;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_dropdown_normal = 2131231332;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_dropdown_pressed = 2131231333;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_eye_off = 2131231334;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_eye_off_anim = 2131231335;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_eye_on = 2131231336;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_eye_on_anim = 2131231337;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_keyboard_key_material = 2131231338;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_large = 2131231339;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_large_light = 2131231340;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_next = 2131231341;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_next_disabled = 2131231342;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_next_focus = 2131231343;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_next_normal = 2131231344;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_next_pressed = 2131231345;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_part_check_on_disabled = 2131231346;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_part_check_on_normal = 2131231347;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_radio = 2131231348;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_radio_off = 2131231349;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_radio_off_disabled = 2131231350;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_radio_off_to_on_animation = 2131231351;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_radio_on = 2131231352;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_radio_on_disabled = 2131231353;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_radio_on_to_off_animation = 2131231354;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_select = 2131231355;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_select_disable = 2131231356;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_select_normal = 2131231357;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_select_pressed = 2131231358;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_small = 2131231359;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_small_light = 2131231360;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_stress = 2131231361;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_stress_disabled = 2131231362;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_stress_normal = 2131231363;
  
  @DrawableRes
  @AnyRes
  public static final int coui_btn_stress_pressed = 2131231364;
  
  @DrawableRes
  @AnyRes
  public static final int coui_center_alert_dialog_bg = 2131231365;
  
  @DrawableRes
  @AnyRes
  public static final int coui_center_alert_dialog_bg_with_shadow = 2131231366;
  
  @DrawableRes
  @AnyRes
  public static final int coui_checkbox_part_to_selected = 2131231367;
  
  @DrawableRes
  @AnyRes
  public static final int coui_checkbox_part_to_unselected = 2131231368;
  
  @DrawableRes
  @AnyRes
  public static final int coui_checkbox_selected_to_part = 2131231369;
  
  @DrawableRes
  @AnyRes
  public static final int coui_checkbox_selected_to_unselected = 2131231370;
  
  @DrawableRes
  @AnyRes
  public static final int coui_checkbox_state = 2131231371;
  
  @DrawableRes
  @AnyRes
  public static final int coui_checkbox_unselected_to_part = 2131231372;
  
  @DrawableRes
  @AnyRes
  public static final int coui_checkbox_unselected_to_selected = 2131231373;
  
  @DrawableRes
  @AnyRes
  public static final int coui_date_picker_expand_icon_down = 2131231374;
  
  @DrawableRes
  @AnyRes
  public static final int coui_date_picker_expand_icon_up = 2131231375;
  
  @DrawableRes
  @AnyRes
  public static final int coui_detail_floating_arrow_down = 2131231376;
  
  @DrawableRes
  @AnyRes
  public static final int coui_detail_floating_arrow_up = 2131231377;
  
  @DrawableRes
  @AnyRes
  public static final int coui_detail_floating_background = 2131231378;
  
  @DrawableRes
  @AnyRes
  public static final int coui_dialog_material_background_bottom = 2131231379;
  
  @DrawableRes
  @AnyRes
  public static final int coui_divider_horizontal_default = 2131231380;
  
  @DrawableRes
  @AnyRes
  public static final int coui_divider_horizontal_without_padding = 2131231381;
  
  /**
   * Field names are case-sensitive Java identifiers and must be unique within the class. A second
   * field with the same name, even one holding a different value, is a compile error, while two
   * differently named fields may never share a value without breaking the uniqueness noted
   * earlier.
   */
  @DrawableRes
  @AnyRes
  public static final int coui_divider_preference_default = 2131231382;
  
  @DrawableRes
  @AnyRes
  public static final int coui_divider_preference_group = 2131231383;
  
  @DrawableRes
  @AnyRes
  public static final int coui_edit_text_delete_icon_normal = 2131231384;
  
  @DrawableRes
  @AnyRes
  public static final int coui_edit_text_delete_icon_normal_dark = 2131231385;
  
  @DrawableRes
  @AnyRes
  public static final int coui_edit_text_delete_icon_pressed = 2131231386;
  
  @DrawableRes
  @AnyRes
  public static final int coui_edit_text_delete_icon_pressed_dark = 2131231387;
  
  @DrawableRes
  @AnyRes
  public static final int coui_edittext_background = 2131231388;
  
  @DrawableRes
  @AnyRes
  public static final int coui_edittext_default_background = 2131231389;
  
  @DrawableRes
  @AnyRes
  public static final int coui_edittext_default_background_focus = 2131231390;
  
  @DrawableRes
  @AnyRes
  public static final int coui_edittext_default_background_focus_tint = 2131231391;
  
  @DrawableRes
  @AnyRes
  public static final int coui_edittext_default_background_normal = 2131231392;
  
  @DrawableRes
  @AnyRes
  public static final int coui_edittext_password_icon = 2131231393;
  
  @DrawableRes
  @AnyRes
  public static final int coui_edittext_warning_background = 2131231394;
  
  @DrawableRes
  @AnyRes
  public static final int coui_edittext_warning_background_normal = 2131231395;
  
  @DrawableRes
  @AnyRes
  public static final int coui_expander_group = 2131231396;
  
  @DrawableRes
  @AnyRes
  public static final int coui_fast_scroller_message_background = 2131231397;
  
  @DrawableRes
  @AnyRes
  public static final int coui_fast_scroller_slide_bar_background = 2131231398;
  
  @DrawableRes
  @AnyRes
  public static final int coui_fast_scroller_union = 2131231399;
  
  @DrawableRes
  @AnyRes
  public static final int coui_full_page_statement_privacy_icon = 2131231400;
  
  @DrawableRes
  @AnyRes
  public static final int coui_grid_selector_background = 2131231401;
  
  @DrawableRes
  @AnyRes
  public static final int coui_grid_selector_background_focus = 2131231402;
  
  @DrawableRes
  @AnyRes
  public static final int coui_grid_selector_background_pressed = 2131231403;
  
  @DrawableRes
  @AnyRes
  public static final int coui_ic_chevron_end = 2131231404;
  
  @DrawableRes
  @AnyRes
  public static final int coui_ic_chevron_start = 2131231405;
  
  @DrawableRes
  @AnyRes
  public static final int coui_ic_contact_picture = 2131231406;
  
  @DrawableRes
  @AnyRes
  public static final int coui_icon_btn_check = 2131231407;
  
  @DrawableRes
  @AnyRes
  public static final int coui_icon_btn_check_off_normal = 2131231408;
  
  @DrawableRes
  @AnyRes
  public static final int coui_icon_btn_check_on_normal = 2131231409;
  
  @DrawableRes
  @AnyRes
  public static final int coui_icon_btn_selected_to_unselected = 2131231410;
  
  @DrawableRes
  @AnyRes
  public static final int coui_icon_btn_unselected_to_selected = 2131231411;
  
  @DrawableRes
  @AnyRes
  public static final int coui_install_load_progress_circle_load = 2131231412;
  
  @DrawableRes
  @AnyRes
  public static final int coui_install_load_progress_circle_pause = 2131231413;
  
  @DrawableRes
  @AnyRes
  public static final int coui_install_load_progress_circle_reload = 2131231414;
  
  @DrawableRes
  @AnyRes
  public static final int coui_keyboard_view_top_close = 2131231415;
  
  @DrawableRes
  @AnyRes
  public static final int coui_keyboard_view_top_close_normal = 2131231416;
  
  @DrawableRes
  @AnyRes
  public static final int coui_keyboard_view_top_close_pressed = 2131231417;
  
  @DrawableRes
  @AnyRes
  public static final int coui_keyboard_view_top_detail = 2131231418;
  
  @DrawableRes
  @AnyRes
  public static final int coui_keyboard_view_top_detail_normal = 2131231419;
  
  @DrawableRes
  @AnyRes
  public static final int coui_keyboard_view_top_detail_pressed = 2131231420;
  
  @DrawableRes
  @AnyRes
  public static final int coui_keybord_view_top_bg = 2131231421;
  
  /**
   * A switch over a drawable ID may use these literal fields as case labels because they are
   * constant expressions. Because all the values are distinct, any selection of them compiles as a
   * set of cases. If two fields ever held the same number, using both as labels in one switch
   * would be rejected as a duplicate case.
   */
  @DrawableRes
  @AnyRes
  public static final int coui_like_icon = 2131231422;
  
  @DrawableRes
  @AnyRes
  public static final int coui_like_icon_normal = 2131231423;
  
  @DrawableRes
  @AnyRes
  public static final int coui_like_icon_pressed = 2131231424;
  
  @DrawableRes
  @AnyRes
  public static final int coui_list_preference_bg = 2131231425;
  
  @DrawableRes
  @AnyRes
  public static final int coui_list_selector_background = 2131231426;
  
  @DrawableRes
  @AnyRes
  public static final int coui_list_selector_background_disabled = 2131231427;
  
  @DrawableRes
  @AnyRes
  public static final int coui_list_selector_background_transition = 2131231428;
  
  @DrawableRes
  @AnyRes
  public static final int coui_list_statusbar_bg = 2131231429;
  
  @DrawableRes
  @AnyRes
  public static final int coui_list_toolbar_bg = 2131231430;
  
  @DrawableRes
  @AnyRes
  public static final int coui_lock_pattern_inner_circle = 2131231431;
  
  @DrawableRes
  @AnyRes
  public static final int coui_lock_pattern_outer_circle = 2131231432;
  
  @DrawableRes
  @AnyRes
  public static final int coui_menu_background = 2131231433;
  
  @DrawableRes
  @AnyRes
  public static final int coui_menu_dropdown_panel = 2131231434;
  
  @DrawableRes
  @AnyRes
  public static final int coui_menu_ic_cancel = 2131231435;
  
  @DrawableRes
  @AnyRes
  public static final int coui_menu_ic_checkbox = 2131231436;
  
  @DrawableRes
  @AnyRes
  public static final int coui_menu_ic_checkbox_selected = 2131231437;
  
  @DrawableRes
  @AnyRes
  public static final int coui_menu_ic_save = 2131231438;
  
  @DrawableRes
  @AnyRes
  public static final int coui_navigation_popup_bg = 2131231439;
  
  @DrawableRes
  @AnyRes
  public static final int coui_number_keyboard_blur_circle = 2131231440;
  
  @DrawableRes
  @AnyRes
  public static final int coui_number_keyboard_delete = 2131231441;
  
  @DrawableRes
  @AnyRes
  public static final int coui_number_keyboard_normal_circle = 2131231442;
  
  @DrawableRes
  @AnyRes
  public static final int coui_number_picker_divider_material = 2131231443;
  
  @DrawableRes
  @AnyRes
  public static final int coui_number_picker_divider_material_light = 2131231444;
  
  @DrawableRes
  @AnyRes
  public static final int coui_number_picker_up_btn = 2131231445;
  
  @DrawableRes
  @AnyRes
  public static final int coui_numberpicker_down_btn = 2131231446;
  
  /**
   * If an ID such as this one (2131231447) is stored outside the process, for example in a file or
   * saved state, only the number is kept. A later build whose table gives that number to another
   * field would resolve the stored value to that field instead, so names, not numbers, are the
   * stable key.
   */
  @DrawableRes
  @AnyRes
  public static final int coui_page_indicator_dot = 2131231447;
  
  @DrawableRes
  @AnyRes
  public static final int coui_page_indicator_dot_stroke = 2131231448;
  
  @DrawableRes
  @AnyRes
  public static final int coui_panel_bg_with_shadow = 2131231449;
  
  @DrawableRes
  @AnyRes
  public static final int coui_panel_bg_without_shadow = 2131231450;
  
  @DrawableRes
  @AnyRes
  public static final int coui_panel_drag_view = 2131231451;
  
  @DrawableRes
  @AnyRes
  public static final int coui_panel_nine_patch_bg_with_shadow = 2131231452;
  
  @DrawableRes
  @AnyRes
  public static final int coui_picker_am_pm_padding = 2131231453;
  
  @DrawableRes
  @AnyRes
  public static final int coui_picker_dialog_material_background_bottom = 2131231454;
  
  @DrawableRes
  @AnyRes
  public static final int coui_picker_full_bg = 2131231455;
  
  @DrawableRes
  @AnyRes
  public static final int coui_popup_list_bottom_normal = 2131231456;
  
  @DrawableRes
  @AnyRes
  public static final int coui_popup_list_bottom_pressed = 2131231457;
  
  @DrawableRes
  @AnyRes
  public static final int coui_popup_list_bottom_selector = 2131231458;
  
  @DrawableRes
  @AnyRes
  public static final int coui_popup_list_center_normal = 2131231459;
  
  @DrawableRes
  @AnyRes
  public static final int coui_popup_list_center_pressed = 2131231460;
  
  @DrawableRes
  @AnyRes
  public static final int coui_popup_list_center_selector = 2131231461;
  
  @DrawableRes
  @AnyRes
  public static final int coui_popup_list_selector = 2131231462;
  
  @DrawableRes
  @AnyRes
  public static final int coui_popup_list_top_normal = 2131231463;
  
  @DrawableRes
  @AnyRes
  public static final int coui_popup_list_top_pressed = 2131231464;
  
  @DrawableRes
  @AnyRes
  public static final int coui_popup_list_top_selector = 2131231465;
  
  @DrawableRes
  @AnyRes
  public static final int coui_popup_list_window_bg = 2131231466;
  
  @DrawableRes
  @AnyRes
  public static final int coui_popup_list_window_bg_dark = 2131231467;
  
  @DrawableRes
  @AnyRes
  public static final int coui_preference_bg_selector = 2131231468;
  
  @DrawableRes
  @AnyRes
  public static final int coui_progress_horizontal = 2131231469;
  
  @DrawableRes
  @AnyRes
  public static final int coui_progress_indeterminate_horizontal = 2131231470;
  
  @DrawableRes
  @AnyRes
  public static final int coui_progressbar_bg_full = 2131231471;
  
  @DrawableRes
  @AnyRes
  public static final int coui_progressbar_indeterminate1 = 2131231472;
  
  @DrawableRes
  @AnyRes
  public static final int coui_progressbar_indeterminate2 = 2131231473;
  
  @DrawableRes
  @AnyRes
  public static final int coui_progressbar_indeterminate3 = 2131231474;
  
  @DrawableRes
  @AnyRes
  public static final int coui_progressbar_progress_full = 2131231475;
  
  @DrawableRes
  @AnyRes
  public static final int coui_rate_star_big_half = 2131231476;
  
  @DrawableRes
  @AnyRes
  public static final int coui_rate_star_big_off = 2131231477;
  
  @DrawableRes
  @AnyRes
  public static final int coui_rate_star_big_on = 2131231478;
  
  @DrawableRes
  @AnyRes
  public static final int coui_rate_star_small_half = 2131231479;
  
  @DrawableRes
  @AnyRes
  public static final int coui_rate_star_small_off = 2131231480;
  
  @DrawableRes
  @AnyRes
  public static final int coui_rate_star_small_on = 2131231481;
  
  @DrawableRes
  @AnyRes
  public static final int coui_ratingbar_drawable_big = 2131231482;
  
  @DrawableRes
  @AnyRes
  public static final int coui_ratingbar_drawable_small = 2131231483;
  
  @DrawableRes
  @AnyRes
  public static final int coui_recommended_last_bg = 2131231484;
  
  @DrawableRes
  @AnyRes
  public static final int coui_rotate_expander = 2131231485;
  
  @DrawableRes
  @AnyRes
  public static final int coui_round_image_view_shadow = 2131231486;
  
  @DrawableRes
  @AnyRes
  public static final int coui_scrollbar_handle_horizontal = 2131231487;
  
  @DrawableRes
  @AnyRes
  public static final int coui_scrollbar_handle_vertical = 2131231488;
  
  @DrawableRes
  @AnyRes
  public static final int coui_scrollbar_handle_vertical_dark = 2131231489;
  
  @DrawableRes
  @AnyRes
  public static final int coui_scrollbar_thumb = 2131231490;
  
  @DrawableRes
  @AnyRes
  public static final int coui_search_clear_selector = 2131231491;
  
  @DrawableRes
  @AnyRes
  public static final int coui_search_view_cursor = 2131231492;
  
  @DrawableRes
  @AnyRes
  public static final int coui_search_view_icon = 2131231493;
  
  @DrawableRes
  @AnyRes
  public static final int coui_searchview_cancel_button_bg = 2131231494;
  
  @DrawableRes
  @AnyRes
  public static final int coui_searchview_corner_rect_bg = 2131231495;
  
  @DrawableRes
  @AnyRes
  public static final int coui_searchview_edit_background = 2131231496;
  
  @DrawableRes
  @AnyRes
  public static final int coui_searchview_textfield_default = 2131231497;
  
  @DrawableRes
  @AnyRes
  public static final int coui_searchview_textfield_disable = 2131231498;
  
  @DrawableRes
  @AnyRes
  public static final int coui_searchview_voice = 2131231499;
  
  @DrawableRes
  @AnyRes
  public static final int coui_searchview_voice_normal = 2131231500;
  
  @DrawableRes
  @AnyRes
  public static final int coui_searchview_voice_pressed = 2131231501;
  
  /**
   * Light and dark variants are separate fields with separate values: coui_security_password_bg is
   * 2131231502 and coui_security_password_bg_dark is 2131231503. Nothing in this class chooses
   * between them by theme, so code that wants the dark one must name it explicitly.
   */
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_bg = 2131231502;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_bg_dark = 2131231503;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_end_key_bg = 2131231504;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_end_key_default = 2131231505;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_end_key_next = 2131231506;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_end_key_normal = 2131231507;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_end_key_pressed = 2131231508;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_end_key_previous = 2131231509;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_end_key_search = 2131231510;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_key_normal = 2131231511;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_key_pressed = 2131231512;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_normal_key_bg = 2131231513;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_popup_bg = 2131231514;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_special_item_bg = 2131231515;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_special_item_bg_dark = 2131231516;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_special_key_bg = 2131231517;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_special_key_bg_dark = 2131231518;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_special_key_normal = 2131231519;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_special_key_normal_dark = 2131231520;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_special_key_pressed = 2131231521;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_symbol_key_bg = 2131231522;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_symbol_key_normal = 2131231523;
  
  @DrawableRes
  @AnyRes
  public static final int coui_security_password_symbol_key_pressed = 2131231524;
  
  @DrawableRes
  @AnyRes
  public static final int coui_seek_thumb = 2131231525;
  
  @DrawableRes
  @AnyRes
  public static final int coui_seek_thumb_disable = 2131231526;
  
  @DrawableRes
  @AnyRes
  public static final int coui_seek_thumb_normal = 2131231527;
  
  @DrawableRes
  @AnyRes
  public static final int coui_shape_btn_check = 2131231528;
  
  @DrawableRes
  @AnyRes
  public static final int coui_shape_btn_check_off_disabled = 2131231529;
  
  @DrawableRes
  @AnyRes
  public static final int coui_shape_btn_check_off_normal = 2131231530;
  
  @DrawableRes
  @AnyRes
  public static final int coui_shape_checkbox_part_to_unselected = 2131231531;
  
  @DrawableRes
  @AnyRes
  public static final int coui_shape_checkbox_selected_to_unselected = 2131231532;
  
  @DrawableRes
  @AnyRes
  public static final int coui_shape_checkbox_state = 2131231533;
  
  @DrawableRes
  @AnyRes
  public static final int coui_shape_checkbox_unselected_to_part = 2131231534;
  
  @DrawableRes
  @AnyRes
  public static final int coui_shape_checkbox_unselected_to_selected = 2131231535;
  
  @DrawableRes
  @AnyRes
  public static final int coui_simple_lock_filled_rectangle_icon = 2131231536;
  
  @DrawableRes
  @AnyRes
  public static final int coui_simple_lock_outlined_rectangle_icon = 2131231537;
  
  @DrawableRes
  @AnyRes
  public static final int coui_simple_lock_transparent_filled_rectangle_icon = 2131231538;
  
  @DrawableRes
  @AnyRes
  public static final int coui_simple_lock_transparent_outlined_rectangle_icon = 2131231539;
  
  @DrawableRes
  @AnyRes
  public static final int coui_slide_copy_background = 2131231540;
  
  @DrawableRes
  @AnyRes
  public static final int coui_slide_delete_background = 2131231541;
  
  @DrawableRes
  @AnyRes
  public static final int coui_slide_rename_background = 2131231542;
  
  @DrawableRes
  @AnyRes
  public static final int coui_slide_view_delete = 2131231543;
  
  @DrawableRes
  @AnyRes
  public static final int coui_snack_bar_background = 2131231544;
  
  @DrawableRes
  @AnyRes
  public static final int coui_spinner_dropdown_background = 2131231545;
  
  @DrawableRes
  @AnyRes
  public static final int coui_spinner_dropdown_background_down = 2131231546;
  
  @DrawableRes
  @AnyRes
  public static final int coui_spinner_dropdown_background_up = 2131231547;
  
  @DrawableRes
  @AnyRes
  public static final int coui_spinner_rotate_icon = 2131231548;
  
  @DrawableRes
  @AnyRes
  public static final int coui_support_menu_item_cover = 2131231549;
  
  /**
   * Treat these IDs as opaque handles, not numbers to compute with. The smallest value here is
   * 2131231117 and the largest is 2131232106; their sum, 4262463223, exceeds Integer.MAX_VALUE, so
   * int arithmetic such as (a + b) / 2 on two IDs wraps to a negative result.
   */
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_delete = 2131231550;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_delete_normal = 2131231551;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_delete_pressed = 2131231552;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_shift = 2131231553;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_shift_locked = 2131231554;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_shift_locked_normal = 2131231555;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_shift_locked_pressed = 2131231556;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_shift_normal = 2131231557;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_shift_pressed = 2131231558;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_shift_shifted = 2131231559;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_shift_shifted_normal = 2131231560;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_shift_shifted_pressed = 2131231561;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_small_space = 2131231562;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_small_space_normal = 2131231563;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_small_space_pressed = 2131231564;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_space = 2131231565;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_space_normal = 2131231566;
  
  @DrawableRes
  @AnyRes
  public static final int coui_sym_keyboard_space_pressed = 2131231567;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tab_navigation_view_bg = 2131231568;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tab_navigation_view_bg_dark = 2131231569;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tab_selected = 2131231570;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tablayout_bg = 2131231571;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tablayout_bg_dark = 2131231572;
  
  @DrawableRes
  @AnyRes
  public static final int coui_text_cursor_default = 2131231573;
  
  @DrawableRes
  @AnyRes
  public static final int coui_text_select_left_default = 2131231574;
  
  @DrawableRes
  @AnyRes
  public static final int coui_text_select_left_tint = 2131231575;
  
  @DrawableRes
  @AnyRes
  public static final int coui_text_select_middle_default = 2131231576;
  
  @DrawableRes
  @AnyRes
  public static final int coui_text_select_middle_tint = 2131231577;
  
  @DrawableRes
  @AnyRes
  public static final int coui_text_select_right_default = 2131231578;
  
  @DrawableRes
  @AnyRes
  public static final int coui_text_select_right_tint = 2131231579;
  
  /**
   * The coui_time_picker_ entries sit inside the unbroken coui_ run, 2131231580 through
   * 2131231591. Because the run has no gaps, inserting a field here would have to shift every
   * later coui_ value to keep the table ascending.
   */
  @DrawableRes
  @AnyRes
  public static final int coui_time_picker_am_pm_bg = 2131231580;
  
  @DrawableRes
  @AnyRes
  public static final int coui_time_picker_am_pm_shape = 2131231581;
  
  @DrawableRes
  @AnyRes
  public static final int coui_time_picker_dot = 2131231582;
  
  @DrawableRes
  @AnyRes
  public static final int coui_time_picker_editable_background = 2131231583;
  
  @DrawableRes
  @AnyRes
  public static final int coui_time_picker_icon_clock = 2131231584;
  
  @DrawableRes
  @AnyRes
  public static final int coui_time_picker_key_board = 2131231585;
  
  @DrawableRes
  @AnyRes
  public static final int coui_time_picker_minutes = 2131231586;
  
  @DrawableRes
  @AnyRes
  public static final int coui_time_picker_minutes_dialog_bg = 2131231587;
  
  @DrawableRes
  @AnyRes
  public static final int coui_time_picker_twelve_hours = 2131231588;
  
  @DrawableRes
  @AnyRes
  public static final int coui_time_picker_twelve_hours_dialog_bg = 2131231589;
  
  @DrawableRes
  @AnyRes
  public static final int coui_time_picker_twenty_four_hour = 2131231590;
  
  @DrawableRes
  @AnyRes
  public static final int coui_time_picker_twenty_four_hour_dialog_bg = 2131231591;
  
  @DrawableRes
  @AnyRes
  public static final int coui_time_separator = 2131231592;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tool_navigation_view_bg = 2131231593;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tool_navigation_view_bg_dark = 2131231594;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tool_tips_arrow_down = 2131231595;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tool_tips_arrow_left = 2131231596;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tool_tips_arrow_right = 2131231597;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tool_tips_arrow_up = 2131231598;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tool_tips_background = 2131231599;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tool_tips_delete_icon = 2131231600;
  
  @DrawableRes
  @AnyRes
  public static final int coui_tool_tips_icon = 2131231601;
  
  @DrawableRes
  @AnyRes
  public static final int coui_toolbar_menu_bg = 2131231602;
  
  @DrawableRes
  @AnyRes
  public static final int coui_toolbar_menu_icon_more = 2131231603;
  
  @DrawableRes
  @AnyRes
  public static final int coui_toolbar_menu_icon_more_disable = 2131231604;
  
  @DrawableRes
  @AnyRes
  public static final int coui_toolbar_menu_icon_more_normal = 2131231605;
  
  @DrawableRes
  @AnyRes
  public static final int coui_toolbar_menu_icon_more_pressed = 2131231606;
  
  @DrawableRes
  @AnyRes
  public static final int coui_toolbar_text_menu_bg = 2131231607;
  
  @DrawableRes
  @AnyRes
  public static final int coui_touch_search_popup_bg = 2131231608;
  
  @DrawableRes
  @AnyRes
  public static final int coui_touchsearch_collect_normal = 2131231609;
  
  @DrawableRes
  @AnyRes
  public static final int coui_touchsearch_point = 2131231610;
  
  @DrawableRes
  @AnyRes
  public static final int coui_touchsearch_second_name_background = 2131231611;
  
  @DrawableRes
  @AnyRes
  public static final int coui_touchsearch_second_name_bg = 2131231612;
  
  /**
   * Near-identical name families still map to different numbers.
   * coui_unlock_password_symbol_key_bg is 2131231625 while coui_security_password_symbol_key_bg is
   * 2131231522, so autocompleting the wrong family yields a valid but different ID.
   */
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_keyboard_end_key_bg = 2131231613;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_keyboard_end_key_normal = 2131231614;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_keyboard_end_key_normal_pressed = 2131231615;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_keyboard_key_bg = 2131231616;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_keyboard_key_normal = 2131231617;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_keyboard_key_normal_pressed = 2131231618;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_keyboard_popup_bg = 2131231619;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_keyboard_special_key_bg = 2131231620;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_keyboard_special_key_normal = 2131231621;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_keyboard_special_key_pressed = 2131231622;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_password_bg = 2131231623;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_password_special_item_bg = 2131231624;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_password_symbol_key_bg = 2131231625;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_password_symbol_key_normal = 2131231626;
  
  @DrawableRes
  @AnyRes
  public static final int coui_unlock_password_symbol_key_pressed = 2131231627;
  
  @DrawableRes
  @AnyRes
  public static final int coui_upload_or_dowload_default = 2131231628;
  
  @DrawableRes
  @AnyRes
  public static final int coui_window_background_selector = 2131231629;
  
  /**
   * custom_btn_radio_off, at 2131231630, is a separate field from coui_btn_radio_off at
   * 2131231349. Despite the shared suffix, the two values are unrelated, and each name resolves
   * only to its own number.
   */
  @DrawableRes
  @AnyRes
  public static final int custom_btn_radio_off = 2131231630;
  
  @DrawableRes
  @AnyRes
  public static final int custom_btn_radio_off_disabled = 2131231631;
  
  /**
   * custom_btn_radio_off_disabled is 2131231631 and this field is 2131231633, so 2131231632 has no
   * field in this class.
   */
  @DrawableRes
  @AnyRes
  public static final int design_fab_background = 2131231633;
  
  @DrawableRes
  @AnyRes
  public static final int design_ic_visibility = 2131231634;
  
  @DrawableRes
  @AnyRes
  public static final int design_ic_visibility_off = 2131231635;
  
  @DrawableRes
  @AnyRes
  public static final int design_password_eye = 2131231636;
  
  @DrawableRes
  @AnyRes
  public static final int design_snackbar_background = 2131231637;
  
  /**
   * The exo_ run spans 2131231638 to 2131231716 with no gap: 79 fields over 79 consecutive values.
   */
  @DrawableRes
  @AnyRes
  public static final int exo_controls_fastforward = 2131231638;
  
  @DrawableRes
  @AnyRes
  public static final int exo_controls_fullscreen_enter = 2131231639;
  
  @DrawableRes
  @AnyRes
  public static final int exo_controls_fullscreen_exit = 2131231640;
  
  @DrawableRes
  @AnyRes
  public static final int exo_controls_next = 2131231641;
  
  @DrawableRes
  @AnyRes
  public static final int exo_controls_pause = 2131231642;
  
  /**
   * Three parallel families name similar things with different numbers: exo_controls_play is
   * 2131231643, exo_icon_play is 2131231676 and exo_styled_controls_play is 2131231704. Choosing
   * the family matters, because each number selects its own drawable.
   */
  @DrawableRes
  @AnyRes
  public static final int exo_controls_play = 2131231643;
  
  @DrawableRes
  @AnyRes
  public static final int exo_controls_previous = 2131231644;
  
  @DrawableRes
  @AnyRes
  public static final int exo_controls_repeat_all = 2131231645;
  
  @DrawableRes
  @AnyRes
  public static final int exo_controls_repeat_off = 2131231646;
  
  @DrawableRes
  @AnyRes
  public static final int exo_controls_repeat_one = 2131231647;
  
  @DrawableRes
  @AnyRes
  public static final int exo_controls_rewind = 2131231648;
  
  @DrawableRes
  @AnyRes
  public static final int exo_controls_shuffle_off = 2131231649;
  
  @DrawableRes
  @AnyRes
  public static final int exo_controls_shuffle_on = 2131231650;
  
  @DrawableRes
  @AnyRes
  public static final int exo_controls_vr = 2131231651;
  
  @DrawableRes
  @AnyRes
  public static final int exo_edit_mode_logo = 2131231652;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_audiotrack = 2131231653;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_check = 2131231654;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_chevron_left = 2131231655;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_chevron_right = 2131231656;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_default_album_image = 2131231657;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_forward = 2131231658;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_fullscreen_enter = 2131231659;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_fullscreen_exit = 2131231660;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_pause_circle_filled = 2131231661;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_play_circle_filled = 2131231662;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_rewind = 2131231663;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_settings = 2131231664;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_skip_next = 2131231665;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_skip_previous = 2131231666;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_speed = 2131231667;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_subtitle_off = 2131231668;
  
  @DrawableRes
  @AnyRes
  public static final int exo_ic_subtitle_on = 2131231669;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_circular_play = 2131231670;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_fastforward = 2131231671;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_fullscreen_enter = 2131231672;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_fullscreen_exit = 2131231673;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_next = 2131231674;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_pause = 2131231675;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_play = 2131231676;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_previous = 2131231677;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_repeat_all = 2131231678;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_repeat_off = 2131231679;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_repeat_one = 2131231680;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_rewind = 2131231681;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_shuffle_off = 2131231682;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_shuffle_on = 2131231683;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_stop = 2131231684;
  
  @DrawableRes
  @AnyRes
  public static final int exo_icon_vr = 2131231685;
  
  @DrawableRes
  @AnyRes
  public static final int exo_notification_fastforward = 2131231686;
  
  @DrawableRes
  @AnyRes
  public static final int exo_notification_next = 2131231687;
  
  @DrawableRes
  @AnyRes
  public static final int exo_notification_pause = 2131231688;
  
  @DrawableRes
  @AnyRes
  public static final int exo_notification_play = 2131231689;
  
  @DrawableRes
  @AnyRes
  public static final int exo_notification_previous = 2131231690;
  
  @DrawableRes
  @AnyRes
  public static final int exo_notification_rewind = 2131231691;
  
  @DrawableRes
  @AnyRes
  public static final int exo_notification_small_icon = 2131231692;
  
  @DrawableRes
  @AnyRes
  public static final int exo_notification_stop = 2131231693;
  
  @DrawableRes
  @AnyRes
  public static final int exo_rounded_rectangle = 2131231694;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_audiotrack = 2131231695;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_check = 2131231696;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_fastforward = 2131231697;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_fullscreen_enter = 2131231698;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_fullscreen_exit = 2131231699;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_next = 2131231700;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_overflow_hide = 2131231701;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_overflow_show = 2131231702;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_pause = 2131231703;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_play = 2131231704;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_previous = 2131231705;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_repeat_all = 2131231706;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_repeat_off = 2131231707;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_repeat_one = 2131231708;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_rewind = 2131231709;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_settings = 2131231710;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_shuffle_off = 2131231711;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_shuffle_on = 2131231712;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_speed = 2131231713;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_subtitle_off = 2131231714;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_subtitle_on = 2131231715;
  
  @DrawableRes
  @AnyRes
  public static final int exo_styled_controls_vr = 2131231716;
  
  @DrawableRes
  @AnyRes
  public static final int fg_image_article_selector = 2131231717;
  
  @DrawableRes
  @AnyRes
  public static final int flag_gif_background = 2131231718;
  
  /**
   * flag_gif_background is 2131231718 and this field is 2131231720, leaving 2131231719 unnamed.
   * From here the ic_ fields reach ic_view_count at 2131231870, but only 121 fields occupy those
   * 151 values, so thirty numbers in this stretch have no field.
   */
  @DrawableRes
  @AnyRes
  public static final int ic_add_circle = 2131231720;
  
  @DrawableRes
  @AnyRes
  public static final int ic_album_placeholder = 2131231722;
  
  @DrawableRes
  @AnyRes
  public static final int ic_arrow_down_24dp = 2131231723;
  
  @DrawableRes
  @AnyRes
  public static final int ic_arrow_drop_down = 2131231724;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article = 2131231725;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_add_link = 2131231726;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_add_user_disable = 2131231727;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_add_user_normal = 2131231728;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_add_user_selected = 2131231729;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_down_arrow = 2131231730;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_font_bold_disable = 2131231731;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_font_bold_normal = 2131231732;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_font_bold_selected = 2131231733;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_font_italic_disable = 2131231734;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_font_italic_normal = 2131231735;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_font_italic_selected = 2131231736;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_font_size_disable = 2131231737;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_font_size_normal = 2131231738;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_font_size_selected = 2131231739;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_insert_image_disable = 2131231740;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_insert_image_normal = 2131231741;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_insert_link_disable = 2131231742;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_insert_link_normal = 2131231743;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_insert_video_disable = 2131231744;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_insert_video_normal = 2131231745;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_take_photo_disable = 2131231746;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_take_photo_normal = 2131231747;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_tool_panel_disable = 2131231748;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_tool_panel_normal = 2131231749;
  
  @DrawableRes
  @AnyRes
  public static final int ic_article_tool_panel_selected = 2131231750;
  
  @DrawableRes
  @AnyRes
  public static final int ic_avatar_default = 2131231751;
  
  @DrawableRes
  @AnyRes
  public static final int ic_bell_notice = 2131231752;
  
  @DrawableRes
  @AnyRes
  public static final int ic_broken_image = 2131231753;
  
  @DrawableRes
  @AnyRes
  public static final int ic_camera_alt = 2131231754;
  
  @DrawableRes
  @AnyRes
  public static final int ic_circle_comment = 2131231757;
  
  @DrawableRes
  @AnyRes
  public static final int ic_circle_edit = 2131231758;
  
  @DrawableRes
  @AnyRes
  public static final int ic_circle_label = 2131231759;
  
  @DrawableRes
  @AnyRes
  public static final int ic_circle_stick_pin = 2131231760;
  
  @DrawableRes
  @AnyRes
  public static final int ic_clock_black_24dp = 2131231761;
  
  /**
   * Reflection sees these as ordinary public static int fields.
   * R$drawable.class.getField("ic_close").getInt(null) returns 2131231762, the same number a
   * direct reference compiles to. A misspelled name throws NoSuchFieldException rather than
   * returning 0.
   */
  @DrawableRes
  @AnyRes
  public static final int ic_close = 2131231762;
  
  @DrawableRes
  @AnyRes
  public static final int ic_comment_border = 2131231763;
  
  @DrawableRes
  @AnyRes
  public static final int ic_community_msg = 2131231764;
  
  @DrawableRes
  @AnyRes
  public static final int ic_complete = 2131231765;
  
  @DrawableRes
  @AnyRes
  public static final int ic_coui_btn_next = 2131231766;
  
  @DrawableRes
  @AnyRes
  public static final int ic_coui_btn_next_focus_title_normal = 2131231767;
  
  @DrawableRes
  @AnyRes
  public static final int ic_default_invalid = 2131231768;
  
  @DrawableRes
  @AnyRes
  public static final int ic_default_login = 2131231769;
  
  @DrawableRes
  @AnyRes
  public static final int ic_delete = 2131231770;
  
  @DrawableRes
  @AnyRes
  public static final int ic_edit_text_delete = 2131231771;
  
  @DrawableRes
  @AnyRes
  public static final int ic_favorite = 2131231772;
  
  @DrawableRes
  @AnyRes
  public static final int ic_favorite_article = 2131231773;
  
  @DrawableRes
  @AnyRes
  public static final int ic_favorite_border = 2131231774;
  
  @DrawableRes
  @AnyRes
  public static final int ic_favorite_lighten = 2131231775;
  
  @DrawableRes
  @AnyRes
  public static final int ic_favorite_red_light = 2131231776;
  
  /**
   * ic_favorite_red_light is 2131231776 and this field is 2131231779, so 2131231777 and 2131231778
   * are skipped. This is one of the larger holes in the ic_ stretch.
   */
  @DrawableRes
  @AnyRes
  public static final int ic_illustration_error = 2131231779;
  
  @DrawableRes
  @AnyRes
  public static final int ic_illustration_no_content = 2131231781;
  
  @DrawableRes
  @AnyRes
  public static final int ic_illustration_no_result = 2131231782;
  
  @DrawableRes
  @AnyRes
  public static final int ic_image = 2131231783;
  
  @DrawableRes
  @AnyRes
  public static final int ic_image_add = 2131231784;
  
  @DrawableRes
  @AnyRes
  public static final int ic_image_moment_mask = 2131231785;
  
  @DrawableRes
  @AnyRes
  public static final int ic_invite_friends = 2131231786;
  
  @DrawableRes
  @AnyRes
  public static final int ic_keyboard_black_24dp = 2131231787;
  
  @DrawableRes
  @AnyRes
  public static final int ic_launcher_background = 2131231788;
  
  @DrawableRes
  @AnyRes
  public static final int ic_launcher_foreground = 2131231789;
  
  /**
   * ic_launcher_foreground is 2131231789 and this field is 2131231791, so 2131231790 has no field
   * here.
   */
  @DrawableRes
  @AnyRes
  public static final int ic_m3_chip_check = 2131231791;
  
  @DrawableRes
  @AnyRes
  public static final int ic_m3_chip_checked_circle = 2131231792;
  
  @DrawableRes
  @AnyRes
  public static final int ic_m3_chip_close = 2131231793;
  
  @DrawableRes
  @AnyRes
  public static final int ic_medals_arrow = 2131231795;
  
  @DrawableRes
  @AnyRes
  public static final int ic_menu_add = 2131231796;
  
  @DrawableRes
  @AnyRes
  public static final int ic_menu_all_circles = 2131231797;
  
  @DrawableRes
  @AnyRes
  public static final int ic_menu_check_in = 2131231799;
  
  @DrawableRes
  @AnyRes
  public static final int ic_menu_delete_comment_image = 2131231802;
  
  /**
   * ic_menu_delete_comment_image is 2131231802 and this field is 2131231806, so three values are
   * unnamed between them.
   */
  @DrawableRes
  @AnyRes
  public static final int ic_menu_insert_image = 2131231806;
  
  @DrawableRes
  @AnyRes
  public static final int ic_menu_insert_link = 2131231807;
  
  /**
   * ic_menu_insert_link is 2131231807 and this field is 2131231812, the widest jump so far, with
   * four values unnamed.
   */
  @DrawableRes
  @AnyRes
  public static final int ic_menu_save = 2131231812;
  
  @DrawableRes
  @AnyRes
  public static final int ic_menu_search = 2131231813;
  
  @DrawableRes
  @AnyRes
  public static final int ic_menu_search_disabled = 2131231814;
  
  @DrawableRes
  @AnyRes
  public static final int ic_menu_search_normal = 2131231815;
  
  @DrawableRes
  @AnyRes
  public static final int ic_menu_send_state = 2131231816;
  
  @DrawableRes
  @AnyRes
  public static final int ic_menu_tagged_user = 2131231818;
  
  @DrawableRes
  @AnyRes
  public static final int ic_moment = 2131231819;
  
  @DrawableRes
  @AnyRes
  public static final int ic_more = 2131231820;
  
  @DrawableRes
  @AnyRes
  public static final int ic_msg_activities = 2131231821;
  
  @DrawableRes
  @AnyRes
  public static final int ic_msg_follower = 2131231822;
  
  @DrawableRes
  @AnyRes
  public static final int ic_msg_like = 2131231823;
  
  @DrawableRes
  @AnyRes
  public static final int ic_msg_notification = 2131231824;
  
  @DrawableRes
  @AnyRes
  public static final int ic_mtrl_checked_circle = 2131231825;
  
  @DrawableRes
  @AnyRes
  public static final int ic_mtrl_chip_checked_black = 2131231826;
  
  @DrawableRes
  @AnyRes
  public static final int ic_mtrl_chip_checked_circle = 2131231827;
  
  @DrawableRes
  @AnyRes
  public static final int ic_mtrl_chip_close_circle = 2131231828;
  
  @DrawableRes
  @AnyRes
  public static final int ic_notification_small = 2131231829;
  
  @DrawableRes
  @AnyRes
  public static final int ic_play_circle_outline = 2131231830;
  
  @DrawableRes
  @AnyRes
  public static final int ic_player_big_pause = 2131231831;
  
  @DrawableRes
  @AnyRes
  public static final int ic_player_big_play = 2131231832;
  
  @DrawableRes
  @AnyRes
  public static final int ic_player_exit_fullscreen = 2131231833;
  
  @DrawableRes
  @AnyRes
  public static final int ic_player_fullscreen = 2131231834;
  
  @DrawableRes
  @AnyRes
  public static final int ic_player_pause = 2131231835;
  
  @DrawableRes
  @AnyRes
  public static final int ic_player_play = 2131231836;
  
  @DrawableRes
  @AnyRes
  public static final int ic_player_replay = 2131231837;
  
  @DrawableRes
  @AnyRes
  public static final int ic_player_selector = 2131231838;
  
  @DrawableRes
  @AnyRes
  public static final int ic_player_volume_off = 2131231839;
  
  @DrawableRes
  @AnyRes
  public static final int ic_player_volume_on = 2131231840;
  
  @DrawableRes
  @AnyRes
  public static final int ic_point_center = 2131231841;
  
  @DrawableRes
  @AnyRes
  public static final int ic_point_decorate_end = 2131231844;
  
  @DrawableRes
  @AnyRes
  public static final int ic_point_decorate_start = 2131231845;
  
  @DrawableRes
  @AnyRes
  public static final int ic_poll_option = 2131231848;
  
  @DrawableRes
  @AnyRes
  public static final int ic_push_pin = 2131231849;
  
  @DrawableRes
  @AnyRes
  public static final int ic_refresh = 2131231850;
  
  @DrawableRes
  @AnyRes
  public static final int ic_search_clear_normal = 2131231852;
  
  @DrawableRes
  @AnyRes
  public static final int ic_search_clear_pressed = 2131231853;
  
  @DrawableRes
  @AnyRes
  public static final int ic_seek_bar_thumb = 2131231854;
  
  @DrawableRes
  @AnyRes
  public static final int ic_select_down = 2131231855;
  
  @DrawableRes
  @AnyRes
  public static final int ic_small_bell = 2131231856;
  
  @DrawableRes
  @AnyRes
  public static final int ic_social_msg = 2131231857;
  
  @DrawableRes
  @AnyRes
  public static final int ic_system_msg = 2131231858;
  
  @DrawableRes
  @AnyRes
  public static final int ic_tab_article = 2131231859;
  
  @DrawableRes
  @AnyRes
  public static final int ic_tab_feed_back = 2131231860;
  
  /**
   * ic_tab_feed_back is 2131231860 and this field is 2131231865, another four-value gap inside the
   * ic_ stretch.
   */
  @DrawableRes
  @AnyRes
  public static final int ic_tab_moment = 2131231865;
  
  @DrawableRes
  @AnyRes
  public static final int ic_tab_poll = 2131231866;
  
  @DrawableRes
  @AnyRes
  public static final int ic_video_cam = 2131231869;
  
  @DrawableRes
  @AnyRes
  public static final int ic_view_count = 2131231870;
  
  @DrawableRes
  @AnyRes
  public static final int icon_slide_delete = 2131231872;
  
  /**
   * icon_slide_delete is 2131231872, so the jz_ run starts immediately at 2131231873. It ends at
   * jz_volume_progress_bg, 2131231918: 46 fields over 46 consecutive values.
   */
  @DrawableRes
  @AnyRes
  public static final int jz_add_volume = 2131231873;
  
  @DrawableRes
  @AnyRes
  public static final int jz_back_normal = 2131231874;
  
  @DrawableRes
  @AnyRes
  public static final int jz_back_pressed = 2131231875;
  
  @DrawableRes
  @AnyRes
  public static final int jz_back_tiny_normal = 2131231876;
  
  @DrawableRes
  @AnyRes
  public static final int jz_back_tiny_pressed = 2131231877;
  
  @DrawableRes
  @AnyRes
  public static final int jz_backward_icon = 2131231878;
  
  @DrawableRes
  @AnyRes
  public static final int jz_battery_level_10 = 2131231879;
  
  /**
   * The numbers follow the text order of the names, not any numeric suffix. jz_battery_level_100
   * is 2131231880, which is lower than jz_battery_level_30 at 2131231881. No level, ordering or
   * threshold can be read from comparing these IDs.
   */
  @DrawableRes
  @AnyRes
  public static final int jz_battery_level_100 = 2131231880;
  
  @DrawableRes
  @AnyRes
  public static final int jz_battery_level_30 = 2131231881;
  
  @DrawableRes
  @AnyRes
  public static final int jz_battery_level_50 = 2131231882;
  
  @DrawableRes
  @AnyRes
  public static final int jz_battery_level_70 = 2131231883;
  
  @DrawableRes
  @AnyRes
  public static final int jz_battery_level_90 = 2131231884;
  
  @DrawableRes
  @AnyRes
  public static final int jz_bottom_bg = 2131231885;
  
  @DrawableRes
  @AnyRes
  public static final int jz_bottom_progress = 2131231886;
  
  @DrawableRes
  @AnyRes
  public static final int jz_bottom_seek_poster = 2131231887;
  
  @DrawableRes
  @AnyRes
  public static final int jz_bottom_seek_progress = 2131231888;
  
  @DrawableRes
  @AnyRes
  public static final int jz_brightness_video = 2131231889;
  
  @DrawableRes
  @AnyRes
  public static final int jz_clarity_popwindow_bg = 2131231890;
  
  @DrawableRes
  @AnyRes
  public static final int jz_click_back_selector = 2131231891;
  
  @DrawableRes
  @AnyRes
  public static final int jz_click_back_tiny_selector = 2131231892;
  
  @DrawableRes
  @AnyRes
  public static final int jz_click_pause_selector = 2131231893;
  
  @DrawableRes
  @AnyRes
  public static final int jz_click_play_selector = 2131231894;
  
  @DrawableRes
  @AnyRes
  public static final int jz_click_replay_selector = 2131231895;
  
  @DrawableRes
  @AnyRes
  public static final int jz_click_share_selector = 2131231896;
  
  @DrawableRes
  @AnyRes
  public static final int jz_close_volume = 2131231897;
  
  @DrawableRes
  @AnyRes
  public static final int jz_dialog_progress = 2131231898;
  
  @DrawableRes
  @AnyRes
  public static final int jz_dialog_progress_bg = 2131231899;
  
  @DrawableRes
  @AnyRes
  public static final int jz_enlarge = 2131231900;
  
  @DrawableRes
  @AnyRes
  public static final int jz_forward_icon = 2131231901;
  
  @DrawableRes
  @AnyRes
  public static final int jz_loading = 2131231902;
  
  @DrawableRes
  @AnyRes
  public static final int jz_loading_bg = 2131231903;
  
  @DrawableRes
  @AnyRes
  public static final int jz_pause_normal = 2131231904;
  
  @DrawableRes
  @AnyRes
  public static final int jz_pause_pressed = 2131231905;
  
  @DrawableRes
  @AnyRes
  public static final int jz_play_normal = 2131231906;
  
  @DrawableRes
  @AnyRes
  public static final int jz_play_pressed = 2131231907;
  
  @DrawableRes
  @AnyRes
  public static final int jz_restart_normal = 2131231908;
  
  @DrawableRes
  @AnyRes
  public static final int jz_restart_pressed = 2131231909;
  
  @DrawableRes
  @AnyRes
  public static final int jz_retry = 2131231910;
  
  @DrawableRes
  @AnyRes
  public static final int jz_seek_poster_normal = 2131231911;
  
  @DrawableRes
  @AnyRes
  public static final int jz_seek_poster_pressed = 2131231912;
  
  @DrawableRes
  @AnyRes
  public static final int jz_share_normal = 2131231913;
  
  @DrawableRes
  @AnyRes
  public static final int jz_share_pressed = 2131231914;
  
  @DrawableRes
  @AnyRes
  public static final int jz_shrink = 2131231915;
  
  @DrawableRes
  @AnyRes
  public static final int jz_title_bg = 2131231916;
  
  @DrawableRes
  @AnyRes
  public static final int jz_volume_icon = 2131231917;
  
  @DrawableRes
  @AnyRes
  public static final int jz_volume_progress_bg = 2131231918;
  
  /**
   * The m3_ fields continue the sequence without a break, 2131231919 through 2131231926, after the
   * last jz_ value at 2131231918.
   */
  @DrawableRes
  @AnyRes
  public static final int m3_appbar_background = 2131231919;
  
  @DrawableRes
  @AnyRes
  public static final int m3_popupmenu_background_overlay = 2131231920;
  
  @DrawableRes
  @AnyRes
  public static final int m3_radiobutton_ripple = 2131231921;
  
  @DrawableRes
  @AnyRes
  public static final int m3_selection_control_ripple = 2131231922;
  
  @DrawableRes
  @AnyRes
  public static final int m3_tabs_background = 2131231923;
  
  @DrawableRes
  @AnyRes
  public static final int m3_tabs_line_indicator = 2131231924;
  
  @DrawableRes
  @AnyRes
  public static final int m3_tabs_rounded_line_indicator = 2131231925;
  
  @DrawableRes
  @AnyRes
  public static final int m3_tabs_transparent_background = 2131231926;
  
  /**
   * The material_ fields run 2131231927 through 2131231936 with no gap, directly after
   * m3_tabs_transparent_background.
   */
  @DrawableRes
  @AnyRes
  public static final int material_cursor_drawable = 2131231927;
  
  @DrawableRes
  @AnyRes
  public static final int material_ic_calendar_black_24dp = 2131231928;
  
  @DrawableRes
  @AnyRes
  public static final int material_ic_clear_black_24dp = 2131231929;
  
  @DrawableRes
  @AnyRes
  public static final int material_ic_edit_black_24dp = 2131231930;
  
  @DrawableRes
  @AnyRes
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231931;
  
  @DrawableRes
  @AnyRes
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231932;
  
  @DrawableRes
  @AnyRes
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231933;
  
  @DrawableRes
  @AnyRes
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231934;
  
  @DrawableRes
  @AnyRes
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231935;
  
  @DrawableRes
  @AnyRes
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231936;
  
  @DrawableRes
  @AnyRes
  public static final int media_foreground_masking = 2131231937;
  
  @DrawableRes
  @AnyRes
  public static final int media_item_background = 2131231938;
  
  @DrawableRes
  @AnyRes
  public static final int moment_insert_video_selector = 2131231939;
  
  /**
   * The mtrl_ fields run 2131231940 through 2131231949 with no gap. Their names overlap those of
   * other families, for example mtrl_ic_arrow_drop_down at 2131231942 and ic_arrow_drop_down at
   * 2131231724, but the values are unrelated.
   */
  @DrawableRes
  @AnyRes
  public static final int mtrl_dialog_background = 2131231940;
  
  @DrawableRes
  @AnyRes
  public static final int mtrl_dropdown_arrow = 2131231941;
  
  @DrawableRes
  @AnyRes
  public static final int mtrl_ic_arrow_drop_down = 2131231942;
  
  @DrawableRes
  @AnyRes
  public static final int mtrl_ic_arrow_drop_up = 2131231943;
  
  @DrawableRes
  @AnyRes
  public static final int mtrl_ic_cancel = 2131231944;
  
  @DrawableRes
  @AnyRes
  public static final int mtrl_ic_error = 2131231945;
  
  @DrawableRes
  @AnyRes
  public static final int mtrl_navigation_bar_item_background = 2131231946;
  
  @DrawableRes
  @AnyRes
  public static final int mtrl_popupmenu_background = 2131231947;
  
  @DrawableRes
  @AnyRes
  public static final int mtrl_popupmenu_background_overlay = 2131231948;
  
  @DrawableRes
  @AnyRes
  public static final int mtrl_tabs_default_indicator = 2131231949;
  
  /**
   * mtrl_tabs_default_indicator is 2131231949 and this field is 2131231953, so three values have
   * no field here.
   */
  @DrawableRes
  @AnyRes
  public static final int navigation_empty_icon = 2131231953;
  
  @DrawableRes
  @AnyRes
  public static final int news_images_outline = 2131231954;
  
  /**
   * The notification_ fields cover 2131231955 through 2131231965: 11 fields over 11 consecutive
   * values. notify_panel_notification_icon_bg follows at 2131231966.
   */
  @DrawableRes
  @AnyRes
  public static final int notification_action_background = 2131231955;
  
  @DrawableRes
  @AnyRes
  public static final int notification_bg = 2131231956;
  
  @DrawableRes
  @AnyRes
  public static final int notification_bg_low = 2131231957;
  
  @DrawableRes
  @AnyRes
  public static final int notification_bg_low_normal = 2131231958;
  
  @DrawableRes
  @AnyRes
  public static final int notification_bg_low_pressed = 2131231959;
  
  @DrawableRes
  @AnyRes
  public static final int notification_bg_normal = 2131231960;
  
  @DrawableRes
  @AnyRes
  public static final int notification_bg_normal_pressed = 2131231961;
  
  @DrawableRes
  @AnyRes
  public static final int notification_icon_background = 2131231962;
  
  @DrawableRes
  @AnyRes
  public static final int notification_template_icon_bg = 2131231963;
  
  @DrawableRes
  @AnyRes
  public static final int notification_template_icon_low_bg = 2131231964;
  
  @DrawableRes
  @AnyRes
  public static final int notification_tile_bg = 2131231965;
  
  @DrawableRes
  @AnyRes
  public static final int notify_panel_notification_icon_bg = 2131231966;
  
  /**
   * The numberpicker_ fields cover 2131231967 through 2131231980 with no gap: 14 fields over 14
   * values. They are separate from the coui_number_picker_ fields, such as
   * coui_number_picker_up_btn at 2131231445.
   */
  @DrawableRes
  @AnyRes
  public static final int numberpicker_down_disabled = 2131231967;
  
  @DrawableRes
  @AnyRes
  public static final int numberpicker_down_disabled_focused = 2131231968;
  
  @DrawableRes
  @AnyRes
  public static final int numberpicker_down_normal = 2131231969;
  
  @DrawableRes
  @AnyRes
  public static final int numberpicker_down_pressed = 2131231970;
  
  @DrawableRes
  @AnyRes
  public static final int numberpicker_down_selected = 2131231971;
  
  @DrawableRes
  @AnyRes
  public static final int numberpicker_input_disabled = 2131231972;
  
  @DrawableRes
  @AnyRes
  public static final int numberpicker_input_normal = 2131231973;
  
  @DrawableRes
  @AnyRes
  public static final int numberpicker_input_pressed = 2131231974;
  
  @DrawableRes
  @AnyRes
  public static final int numberpicker_input_selected = 2131231975;
  
  @DrawableRes
  @AnyRes
  public static final int numberpicker_up_disabled = 2131231976;
  
  @DrawableRes
  @AnyRes
  public static final int numberpicker_up_disabled_focused = 2131231977;
  
  @DrawableRes
  @AnyRes
  public static final int numberpicker_up_normal = 2131231978;
  
  @DrawableRes
  @AnyRes
  public static final int numberpicker_up_pressed = 2131231979;
  
  @DrawableRes
  @AnyRes
  public static final int numberpicker_up_selected = 2131231980;
  
  /**
   * numberpicker_up_selected is 2131231980 and this field is 2131231982, so 2131231981 is unnamed.
   */
  @DrawableRes
  @AnyRes
  public static final int poll_insert_image_selector = 2131231982;
  
  @DrawableRes
  @AnyRes
  public static final int poll_insert_link_selector = 2131231983;
  
  @DrawableRes
  @AnyRes
  public static final int poll_insert_user_selector = 2131231984;
  
  /**
   * poll_insert_user_selector is 2131231984 and this field is 2131231986, so 2131231985 has no
   * field.
   */
  @DrawableRes
  @AnyRes
  public static final int preference_list_divider_material = 2131231986;
  
  @DrawableRes
  @AnyRes
  public static final int publish_post_color_selector = 2131231987;
  
  @DrawableRes
  @AnyRes
  public static final int recommended_text_ripple_bg = 2131231988;
  
  @DrawableRes
  @AnyRes
  public static final int red_dot_stroke_circle = 2131231989;
  
  @DrawableRes
  @AnyRes
  public static final int ripper_bg_bottom_select = 2131231990;
  
  @DrawableRes
  @AnyRes
  public static final int ripper_bg_public_select = 2131231991;
  
  @DrawableRes
  @AnyRes
  public static final int search_linear_divider = 2131231992;
  
  @DrawableRes
  @AnyRes
  public static final int selection_band_overlay = 2131231993;
  
  /**
   * The numbered suffixes 1 to 6 happen to track the values: selector_article_bg_font_color1 is
   * 2131231994 and color6 is 2131231999. To pick one by index, code needs an explicit array
   * listing these six fields; computing 2131231994 plus an index only holds while the listing
   * stays exactly as it is.
   */
  @DrawableRes
  @AnyRes
  public static final int selector_article_bg_font_color1 = 2131231994;
  
  @DrawableRes
  @AnyRes
  public static final int selector_article_bg_font_color2 = 2131231995;
  
  @DrawableRes
  @AnyRes
  public static final int selector_article_bg_font_color3 = 2131231996;
  
  @DrawableRes
  @AnyRes
  public static final int selector_article_bg_font_color4 = 2131231997;
  
  @DrawableRes
  @AnyRes
  public static final int selector_article_bg_font_color5 = 2131231998;
  
  @DrawableRes
  @AnyRes
  public static final int selector_article_bg_font_color6 = 2131231999;
  
  @DrawableRes
  @AnyRes
  public static final int selector_circle_checkbox = 2131232000;
  
  @DrawableRes
  @AnyRes
  public static final int selector_image_checkbox = 2131232001;
  
  @DrawableRes
  @AnyRes
  public static final int selector_toolbar_button_background = 2131232002;
  
  /**
   * For the same digit, the normal and press shapes are 6 apart here:
   * shape_article_bg_font_color_normal1 is 2131232003 and shape_article_bg_font_color_press1 is
   * 2131232009. That spacing comes only from where the names sort, so pairing them by adding 6
   * would break once any field is added between them.
   */
  @DrawableRes
  @AnyRes
  public static final int shape_article_bg_font_color_normal1 = 2131232003;
  
  @DrawableRes
  @AnyRes
  public static final int shape_article_bg_font_color_normal2 = 2131232004;
  
  @DrawableRes
  @AnyRes
  public static final int shape_article_bg_font_color_normal3 = 2131232005;
  
  @DrawableRes
  @AnyRes
  public static final int shape_article_bg_font_color_normal4 = 2131232006;
  
  @DrawableRes
  @AnyRes
  public static final int shape_article_bg_font_color_normal5 = 2131232007;
  
  @DrawableRes
  @AnyRes
  public static final int shape_article_bg_font_color_normal6 = 2131232008;
  
  @DrawableRes
  @AnyRes
  public static final int shape_article_bg_font_color_press1 = 2131232009;
  
  @DrawableRes
  @AnyRes
  public static final int shape_article_bg_font_color_press2 = 2131232010;
  
  @DrawableRes
  @AnyRes
  public static final int shape_article_bg_font_color_press3 = 2131232011;
  
  @DrawableRes
  @AnyRes
  public static final int shape_article_bg_font_color_press4 = 2131232012;
  
  @DrawableRes
  @AnyRes
  public static final int shape_article_bg_font_color_press5 = 2131232013;
  
  @DrawableRes
  @AnyRes
  public static final int shape_article_bg_font_color_press6 = 2131232014;
  
  @DrawableRes
  @AnyRes
  public static final int shape_bg_action = 2131232015;
  
  @DrawableRes
  @AnyRes
  public static final int shape_bg_add_user = 2131232016;
  
  @DrawableRes
  @AnyRes
  public static final int shape_bg_common_card = 2131232017;
  
  /**
   * shape_bg_common_card is 2131232017 and this field is 2131232019, so 2131232018 has no field.
   * The next field, shape_bg_my_circle_create_circle, skips 2131232021 the same way.
   */
  @DrawableRes
  @AnyRes
  public static final int shape_bg_image_article_disable = 2131232019;
  
  @DrawableRes
  @AnyRes
  public static final int shape_bg_image_article_normal = 2131232020;
  
  @DrawableRes
  @AnyRes
  public static final int shape_bg_my_circle_create_circle = 2131232022;
  
  @DrawableRes
  @AnyRes
  public static final int shape_bg_poll_option = 2131232023;
  
  @DrawableRes
  @AnyRes
  public static final int shape_bg_popular_gray = 2131232024;
  
  @DrawableRes
  @AnyRes
  public static final int shape_bg_popular_purple = 2131232025;
  
  @DrawableRes
  @AnyRes
  public static final int shape_bg_popular_red = 2131232026;
  
  @DrawableRes
  @AnyRes
  public static final int shape_bg_popular_yellow = 2131232027;
  
  @DrawableRes
  @AnyRes
  public static final int shape_snackbar_background = 2131232028;
  
  /**
   * shape_snackbar_background is 2131232028 and this field is 2131232030, so 2131232029 has no
   * field.
   */
  @DrawableRes
  @AnyRes
  public static final int shape_user_tag_bg = 2131232030;
  
  @DrawableRes
  @AnyRes
  public static final int small_tag_shape = 2131232031;
  
  /**
   * small_tag_shape is 2131232031 and this field is 2131232033, the last gap in the table.
   * Everything from here to the final field is consecutive.
   */
  @DrawableRes
  @AnyRes
  public static final int switch_loading = 2131232033;
  
  @DrawableRes
  @AnyRes
  public static final int switch_themed_checked_drawable = 2131232034;
  
  @DrawableRes
  @AnyRes
  public static final int switch_themed_loading_checked_background = 2131232035;
  
  @DrawableRes
  @AnyRes
  public static final int switch_themed_loading_unchecked_background = 2131232036;
  
  @DrawableRes
  @AnyRes
  public static final int switch_themed_unchecked_drawable = 2131232037;
  
  @DrawableRes
  @AnyRes
  public static final int test_custom_background = 2131232038;
  
  @DrawableRes
  @AnyRes
  public static final int test_level_drawable = 2131232039;
  
  @DrawableRes
  @AnyRes
  public static final int text_ripple_bg = 2131232040;
  
  /**
   * The toolbar_ fields cover 2131232041 through 2131232102 with no gap: 62 fields over 62
   * consecutive values. Like the other families, they follow name order.
   */
  @DrawableRes
  @AnyRes
  public static final int toolbar_4_corners_bg = 2131232041;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_4_corners_bg_actived = 2131232042;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_4_corners_bg_actived_press = 2131232043;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_4_corners_bg_normal = 2131232044;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_4_corners_bg_normal_press = 2131232045;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_align_center = 2131232046;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_align_center_actived = 2131232047;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_align_center_disable = 2131232048;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_align_center_normal = 2131232049;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_align_left = 2131232050;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_align_left_actived = 2131232051;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_align_left_disable = 2131232052;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_align_left_normal = 2131232053;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_align_right = 2131232054;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_align_right_actived = 2131232055;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_align_right_disable = 2131232056;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_align_right_normal = 2131232057;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_bold = 2131232058;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_bold_actived = 2131232059;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_bold_disable = 2131232060;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_bold_normal = 2131232061;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_corner_bg = 2131232062;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_corner_bg_actived = 2131232063;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_corner_bg_actived_press = 2131232064;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_corner_bg_normal = 2131232065;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_corner_bg_normal_press = 2131232066;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_digit = 2131232067;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_digital_actived = 2131232068;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_digital_disable = 2131232069;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_digital_normal = 2131232070;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_italic = 2131232071;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_italic_actived = 2131232072;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_italic_disable = 2131232073;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_italic_normal = 2131232074;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_left_corner_bg = 2131232075;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_left_corner_bg_actived = 2131232076;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_left_corner_bg_actived_press = 2131232077;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_left_corner_bg_normal = 2131232078;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_left_corner_bg_normal_press = 2131232079;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_mark = 2131232080;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_mark_actived = 2131232081;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_mark_disable = 2131232082;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_mark_normal = 2131232083;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_no_corner_bg = 2131232084;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_no_corner_bg_actived = 2131232085;
  
  /**
   * The _true variants are separate fields: toolbar_no_corner_bg_actived is 2131232085 and
   * toolbar_no_corner_bg_actived_true is 2131232086. Code must name whichever of the two it means.
   */
  @DrawableRes
  @AnyRes
  public static final int toolbar_no_corner_bg_actived_true = 2131232086;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_no_corner_bg_normal = 2131232087;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_no_corner_bg_normal_true = 2131232088;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_point = 2131232089;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_point_actived = 2131232090;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_point_disable = 2131232091;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_point_normal = 2131232092;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_right_corner_bg = 2131232093;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_right_corner_bg_actived = 2131232094;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_right_corner_bg_actived_press = 2131232095;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_right_corner_bg_normal = 2131232096;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_right_corner_bg_normal_press = 2131232097;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_top_bg = 2131232098;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_underline = 2131232099;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_underline_actived = 2131232100;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_underline_disable = 2131232101;
  
  @DrawableRes
  @AnyRes
  public static final int toolbar_underline_normal = 2131232102;
  
  /**
   * The two tooltip_frame_ fields are adjacent, 2131232103 and 2131232104, directly after the
   * toolbar_ run.
   */
  @DrawableRes
  @AnyRes
  public static final int tooltip_frame_dark = 2131232103;
  
  @DrawableRes
  @AnyRes
  public static final int tooltip_frame_light = 2131232104;
  
  @DrawableRes
  @AnyRes
  public static final int user_medals_divider = 2131232105;
  
  /**
   * The last literal field and the largest value in the class, 2131232106. It is 16251541 below
   * Integer.MAX_VALUE, and like every field here it is positive and never 0. A check such as id !=
   * 0 therefore separates any of these IDs from an int field that was never assigned.
   */
  @DrawableRes
  @AnyRes
  public static final int video_duration_background = 2131232106;
  
  // These two are assigned at class initialisation, so they are not compile-time constants.
  static {
    // Runs once, when the JVM initialises R$drawable, for example on the first read of either
    // blank final field. Reading a literal field from another class does not trigger it, because
    // such a reference to a constant variable is resolved at compile time and does not count as a
    // use that initialises the class.
    bg_default_image_place_holder = 2131231227;
    // Neither assignment depends on the other, so their order does not matter. Each blank final
    // field must be assigned exactly once on every path through this static initializer, or
    // compilation fails.
    bg_image_add = 2131231231;
  }
  
  /**
   * Private and empty, so no code outside this class can create an instance. Since every member is
   * static, there is nothing an instance could hold, and all access goes through R$drawable.name.
   */
  private R$drawable() {}
}
