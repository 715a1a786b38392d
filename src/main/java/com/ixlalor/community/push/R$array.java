/*
 * Holds integer handles for array resources in the 0x7f03 range, one static final int per resource
 * and no methods. A handle is passed to Resources.getStringArray, getIntArray or obtainTypedArray
 * to fetch the array. The field value is only the handle, not the array's length or contents.
 */
package com.ixlalor.community.push;

public final class R$array {
        /**
         * circle_plaza_tab_names has the lowest value, 0x7f030000, and the others rise in name
         * order up to web_dialog_items at 0x7f030022.
         */
        public static final int circle_plaza_tab_names = 0x7f030000;

        public static final int coui_lunar_day_translate = 0x7f030001;
        public static final int coui_lunar_mounth = 0x7f030002;
        public static final int coui_lunar_year_translate = 0x7f030003;
        public static final int coui_number_keyboard_letters = 0x7f030004;
        public static final int coui_security_numeric_keyboard_special_symbol = 0x7f030005;
        /**
         * Names such as coui_lunar_mounth and coui_solor_mounth are used exactly as spelled, and
         * code must match them exactly to compile.
         */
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

        /**
         * Private and empty, so no instance exists and the handles are read statically.
         */
        private R$array() {}
}
