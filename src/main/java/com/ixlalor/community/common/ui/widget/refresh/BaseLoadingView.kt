/*
 * Abstract FrameLayout base for loading indicator views. It stores a translation flag and a drag
 * threshold, and leaves parent binding, pull handling, reset, height and refresh or loading state
 * queries to subclasses.
 */
package com.ixlalor.community.common.ui.widget.refresh

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class BaseLoadingView protected constructor(context: Context) : FrameLayout(context) {

    /**
     * Subclasses read this directly, while outside code can change it only through
     * setCanTranslation.
     */
    protected var mCanTranslation = false
    var mDragDistanceThreshold = 0

    companion object {
        const val DEFAULT_VALUE = 8
    }

    fun setCanTranslation(canTranslation: Boolean) {
        mCanTranslation = canTranslation
    }

    abstract fun setParent(parent: ViewGroup)

    abstract fun onPull(deltaX: Float)

    abstract fun reset()

    abstract val loadingViewHeight: Int

    abstract fun canRefresh(): Boolean

    abstract fun isRefreshing(): Boolean

    abstract fun isLoading(): Boolean
}
