/*
 * Holds the one font resource ID, type byte 0x09, resolved to a typeface through
 * Resources.getFont.
 */
package com.ixlalor.community.common.ui;

public final class R$font {
    public static final int roboto_medium_numbers = 0x7f090000;

    private R$font() {
    }
}
