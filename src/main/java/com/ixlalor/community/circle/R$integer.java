/*
 * Holds named int identifiers for integer resources. Each constant is a lookup key rather than the
 * number it names: m3_sys_motion_duration_100 holds 2131427380, not 100, and the integer itself
 * comes from an integer resource lookup. The class keeps no state and cannot be instantiated, so
 * callers only read these fields.
 */
package com.ixlalor.community.circle;

public final class R$integer {
  /**
   * Values start at 2131427328 and rise by one per field through 2131427361 at
   * date_picker_mode_material, the 34th field.
   */
  public static final int abc_config_activityDefaultDur = 2131427328;

  public static final int abc_config_activityShortDur = 2131427329;

  public static final int app_bar_elevation_anim_duration = 2131427330;

  public static final int bottom_sheet_slide_duration = 2131427331;

  public static final int cancel_button_image_alpha = 2131427332;

  public static final int color_edit_text_line_height = 2131427333;

  public static final int config_navAnimTime = 2131427334;

  public static final int config_tooltipAnimTime = 2131427335;

  /**
   * Fields are ordered by character code, so names with capital letters such as
   * couiAppBarElevationAnimDuration and couiFifthIdentifier come before
   * coui_animation_time_flashing, because capitals sort ahead of the underscore.
   */
  public static final int couiAppBarElevationAnimDuration = 2131427336;

  public static final int couiFifthIdentifier = 2131427337;

  public static final int couiFirstIdentifier = 2131427338;

  public static final int couiFourthIdentifier = 2131427339;

  public static final int couiSecondIdentifier = 2131427340;

  public static final int couiSixthIdentifier = 2131427341;

  public static final int couiThirdIdentifier = 2131427342;

  public static final int coui_animation_time_flashing = 2131427343;

  public static final int coui_animation_time_loop = 2131427344;

  public static final int coui_animation_time_moment = 2131427345;

  public static final int coui_animation_time_move = 2131427346;

  public static final int coui_animation_time_move_fast = 2131427347;

  public static final int coui_animation_time_move_slow = 2131427348;

  public static final int coui_animation_time_move_veryfast = 2131427349;

  public static final int coui_animation_time_move_veryslow = 2131427350;

  /**
   * The digits in coui_control_time_325 and coui_control_time_600 are part of the names only; the
   * constants hold 2131427351 and 2131427352.
   */
  public static final int coui_control_time_325 = 2131427351;

  public static final int coui_control_time_600 = 2131427352;

  public static final int coui_date_picker_mode = 2131427353;

  public static final int coui_floating_button_item_label_label_text_max_line = 2131427354;

  public static final int coui_keyboard_type_security = 2131427355;

  public static final int coui_keyboard_type_unlock = 2131427356;

  public static final int coui_snack_bar_action_text_max_lines = 2131427357;

  public static final int coui_touchsearch_popupwin_default_top_mincoordinate = 2131427358;

  public static final int date_picker_header_max_lines_material = 2131427359;

  /**
   * date_picker_mode, coui_date_picker_mode and date_picker_mode_material are three distinct
   * resources (2131427360, 2131427353 and 2131427361), so swapping one name for another reads a
   * different value.
   */
  public static final int date_picker_mode = 2131427360;

  public static final int date_picker_mode_material = 2131427361;

  /**
   * The run jumps from 2131427361 to 2131427363, skipping one value, so identifiers here cannot be
   * found by counting fields from the start.
   */
  public static final int design_snackbar_text_max_lines = 2131427363;

  public static final int design_tab_indicator_anim_duration_ms = 2131427364;

  public static final int exo_media_button_opacity_percentage_disabled = 2131427365;

  public static final int exo_media_button_opacity_percentage_enabled = 2131427366;

  public static final int gallery_column_count = 2131427367;

  public static final int hide_password_duration = 2131427368;

  public static final int inner_responsive_ui_column_12 = 2131427369;

  public static final int inner_responsive_ui_column_2 = 2131427370;

  public static final int inner_responsive_ui_column_4 = 2131427371;

  public static final int inner_responsive_ui_column_8 = 2131427372;

  public static final int inner_responsive_ui_extend_hierarchy_parent_width_300 = 2131427373;

  public static final int inner_responsive_ui_extend_hierarchy_parent_width_360 = 2131427374;

  public static final int m3_btn_anim_delay_ms = 2131427375;

  public static final int m3_btn_anim_duration_ms = 2131427376;

  public static final int m3_card_anim_delay_ms = 2131427377;

  public static final int m3_card_anim_duration_ms = 2131427378;

  public static final int m3_chip_anim_duration = 2131427379;

  /**
   * The m3_sys_motion_duration_ fields are sorted by name as text, not by the number in the name,
   * so duration_1000 (2131427381) sits between duration_100 (2131427380) and duration_150
   * (2131427382), and duration_50 comes after duration_450.
   */
  public static final int m3_sys_motion_duration_100 = 2131427380;

  public static final int m3_sys_motion_duration_1000 = 2131427381;

  public static final int m3_sys_motion_duration_150 = 2131427382;

  public static final int m3_sys_motion_duration_200 = 2131427383;

  public static final int m3_sys_motion_duration_250 = 2131427384;

  public static final int m3_sys_motion_duration_300 = 2131427385;

  public static final int m3_sys_motion_duration_350 = 2131427386;

  public static final int m3_sys_motion_duration_400 = 2131427387;

  public static final int m3_sys_motion_duration_450 = 2131427388;

  public static final int m3_sys_motion_duration_50 = 2131427389;

  public static final int m3_sys_motion_duration_500 = 2131427390;

  public static final int m3_sys_motion_duration_550 = 2131427391;

  public static final int m3_sys_motion_duration_600 = 2131427392;

  public static final int m3_sys_motion_duration_700 = 2131427393;

  public static final int m3_sys_motion_duration_800 = 2131427394;

  public static final int m3_sys_motion_duration_900 = 2131427395;

  public static final int m3_sys_motion_path = 2131427396;

  public static final int material_motion_duration_long_1 = 2131427397;

  public static final int material_motion_duration_long_2 = 2131427398;

  public static final int material_motion_duration_medium_1 = 2131427399;

  public static final int material_motion_duration_medium_2 = 2131427400;

  public static final int material_motion_duration_short_1 = 2131427401;

  public static final int material_motion_duration_short_2 = 2131427402;

  public static final int material_motion_path = 2131427403;

  public static final int max_text = 2131427404;

  public static final int mtrl_badge_max_character_count = 2131427405;

  public static final int mtrl_btn_anim_delay_ms = 2131427406;

  public static final int mtrl_btn_anim_duration_ms = 2131427407;

  public static final int mtrl_calendar_header_orientation = 2131427408;

  public static final int mtrl_calendar_selection_text_lines = 2131427409;

  public static final int mtrl_calendar_year_selector_span = 2131427410;

  public static final int mtrl_card_anim_delay_ms = 2131427411;

  public static final int mtrl_card_anim_duration_ms = 2131427412;

  public static final int mtrl_chip_anim_duration = 2131427413;

  public static final int mtrl_tab_indicator_anim_duration_ms = 2131427414;

  /**
   * mtrl_view_gone, mtrl_view_invisible and mtrl_view_visible hold resource identifiers 2131427415
   * to 2131427417, not visibility values, so they must be resolved before being used as one.
   */
  public static final int mtrl_view_gone = 2131427415;

  public static final int mtrl_view_invisible = 2131427416;

  public static final int mtrl_view_visible = 2131427417;

  /**
   * The run jumps again, from 2131427417 to 2131427420, skipping two values before the last nine
   * fields.
   */
  public static final int responsive_ui_column_count = 2131427420;

  public static final int responsive_ui_extend_hierarchy_child_weight = 2131427421;

  public static final int responsive_ui_extend_hierarchy_parent_weight = 2131427422;

  public static final int show_password_duration = 2131427423;

  public static final int status_bar_notification_info_maxnum = 2131427424;

  /**
   * support_abc_config_activityDefaultDur and support_abc_config_activityShortDur are resources
   * separate from abc_config_activityDefaultDur and abc_config_activityShortDur at the top
   * (2131427328 and 2131427329), each with its own identifier.
   */
  public static final int support_abc_config_activityDefaultDur = 2131427425;

  public static final int support_abc_config_activityShortDur = 2131427426;

  public static final int time_picker_mode = 2131427427;

  public static final int time_picker_mode_material = 2131427428;

  /**
   * The private constructor blocks instantiation.
   */
  private R$integer() {}
}
