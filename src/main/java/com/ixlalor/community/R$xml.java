/*
 * Holds int identifier constants, one per named XML resource, read statically because the class
 * cannot be instantiated.
 */
package com.ixlalor.community;

public final class R$xml {
    /**
     * Private and empty so no instance can be created; every member is a static constant.
     */
    private R$xml() {
    }

    /**
     * Values run consecutively from 2132213760, each one more than the line above, so the fifteen
     * names map to distinct ids 2132213760 through 2132213774.
     */
    public static final int circle_plaza_header_scene = 2132213760;
    public static final int coui_password_kbd_numeric = 2132213761;
    public static final int coui_password_kbd_qwerty = 2132213762;
    public static final int coui_password_kbd_special_symbols = 2132213763;
    public static final int coui_password_kbd_symbols = 2132213764;
    public static final int edit_profile_preferences = 2132213765;
    public static final int jz_network_security_config = 2132213766;
    public static final int notification_settings_preferences = 2132213767;
    public static final int provider_paths = 2132213768;
    public static final int settings_preferences = 2132213769;
    public static final int standalone_badge = 2132213770;
    public static final int standalone_badge_gravity_bottom_end = 2132213771;
    public static final int standalone_badge_gravity_bottom_start = 2132213772;
    public static final int standalone_badge_gravity_top_start = 2132213773;
    public static final int standalone_badge_offset = 2132213774;
}
