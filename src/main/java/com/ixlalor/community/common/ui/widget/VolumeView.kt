/*
 * Keeps a two-value volume flag and pushes it to a bound layout as volume, where 0 is reported as
 * off by isOff.
 */
package com.ixlalor.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.VolumeViewBaseBinding

class VolumeView(context: Context, attrs: AttributeSet?):FrameLayout(context,attrs){

    private var state = -1
    private lateinit var binding: VolumeViewBaseBinding

    companion object {
        const val DEFAULT_CONTENT_VISIBILITY = View.GONE
    }

    fun toggle(){
        // Flips between 0 and 1; the view starts at 0 because initBinding overwrites the initial
        // -1.
        state = if (state == 0) 1 else 0
        binding.volume = state
    }

    fun isOff():Boolean{
        return state == 0
    }

    private fun initBinding(context: Context){
        binding = VolumeViewBaseBinding.inflate(LayoutInflater.from(context),this,true)
        state = 0
        binding.volume = state
    }

    init {
        initBinding(context)
    }

}
