/*
 * Holds a single constant int id; the private constructor blocks instantiation.
 */
package com.ixlalor.community.profile;

public final class R$navigation {
    public static final int nav_graph_profile = 2131755011;
    
    private R$navigation() {
    }
}
