/*
 * Single callback that is handed a CircleAllListActivity to act on.
 */
package com.ixlalor.community.circle;

public interface CircleAllListListener {

    void injectCircleAllListActivity(CircleAllListActivity activity);

}
