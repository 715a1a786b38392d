/*
 * Two constant int ids with consecutive values; the private constructor blocks instantiation.
 */
package com.ixlalor.community.profile;

public final class R$mipmap {
    public static final int ic_launcher = 2131689472;
    public static final int ic_launcher_round = 2131689473;
    
    private R$mipmap() {
    }
}
