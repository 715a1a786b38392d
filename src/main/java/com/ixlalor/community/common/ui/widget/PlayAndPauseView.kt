/*
 * Wraps an inflated play/pause binding and keeps an integer state, 1 after play and 0 after pause,
 * pushing each change to the binding's setState. Construction already sets 1, so toggle flips
 * between the two, and any value other than 0 toggles to 0.
 */
package com.ixlalor.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.PlayPauseViewBinding

class PlayAndPauseView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs){

    private lateinit var mBinding: PlayPauseViewBinding

    companion object {
        @JvmField
        val ICON_FRAMES: Int = 8
    }

    private var playState = -1

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context){
        mBinding = PlayPauseViewBinding.inflateView(LayoutInflater.from(context), this,true)
        playState = 1
        mBinding.setState(playState)
    }

    fun play() {
        playState = 1
        mBinding.setState(playState)
    }

    fun pause() {
        playState = 0
        mBinding.setState(playState)
    }

    fun toggle(){
        playState = if (playState == 0) 1 else 0
        mBinding.setState(playState)
    }

}
