package com.oplus.nearx.cloudconfig;

public final class R$string {
    /**
     * Private constructor to prevent instantiation.
     */
    private R$string() {
    }

    /**
     * This id must agree with the app's compiled resource table.
     */
    public static final int app_name = 2131951649;
}
