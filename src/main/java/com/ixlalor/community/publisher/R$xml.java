/*
 * Integer constants naming XML resources: keyboard layouts, a network security configuration,
 * provider paths and badge definitions; the class only groups these values.
 */
package com.ixlalor.community.publisher;

public final class R$xml {
    public static final int coui_password_kbd_numeric = 2132213761;
    public static final int coui_password_kbd_qwerty = 2132213762;
    public static final int coui_password_kbd_special_symbols = 2132213763;
    public static final int coui_password_kbd_symbols = 2132213764;
    /**
     * These IDs are not contiguous, since this value skips one past the keyboard entries, so never
     * compute a field from its neighbour.
     */
    public static final int jz_network_security_config = 2132213766;
    public static final int provider_paths = 2132213768;
    public static final int standalone_badge = 2132213770;
    public static final int standalone_badge_gravity_bottom_end = 2132213771;
    public static final int standalone_badge_gravity_bottom_start = 2132213772;
    public static final int standalone_badge_gravity_top_start = 2132213773;
    public static final int standalone_badge_offset = 2132213774;
    
    private R$xml() {
        super();
    }
}
