/*
 * Refresh header for SmartRefreshLayout that shows a progress ring while pulling and a loading
 * indicator after release. During the drag onMoving maps the pull percent to progress, so 0.45
 * becomes 45; onReleased swaps the ring for the loader, and onFinish hides the loader. The ring
 * reappears when the state turns to PullDownToRefresh, so each new pull starts with it visible.
 * The header translates with the content and ignores horizontal drags.
 */
package com.ixlalor.community.common.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ixlalor.community.common.ui.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

@SuppressLint("RestrictedApi")
class SmartRefreshHeader(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), RefreshHeader {

    private lateinit var mProgress: CircularProgressIndicator
    private lateinit var mLoading: CircularProgressIndicator

    init {
        initViews(context)
    }

    private fun initViews(context: Context){
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_loading, this, true)
        // Both indicators must exist in layout_refresh_loading, because the non-null assertions
        // throw at construction if either id is missing.
        mLoading = findViewById(R.id.loading_view)!!
        mProgress = findViewById(R.id.progress)!!
    }


    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        mProgress.setProgress((percent * 100).toInt())
    }

    override fun onReleased(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
        mLoading.visibility = View.VISIBLE
        mProgress.visibility = View.GONE
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {


    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        mLoading.visibility = View.GONE
        // SmartRefreshLayout reads this value as the milliseconds to wait before closing the
        // header.
        return 100
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    // Required by the served refresh library's interface; this header does not open itself.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean) = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if(newState == RefreshState.PullDownToRefresh){
           mProgress.visibility = View.VISIBLE
        }
    }

}
