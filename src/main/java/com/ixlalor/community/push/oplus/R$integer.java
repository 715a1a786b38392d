/*
 * Lists int IDs for integer resources, all with the upper half 0x7f0b, that code passes to calls
 * such as Resources.getInteger to read the actual number. A field's value is only an identifier:
 * the number it leads to is stored in the resources, not here. Because the IDs are compile-time
 * constants and are inlined wherever they are used, callers must be recompiled after any change to
 * this file.
 */
package com.ixlalor.community.push.oplus;

public final class R$integer {
  /**
   * IDs rise down the list but not always by one: 0x7f0b0004 is followed by 0x7f0b0007, and
   * 0x7f0b0024 by 0x7f0b0028. Take every ID from its field, never from a neighbour plus an offset.
   */
  public static final int abc_config_activityDefaultDur = 0x7f0b0000;
  public static final int abc_config_activityShortDur = 0x7f0b0001;
  public static final int app_bar_elevation_anim_duration = 0x7f0b0002;
  public static final int bottom_sheet_slide_duration = 0x7f0b0003;
  public static final int cancel_button_image_alpha = 0x7f0b0004;
  public static final int config_tooltipAnimTime = 0x7f0b0007;
  public static final int couiAppBarElevationAnimDuration = 0x7f0b0008;
  /**
   * The six Identifier fields are listed in the order of their names as strings, and the IDs
   * follow that listing. So the First one gets 0x7f0b000a, while the Fifth, listed before it, gets
   * the smaller 0x7f0b0009. Do not use the ordinal word in a name to rank these IDs.
   */
  public static final int couiFifthIdentifier = 0x7f0b0009;
  public static final int couiFirstIdentifier = 0x7f0b000a;
  public static final int couiFourthIdentifier = 0x7f0b000b;
  public static final int couiSecondIdentifier = 0x7f0b000c;
  public static final int couiSixthIdentifier = 0x7f0b000d;
  public static final int couiThirdIdentifier = 0x7f0b000e;
  public static final int coui_animation_time_flashing = 0x7f0b000f;
  public static final int coui_animation_time_loop = 0x7f0b0010;
  public static final int coui_animation_time_moment = 0x7f0b0011;
  public static final int coui_animation_time_move = 0x7f0b0012;
  public static final int coui_animation_time_move_fast = 0x7f0b0013;
  public static final int coui_animation_time_move_slow = 0x7f0b0014;
  public static final int coui_animation_time_move_veryfast = 0x7f0b0015;
  public static final int coui_animation_time_move_veryslow = 0x7f0b0016;
  /**
   * The number in a name such as this one is only part of the identifier. The field holds the ID
   * 0x7f0b0017, and whatever value the resource has must be read at run time.
   */
  public static final int coui_control_time_325 = 0x7f0b0017;
  public static final int coui_control_time_600 = 0x7f0b0018;
  public static final int coui_date_picker_mode = 0x7f0b0019;
  public static final int coui_floating_button_item_label_label_text_max_line = 0x7f0b001a;
  public static final int coui_keyboard_type_security = 0x7f0b001b;
  public static final int coui_keyboard_type_unlock = 0x7f0b001c;
  public static final int coui_snack_bar_action_text_max_lines = 0x7f0b001d;
  public static final int coui_touchsearch_popupwin_default_top_mincoordinate = 0x7f0b001e;
  public static final int date_picker_header_max_lines_material = 0x7f0b001f;
  public static final int date_picker_mode = 0x7f0b0020;
  public static final int date_picker_mode_material = 0x7f0b0021;
  public static final int design_snackbar_text_max_lines = 0x7f0b0023;
  public static final int design_tab_indicator_anim_duration_ms = 0x7f0b0024;
  public static final int hide_password_duration = 0x7f0b0028;
  public static final int inner_responsive_ui_column_12 = 0x7f0b0029;
  public static final int inner_responsive_ui_column_2 = 0x7f0b002a;
  public static final int inner_responsive_ui_column_4 = 0x7f0b002b;
  public static final int inner_responsive_ui_column_8 = 0x7f0b002c;
  public static final int inner_responsive_ui_extend_hierarchy_parent_width_300 = 0x7f0b002d;
  public static final int inner_responsive_ui_extend_hierarchy_parent_width_360 = 0x7f0b002e;
  public static final int m3_btn_anim_delay_ms = 0x7f0b002f;
  public static final int m3_btn_anim_duration_ms = 0x7f0b0030;
  public static final int m3_card_anim_delay_ms = 0x7f0b0031;
  public static final int m3_card_anim_duration_ms = 0x7f0b0032;
  public static final int m3_chip_anim_duration = 0x7f0b0033;
  /**
   * In this run the names sort as strings, so the 1000 entry (0x7f0b0035) comes right after the
   * 100 entry (0x7f0b0034) and before the 150 entry. The IDs follow that listing and not the size
   * of the numbers in the names.
   */
  public static final int m3_sys_motion_duration_100 = 0x7f0b0034;
  public static final int m3_sys_motion_duration_1000 = 0x7f0b0035;
  public static final int m3_sys_motion_duration_150 = 0x7f0b0036;
  public static final int m3_sys_motion_duration_200 = 0x7f0b0037;
  public static final int m3_sys_motion_duration_250 = 0x7f0b0038;
  public static final int m3_sys_motion_duration_300 = 0x7f0b0039;
  public static final int m3_sys_motion_duration_350 = 0x7f0b003a;
  public static final int m3_sys_motion_duration_400 = 0x7f0b003b;
  public static final int m3_sys_motion_duration_450 = 0x7f0b003c;
  public static final int m3_sys_motion_duration_50 = 0x7f0b003d;
  public static final int m3_sys_motion_duration_500 = 0x7f0b003e;
  public static final int m3_sys_motion_duration_550 = 0x7f0b003f;
  public static final int m3_sys_motion_duration_600 = 0x7f0b0040;
  public static final int m3_sys_motion_duration_700 = 0x7f0b0041;
  public static final int m3_sys_motion_duration_800 = 0x7f0b0042;
  public static final int m3_sys_motion_duration_900 = 0x7f0b0043;
  public static final int m3_sys_motion_path = 0x7f0b0044;
  public static final int material_motion_duration_long_1 = 0x7f0b0045;
  public static final int material_motion_duration_long_2 = 0x7f0b0046;
  public static final int material_motion_duration_medium_1 = 0x7f0b0047;
  public static final int material_motion_duration_medium_2 = 0x7f0b0048;
  public static final int material_motion_duration_short_1 = 0x7f0b0049;
  public static final int material_motion_duration_short_2 = 0x7f0b004a;
  public static final int material_motion_path = 0x7f0b004b;
  public static final int mtrl_badge_max_character_count = 0x7f0b004d;
  public static final int mtrl_btn_anim_delay_ms = 0x7f0b004e;
  public static final int mtrl_btn_anim_duration_ms = 0x7f0b004f;
  public static final int mtrl_calendar_header_orientation = 0x7f0b0050;
  public static final int mtrl_calendar_selection_text_lines = 0x7f0b0051;
  public static final int mtrl_calendar_year_selector_span = 0x7f0b0052;
  public static final int mtrl_card_anim_delay_ms = 0x7f0b0053;
  public static final int mtrl_card_anim_duration_ms = 0x7f0b0054;
  public static final int mtrl_chip_anim_duration = 0x7f0b0055;
  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0b0056;
  /**
   * These three fields are IDs of integer resources, not the platform's View.GONE, View.INVISIBLE
   * and View.VISIBLE values. Passing one straight to setVisibility would pass the ID itself, so
   * read the value with getInteger first.
   */
  public static final int mtrl_view_gone = 0x7f0b0057;
  public static final int mtrl_view_invisible = 0x7f0b0058;
  public static final int mtrl_view_visible = 0x7f0b0059;
  /**
   * As with every field here, the count is not stored in this class. The ID 0x7f0b005c has to be
   * resolved against the resources, which may give different numbers in different configurations.
   */
  public static final int responsive_ui_column_count = 0x7f0b005c;
  public static final int responsive_ui_extend_hierarchy_child_weight = 0x7f0b005d;
  public static final int responsive_ui_extend_hierarchy_parent_weight = 0x7f0b005e;
  public static final int show_password_duration = 0x7f0b005f;
  public static final int status_bar_notification_info_maxnum = 0x7f0b0060;
  public static final int support_abc_config_activityDefaultDur = 0x7f0b0061;
  public static final int support_abc_config_activityShortDur = 0x7f0b0062;
  public static final int time_picker_mode = 0x7f0b0063;
  public static final int time_picker_mode_material = 0x7f0b0064;

  /**
   * Private and empty, so the class cannot be instantiated from outside.
   */
  private R$integer() {}
}
