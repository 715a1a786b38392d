/*
 * Single callback that is handed an EditCircleActivity to act on.
 */
package com.ixlalor.community.circle;

public interface EditCircleListener {

    void injectEditCircleActivity(EditCircleActivity editCircleActivity);
}
