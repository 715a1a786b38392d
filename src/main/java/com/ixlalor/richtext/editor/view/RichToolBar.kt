package com.ixlalor.richtext.editor.view

import android.content.Context
import android.os.Build
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.animation.PathInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ixlalor.richtext.editor.R
import richtext.style.LazyStyleRegistry
import command.UndoManager
import app.util.AppLogger

class RichToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), StyleStateListener, View.OnClickListener {
    /*
     * views
     */

    // navigation
    private lateinit var navToolbar: LinearLayout
    /**
     * Assigned in findViews from onFinishInflate; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mUndoBtn: ImageView
    private lateinit var mRedoBtn: ImageView
    private lateinit var mTodoBtn: ImageView
    private lateinit var mPhotoBtn: ImageView
    private lateinit var mVoiceInputBtn: ImageView

    // local tools
    private lateinit var mOpenToolbarBtn: ImageView

    /**
     * Its layoutParams.height is the panel height read by panelHeight, and updateBottom may resize
     * it once to match the keyboard inset.
     */
    private lateinit var mRichToolLayout: LinearLayout

    /**
     * Kept as a Lazy object so isInitialized() can be checked. Only inflateLayoutStubs reads
     * row1Stub, so isInitialized() also tells whether the style rows and their buttons exist.
     */
    private val row1StubLazy = lazy { findViewById<ViewStub>(R.id.row1_layout_stub) }

    private val row1Stub: ViewStub by row1StubLazy

    /**
     * A ViewStub can inflate only once, so the row stubs are touched only in inflateLayoutStubs,
     * behind the isInitialized() guard.
     */
    private val row2Stub: ViewStub by lazy { findViewById<ViewStub>(R.id.row2_layout_stub) }

    private val row3Stub: ViewStub by lazy { findViewById<ViewStub>(R.id.row3_layout_stub) }

    /**
     * Assigned only in findStyleButtons after the rows inflate; the StyleStateListener setters
     * below touch these and need that to have happened first.
     */
    private lateinit var mBoldBtn: ImageButton
    private lateinit var mItalicBtn: ImageButton
    private lateinit var mColorBtn: ImageButton
    private lateinit var mNumberBtn: ImageButton
    private lateinit var mBulletBtn: ImageButton
    private lateinit var mUnderlineBtn: ImageButton
    private lateinit var mAlignLeftBtn: ImageButton
    private lateinit var mAlignCenterBtn: ImageButton
    private lateinit var mAlignRightBtn: ImageButton
    /**
     * Pixel height of the navigation row as a Float, used in the translation maths.
     */
    private val navHeight: Float by lazy { resources.getDimension(R.dimen.rich_toolbar_nav_height) }

    /*
     * local state
     */

    private var isToggling = false
    var mOnOptionClickListener: OnOptionClickListener? = null
    /**
     * Always compared with == true or != true, so a null callback counts as false.
     */
    var currentZoomWindowState: (() -> Boolean)? = null
    var showSoftInput: (() -> Unit)? = null
    /**
     * Last system-window bottom inset in pixels, stored by updateBottom.
     */
    private var bottom = 0
    /**
     * Receives a pixel height: the navigation row height plus either the inset or the panel
     * height, or the bare inset in one updateBottom branch.
     */
    var notifyWindowBottom: ((Int) -> Unit)? = null
    /**
     * Becomes true the first time updateBottom sizes the panel; after that the panel height stays
     * as it is.
     */
    private var layoutFixed = false
    // Gates the IME insets animation handling
    private var imeShown = false
    /**
     * True from the start of hideToolbar until its slide-down animation ends, so overlapping hide
     * calls are ignored.
     */
    private var isAnimatingHide = false
    /**
     * When true, the panel is GONE and only the navigation row counts toward the toolbar height.
     */
    private var mIsFlagCompact = false
    /**
     * Cleared by hideToolbar; when true, updateBottom reports the height from an animation end
     * action instead of at once.
     */
    private var isPendingShow = false
    private var isReadyOnly = false
    /**
     * In updateBottom, an inset above maxHeight / 2 counts as a big bottom, and one between
     * maxHeight / 2 and maxHeight sizes the panel.
     */
    private val maxHeight: Int by lazy {
        resources.getDimensionPixelSize(
            R.dimen.rich_editor_max_height
        )
    }

    /**
     * Cubic curve with control points (0.4, 0) and (1, 1): slow at the start, speeding up toward
     * the end.
     */
    private val slowInInterpolator = PathInterpolator(0.4f, 0f, 1f, 1f)
    private var mToolbarListener: StyleApplier? = null

    val photoBtn: ImageView
        get() = mPhotoBtn

    val richToolbar: ImageView
        get() = mOpenToolbarBtn

    /**
     * Assumes an exact pixel height in the layout params; MATCH_PARENT or WRAP_CONTENT would give
     * -1 or -2 here.
     */
    private val panelHeight: Float
        get() = mRichToolLayout.layoutParams.height.toFloat()

    init {
        // WindowInsetsAnimation exists only from API 30. Below that, only the ViewCompat listener
        // reacts to insets, through updateBottom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // DISPATCH_MODE_CONTINUE_ON_SUBTREE also passes the callbacks on to child views.
            setWindowInsetsAnimationCallback(object :
                WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

                // Separate from the outer bottom field; it holds the value computed in onProgress
                // and is reported in onEnd.
                private var bottom = 0

                override fun onPrepare(animation: WindowInsetsAnimation) {
                    super.onPrepare(animation)
                    // The mask must equal ime() exactly, so an animation that mixes the IME with
                    // other inset types is not handled.
                    if (animation.typeMask == WindowInsets.Type.ime()) {
                        imeShown = true
                    }
                }

                override fun onEnd(animation: WindowInsetsAnimation) {
                    super.onEnd(animation)
                    // imeShown is set in onPrepare for each IME animation and cleared at its end.
                    if (animation.typeMask == WindowInsets.Type.ime() && imeShown) {
                        // Reports the last bottom from onProgress once the IME animation finishes,
                        // then clears the gate.
                        notifyWindowBottom?.invoke(bottom)
                        imeShown = false
                    }
                }

                override fun onProgress(
                    insets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>
                ): WindowInsets {
                    for (anim in runningAnimations) {
                        if (anim.typeMask == WindowInsets.Type.ime() && imeShown) {
                            // Follows the keyboard frame by frame. For example, with panelHeight
                            // 700 and an IME inset of 300 mid-animation, translationY is 400; it
                            // reaches 0 when the inset reaches 700.
                            translationY =
                                panelHeight - insets.getInsets(WindowInsets.Type.ime()).bottom
                            // Holds the bottom inset plus the navigation row height, for onEnd to
                            // report.
                            bottom =
                                insets.systemWindowInsets.bottom + resources.getDimensionPixelSize(
                                    R.dimen.rich_toolbar_nav_height
                                )
                        }
                    }
                    return insets
                }

                override fun onStart(
                    animation: WindowInsetsAnimation,
                    bounds: WindowInsetsAnimation.Bounds
                ): WindowInsetsAnimation.Bounds {
                    // Stops any running ViewPropertyAnimator so it does not fight the per-frame
                    // translation set in onProgress. A cancelled animator also skips its end
                    // action.
                    if (animation.typeMask == WindowInsets.Type.ime() && imeShown) {
                        cancelAnimation()
                    }

                    return super.onStart(animation, bounds)
                }
            })
        }
        // Runs on every insets dispatch at all API levels. It returns the insets unchanged, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
            this
        ) { v: View, insets: WindowInsetsCompat ->
            updateBottom(insets.systemWindowInsets.bottom)
            insets
        }
    }

    /**
     * The child ids exist only once the XML children are inflated, which is why the lookups run
     * here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViews()
    }

    private fun findViews() {
        navToolbar = findViewById(R.id.mNavigationToolbar)
        mUndoBtn = findViewById(R.id.note_undo)
        mUndoBtn.setOnClickListener(this)
        mRedoBtn = findViewById(R.id.note_redo)
        mRedoBtn.setOnClickListener(this)
        mTodoBtn = findViewById(R.id.mTodoBtn)
        mTodoBtn.setOnClickListener(this)
        mPhotoBtn = findViewById(R.id.mPhotoBtn)
        mPhotoBtn.setOnClickListener(this)
        mVoiceInputBtn = findViewById(R.id.mVoiceInputBtn)
        mVoiceInputBtn.setOnClickListener(this)
        mOpenToolbarBtn = findViewById(R.id.mOpenToolbarBtn)
        mOpenToolbarBtn.setOnClickListener(this)
        mRichToolLayout = findViewById(R.id.mRichToolLayout)
        // Sets the first hidden position; with nothing pending and not compact, translationY is
        // panelHeight + navHeight, which pushes the whole toolbar below its resting place.
        updateLayoutVisibility()
    }

    /**
     * Called only from inflateLayoutStubs after the three stubs inflate, because these ids exist
     * only in the inflated rows.
     */
    private fun findStyleButtons() {
        mBoldBtn = findViewById(R.id.mBoldBtn)
        mBoldBtn.setOnClickListener(this)
        mItalicBtn = findViewById(R.id.mItalicBtn)
        mItalicBtn.setOnClickListener(this)
        mColorBtn = findViewById(R.id.mColorBtn)
        mColorBtn.setOnClickListener(this)
        mNumberBtn = findViewById(R.id.mNumberBtn)
        mNumberBtn.setOnClickListener(this)
        mBulletBtn = findViewById(R.id.mBulletBtn)
        mBulletBtn.setOnClickListener(this)
        mUnderlineBtn = findViewById(R.id.mUnderlineBtn)
        mUnderlineBtn.setOnClickListener(this)
        mAlignLeftBtn = findViewById(R.id.mAlignLeftBtn)
        mAlignLeftBtn.setOnClickListener(this)
        mAlignCenterBtn = findViewById(R.id.mAlignCenterBtn)
        mAlignCenterBtn.setOnClickListener(this)
        mAlignRightBtn = findViewById(R.id.mAlignRightBtn)
        mAlignRightBtn.setOnClickListener(this)
    }

    // undo & redo
    private fun setUndoRedoEnabled(
        undo: Boolean,
        redo: Boolean
    ) {
        mUndoBtn.isEnabled = undo
        mRedoBtn.isEnabled = redo
    }


    /**
     * Example with maxHeight 1000 and a nav height of 120: an inset of 700 is big (above 500),
     * sizes the panel to 700 on the first pass, and with the toolbar closed reports 700 + 120 =
     * 820. An inset of 0 is not big, so a closed toolbar reports 0 and an open one reports
     * panelHeight + 120.
     */
    private fun updateBottom(bottom: Int) {
        AppLogger.debugWithTag(TAG, "updateSystemWindowBottom $bottom")
        this.bottom = bottom
        val isBigBottom = bottom > maxHeight / 2

        // Happens at most once, and only for an inset inside [maxHeight / 2, maxHeight], so the
        // panel takes on a keyboard-sized height.
        if (!layoutFixed && bottom <= maxHeight && maxHeight / 2 <= bottom) {
            layoutFixed = true
            mRichToolLayout.layoutParams = mRichToolLayout.layoutParams.apply { height = bottom }
        }

        if (isPendingShow) {
            val offset = if (isToolbarClosed()) {
                // When closed and not compact, the offset lines the panel top with the keyboard;
                // with a panel of 700 and an inset of 700 the offset is 0. Compact mode shifts up
                // by the full inset.
                if (mIsFlagCompact) -bottom.toFloat() else panelHeight - bottom
            } else {
                0f
            }
            animateTranslationY(offset, 0L) {
                if (isBigBottom) {
                    val h = if (isToolbarClosed()) {
                        bottom + resources.getDimensionPixelSize(R.dimen.rich_toolbar_nav_height)
                    } else {
                        panelHeight + resources.getDimensionPixelSize(R.dimen.rich_toolbar_nav_height)
                    }
                    notifyWindowBottom?.invoke(h.toInt())
                } else {
                    // Reports the panel plus nav height when the toolbar is open, or when it is
                    // neither compact nor zoomed; otherwise it reports the inset plus nav height.
                    val d = if ((!mIsFlagCompact && currentZoomWindowState?.invoke() != true)
                        || isToolbarOpen()
                    ) {
                        panelHeight + resources.getDimensionPixelSize(R.dimen.rich_toolbar_nav_height)
                    } else {
                        bottom + resources.getDimensionPixelSize(R.dimen.rich_toolbar_nav_height).toFloat()
                    }
                    notifyWindowBottom?.invoke(d.toInt())
                }
            }
        } else {
            if (isBigBottom) {
                val h = if (isToolbarClosed()) {
                    bottom + resources.getDimensionPixelSize(R.dimen.rich_toolbar_nav_height)
                } else {
                    panelHeight + resources.getDimensionPixelSize(R.dimen.rich_toolbar_nav_height)
                }
                notifyWindowBottom?.invoke(h.toInt())
            } else {
                // When closed with a small inset, only the inset itself is reported, without the
                // nav height.
                val h = if (isToolbarClosed()) {
                    bottom.toFloat()
                } else {
                    panelHeight + resources.getDimensionPixelSize(R.dimen.rich_toolbar_nav_height)
                }
                notifyWindowBottom?.invoke(h.toInt())
            }
        }

    }

    /**
     * Resting offsets. Compact: 0 if a show is pending, else navHeight. Otherwise, pending: 0 when
     * open or panelHeight when closed, so only the nav row shows; not pending: panelHeight +
     * navHeight, fully hidden.
     */
    private fun getInitTranslationY(): Float = if (mIsFlagCompact) {
        if (isPendingShow) 0f else navHeight
    } else {
        if (isPendingShow) {
            if (mOpenToolbarBtn.isSelected) 0f else panelHeight
        } else {
            panelHeight + navHeight
        }
    }

    /**
     * Distance hideToolbar slides the toolbar down to hide everything that takes space.
     */
    private fun getRichToolBarHeight(): Float = if (mIsFlagCompact) {
        navHeight
    } else {
        navHeight + panelHeight
    }

    /**
     * Each stub is inflated once; callers check row1StubLazy.isInitialized() first. setReadOnly is
     * then re-applied so the newly created buttons get the current read-only state.
     */
    private fun inflateLayoutStubs() {
        row1Stub.inflate()
        row2Stub.inflate()
        row3Stub.inflate()
        findStyleButtons()
        setReadOnly(isReadyOnly)
    }

    private fun disableAlignButtons() {
        mAlignLeftBtn.isActivated = false
        mAlignCenterBtn.isActivated = false
        mAlignRightBtn.isActivated = false
        mAlignLeftBtn.isEnabled = false
        mAlignCenterBtn.isEnabled = false
        mAlignRightBtn.isEnabled = false
    }

    /**
     * Re-enables the three align buttons and marks left as the active one.
     */
    private fun enableAlignButtons() {
        mAlignLeftBtn.isActivated = true
        mAlignCenterBtn.isActivated = false
        mAlignRightBtn.isActivated = false
        mAlignLeftBtn.isEnabled = true
        mAlignCenterBtn.isEnabled = true
        mAlignRightBtn.isEnabled = true
    }

    /**
     * Does nothing before the rows are inflated, because the style buttons do not exist yet. In
     * read mode the align buttons stay enabled while the style buttons are disabled.
     */
    private fun setReadOnly(read: Boolean) {
        if (row1StubLazy.isInitialized()) {
            mBoldBtn.isEnabled = !read
            mItalicBtn.isEnabled = !read
            mUnderlineBtn.isEnabled = !read
            mColorBtn.isEnabled = !read
            mNumberBtn.isEnabled = !read
            mBulletBtn.isEnabled = !read
            if (read) {
                mAlignLeftBtn.isEnabled = true
                mAlignCenterBtn.isEnabled = true
                mAlignRightBtn.isEnabled = true
            }
        }
    }

    /**
     * Selected means the panel is open. Closing deselects and asks the host to show the IME.
     * Opening selects, resets styles through the listener and hides the IME. In both cases the
     * panel becomes VISIBLE, and the IME insets animation then moves the toolbar.
     */
    private fun handlerClickRichToolsButton() {
        if (this.isToggling) {
            return
        }
        this.isToggling = true
        if (this.mOpenToolbarBtn.isSelected) {
            this.mOpenToolbarBtn.isSelected = false
            this.showSoftInput?.invoke()
            mRichToolLayout.visibility = View.VISIBLE
            this.isToggling = false
        } else {
            this.mOpenToolbarBtn.isSelected = true
            mToolbarListener?.resetStyles()
            this.hideSoftInput()
            mRichToolLayout.visibility = View.VISIBLE
            isToggling = false
            // When the zoom callback returns true, the toolbar slides straight to translation 0
            // and reports its height when the 200 ms animation ends.
            if (currentZoomWindowState?.invoke() == true) {
                animateTranslationY(0f, 0L) { reportToolbarHeight() }
            }
        }
    }

    /**
     * Always reports panelHeight plus the nav height, meaning the fully open toolbar.
     */
    private fun reportToolbarHeight() {
        val d =
            panelHeight + resources.getDimensionPixelSize(R.dimen.rich_toolbar_nav_height)
        AppLogger.debugWithTag(
            TAG,
            "handlerClickRichToolsButton height=$d"
        )
        notifyWindowBottom?.invoke(d.toInt())
    }

    private fun hideSoftInput() {
        val im = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(this.windowToken, 0)
    }

    /**
     * GONE frees the panel's space in compact or zoomed mode; INVISIBLE keeps its space so
     * panelHeight-based offsets still apply.
     */
    private fun updateLayoutVisibility() {
        mRichToolLayout.visibility =
            if (mIsFlagCompact || currentZoomWindowState?.invoke() == true) GONE else INVISIBLE
        translationY = getInitTranslationY()
    }

    /**
     * A fixed 200 ms slide. The runnable runs from withEndAction, which fires only if the
     * animation ends normally, not if it is cancelled as cancelAnimation does.
     */
    fun animateTranslationY(translationY: Float, delay: Long = 0L, runnable: Runnable? = null) {
        AppLogger.debugWithTag(TAG, "animateTranslationY $translationY")
        this.animate()
            .translationY(translationY)
            .setStartDelay(delay)
            .setInterpolator(slowInInterpolator)
            .setDuration(200L)
            .withEndAction {
                AppLogger.debugWithTag(TAG, "animateTranslationY $translationY end action")
                runnable?.run()
            }
            .start()
    }


    private fun cancelAnimation() {
        this.animate().cancel()
    }

    fun isToolbarOpen(): Boolean {
        return mOpenToolbarBtn.isSelected
    }

    fun isToolbarClosed(): Boolean {
        return !mOpenToolbarBtn.isSelected
    }

    /**
     * Dispatch by view id; every listener call uses ?., so clicks do nothing without a listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mOpenToolbarBtn -> {
                // Style rows are inflated lazily on the first toggle, before the panel opens.
                if (!row1StubLazy.isInitialized()) {
                    inflateLayoutStubs()
                }
                handlerClickRichToolsButton()
            }
            R.id.mPhotoBtn -> mOnOptionClickListener?.onPhotoClick()
            // Hides the toolbar and the IME first; the listener is called from the hide
            // animation's end action.
            R.id.mVoiceInputBtn -> hideToolbar(hideSoftInput = true) {
                mOnOptionClickListener?.onVoiceInputClick()
            }
            R.id.mBoldBtn -> {
                // Bold and italic flip their state before applying and ignore applyStyle's result,
                // unlike the list-type buttons below.
                mBoldBtn.isActivated = !mBoldBtn.isActivated
                mToolbarListener?.applyStyle(LazyStyleRegistry.getValueStyle, mBoldBtn.isActivated)
            }
            R.id.mItalicBtn -> {
                mItalicBtn.isActivated = !mItalicBtn.isActivated
                mToolbarListener?.applyStyle(LazyStyleRegistry.getFontStyle, mItalicBtn.isActivated)
            }
            R.id.mColorBtn -> {
                val isColorActivated = !mColorBtn.isActivated
                // The activated state passes a fixed ARGB constant; 0 is passed when the color is
                // turned off.
                val color = if (isColorActivated) {
                    0x80FFF049.toInt()
                } else {
                    0
                }
                mColorBtn.isActivated = isColorActivated
                mToolbarListener?.applyStyle(LazyStyleRegistry.getColorStyle, color)
            }
            R.id.mUnderlineBtn -> {
                val underlineX = !mUnderlineBtn.isActivated
                mUnderlineBtn.isActivated = underlineX
                mToolbarListener?.applyStyle(LazyStyleRegistry.getSizeStyle, underlineX)
            }
            R.id.mNumberBtn -> {
                val isListActivated = !mNumberBtn.isActivated
                if (mToolbarListener?.applyStyle(LazyStyleRegistry.getListStyle, isListActivated) == true) {
                    mNumberBtn.isActivated = isListActivated
                    // Toggle off todo button and bullet button
                    if (isListActivated) {
                        mTodoBtn.tag = false
                        mBulletBtn.isActivated = false
                        disableAlignButtons()
                    } else {
                        enableAlignButtons()
                    }
                }
            }
            R.id.mTodoBtn -> {
                if (!row1StubLazy.isInitialized()) {
                    inflateLayoutStubs()
                }
                val open = !(mTodoBtn.tag == true)
                if (mToolbarListener?.applyStyle(LazyStyleRegistry.getSpanStyle, open) == true) {
                    mTodoBtn.tag = open
                    // Toggle off number button and bullet button
                    if (open) {
                        mNumberBtn.isActivated = false
                        mBulletBtn.isActivated = false
                        disableAlignButtons()
                    } else {
                        enableAlignButtons()
                    }
                }
            }
            R.id.mBulletBtn -> {
                // Toggle On/Off bullet button
                val isQuoteActivated = !mBulletBtn.isActivated
                if (mToolbarListener?.applyStyle(LazyStyleRegistry.getQuoteStyle, isQuoteActivated) == true) {
                    mBulletBtn.isActivated = isQuoteActivated
                    // Toggle off todo button and number button
                    if (isQuoteActivated) {
                        mTodoBtn.tag = false
                        mNumberBtn.isActivated = false
                        disableAlignButtons()
                    } else {
                        enableAlignButtons()
                    }
                }
            }
            // Align buttons act as a radio group: clicking the active one does nothing, and the
            // group changes only when applyStyle returns true.
            R.id.mAlignLeftBtn -> {
                if (!mAlignLeftBtn.isActivated) {
                    if (mToolbarListener?.applyStyle(
                            LazyStyleRegistry.getParagraphStyle,
                            Layout.Alignment.ALIGN_NORMAL
                        ) == true
                    ) {
                        mAlignLeftBtn.isActivated = true
                        mAlignCenterBtn.isActivated = false
                        mAlignRightBtn.isActivated = false
                    }
                }
            }
            R.id.mAlignCenterBtn -> {
                if (!mAlignCenterBtn.isActivated) {
                    if (mToolbarListener?.applyStyle(
                            LazyStyleRegistry.getParagraphStyle,
                            Layout.Alignment.ALIGN_CENTER
                        ) == true
                    ) {
                        mAlignLeftBtn.isActivated = false
                        mAlignCenterBtn.isActivated = true
                        mAlignRightBtn.isActivated = false
                    }
                }
            }
            R.id.mAlignRightBtn -> {
                if (!mAlignRightBtn.isActivated) {
                    if (mToolbarListener?.applyStyle(
                            LazyStyleRegistry.getParagraphStyle,
                            Layout.Alignment.ALIGN_OPPOSITE
                        ) == true
                    ) {
                        mAlignLeftBtn.isActivated = false
                        mAlignCenterBtn.isActivated = false
                        mAlignRightBtn.isActivated = true
                    }
                }
            }
        }
    }

    /**
     * Disabling also clears the activated state, so no alignment shows while the buttons are
     * unavailable.
     */
    override fun setAlignEnable(en: Boolean) {
        if (!en) {
            this.mAlignLeftBtn.isActivated = false
            this.mAlignCenterBtn.isActivated = false
            this.mAlignRightBtn.isActivated = false
        }
        this.mAlignLeftBtn.isEnabled = en
        this.mAlignCenterBtn.isEnabled = en
        this.mAlignRightBtn.isEnabled = en
    }

    /**
     * A null alignment clears all three. ALIGN_NORMAL, ALIGN_CENTER and ALIGN_OPPOSITE each
     * activate exactly one button.
     */
    override fun setAlignment(alignment: Layout.Alignment?) {
        alignment?.run {
            this@RichToolBar.mAlignLeftBtn.isActivated =
                this == Layout.Alignment.ALIGN_NORMAL
            this@RichToolBar.mAlignCenterBtn.isActivated =
                this == Layout.Alignment.ALIGN_CENTER
            this@RichToolBar.mAlignRightBtn.isActivated =
                this == Layout.Alignment.ALIGN_OPPOSITE
        } ?: run {
            this@RichToolBar.mAlignLeftBtn.isActivated = false
            this@RichToolBar.mAlignCenterBtn.isActivated = false
            this@RichToolBar.mAlignRightBtn.isActivated = false
        }
    }

    /**
     * Slides the whole toolbar off, optionally hides the IME, and runs runnable after the slide
     * ends.
     */
    fun hideToolbar(hideSoftInput: Boolean, runnable: Runnable?) {
        isPendingShow = false
        // isPendingShow is cleared before this guard, so even a call ignored during an ongoing
        // hide still cancels a pending show.
        if (isAnimatingHide) {
            return
        }
        isAnimatingHide = true
        mRichToolLayout.visibility =
            if (mIsFlagCompact || currentZoomWindowState?.invoke() == true) GONE else INVISIBLE
        if (hideSoftInput) {
            hideSoftInput()
        }

        // The runnable runs before isAnimatingHide is reset, both inside the end action.
        animateTranslationY(getRichToolBarHeight(), 0L) {
            runnable?.run()
            isAnimatingHide = false
        }
        // The panel counts as closed at once, not after the animation.
        mOpenToolbarBtn.isSelected = false

        isToggling = false
    }


    /**
     * These setters write straight into style buttons that exist only after inflateLayoutStubs.
     */
    override fun setBackgroundColorChecked(checked: Boolean) {
        mColorBtn.isActivated = checked
    }


    override fun setBoldChecked(checked: Boolean) {
        mBoldBtn.isActivated = checked
    }


    override fun setBulletChecked(checked: Boolean) {
        mBulletBtn.isActivated = checked
    }


    override fun setCheckBoxStyleTag(checked: Boolean) {
        mTodoBtn.tag = checked
    }


    override fun setItalicChecked(checked: Boolean) {
        mItalicBtn.isActivated = checked
    }


    override fun setNumberStyleChecked(checked: Boolean) {
        mNumberBtn.isActivated = checked
    }


    override fun setTextSize(size: Float) {
        applyTextSize(size, true)
    }


    override fun setToolbarListener(listener: StyleApplier) {
        mToolbarListener = listener
    }


    override fun setUnderlineChecked(checked: Boolean) {
        mUnderlineBtn.isActivated = checked
    }


    /**
     * Both undo and redo buttons are disabled.
     */
    fun setUndoManager(undoManager: UndoManager) {
        setUndoRedoEnabled(false, false)
    }


    private fun applyTextSize(s: Float, notify: Boolean) {
    }

    /**
     * Host callbacks; onVoiceInputClick comes only after the hide animation completes.
     */
    interface OnOptionClickListener {
        fun onVoiceInputClick()
        fun onPhotoClick()
    }

    companion object {
        /**
         * Log tag for the AppLogger.debugWithTag calls.
         */
        private const val TAG = "RichToolBar"
    }
}
