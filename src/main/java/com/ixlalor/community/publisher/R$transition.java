/*
 * Holds the one integer ID of a shared-element image transition resource.
 */
package com.ixlalor.community.publisher;

public final class R$transition {
    public static final int image_shared_element_transition = 2132148224;
    
    private R$transition() {
        super();
    }
}
