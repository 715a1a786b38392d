/*
 * Finds a recycler view and a toolbar among its inflated children and keeps the recycler's bottom
 * margin at the largest of the skin bottom, the bottom reported by the toolbar and bottomInset.
 * The toolbar's callback and setRecycleViewSkinBottom each store their value, then recompute the
 * margin.
 */
package com.ixlalor.richtext.editor

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixlalor.richtext.editor.view.ArticleRichRecyclerView
import com.ixlalor.richtext.editor.view.ArticleRichToolBar

class ArticleRichEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {
    companion object {}

    lateinit var articleRichRecyclerView: ArticleRichRecyclerView

    lateinit var articleRichToolBar: ArticleRichToolBar

    private var recycleViewSkinBottom = 0

    private var toolbarBottom = 0

    private var bottomInset = 0

    var invokeToolbar = false

    /**
     * Must run after the children exist, hence the call from onFinishInflate; touching either
     * lateinit view before that throws.
     */
    private fun initViews() {
        articleRichRecyclerView = findViewById(R.id.article_recyclerview)
        articleRichToolBar = findViewById(R.id.article_toolbar)
        articleRichToolBar.notifyWindowBottom = {
            invokeToolbar = true
            toolbarBottom = it
            updateBottomMargin()
        }
    }

    private fun updateBottomMargin() {
        val lp = articleRichRecyclerView.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            // With skin bottom 48, toolbar 120 and inset 0, the margin becomes 120.
            val bottomMargin = maxOf(recycleViewSkinBottom, maxOf(toolbarBottom, bottomInset))
            // Layout params are reassigned only on a real change, since each assignment requests a
            // new layout.
            if (bottomMargin != lp.bottomMargin) {
                lp.bottomMargin = bottomMargin
                articleRichRecyclerView.layoutParams = lp
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        initViews()
    }

    fun setRecycleViewSkinBottom(recycleViewSkinBottom: Int) {
        this.recycleViewSkinBottom = recycleViewSkinBottom
        updateBottomMargin()
    }
}
