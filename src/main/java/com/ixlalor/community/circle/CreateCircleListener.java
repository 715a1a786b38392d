/*
 * Single callback that is handed a CreateCircleActivity to act on.
 */
package com.ixlalor.community.circle;

public interface CreateCircleListener {

    void injectCreateCircleActivity(CreateCircleActivity activity);
}
