/*
 * Decides from touch-down and move coordinates whether a drag is intercepted.
 */
package com.ixlalor.community.common.ui.widget.refresh

interface DragInterceptor {
    fun shouldInterceptDrag(downX: Float, downY: Float, moveX: Float, moveY: Float): Boolean
}
