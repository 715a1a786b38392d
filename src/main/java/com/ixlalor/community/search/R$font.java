package com.ixlalor.community.search;

/**
 * Font resource IDs, with type byte 0x09. The single entry has index 0.
 */
public final class R$font {
    
    public static final int roboto_medium_numbers = 0x7f090000;
    
    /**
     * The constructor is private, so this holder of constants can never be instantiated.
     */
    private R$font() {
    }
}
