/*
 * Gives the integer ids of array resources, which callers resolve through Resources with a getter
 * matching the array's element type, such as getStringArray or obtainTypedArray.
 */
package coui.support.appcompat;

public final class R$array {
    public static final int coui_lunar_day_translate = 2130903041;
    public static final int coui_lunar_mounth = 2130903042;
    public static final int coui_lunar_year_translate = 2130903043;
    public static final int coui_number_keyboard_letters = 2130903044;
    public static final int coui_security_numeric_keyboard_special_symbol = 2130903045;
    public static final int coui_solor_mounth = 2130903046;
    /**
     * The theme array ids come in pairs, each plain name followed one higher by its _compat twin;
     * for example, 2130903047 is followed by 2130903048.
     */
    public static final int coui_theme_arrays_first = 2130903047;
    public static final int coui_theme_arrays_first_compat = 2130903048;
    public static final int coui_theme_arrays_fourth = 2130903049;
    public static final int coui_theme_arrays_fourth_compat = 2130903050;
    public static final int coui_theme_arrays_second = 2130903051;
    public static final int coui_theme_arrays_second_compat = 2130903052;
    public static final int coui_theme_arrays_single = 2130903053;
    public static final int coui_theme_arrays_single_compat = 2130903054;
    public static final int coui_theme_arrays_third = 2130903055;
    public static final int coui_theme_arrays_third_compat = 2130903056;
    public static final int coui_time_picker_ampm = 2130903057;
    /**
     * After 2130903057 the values jump to 2130903064, so positions in this list do not predict
     * ids.
     */
    public static final int normal_touchsearch_keys = 2130903064;
    public static final int op_lunar_month_translate = 2130903065;
    public static final int special_touchsearch_keys = 2130903072;
    public static final int union_touchsearch_keys = 2130903073;

    private R$array() {}
}
