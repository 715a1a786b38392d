/*
 * A LinearLayout that draws itself as a MaterialShapeDrawable with rounded corners and, when the
 * stub corner radius is positive, cutout edges on the two ends along its orientation. The
 * constructor reads styled attributes, picks a tint from the attribute or from the brightness of
 * the theme's colorBackground, builds the drawable and registers a pre-draw listener. Before every
 * draw, that listener finds the stub child and moves the cutouts' interpolation to that child's
 * center. The background setters reject any drawable other than its own. Elevation goes to the
 * view above API P and to the drawable's compat shadow otherwise.
 */
package com.ixlalor.community.invitation.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ixlalor.community.invitation.R
import shape.CutoutEdge

/**
 * An enhanced [LinearLayout] which can be drawn as a shape with cutout edges. This container does
 * not provide the default attributes to customize the background, and please use
 * [R.attr.ticketBackgroundColor] to set the tint color.
 */
class TicketLayout : LinearLayout {
    /**
     * Sole background; its interpolation value sets where the cutouts sit.
     */
    private val shapeDrawable = MaterialShapeDrawable()

    /**
     * Fraction of the usable length passed to setInterpolation; updated only when a new value
     * differs.
     */
    private var shadowProgress = 1f

    private var backgroundTint: ColorStateList? = null

    private var cornerRadius = 0f
    private var stubCornerRadius = 0f

    /**
     * Child view whose center the cutouts follow; 0 is rejected in the constructor.
     */
    private var stubLayoutId: Int? = null

    /**
     * The shorter constructors fill in DEFAULT_STYLE_ATTR and then DEFAULT_STYLE_RES.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_STYLE_ATTR)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context, attrs, defStyleAttr, DEFAULT_STYLE_RES
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.TicketLayout, defStyleAttr, defStyleRes
        )

        // Fallback picks by HSV value: a white colorBackground (value 1) gives the light ticket
        // color, black (value 0) the dark one; a missing attribute reads 0 and so also gives dark.
        backgroundTint = if (ta.hasValue(R.styleable.TicketLayout_ticketBackgroundColor)) {
            ta.getColorStateList(R.styleable.TicketLayout_ticketBackgroundColor)
        } else {
            getContext().obtainStyledAttributes(COLOR_BACKGROUND_ATTR).let {
                val colorBackground = it.getColor(0, 0)
                it.recycle()
                FloatArray(3).run {
                    Color.colorToHSV(colorBackground, this)
                    ColorStateList.valueOf(
                        if (this[2] > 0.5f) {
                            resources.getColor(R.color.ticket_light_background, null)
                        } else {
                            resources.getColor(R.color.ticket_dark_background, null)
                        }
                    )
                }
            }
        }

        cornerRadius = ta.getDimension(R.styleable.TicketLayout_ticketCornerRadius, 0f)

        stubCornerRadius = ta.getDimension(R.styleable.TicketLayout_ticketStubCornerRadius, 0f)

        val elevation = ta.getDimension(R.styleable.TicketLayout_ticketElevation, 0f)

        // Reads 0 when absent, which the require below turns into an IllegalArgumentException.
        stubLayoutId = ta.getResourceId(R.styleable.TicketLayout_stubDashedLineLayout, 0)

        ta.recycle()

        require(stubLayoutId != 0) { "The stub ticket layout id must be specified!" }

        // Needs the radii and tint read above, and the orientation already set by the LinearLayout
        // constructor.
        setupTicketDrawable(elevation)

        // Clips children to the drawable's outline only where the platform draws the elevation
        // shadow.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            clipToOutline = true
        }

        registerPreDrawListener()
    }

    // Moves the cutouts to the center of the stub view relative to the usable length.
    private fun updateShadowProgress(): Boolean {
        // Example: vertical, cornerRadius 10, height 200, stub top 90, height 20: space = 90 + 10
        // − 10 = 90, usable = 200 − 20 = 180, progress 0.5. If the stub isn't found, nothing
        // changes. Returning true lets the draw go on.
        stubLayoutId?.let { stubId ->
            findViewById<View>(stubId)?.let { stubView ->
                val space = if (orientation == VERTICAL) {
                    stubView.top + stubView.height / 2f - cornerRadius
                } else {
                    stubView.left + stubView.width / 2f - cornerRadius
                }
                val size = if (orientation == VERTICAL) {
                    height.toFloat()
                } else {
                    width.toFloat()
                }
                val progress = space / (size - cornerRadius * 2)
                if (shadowProgress != progress) {
                    shadowProgress = progress
                    shapeDrawable.setInterpolation(shadowProgress)
                    // Rebuilds the outline so clipping and shadow follow the moved cutouts.
                    invalidateOutline()
                }
            }
        }

        return true
    }

    private fun setupTicketDrawable(elevation: Float) {
        // The mirrored edge goes on the top or left, the plain one on the bottom or right.
        val frontCutoutShape = CutoutEdge(stubCornerRadius, mirror = true)
        val backCutoutShape = CutoutEdge(stubCornerRadius)
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, cornerRadius).run {
                // With a zero stub radius the edges stay straight and only the corners are
                // rounded.
                if (stubCornerRadius > 0) {
                    if (orientation == VERTICAL) {
                        setTopEdge(frontCutoutShape)
                        setBottomEdge(backCutoutShape)
                    } else {
                        setLeftEdge(frontCutoutShape)
                        setRightEdge(backCutoutShape)
                    }
                }
                build()
            }

        shapeDrawable.shapeAppearanceModel = shapeAppearanceModel

        // The drawable paints its own shadow at or below API P; above it the platform shadow is
        // used instead.
        shapeDrawable.setShadowCompatibilityMode(
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                MaterialShapeDrawable.SHADOW_COMPAT_MODE_NEVER
            } else {
                MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
            }
        )

        shapeDrawable.setPaintStyle(Paint.Style.FILL)

        // Lets the drawable apply the theme's elevation overlay color.
        shapeDrawable.initializeElevationOverlay(getContext())

        // Goes through the override below, so the value lands on the view or on the drawable
        // according to the API level.
        setElevation(elevation)

        DrawableCompat.setTintList(shapeDrawable, backgroundTint)

        // Passes the overridden setters' check, since it supplies shapeDrawable itself.
        ViewCompat.setBackground(this, shapeDrawable)
    }

    /**
     * Any other drawable, null included, throws IllegalAccessException.
     */
    override fun setBackground(background: Drawable?) {
        if (background != shapeDrawable) {
            throw IllegalAccessException("You cannot customize the background drawable!")
        }

        super.setBackground(background)
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        if (background != shapeDrawable) {
            throw IllegalAccessException("You cannot customize the background drawable!")
        }

        super.setBackgroundDrawable(background)
    }

    override fun setElevation(elevation: Float) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            super.setElevation(elevation)
        } else {
            // Works with SHADOW_COMPAT_MODE_ALWAYS set above to draw the shadow on older APIs.
            shapeDrawable.elevation = elevation
        }
    }

    private fun registerPreDrawListener() {
        // Runs before every frame, so the cutouts track the stub after any layout change.
        viewTreeObserver.addOnPreDrawListener(::updateShadowProgress)
    }

    companion object {
        /**
         * One-entry array, so the theme color is read at index 0.
         */
        private val COLOR_BACKGROUND_ATTR = intArrayOf(android.R.attr.colorBackground)

        /**
         * The default style attribute to read the attributes from the theme.
         */
        @AttrRes
        private val DEFAULT_STYLE_ATTR = R.attr.ticketLayoutStyle

        /**
         * The default style resource used when the theme does not set [DEFAULT_STYLE_ATTR].
         */
        @StyleRes
        private val DEFAULT_STYLE_RES = R.style.TicketLayout
    }
}
