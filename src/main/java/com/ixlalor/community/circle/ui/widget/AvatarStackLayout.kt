/*
 * Lays out a row of equal square avatar item views that overlap horizontally by a configurable
 * ratio. setAvatars stores the URIs and inflates or removes item views until there is one per URI.
 * It then styles each item and loads its image. onMeasure takes the square side from the available
 * height and sizes the row from the URI count, and onLayout shifts each child by its index times
 * the part of the side that is not overlapped.
 */
package com.ixlalor.community.circle.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.children
import androidx.core.view.isVisible

import com.ixlalor.community.circle.R

import kotlin.math.roundToInt
import kotlin.properties.Delegates

import app.util.loadAvatar

class AvatarStackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE_ATTR,
    defStyleRes: Int = DEFAULT_STYLE_RES
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {
    private var layoutResId: Int by Delegates.notNull()

    /**
     * Fraction of each avatar covered by the next one: 0 places items side by side, and 0.25
     * covers a quarter.
     */
    private var overlapRatio: Float by Delegates.notNull()

    private val avatars = mutableListOf<Uri>()
    private val outlineProvider = OvalOutlineProvider()

    /**
     * Side of each square item in pixels, set by every onMeasure and read by measureChildren and
     * onLayout.
     */
    private var itemSize = 0
    private var avatarBorder: Drawable? = null

    init {
        loadAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun loadAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.AvatarStackLayout,
            defStyleAttr,
            defStyleRes
        )

        // When an attribute is absent, the item layout falls back to avatar_stack_item, the
        // overlap to 0 and the border to null. The typed array is recycled only after all three
        // values are read.
        layoutResId = a.getResourceId(
            R.styleable.AvatarStackLayout_android_layout,
            R.layout.avatar_stack_item
        )
        overlapRatio = a.getFloat(
            R.styleable.AvatarStackLayout_overlapRatio,
            0.0f
        )
        avatarBorder = a.getDrawable(
            R.styleable.AvatarStackLayout_avatarBorderColor
        )

        a.recycle()
    }

    private fun measureChildren() {
        repeat(childCount) { index ->
            val child = getChildAt(index)

            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                itemSize, View.MeasureSpec.EXACTLY
            )

            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                itemSize, View.MeasureSpec.EXACTLY
            )

            child.measure(widthSpec, heightSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        children.forEachIndexed { index, child ->
            val start = paddingStart
            // With itemSize 40 and overlapRatio 0.25 each step is 30, so children start at
            // paddingStart plus 0, 30 and 60. Hidden children still keep their slot.
            val level = index * itemSize * (1 - overlapRatio)
            val childLeft = (start + level).roundToInt()

            if (child.isVisible) {
                child.layout(
                    childLeft,
                    paddingTop,
                    childLeft + itemSize,
                    paddingTop + itemSize
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 头像为正方形，边长取可用高度
        val widthPadding = paddingStart + paddingEnd
        val heightPadding = paddingTop + paddingBottom
        val givenHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        itemSize = givenHeight - heightPadding

        // Matches onLayout: three items of 40 at ratio 0.25 give 120 minus 20, so the last item
        // ends 100 pixels after paddingStart, plus both paddings.
        val innerWidth = (
            itemSize * avatars.size - itemSize * overlapRatio * (avatars.size - 1) + widthPadding
        ).roundToInt()

        // Runs after itemSize is set, so each child is measured exactly square at the new side.
        measureChildren()

        val width = resolveSizeAndState(innerWidth, widthMeasureSpec, 0)
        val height = resolveSizeAndState(givenHeight, heightMeasureSpec, 0)

        setMeasuredDimension(width, height)
    }

    fun setAvatars(avatars: List<Uri>) {
        this.avatars.clear()
        this.avatars += avatars

       // An empty list returns here, so the existing children are neither removed nor reloaded.
       if (this.avatars.size == 0) {
            return
        }

        // Trims or inflates children until their count equals the URI count. Inflated items are
        // attached straight to this layout.
        if (childCount > this.avatars.size) {
            // 减少 Child
            removeViews(this.avatars.size - 1, childCount - this.avatars.size)
        } else {
            // 增加 child
            val inflater = LayoutInflater.from(context)

            repeat(this.avatars.size - childCount) {
                inflater.inflate(layoutResId, this, true)
            }
        }

        // Every child gets the same border drawable and outline provider and is clipped to its
        // outline. Each item layout must contain an ImageView with id avatar, which receives the
        // URI at the child's index.
        this.children.forEachIndexed { index, child ->
            child.background = avatarBorder
            child.outlineProvider = outlineProvider
            child.clipToOutline = true

            val imageView = child.findViewById<ImageView>(R.id.avatar)
            imageView.loadAvatar(avatars[index])
        }
    }

    companion object {
        private val DEFAULT_STYLE_ATTR = R.attr.avatarStackLayout
        private val DEFAULT_STYLE_RES = R.style.AvatarStackLayout
    }
}
