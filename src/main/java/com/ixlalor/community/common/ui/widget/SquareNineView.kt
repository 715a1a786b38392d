/*
 * Lays out up to nine image attachments as tiles chosen by count: one full tile, two side by side,
 * three as one tall tile beside two stacked ones, and four or more as a three-column grid of
 * squares. setImageResources copies the list, grows or shrinks the inflated ImageView children to
 * match, rewires clicks and starts a Glide load per child, so child i shows images[i]. onMeasure
 * derives the height from the width and image count, and onLayout places children with the same
 * padding and gap.
 */
package com.ixlalor.community.common.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.core.view.children
import app.model.AttachmentInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixlalor.community.common.ui.R
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt

open class SquareNineView : ViewGroup, View.OnClickListener {

    companion object {
        const val DEFAULT_VISIBLE_COUNT = 8 // 至多显示 9 张图片

        private val DEFAULT_STYLE_ATTR =R.attr.squareNineViewStyle
        private val DEFAULT_STYLE_RES = R.style.SquareNineViewStyle
    }

    /**
     * Index i matches child i, which onClick uses to report the tapped attachment.
     */
    private val images = mutableListOf<AttachmentInfo>()
    private var onImageClickListener: ((Int, AttachmentInfo) -> Unit)? = null

    private var gapWidth = 0
    private var round = 0f

    /**
     * Made once on the first nonzero radius; a later zero radius only turns clipToOutline off.
     */
    private var roundOutlineProvider: ViewOutlineProvider? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_STYLE_ATTR)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        DEFAULT_STYLE_RES
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {

        readStyledAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * 根据 [newChildCount] 增加或者移除子项
     */
    private fun updateChildCount(newChildCount: Int) {
        // A positive delta inflates that many children at the end; a negative one removes that
        // many from the front, e.g. going from 5 to 2 images removes children 0 to 2.
        when {
            newChildCount > 0 -> repeat(newChildCount) { addView(createItemView(this)) }
            newChildCount < 0 -> removeViews(0, -newChildCount)
        }
    }

    /**
     * 创建子项
     * 从布局文件中加载，之后检查返回的 View 是为被附加
     */
    private fun createItemView(parent: ViewGroup): ImageView {
        // Inflated with attachToRoot false; a view that still has a parent could not be passed to
        // addView, so it is rejected here.
        val itemView = inflateItemView(parent)
        if (itemView.parent == null) return itemView
        throw IllegalStateException("Image item views must not be attached when created.")
    }

    private fun readStyledAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Without an attribute set no style is read, so radius and gap stay 0 even if the theme
        // defines them.
        if (attrs == null) return

        val array = context.obtainStyledAttributes(attrs, R.styleable.SquareNineView, defStyleAttr, defStyleRes)
        repeat(array.indexCount) { index ->
            when (val attr = array.getIndex(index)) {
                R.styleable.SquareNineView_android_radius -> setRound(array.getDimension(attr, 0f))
                R.styleable.SquareNineView_gapWidth -> setGapWidth(array.getDimension(attr, 0f))
            }
        }
        array.recycle()
    }

    private fun updateClickListeners() = children.forEach {
        // setOnClickListener marks a view clickable even for null, so isClickable is reset
        // afterwards to stop tiles taking taps.
        if (onImageClickListener == null) {
            it.setOnClickListener(null)
            it.isClickable = false
        } else {
            it.setOnClickListener(this)
        }
    }

    private fun getAspectRatio() =
        when (images.size) {
            // Up to three images use a 16:9 box from the width; null tells onMeasure to size a
            // grid instead.
            0, 1, 2, 3 -> 16 / 9f
            else -> null
        }

    /**
     * 从布局文件中创建子项视图
     */
    protected fun inflateItemView(parent: ViewGroup) =
        LayoutInflater.from(parent.context).inflate(R.layout.layout_image_item, parent, false) as ImageView

    // implementation of [OnClickListener]

    override fun onClick(v: View?) {
        // A view not among the children gives -1 and is ignored.
        val position = children.indexOf(v)
        if (position != -1) onImageClickListener?.invoke(position, images[position])
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val horizontalPadding = paddingStart + paddingEnd
        val verticalPadding = paddingTop + paddingBottom
        when (childCount) {
            0 -> Unit
            1 -> getChildAt(0).layout(paddingStart, paddingTop, width - paddingEnd, height - paddingBottom)
            2 -> {
                // The second tile is aligned to the end edge, so a pixel lost to truncation widens
                // the gap: inner width 301 with gap 4 gives tiles 0–148 and 153–301.
                val childWidth = ((width - horizontalPadding - gapWidth) / 2f).toInt()
                getChildAt(0).layout(paddingStart, paddingTop,
                        paddingStart + childWidth, height - paddingBottom)
                getChildAt(1).layout(width - paddingEnd - childWidth, paddingTop,
                        width - paddingEnd, height - paddingBottom)
            }
            3 -> {
                // The first tile takes a fixed fraction of the inner width less half a gap, at
                // full height; the other two share what remains after one gap and split the height
                // around another, one top-aligned and one bottom-aligned.
                val oddRowWidth = ((width - horizontalPadding) * 0.653125f - gapWidth / 2f).toInt()
                val evenRowWidth = (width - horizontalPadding) - oddRowWidth - gapWidth
                val evenRowHeight = (height - gapWidth - verticalPadding) / 2f
                getChildAt(0).layout(paddingStart, paddingTop,
                        paddingStart + oddRowWidth, height - paddingBottom)
                getChildAt(1).layout(width - paddingEnd - evenRowWidth, paddingTop,
                        width - paddingEnd, (paddingTop + evenRowHeight).toInt())
                getChildAt(2).layout(width - paddingEnd - evenRowWidth, (height - paddingBottom - evenRowHeight).toInt(),
                        width - paddingEnd, height - paddingBottom)
            }

            // 按行排列为正方形网格
            else -> if (childCount > 0) {
                // sqrt(8 + 1) gives 3 columns; rows advance by the square width plus the gap, just
                // like columns.
                val numberOfColumn = sqrt(DEFAULT_VISIBLE_COUNT.toDouble() + 1).roundToInt()
                val edgeWidth = width - horizontalPadding
                val edgeSquareWidth = (edgeWidth - gapWidth * (numberOfColumn - 1)) / numberOfColumn

                // 宽度不能被列数整除时剩余的像素
                val remainingSpace = width - horizontalPadding - gapWidth * (numberOfColumn - 1)
                // centerSpace is the pixels left over after equal squares; lineOffset shifts later
                // columns and additionalSpace widens outer ones so the grid reaches both padded
                // edges. With inner width 298 and gap 4, squares are 96, centerSpace is 2, and
                // columns span 0–97, 101–197 and 201–298, keeping both gaps at 4.
                val centerSpace = remainingSpace % numberOfColumn

                children.forEachIndexed { index, view ->
                    val rowIndex = index / numberOfColumn
                    val columnIndex = (index + numberOfColumn) % numberOfColumn
                    val lineOffset = columnIndex.coerceAtMost((centerSpace + 1) / 2) +
                            (centerSpace / 2 + columnIndex - numberOfColumn).coerceAtLeast(0) // 剩余像素带来的偏移
                    val additionalSpace = if (abs(columnIndex - numberOfColumn / 2) > (numberOfColumn - centerSpace) / 2) 1 else 0   // 是否额外多占一个像素
                    val left = paddingStart + columnIndex * (edgeSquareWidth + gapWidth) + lineOffset
                    val top = paddingTop + rowIndex * (edgeSquareWidth + gapWidth)
                    val right = left + edgeSquareWidth + additionalSpace
                    val bottom = top + edgeSquareWidth

                    view.layout(left, top, right, bottom)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no images, measuring falls back to the base class, using a height resolved from a
        // desired size of 0.
        if (images.isEmpty()) {
            super.onMeasure(widthMeasureSpec, resolveSizeAndState(0, heightMeasureSpec, 0))
            return
        }

        val horizontalPadding = paddingStart + paddingEnd
        val verticalPadding = paddingTop + paddingBottom
        val actualWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Up to three images: inner width divided by 16/9 plus padding, e.g. 360 gives 202 after
        // truncation. More images: rows round up, so 4 images make 2 rows of squares with one gap
        // between.
        val actualHeight = when (val aspectRatio = getAspectRatio()) {
            null -> {
                val numberOfColumn = sqrt(DEFAULT_VISIBLE_COUNT.toDouble() + 1).roundToInt()
                val numberOfRow = (images.size + numberOfColumn - 1) / numberOfColumn
                val squareWidth = (actualWidth - horizontalPadding - gapWidth * (numberOfColumn - 1)) / numberOfColumn
                squareWidth * numberOfRow + gapWidth * (numberOfRow - 1) + verticalPadding
            }
            else -> ((actualWidth - horizontalPadding) / aspectRatio + verticalPadding).toInt()
        }
        setMeasuredDimension(resolveSizeAndState(actualWidth, widthMeasureSpec, 0),
                resolveSizeAndState(actualHeight, heightMeasureSpec, 0))
    }

    fun setGapWidth(value: Float) {
        val previous = gapWidth
        // Rounds half up with a floor of 1, so 0.2 becomes 1 and 2.5 becomes 3; only NaN yields 0.
        gapWidth = if (value.isNaN()) 0 else (value + 0.5f).toInt().coerceAtLeast(1)
        if (previous != gapWidth) requestLayout()
    }

    fun setImageResources(images: List<AttachmentInfo>) {
        val previous = this.images.size
        this.images.clear()
        // Entries past DEFAULT_VISIBLE_COUNT + 1 are dropped, so a list of 12 keeps its first 9.
        this.images.addAll(images.take(DEFAULT_VISIBLE_COUNT + 1))
        updateChildCount(this.images.size - childCount)
        updateClickListeners()
        // A same-size replacement skips the layout pass, since tile geometry depends only on count
        // and size; the loads below still refresh every tile.
        if (previous != this.images.size) requestLayout()
        children.forEachIndexed { index, view ->
            Glide.with(view)
                    .load(this.images[index])
                    .apply(RequestOptions())
                    .placeholder(R.drawable.bg_default_image_place_holder)
                    .error(R.drawable.bg_default_image_place_holder)
                    .into(view as ImageView)
        }
    }

    fun setOnImageClickListener(action: (Int, AttachmentInfo) -> Unit) {
        onImageClickListener = action
        updateClickListeners()
    }

    fun setRound(value: Float) {
        val previous = round
        round = if (value.isNaN()) 0f else value
        val roundChanged = previous != round
        if (round != 0f) {
            if (roundOutlineProvider == null) {
                // The outline reads round, width and height each time it is asked, so later radius
                // or size changes need only invalidateOutline.
                roundOutlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, width, height, round)
                    }
                }
                outlineProvider = roundOutlineProvider
            }
            clipToOutline = true
        } else {
            clipToOutline = false
        }
        if (roundChanged) invalidateOutline()
    }
}
