/*
 * Wraps its own children with a bound overlay of empty, retry, loading and login views, switched
 * through an integer state. The constructor reads contentViewsInvisible, inflates the binding into
 * itself and starts in state 2. Any child passed to addView that lacks the empty, failed or
 * loading ids is tracked as content. setState passes the state to the binding and shows content
 * only in state 4, otherwise applying the configured visibility, GONE by default.
 */
package com.ixlalor.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.StateLayoutBinding
import app.util.dpToPx
import com.ixlalor.community.common.ui.R

class StateLayout(context: Context, attrs: AttributeSet?):FrameLayout(context, attrs){

    private val contentViews = mutableListOf<View>()

    /**
     * -1 matches no state, so the first setState(2) in initViews is never skipped.
     */
    private var state = -1

    private lateinit var binding: StateLayoutBinding

    private var contentViewsVisibility = DEFAULT_CONTENT_VISIBILITY

    private lateinit var errorView: View                          //重试
    private lateinit var emptyView: TextView                             //空布局
    private lateinit var loadingView: View                               //进度
    private lateinit var loginView: View                                 //跳转登录


    private fun readAttributes(attrs: AttributeSet?){
        context.obtainStyledAttributes(attrs, R.styleable.StateLayout).apply {
            contentViewsVisibility = getInt(R.styleable.StateLayout_contentViewsInvisible, DEFAULT_CONTENT_VISIBILITY)
            recycle()
        }
    }

    private fun initViews(context: Context){
        binding = StateLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        emptyView = findViewById(R.id.empty_view)!!
        errorView = findViewById(R.id.retry_view)!!
        loadingView = findViewById(R.id.loading_view)!!
        loginView = findViewById(R.id.tv_go_login)!!
        setState(2)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Children with these ids belong to the overlay and keep their own visibility.
        if (child == null || child.id == R.id.empty_view || child.id == R.id.failed_layout || child.id == R.id.loading_view){
            return
        }
        contentViews.add(child)
        // Content added while already in state 4 stays visible; otherwise it takes
        // contentViewsVisibility.
        if (state != 4) child.visibility = contentViewsVisibility
    }

    fun setEmptyPosition(top:Float){
        val params = emptyView.layoutParams as ViewGroup.MarginLayoutParams
        // Reassigning the params requests a layout pass so the margin change is applied.
        params.setMargins(0,context.dpToPx(top),0,0)
        emptyView.layoutParams = params
    }

    fun setState(newState: Int) {
        // Repeating the current state does nothing, so visibility is not reapplied.
        if (newState == state) return
        state = newState
        binding.state = state
        if (newState == 4) contentViews.forEach { it.visibility = View.VISIBLE }
        else contentViews.forEach { it.visibility = contentViewsVisibility }
    }

    fun setContentViewsInvisible(visibility: Int){
        // Only stored; existing content picks it up on the next change to a state other than 4.
        contentViewsVisibility = visibility
    }

    fun setEmptyRetry(block: () -> Unit){
        // Each call replaces the previous listener.
        emptyView.setOnClickListener{
            block.invoke()
        }
    }

    fun setEmptyText(content:String){
        findViewById<TextView>(R.id.empty_view)!!.text = content
    }

    fun setErrorRetry(block: () -> Unit){
        errorView.setOnClickListener{
            block.invoke()
        }
    }

    fun setLoginIn(block:() -> Unit){
        loginView.setOnClickListener{
            block.invoke()
        }
    }

    companion object {
        const val DEFAULT_CONTENT_VISIBILITY = View.GONE
    }

    init {
        readAttributes(attrs)
        initViews(context)
    }
}
