/*
 * Holds integer identifiers for animation resources as public static final constants, so callers
 * refer to them by name, for example R$anim.abc_fade_in. Every value starts with 0x7f01, a prefix
 * that R$animator (0x7f02), R$array (0x7f03), R$bool (0x7f05), R$font (0x7f09), R$integer (0x7f0b)
 * and R$interpolator (0x7f0c) do not use, so an id from this class never equals one from those
 * classes. The fields are compile-time constants, so javac copies their values into every class
 * that reads them. Changing a value here without recompiling those callers leaves them holding the
 * old number.
 */
package com.ixlalor.community.search;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated, and it serves only as a namespace for the static ids below.
 */
public final class R$anim {
    
    /**
     * Values rise with the alphabetical order of the names, starting here at 0x7f010020 (decimal
     * 2130772000). The top bit is clear, so every id in this class is a positive int.
     */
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
    
    /**
     * The btn_checkbox_ and btn_radio_ entries form one unbroken run from 0x7f010031 to
     * 0x7f01003c, twelve ids in all.
     */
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
    
    /**
     * The five part_to_unselected and five selected_to_unselected entries take consecutive ids
     * from 0x7f010043 to 0x7f01004c. Code that needs a particular one must still name it rather
     * than add an offset to a neighbour, because the class does not guarantee that ids stay
     * adjacent.
     */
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
    
    /**
     * Some entries here name curves or end in _interpolator, yet they carry the 0x7f01 prefix
     * rather than the 0x7f0c range of R$interpolator, so they must be taken from this class.
     */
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
    
    /**
     * The design_, fragment_, interpolator_ and mtrl_ entries follow the same single alphabetical
     * ordering as the rest, running from 0x7f010070 to 0x7f010078, with no separate range for each
     * prefix.
     */
    public static final int design_bottom_sheet_slide_in = 0x7f010070;
    
    public static final int design_bottom_sheet_slide_out = 0x7f010071;
    
    public static final int design_snackbar_in = 0x7f010072;
    
    public static final int design_snackbar_out = 0x7f010073;
    
    public static final int fragment_fast_out_extra_slow_in = 0x7f010074;
    
    public static final int interpolator_panel = 0x7f010075;
    
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010076;
    
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010077;
    
    public static final int mtrl_card_lowers_interpolator = 0x7f010078;
    
    /**
     * The ids jump from 0x7f010078 straight to 0x7f01007d, so 0x7f010079 through 0x7f01007c have
     * no constant in this class. Treat ids as opaque handles and never derive one from its
     * neighbour.
     */
    public static final int oplus_rounded_corners_anim_close_slide_enter = 0x7f01007d;
    
    public static final int oplus_rounded_corners_anim_close_slide_exit = 0x7f01007e;
    
    public static final int oplus_rounded_corners_anim_open_slide_enter = 0x7f01007f;
    
    public static final int oplus_rounded_corners_anim_open_slide_exit = 0x7f010080;
    
    public static final int pop_from_bottom_anim_in = 0x7f010081;
    
    public static final int pop_from_bottom_anim_out = 0x7f010082;
    
    private R$anim() {
    }
}
