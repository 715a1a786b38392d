/*
 * Hosts a rich-text recycler view and toolbar, and keeps the recycler's bottom margin at the
 * largest of the skin bottom, the toolbar-reported bottom and the window's bottom system inset.
 * Toolbar callbacks, inset changes and setRecycleViewSkinBottom each update their own field and
 * then call updateMargin. Before changing the margin, updateMargin tells the recycler the height
 * it will have, through notifyForecastHeightChange.
 */
package com.ixlalor.richtext.editor

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ixlalor.richtext.editor.view.RichRecyclerView
import com.ixlalor.richtext.editor.view.RichToolBar
import app.util.AppLogger

class RichEditor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object

    var multiWindow = false

    lateinit var mRichRecyclerView: RichRecyclerView

    lateinit var mRichToolBar: RichToolBar

    private var recycleViewSkinBottom = 0

    private var notifyBottom = 0

    private var bottomInset = 0

    /**
     * Value taken from the window insets listener.
     */
    private var windowBottomInset = 0

    private fun initViews() {
        mRichRecyclerView = findViewById(R.id.recyclerview)
        mRichToolBar = findViewById(R.id.rich_toolbar)
        mRichToolBar.notifyWindowBottom = {
            notifyBottom = it
            updateMargin()
        }

        // Takes the bottom system-window inset as the inset value and returns the insets
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets: WindowInsetsCompat ->
            windowBottomInset = insets.systemWindowInsetBottom
            bottomInset = windowBottomInset
            updateMargin()
            insets
        }
    }

    private fun updateMargin() {
        val lp = mRichRecyclerView.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            val bottomMargin = maxOf(recycleViewSkinBottom, maxOf(notifyBottom, bottomInset))
            if (bottomMargin != lp.bottomMargin) {
                // Height expected once the new margin applies, since height is not updated until
                // the next layout: height 1000, margin 0 to 300 gives 700.
                val newAddHeight = mRichRecyclerView.height - (bottomMargin - lp.bottomMargin)

                mRichRecyclerView.notifyForecastHeightChange?.invoke(newAddHeight)
                AppLogger.debugWithTag("RichEditor", "notifyChangeRecycleViewMargin ${lp.topMargin}  $bottomMargin")
                lp.bottomMargin = bottomMargin
                mRichRecyclerView.layoutParams = lp
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        initViews()
    }

    /**
     * Stores the skin bottom and recomputes the margin; the recycler view must already be found by
     * initViews.
     */
    fun setRecycleViewSkinBottom(recycleViewSkinBottom: Int) {
        this.recycleViewSkinBottom = recycleViewSkinBottom
        updateMargin()
    }

    fun getRichToolBar() = mRichToolBar

    /**
     * Requires onFinishInflate to have run, since mRichToolBar is lateinit.
     */
    fun setOnOptionListener(listener: RichToolBar.OnOptionClickListener) {
        mRichToolBar.mOnOptionClickListener = listener
    }
}
