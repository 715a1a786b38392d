/*
 * Holds integer handles for boolean resources, numbered 0x7f050000 through 0x7f050012 with no
 * value skipped, one per field. Each flag is read with Resources.getBoolean. The int itself is not
 * the true or false setting, so testing it against zero says nothing about the flag.
 */
package com.ixlalor.community.push;

public final class R$bool {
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
        /**
         * This is the highest handle, 0x7f050012, the 19th consecutive value counting from
         * 0x7f050000.
         */
        public static final int workmanager_test_configuration = 0x7f050012;

        private R$bool() {}
}
