/*
 * RecyclerView decoration that reserves space after list items and paints a solid divider there,
 * skipping a configurable number of leading and trailing positions. getItemOffsets opens the gap
 * for each child, and onDraw paints into it, choosing the horizontal-line or vertical-bar routine
 * from the orientation. The init block installs a default thin divider, so a paint exists from
 * construction on. The chained setters change color, thickness, end insets and the skipped counts,
 * and take effect on the next layout and draw pass.
 */
package community.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import com.ixlalor.community.common.ui.R
import app.util.dpToPx

/**
 * headerNoShowSize and footerNoShowSize count the leading and trailing adapter positions that get
 * no divider; the default footer of 1 leaves the last item bare.
 */
class DividerItemDecoration constructor(
    private val mContext: Context,
    orientation: Int = VERTICAL,
    headerNoShowSize: Int = 0,
    footerNoShowSize: Int = 1
) : RecyclerView.ItemDecoration() {

    companion object {
        const val defaultSize = 8
        private val listDividerAttrs = intArrayOf(android.R.attr.listDivider)
    }

    private val bounds = Rect()
    private var divider: Drawable? = null

    private var orientation = 0

    /**
     * Divider thickness in pixels; leftTopPadding and rightBottomPadding are pixel insets along
     * the divider's length, shortening each line at both ends.
     */
    private var dividerSize = 0
    private var leftTopPadding = 0
    private var rightBottomPadding = 0

    private var dividerPaint: Paint? = null

    private var headerNoShowSize = 0
    private var footerNoShowSize = 0
    private var recyclerView: RecyclerView? = null

    // 构造函数中初始化参数
    init {
        this.headerNoShowSize = headerNoShowSize
        this.footerNoShowSize = footerNoShowSize
        setOrientation(orientation)
        setDividerColor(R.color.coui_divider_line_bg_color, mContext.dpToPx(0.2f))
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (divider == null && dividerPaint == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val totalCount = state.itemCount
        val position = parent.getChildAdapterPosition(view)

        if (this.recyclerView == null) {
            this.recyclerView = parent
        }

        val isFirstItem = position == 0
        // Example: with 10 items, header 0 and footer 1, the range is 0..8, so position 9 gets no
        // gap; a child reporting NO_POSITION (-1) falls outside the range and gets none either.
        val isCommonItem = position in headerNoShowSize..(totalCount - 1 - footerNoShowSize)

        if (orientation == VERTICAL) {
            // The first position is tested before the range, so it always gets a one-pixel gap
            // instead of the full divider, even when headerNoShowSize is 0.
            if (isFirstItem) {
                outRect.set(0, 0, 0, 1)
            } else if (isCommonItem) {
                val dividerBottom = divider?.intrinsicHeight ?: dividerSize
                outRect.set(0, 0, 0, dividerBottom)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        } else {
            if (isFirstItem) {
                outRect.set(0, 0, 1, 0)
            } else if (isCommonItem) {
                val dividerRight = divider?.intrinsicWidth ?: dividerSize
                outRect.set(0, 0, dividerRight, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager there are no laid-out children to place dividers against.
        if (parent.layoutManager == null || (divider == null && dividerPaint == null)) {
            return
        }

        // A vertical list stacks its items, so its dividers are horizontal lines drawn by
        // drawHorizontal; a horizontal list gets vertical bars.
        if (orientation == VERTICAL) {
            drawHorizontal(canvas, parent, state)
        } else {
            drawVertical(canvas, parent, state)
        }
    }

    private fun drawVertical(
        canvas: Canvas,
        view: RecyclerView,
        state: RecyclerView.State
    ) {
        // save and restore bracket the optional clip so that it does not carry over into later
        // drawing on the same canvas.
        canvas.save()
        val top: Int
        val bottom: Int
        // With clipToPadding the bars are clipped to the padded content area and span it;
        // otherwise they span the full view height.
        if (view.clipToPadding) {
            top = view.paddingTop
            bottom = view.height - view.paddingBottom
            canvas.clipRect(
                view.paddingLeft, top,
                view.width - view.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = view.height
        }

        val childCount = view.childCount
        val totalItemCount = state.itemCount
        val footerIndex = totalItemCount - 1
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            val position: Int = view.getChildAdapterPosition(child)
            val paint = dividerPaint
            // Draws only for positions from headerNoShowSize through the last index minus
            // footerNoShowSize, the same common-item range that getItemOffsets uses.
            if (position >= headerNoShowSize && position <= footerIndex - footerNoShowSize && paint != null) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The bar starts past the child's right margin, where getItemOffsets placed the
                // gap, and is dividerSize pixels wide.
                val left = child.right + params.rightMargin
                val right = left + dividerSize

                val t = top + leftTopPadding
                val b = bottom - rightBottomPadding
                canvas.drawRect(left.toFloat(), t.toFloat(), right.toFloat(), b.toFloat(), paint)
            }
        }
        canvas.restore()
    }

    private fun drawHorizontal(
        canvas: Canvas,
        view: RecyclerView,
        state: RecyclerView.State
    ) {
        canvas.save()
        val left: Int
        val right: Int
        if (view.clipToPadding) {
            left = view.paddingLeft
            right = view.width - view.paddingRight
            canvas.clipRect(
                left, view.paddingTop,
                right, view.height - view.paddingBottom
            )
        } else {
            left = 0
            right = view.width
        }

        val childCount = view.childCount
        val totalItemCount = state.itemCount
        val footerIndex = totalItemCount - 1
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            val position: Int = view.getChildAdapterPosition(child)
            val paint = dividerPaint
            if (position >= headerNoShowSize && position <= footerIndex - footerNoShowSize && paint != null) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The line starts below the child's bottom margin, in the gap added by
                // getItemOffsets, and is dividerSize pixels tall; l and r apply the end insets.
                val top = child.bottom + params.bottomMargin
                val bottom = top + dividerSize

                val l = left + leftTopPadding
                val r = right - rightBottomPadding
                canvas.drawRect(l.toFloat(), top.toFloat(), r.toFloat(), bottom.toFloat(), paint)
            }
        }
        canvas.restore()
    }

    fun setOrientation(orientation: Int): DividerItemDecoration {
        // Any other value throws IllegalArgumentException, so a wrong constant fails at
        // construction rather than drawing nothing.
        require(orientation == HORIZONTAL || orientation == VERTICAL) {
            "Invalid orientation. It should be either HORIZONTAL or VERTICAL"
        }
        this.orientation = orientation
        return this
    }


    /**
     * dividerColor is a color resource id resolved through the context; dividerSpacing is already
     * in pixels, while the two insets are given in dp and converted here.
     */
    fun setDivider(
        dividerColor: Int, dividerSpacing: Int,
        leftTopPaddingDp: Float, rightBottomPaddingDp: Float
    ): DividerItemDecoration {
        // A fresh anti-aliased fill paint replaces any earlier one, so the last setter call wins.
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.style = Paint.Style.FILL
        p.color = ContextCompat.getColor(mContext, dividerColor)
        this.dividerPaint = p
        this.dividerSize = dividerSpacing

        this.leftTopPadding = dpToPx(leftTopPaddingDp)
        this.rightBottomPadding = dpToPx(rightBottomPaddingDp)

        return this
    }

    /**
     * Rounds to the nearest pixel: 0.2 dp at density 2.75 gives 0.55 + 0.5 = 1.05, which truncates
     * to 1.
     */
    fun dpToPx(dpValue: Float): Int {
        val displayMetrics = mContext.resources.displayMetrics
        return (dpValue * displayMetrics.density + 0.5f).toInt()
    }

    fun setFooterNoShowSize(footerNoShowSize: Int): DividerItemDecoration {
        this.footerNoShowSize = footerNoShowSize
        return this
    }

    fun setHeaderNoShowSize(headerNoShowSize: Int): DividerItemDecoration {
        this.headerNoShowSize = headerNoShowSize
        return this
    }

    fun setDividerColor(
        dividerColor: Int,
        dividerSpacing: Int
    ): DividerItemDecoration {
        // Sets the color and thickness and resets both end insets to 0.
        return setDivider(dividerColor, dividerSpacing, 0f, 0f)
    }
}
