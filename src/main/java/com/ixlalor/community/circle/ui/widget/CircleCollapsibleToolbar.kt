/*
 * Drives a MotionLayout header from the scroll offset of its parent AppBarLayout. It turns the
 * collapse fraction into motion progress and toggles a toolbar title and scrim at thresholds. When
 * fitsSystemWindows is set, the window insets become the toolbar's top margin in every constraint
 * set, and onMeasure sets minimumHeight to the toolbar height plus that inset. onLayout rebuilds
 * the foldUp keyframes from the current height, which also recomputes the thresholds that
 * onOffsetChanged reads. The views looked up in onFinishInflate must exist before any of this
 * runs.
 */
package com.ixlalor.community.circle.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.motion.widget.KeyAttributes
import androidx.constraintlayout.motion.widget.KeyFrames
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.ObjectsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.appbar.AppBarLayout
import com.ixlalor.community.circle.R

import org.joor.Reflect
import org.joor.ReflectException

import app.util.AppLogger

class CircleCollapsibleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE_ATTR,
    defStyleRes: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

    private lateinit var titleAnchor: View
    private lateinit var coverBottomView: View
    private lateinit var infoBottomView: View
    private lateinit var toolbarScrim: View

    private var toolbar: ViewGroup? = null
    private var toolbarId: Int = -1
    private var lastInsets: WindowInsetsCompat? = null
    /**
     * Height the keyframes were last built for; it is 0 until the first positive layout height.
     */
    private var lastHeight = 0

    /**
     * Progress thresholds in the range 0 to 1, derived from keyframe positions by the cover and
     * fading builders. Both stay 0 until the first build.
     */
    private var titleProgressThreshold = 0.0f
    private var scrimProgressThreshold = 0.0f

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CircleCollapsibleToolbar,
            defStyleAttr,
            defStyleRes
        ).run {
            toolbarId = getResourceId(R.styleable.CircleCollapsibleToolbar_toolbarId, -1)
            recycle()
        }

        setWillNotDraw(false)
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets -> applyWindowInsets(insets) }
    }

    private fun setShowTitle(show: Boolean) {
        titleAnchor.animate()
            .alpha(if (show) 0.0f else 1.0f)
            .start()
    }

    /**
     * Receives true when the title moves into the toolbar and false when it leaves, and only on
     * changes.
     */
    private var titleVisibilityListener: ((Boolean) -> Unit)? = null

    fun setTitleVisibilityListener(action: (Boolean) -> Unit) {
        this.titleVisibilityListener = action
    }

    /**
     * System bar top inset, or 0 while no insets are kept.
     */
    private val topInset: Int
        @SuppressLint("WrongConstant")
        get() {
            return lastInsets?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0
        }

    /**
     * Keyframe positions are 0 to 100 of the collapse and use integer math. With height 800,
     * minimumHeight 200 and coverBottomView.top 500, the range is 600. Start is 300*66/600 = 33
     * and end is 300*100/600 = 50, so the title threshold is (33+50)/200 = 0.415, midway between
     * them.
     */
    @Suppress("SameParameterValue")
    private fun buildCoverTransition(totalScrollRange: Int): KeyFrames {
        val transition = KeyFrames()

        val start = (coverBottomView.top - minimumHeight) * 66 / totalScrollRange
        val end = (coverBottomView.top - minimumHeight) * 100 / totalScrollRange

        titleProgressThreshold = (start + end) / 200.0f

        val converStart = KeyAttributes()

        // Between start and end the cover crossfades from 0 to 1, and its contrast goes from the
        // configured value to 1.
        KeyAttributes().also { set ->
            set.setViewId(R.id.imageCover)
            set.setFramePosition(start)

            setCustomConstraints(
                set,
                hashMapOf(
                    "Crossfade" to ConstraintAttribute(
                        "Crossfade",
                        ConstraintAttribute.AttributeType.FLOAT_TYPE,
                        0.0f,
                        true
                    ),
                    "Contrast" to ConstraintAttribute(
                        "Contrast",
                        ConstraintAttribute.AttributeType.FLOAT_TYPE,
                        ResourcesCompat.getFloat(resources, R.dimen.config_circle_cover_contrast_end),
                        true
                    )
                )
            )

            transition.addKey(set)
        }

        KeyAttributes().also { set ->
            set.setViewId(R.id.imageCover)
            set.setFramePosition(end)

            setCustomConstraints(
                set,
                hashMapOf(
                    "Crossfade" to ConstraintAttribute(
                        "Crossfade",
                        ConstraintAttribute.AttributeType.FLOAT_TYPE,
                        1.0f,
                        true
                    ),
                    "Contrast" to ConstraintAttribute(
                        "Contrast",
                        ConstraintAttribute.AttributeType.FLOAT_TYPE,
                        1.0f,
                        true
                    )
                )
            )

            transition.addKey(set)
        }

        // The valance's Round attribute goes from 24dp at start to 0 at end.
        KeyAttributes().also { set ->
            set.setViewId(R.id.valance)
            set.setFramePosition(start)

            setCustomConstraints(
                set,
                hashMapOf(
                    "Round" to ConstraintAttribute(
                        "Round",
                        ConstraintAttribute.AttributeType.FLOAT_TYPE,
                        resources.getDimension(R.dimen.dp_24),
                        true
                    )
                )
            )

            transition.addKey(set)
        }

        KeyAttributes().also { set ->
            set.setViewId(R.id.valance)
            set.setFramePosition(end)

            setCustomConstraints(
                set,
                hashMapOf(
                    "Round" to ConstraintAttribute(
                        "Round",
                        ConstraintAttribute.AttributeType.FLOAT_TYPE,
                        0.0f,
                        true
                    )
                )
            )

            transition.addKey(set)
        }

        transition.addKey(converStart)

        return transition
    }

    /**
     * The divider stays opaque until the members view's bottom reaches the collapsed height, then
     * fades out by the end. With a bottom of 700 in the example above, the fade runs from
     * 500*100/600 = 83 to 100.
     */
    private fun buildInfoTransition(totalScrollRange: Int): KeyFrames {
        val start = 100

        val transition = KeyFrames()
        transition.addKey(
            KeyAttributes().also { set ->
                set.setViewId(R.id.bottomDivider)
                set.setFramePosition(start * (infoBottomView.bottom - minimumHeight) / totalScrollRange)
                set.setValue("alpha", 1.0f)
            }
        )

        transition.addKey(
            KeyAttributes().also { set ->
                set.setViewId(R.id.bottomDivider)
                set.setFramePosition(100)
                set.setValue("alpha", 0.0f)
            }
        )

        return transition
    }

    private fun buildFadingTransition(totalScrollRange: Int): KeyFrames {
        val start = 100
        val end = 0

        // The scrim threshold sits where the valance's top meets the collapsed height: 300*100/600
        // = 50 gives 0.5.
        val scrimStart = (start * (coverBottomView.top - minimumHeight) / totalScrollRange)

        scrimProgressThreshold = scrimStart / 100.0f

        val transition = KeyFrames()

        // Each listed view stays opaque up to that point and reaches alpha 0 at the members view's
        // position, which is 83 in the example.
        fadingIds.forEach { id ->
            transition.addKey(
                KeyAttributes().also { set ->
                    set.setViewId(id)
                    set.setFramePosition(scrimStart)
                    set.setValue("alpha", 1.0f)
                }
            )

            transition.addKey(
                KeyAttributes().also { set ->
                    set.setViewId(id)
                    set.setFramePosition(end + ((infoBottomView.bottom - minimumHeight) * 100 / totalScrollRange))
                    set.setValue("alpha", 0.0f)
                }
            )
        }

        return transition
    }

    private fun applyTransitionForHeight() {
        // Skips zero-height passes and repeated layouts at the same height, so the keyframes are
        // rebuilt only when the height changes.
        if (height <= 0 || height == lastHeight) {
            return
        }

        lastHeight = height

        val transition = getTransition(R.id.foldUp) ?: return
        // Old keyframes are cleared first, so each rebuild replaces them rather than adding to
        // them. The cover builder updates titleProgressThreshold and the fading builder updates
        // scrimProgressThreshold.
        transition.keyFrameList.clear()

        transition.addKeyFrame(
            buildCoverTransition(height - minimumHeight)
        )

        transition.addKeyFrame(
            buildFadingTransition(height - minimumHeight)
        )

        transition.addKeyFrame(
            buildInfoTransition(height - minimumHeight)
        )
    }

    /**
     * With no toolbarId attribute the toolbar stays null, and the margin and minimum-height
     * updates are skipped.
     */
    private fun findToolbar() {
        toolbar = null

        if (toolbarId != -1) {
            toolbar = findViewById(toolbarId)
        }
    }

    private fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        // Insets are kept only when fitsSystemWindows is set, otherwise null, so topInset falls
        // back to 0. The toolbar margin is rewritten only when the kept insets change, and
        // returning CONSUMED keeps children from receiving them.
        val newInsets = insets.takeIf { ViewCompat.getFitsSystemWindows(this) }

        if (!ObjectsCompat.equals(lastInsets, newInsets)) {
            lastInsets = newInsets
            updateToolbarTopMargin()
        }

        return WindowInsetsCompat.CONSUMED
    }

    private fun setCustomConstraints(
        constraintSet: KeyAttributes,
        map: HashMap<String, ConstraintAttribute>
    ) {
        // Writes the map into the private mCustomConstraints field of KeyAttributes through
        // reflection. A failure is only logged.
        try {
            Reflect.on(constraintSet)
                .set("mCustomConstraints", map)
        } catch (e: ReflectException) {
            AppLogger.errorWithThrowable("CircleCollapsibleToolbar", "Set custom constraints error.", e)
        }
    }

    private fun updateToolbarTopMargin() {
        if (toolbar == null) {
            return
        }

        // Sets the toolbar's top margin to topInset in every constraint set that holds a
        // constraint for toolbarId.
        constraintSetIds?.forEach { id ->
            val t = getConstraintSet(id) ?: return@forEach
            val toolbar = t.getConstraint(toolbarId) ?: return@forEach

            // Set top margin
            toolbar.layout?.topMargin = topInset
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange

        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so
        // progress goes from 0 to 1. An offset of -300 over a range of 600 gives 0.5.
        val progress = ((-verticalOffset).toFloat() / range.toFloat())
        this.progress = progress

        // Both setters act only when the value flips, so calling them on every offset is cheap.
        showTitleInToolbar = this.progress > titleProgressThreshold
        showToolbarScrim = this.progress > scrimProgressThreshold
    }

    /**
     * Showing the title notifies the listener and fades the in-content name out, and hiding does
     * the reverse. The value starts false, so an initial false does nothing.
     */
    private var showTitleInToolbar: Boolean = false
        set(value) {
            if (field != value) {
                titleVisibilityListener?.invoke(value)
                setShowTitle(value)
            }
            field = value
        }

    private var showToolbarScrim: Boolean = false
        set(value) {
            if (field != value) {
                // INVISIBLE hides the scrim while keeping its space in the layout.
                toolbarScrim.visibility = if (value) View.VISIBLE else View.INVISIBLE
            }
            field = value
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // We expect the parent to be an AppBarLayout
        val parent = (parent as? AppBarLayout)
        // Without an AppBarLayout parent no offsets arrive, so scrolling never drives progress.
        // Requesting insets makes the insets listener run again.
        if (parent != null) {
            // Disable lift on scroll mode
            parent.setLiftOnScroll(false)
            parent.addOnOffsetChangedListener(this)

            ViewCompat.requestApplyInsets(parent)
        }
    }

    /**
     * Unregisters from the same parent it registered on when attached.
     */
    override fun onDetachedFromWindow() {
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findToolbar()

        // These lateinit views are used by the offset handling and the keyframe builders, so all
        // four ids must be present among the inflated children.
        titleAnchor = findViewById(R.id.circle_name)
        coverBottomView = findViewById(R.id.valance)
        infoBottomView = findViewById(R.id.members)
        toolbarScrim = findViewById(R.id.toolbarScrim)
    }

    /**
     * super lays out first, so height is current when the keyframes are rebuilt.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Update transitions
        applyTransitionForHeight()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Minimum of toolbar height, with margins.
        toolbar?.let {
            // Runs after super so the toolbar's measured height is current. A 150px toolbar with
            // no margins and a 60px inset gives 210, and height minus this value is the range the
            // keyframes use.
            minimumHeight = measureWithMargins(it) + topInset
        }
    }

    companion object {
        private fun measureWithMargins(child: View): Int = child.heightWithMargins

        /**
         * Layout params without margins contribute only the measured height.
         */
        private val View.heightWithMargins: Int
            get() {
                return layoutParams.run {
                    if (this is MarginLayoutParams) {
                        measuredHeight + topMargin + bottomMargin
                    } else {
                        measuredHeight
                    }
                }
            }

        private val DEFAULT_STYLE_ATTR = R.attr.circleCollapsibleToolbar

        /**
         * Views faded out together by buildFadingTransition.
         */
        private val fadingIds = listOf(
            R.id.introduction,
            R.id.owner,
            R.id.owner_flag,
            R.id.members,
            R.id.membersCount,
            R.id.buttonJoinOrQuit
        )
    }
}
