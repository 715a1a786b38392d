/*
 * Lists the integer ids of property-animator resources, which callers hand to AnimatorInflater
 * together with a Context to build Animator or StateListAnimator objects; the class holds
 * constants only.
 */
package coui.support.appcompat;

public final class R$animator {
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec = 2130837505;
    public static final int design_fab_show_motion_spec = 2130837506;
    /**
     * The run breaks after 2130837506 and resumes here at 2130837513, then breaks again before
     * 2130837523, so ids are not consecutive across the class.
     */
    public static final int linear_indeterminate_line1_head_interpolator = 2130837513;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837514;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837515;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837516;
    public static final int mtrl_btn_state_list_anim = 2130837523;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837524;
    public static final int mtrl_card_state_list_anim = 2130837525;
    public static final int mtrl_chip_state_list_anim = 2130837526;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837527;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837528;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837529;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837530;
    public static final int mtrl_extended_fab_state_list_animator = 2130837531;
    public static final int mtrl_fab_hide_motion_spec = 2130837532;
    public static final int mtrl_fab_show_motion_spec = 2130837533;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837534;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837535;

    /**
     * Private so the constant holder cannot be instantiated.
     */
    private R$animator() {}
}
