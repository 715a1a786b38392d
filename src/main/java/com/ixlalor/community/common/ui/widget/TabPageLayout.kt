/*
 * Shows a two-tab header, explore and my circle, from a bound layout and styles the selected tab
 * bold in the primary color. Each tab's click first runs the caller's block and then checks for a
 * repeated tap: a second click on either tab within 200 ms posts event_home_click_to_top on
 * LiveDataBus.
 */
package com.ixlalor.community.common.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.TabPageBinding
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.ui.R

class TabPageLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * True for 200 ms after a tab click; a click arriving while it is set counts as a double tap.
     */
    private var clickGuard = false

    private fun resetClickGuard() {
        clickGuard = false
    }

    private lateinit var binding: TabPageBinding

    private fun emitScrollToTopEvent(){
        if (clickGuard){
            LiveDataBus.get("event_home_click_to_top").post(Unit)
        }
        clickGuard = true
        // Each click schedules its own reset, so clicks at 0, 150 and 250 ms post only at 150,
        // because the first reset clears the guard at 200.
        this@TabPageLayout.postDelayed({ resetClickGuard() },200)
    }

    private fun initBinding(context: Context){
        binding = TabPageBinding.inflate(LayoutInflater.from(context),this,true)
    }

    private fun setTabStyle(tabPageView: TextView, typeface: Int, color: Int){
        val context = tabPageView.context
        tabPageView.setTextColor(ContextCompat.getColor(context, color))
        tabPageView.typeface = Typeface.defaultFromStyle(typeface)
    }

    fun setExploreClick(block:() -> Unit){
        binding.tabExplore.setOnClickListener { view: View ->
            this.exploreClickListener(view, block)
        }
    }

    fun setMyCircle(block: () -> Unit){
        binding.tabMyCircle.setOnClickListener{ view: View ->
            this.myCircleClickListener(view, block)
        }
    }

    fun selectTab(position: Int){
        // Positions other than 0 and 1 leave both tab styles unchanged.
        when(position){
            0 -> {
                setTabStyle(binding.tabExplore, Typeface.BOLD, R.color.coui_common_primary_color)
                setTabStyle(binding.tabMyCircle, Typeface.NORMAL, R.color.coui_common_secondary_color)
            }
            1 -> {
                setTabStyle(binding.tabExplore, Typeface.NORMAL, R.color.coui_common_secondary_color)
                setTabStyle(binding.tabMyCircle, Typeface.BOLD, R.color.coui_common_primary_color)
            }
        }
    }

    private fun exploreClickListener(view: View, block: () -> Unit){
        block()
        emitScrollToTopEvent()
    }

    private fun myCircleClickListener(view: View, block: () -> Unit){
        block()
        emitScrollToTopEvent()
    }

    init {
        initBinding(context)
    }
}
