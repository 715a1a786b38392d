/*
 * Integer constants naming raw resource files, a player page and several sound clips, that callers
 * open by ID; no instances exist.
 */
package com.ixlalor.community.publisher;

public final class R$raw {
    public static final int ayp_youtube_player = 2131886080;
    public static final int coui_numberpicker_click = 2131886081;
    public static final int coui_switch_sound_off = 2131886082;
    public static final int coui_switch_sound_on = 2131886083;
    
    private R$raw() {
        super();
    }
}
