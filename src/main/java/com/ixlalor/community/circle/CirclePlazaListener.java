/*
 * Single callback that is handed a CirclePlazaActivity to act on.
 */
package com.ixlalor.community.circle;

public interface CirclePlazaListener {

    void injectCirclePlazaActivity(CirclePlazaActivity activity);
}
