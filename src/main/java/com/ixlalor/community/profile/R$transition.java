/*
 * Holds a single constant int id; the private constructor blocks creating instances.
 */
package com.ixlalor.community.profile;

public final class R$transition {
    public static final int image_shared_element_transition = 2132148224;
    
    private R$transition() {
    }
}
