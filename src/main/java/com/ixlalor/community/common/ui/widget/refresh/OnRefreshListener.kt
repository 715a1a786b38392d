/*
 * Single-method callback interface; onRefresh takes no arguments and returns nothing.
 */
package com.ixlalor.community.common.ui.widget.refresh

interface OnRefreshListener {
    fun onRefresh()
}
