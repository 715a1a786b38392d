/*
 * Keeps a scrollable rich edit text's touches from its parent: while the text can scroll either
 * way, each touch blocks parent interception and an up lifts the block; otherwise nothing changes.
 */
package com.ixlalor.community.common.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ixlalor.community.common.ui.action.RichEditText

class EditTextWithScrollView : RichEditText {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }

}
