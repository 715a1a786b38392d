/*
 * Single callback that is handed a CircleRequestActivity to act on.
 */
package com.ixlalor.community.circle;

public interface CircleRequestListener {

    void injectCircleRequestActivity(CircleRequestActivity activity);
}
