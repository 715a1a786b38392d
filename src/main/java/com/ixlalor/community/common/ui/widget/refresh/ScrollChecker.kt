package com.ixlalor.community.common.ui.widget.refresh

import android.view.View

/**
 * Both checks take the view as an argument, so one instance can serve any child view.
 */
interface ScrollChecker {

    /**
     * check view can scroll up
     *
     * @param view 需要检查的view
     * @return if can return true else return false
     */
    fun canChildScrollUp(view: View): Boolean

    /**
     * check view can scroll down
     *
     * @param view 需要检查的view
     * @return if can scroll true else false
     */
    fun canChildScrollDown(view: View): Boolean
}
