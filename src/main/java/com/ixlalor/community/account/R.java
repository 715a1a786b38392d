package com.ixlalor.community.account;

public final class R
{

    private R()
    {
    }

    public static final class anim
    {

        public static final int abc_fade_in = 0x7f010020;
        public static final int abc_fade_out = 0x7f010021;
        public static final int abc_grow_fade_in_from_bottom = 0x7f010022;
        public static final int abc_popup_enter = 0x7f010023;
        public static final int abc_popup_exit = 0x7f010024;
        public static final int abc_shrink_fade_out_from_bottom = 0x7f010025;
        public static final int abc_slide_in_bottom = 0x7f010026;
        public static final int abc_slide_in_top = 0x7f010027;
        public static final int abc_slide_out_bottom = 0x7f010028;
        public static final int abc_slide_out_top = 0x7f010029;
        public static final int abc_tooltip_enter = 0x7f01002a;
        public static final int abc_tooltip_exit = 0x7f01002b;
        public static final int android_alert_dialog_enter = 0x7f01002c;
        public static final int android_alert_dialog_exit = 0x7f01002d;
        public static final int android_decelerate_quint = 0x7f01002e;
        public static final int android_grow_fade_in = 0x7f01002f;
        public static final int android_shrink_fade_out = 0x7f010030;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010031;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010032;
        public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010033;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010034;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010035;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010036;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010037;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010038;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010039;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01003a;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01003b;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01003c;
        public static final int coui_activity_close_slide = 0x7f01003d;
        public static final int coui_activity_open_slide = 0x7f01003e;
        public static final int coui_bottom_dialog_enter = 0x7f01003f;
        public static final int coui_bottom_dialog_exit = 0x7f010040;
        public static final int coui_center_dialog_enter = 0x7f010041;
        public static final int coui_center_dialog_exit = 0x7f010042;
        public static final int coui_checkbox_part_to_unselected_animator1 = 0x7f010043;
        public static final int coui_checkbox_part_to_unselected_animator2 = 0x7f010044;
        public static final int coui_checkbox_part_to_unselected_animator3 = 0x7f010045;
        public static final int coui_checkbox_part_to_unselected_animator4 = 0x7f010046;
        public static final int coui_checkbox_part_to_unselected_animator5 = 0x7f010047;
        public static final int coui_checkbox_selected_to_unselected_animator1 = 0x7f010048;
        public static final int coui_checkbox_selected_to_unselected_animator2 = 0x7f010049;
        public static final int coui_checkbox_selected_to_unselected_animator3 = 0x7f01004a;
        public static final int coui_checkbox_selected_to_unselected_animator4 = 0x7f01004b;
        public static final int coui_checkbox_selected_to_unselected_animator5 = 0x7f01004c;
        public static final int coui_close_slide_enter = 0x7f01004d;
        public static final int coui_close_slide_enter_alpha_interpolator = 0x7f01004e;
        public static final int coui_close_slide_enter_translate_interpolator = 0x7f01004f;
        public static final int coui_close_slide_exit = 0x7f010050;
        public static final int coui_close_slide_exit_alpha_interpolator = 0x7f010051;
        public static final int coui_close_slide_exit_translate_interpolator = 0x7f010052;
        public static final int coui_curve_ease = 0x7f010053;
        public static final int coui_curve_opacity_inout = 0x7f010054;
        public static final int coui_date_picker_fade_in_material = 0x7f010055;
        public static final int coui_date_picker_fade_out_material = 0x7f010056;
        public static final int coui_decelerate_cubic = 0x7f010057;
        public static final int coui_fade_in_fast = 0x7f010058;
        public static final int coui_fade_out_fast = 0x7f010059;
        public static final int coui_grow_fade_in_from_bottom = 0x7f01005a;
        public static final int coui_open_slide_alpha_interpolator = 0x7f01005b;
        public static final int coui_open_slide_enter = 0x7f01005c;
        public static final int coui_open_slide_enter_translate_interpolator = 0x7f01005d;
        public static final int coui_open_slide_exit = 0x7f01005e;
        public static final int coui_open_slide_exit_translate_interpolator = 0x7f01005f;
        public static final int coui_open_slide_translate_interpolator = 0x7f010060;
        public static final int coui_push_down_exit = 0x7f010061;
        public static final int coui_push_down_exit_activitydialog = 0x7f010062;
        public static final int coui_push_down_interpolator = 0x7f010063;
        public static final int coui_push_up_enter_activitydialog = 0x7f010064;
        public static final int coui_push_up_interpolator = 0x7f010065;
        public static final int coui_shrink_fade_out_from_bottom = 0x7f010066;
        public static final int coui_slide_interpolator = 0x7f010067;
        public static final int coui_task_close_slide_enter = 0x7f010068;
        public static final int coui_task_close_slide_exit = 0x7f010069;
        public static final int coui_task_open_slide_enter = 0x7f01006a;
        public static final int coui_task_open_slide_exit = 0x7f01006b;
        public static final int coui_task_scale_down = 0x7f01006c;
        public static final int coui_task_scale_up = 0x7f01006d;
        public static final int coui_task_slide = 0x7f01006e;
        public static final int coui_zoom_fade_enter = 0x7f01006f;
        public static final int design_bottom_sheet_slide_in = 0x7f010070;
        public static final int design_bottom_sheet_slide_out = 0x7f010071;
        public static final int design_snackbar_in = 0x7f010072;
        public static final int design_snackbar_out = 0x7f010073;
        public static final int fragment_fast_out_extra_slow_in = 0x7f010074;
        public static final int interpolator_panel = 0x7f010075;
        public static final int mtrl_bottom_sheet_slide_in = 0x7f010076;
        public static final int mtrl_bottom_sheet_slide_out = 0x7f010077;
        public static final int mtrl_card_lowers_interpolator = 0x7f010078;
        public static final int oplus_rounded_corners_anim_close_slide_enter = 0x7f01007d;
        public static final int oplus_rounded_corners_anim_close_slide_exit = 0x7f01007e;
        public static final int oplus_rounded_corners_anim_open_slide_enter = 0x7f01007f;
        public static final int oplus_rounded_corners_anim_open_slide_exit = 0x7f010080;

        private anim()
        {
        }

    }

    public static final class animator
    {
        public static final int design_appbar_state_list_animator = 0x7f020000;
        public static final int design_fab_hide_motion_spec = 0x7f020001;
        public static final int design_fab_show_motion_spec = 0x7f020002;
        public static final int fragment_close_enter = 0x7f020003;
        public static final int fragment_close_exit = 0x7f020004;
        public static final int fragment_fade_enter = 0x7f020005;
        public static final int fragment_fade_exit = 0x7f020006;
        public static final int fragment_open_enter = 0x7f020007;
        public static final int fragment_open_exit = 0x7f020008;
        public static final int linear_indeterminate_line1_head_interpolator = 0x7f020009;
        public static final int linear_indeterminate_line1_tail_interpolator = 0x7f02000a;
        public static final int linear_indeterminate_line2_head_interpolator = 0x7f02000b;
        public static final int linear_indeterminate_line2_tail_interpolator = 0x7f02000c;
        public static final int m3_btn_elevated_btn_state_list_anim = 0x7f02000d;
        public static final int m3_btn_state_list_anim = 0x7f02000e;
        public static final int m3_card_elevated_state_list_anim = 0x7f02000f;
        public static final int m3_card_state_list_anim = 0x7f020010;
        public static final int m3_chip_state_list_anim = 0x7f020011;
        public static final int m3_elevated_chip_state_list_anim = 0x7f020012;
        public static final int mtrl_btn_state_list_anim = 0x7f020013;
        public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020014;
        public static final int mtrl_card_state_list_anim = 0x7f020015;
        public static final int mtrl_chip_state_list_anim = 0x7f020016;
        public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020017;
        public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020018;
        public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020019;
        public static final int mtrl_extended_fab_show_motion_spec = 0x7f02001a;
        public static final int mtrl_extended_fab_state_list_animator = 0x7f02001b;
        public static final int mtrl_fab_hide_motion_spec = 0x7f02001c;
        public static final int mtrl_fab_show_motion_spec = 0x7f02001d;
        public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02001e;
        public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f02001f;

        private animator()
        {
        }
    }

    public static final class array
    {
        public static final int circle_plaza_tab_names = 0x7f030000;
        public static final int coui_lunar_day_translate = 0x7f030001;
        public static final int coui_lunar_mounth = 0x7f030002;
        public static final int coui_lunar_year_translate = 0x7f030003;
        public static final int coui_number_keyboard_letters = 0x7f030004;
        public static final int coui_security_numeric_keyboard_special_symbol = 0x7f030005;
        public static final int coui_solor_mounth = 0x7f030006;
        public static final int coui_theme_arrays_first = 0x7f030007;
        public static final int coui_theme_arrays_first_compat = 0x7f030008;
        public static final int coui_theme_arrays_fourth = 0x7f030009;
        public static final int coui_theme_arrays_fourth_compat = 0x7f03000a;
        public static final int coui_theme_arrays_second = 0x7f03000b;
        public static final int coui_theme_arrays_second_compat = 0x7f03000c;
        public static final int coui_theme_arrays_single = 0x7f03000d;
        public static final int coui_theme_arrays_single_compat = 0x7f03000e;
        public static final int coui_theme_arrays_third = 0x7f03000f;
        public static final int coui_theme_arrays_third_compat = 0x7f030010;
        public static final int coui_time_picker_ampm = 0x7f030011;
        public static final int email_dialog_items = 0x7f030012;
        public static final int home_publisher_dialog = 0x7f030016;
        public static final int image_dialog = 0x7f030017;
        public static final int normal_touchsearch_keys = 0x7f030018;
        public static final int op_lunar_month_translate = 0x7f030019;
        public static final int phone_dialog_items = 0x7f03001a;
        public static final int poll_end_times = 0x7f03001b;
        public static final int publisher_article_medias = 0x7f03001c;
        public static final int publisher_article_videos = 0x7f03001d;
        public static final int special_touchsearch_keys = 0x7f030020;
        public static final int union_touchsearch_keys = 0x7f030021;
        public static final int web_dialog_items = 0x7f030022;

        private array()
        {
        }
    }

    public static final class bool
    {
        public static final int abc_action_bar_embed_tabs = 0x7f050000;
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
        public static final int config_materialPreferenceIconSpaceReserved = 0x7f050002;
        public static final int coui_button_anim_enable = 0x7f050003;
        public static final int coui_config_actionMenuItemAllCaps = 0x7f050004;
        public static final int coui_support_elegant_text_height = 0x7f050005;
        public static final int coui_switch_theme_enable = 0x7f050006;
        public static final int enable_system_alarm_service_default = 0x7f050007;
        public static final int enable_system_foreground_service_default = 0x7f050008;
        public static final int enable_system_job_service_default = 0x7f050009;
        public static final int is_coui_bottom_sheet_dialog_in_big_screen = 0x7f05000a;
        public static final int is_coui_bottom_sheet_ime_adjust_in_constraint_layout = 0x7f05000b;
        public static final int is_dialog_preference_immersive = 0x7f05000c;
        public static final int is_ignore_nav_height_in_panel_ime_adjust = 0x7f05000d;
        public static final int is_seek_bar_support_progress_highlight = 0x7f05000e;
        public static final int is_support_compat = 0x7f05000f;
        public static final int list_status_white_enabled = 0x7f050010;
        public static final int mtrl_btn_textappearance_all_caps = 0x7f050011;
        public static final int workmanager_test_configuration = 0x7f050012;

        private bool()
        {
        }
    }

    public static final class integer
    {
        public static final int abc_config_activityDefaultDur = 0x7f0b0000;
        public static final int abc_config_activityShortDur = 0x7f0b0001;
        public static final int app_bar_elevation_anim_duration = 0x7f0b0002;
        public static final int bottom_sheet_slide_duration = 0x7f0b0003;
        public static final int cancel_button_image_alpha = 0x7f0b0004;
        public static final int config_tooltipAnimTime = 0x7f0b0007;
        public static final int couiAppBarElevationAnimDuration = 0x7f0b0008;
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
        public static final int mtrl_view_gone = 0x7f0b0057;
        public static final int mtrl_view_invisible = 0x7f0b0058;
        public static final int mtrl_view_visible = 0x7f0b0059;
        public static final int responsive_ui_column_count = 0x7f0b005c;
        public static final int responsive_ui_extend_hierarchy_child_weight = 0x7f0b005d;
        public static final int responsive_ui_extend_hierarchy_parent_weight = 0x7f0b005e;
        public static final int show_password_duration = 0x7f0b005f;
        public static final int status_bar_notification_info_maxnum = 0x7f0b0060;
        public static final int support_abc_config_activityDefaultDur = 0x7f0b0061;
        public static final int support_abc_config_activityShortDur = 0x7f0b0062;
        public static final int time_picker_mode = 0x7f0b0063;
        public static final int time_picker_mode_material = 0x7f0b0064;

        private integer()
        {
        }
    }

    public static final class interpolator
    {
        public static final int accelerate_quad = 0x7f0c0000;
        public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0c0001;
        public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0c0002;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0c0003;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0c0004;
        public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0c0005;
        public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0c0006;
        public static final int decelerate_quad = 0x7f0c0007;
        public static final int fast_out_slow_in = 0x7f0c0008;
        public static final int mtrl_fast_out_linear_in = 0x7f0c0009;
        public static final int mtrl_fast_out_slow_in = 0x7f0c000a;
        public static final int mtrl_linear = 0x7f0c000b;
        public static final int mtrl_linear_out_slow_in = 0x7f0c000c;

        private interpolator()
        {
        }

    }

}
