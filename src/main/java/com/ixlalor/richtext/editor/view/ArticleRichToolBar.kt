/*
 * Implements a rich-text editor's bottom toolbar: a row of menu buttons above a scrollable
 * formatting panel, which slides by translationY so the panel can take the soft keyboard's place.
 * The font button switches between keyboard and panel through setPanelVisible. Keyboard height
 * arrives through onWindowHeightChanged, and on API 30+ the inner ImeAnimationCallback also moves
 * the bar frame by frame. Every path reports a bottom offset through notifyWindowBottom. The flags
 * panelShown, panelAnimating and fullPanelShown, plus the font button's selected state, decide
 * each translation. Views are bound in onFinishInflate, and setActionToolBarListener must run
 * before any style setter, because it creates the four panel controllers.
 */
package com.ixlalor.richtext.editor.view

import android.content.Context
import android.graphics.Insets
import android.os.Build
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import app.util.SoftInputUtils
import com.ixlalor.richtext.editor.R

class ArticleRichToolBar constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FontColorStateSink, View.OnClickListener {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var showSoftInput: (() -> Unit)? = null

    /**
     * Receives a pixel height for the window bottom: 0 when the bar is gone or fully collapsed,
     * otherwise navigation row, panel or keyboard heights.
     */
    var notifyWindowBottom: ((Int) -> Unit)? = null

    var editFontSizeBtnStateCallBack: ((Boolean) -> Unit)? = null

    private var actionToolBarListener: StyleActionListener? = null
    private var panelShown = false
    val isToolBarShown: Boolean get() = panelShown
    /**
     * Re-entry guard for setPanelVisible; it is set and cleared within the same call, and
     * collapsePanel also clears it.
     */
    private var switching = false
    /**
     * True from collapsePanel until its slide ends; while set, further collapses and IME-driven
     * translation are skipped.
     */
    private var panelAnimating = false
    /**
     * True after collapsePanel(expand = true) has pushed the whole bar off screen; IME animations
     * are then ignored.
     */
    private var fullPanelShown = false
    /**
     * Makes the panel adopt only the first plausible keyboard height reported to
     * onWindowHeightChanged.
     */
    private var panelHeightSet = false
    private var fontSizeActive = false
    /**
     * True while the formatting panel stands in for the keyboard (set when the font button opens
     * it).
     */
    private var switchRichPanel = false
    private var titleFocused = false
    /**
     * Makes the first call to setActionToolBarStateWhenFocusInTitle act even when focus has not
     * changed.
     */
    private var titleFocusHandled = false
    /**
     * The value of switchRichPanel when the title gained focus, used to restore panel or keyboard
     * when focus leaves it.
     */
    private var savedSwitchRichPanel = false

    /**
     * Thresholds for keyboard height: more than half counts as a full-height keyboard.
     */
    private val maxHeight =
        context.resources.getDimensionPixelSize(R.dimen.rich_editor_max_height)

    private val editorMaxHeight =
        resources.getDimensionPixelSize(R.dimen.rich_editor_max_height)

    private val panelHeight =
        resources.getDimensionPixelSize(R.dimen.rich_toolbar_panel_height)

    private val navHeight =
        resources.getDimensionPixelSize(R.dimen.rich_toolbar_nav_height)

    /**
     * Cubic curve with control points (0.4, 0) and (1, 1), an ease-in used for every bar slide.
     */
    private val pathInterpolator =
        PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f)

    private lateinit var navigationBar: LinearLayout
    private lateinit var menuFontBtn: ImageView
    private lateinit var menuImageBtn: ImageView
    private lateinit var menuVideoBtn: ImageView
    private lateinit var menuLinkBtn: ImageView
    private lateinit var actionToolBarPanelLayout: ScrollView

    private lateinit var fontSizeControl: FontSizePanel
    private lateinit var fontStyleControl: FontStylePanel
    private lateinit var paragraphStyleControl: ParagraphStyleController
    private lateinit var fontColorControl: FontColorPanel

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
        bindMenuClicks()
        hidePanelInitially()
    }

    private fun bindMenuClicks() {
        menuImageBtn.setOnClickListener(this)
        menuFontBtn.setOnClickListener(this)
        menuVideoBtn.setOnClickListener(this)
        menuLinkBtn.setOnClickListener(this)
    }

    private fun hidePanelInitially() {
        // The panel starts invisible and the bar starts shifted down by navHeight plus panel
        // height, since panelShown is still false here.
        actionToolBarPanelLayout.visibility = INVISIBLE
        translationY = initTranslationY
    }

    private fun bindViews() {
        navigationBar = findViewById(R.id.article_rich_navigation_tool_bar)
        menuFontBtn = findViewById(R.id.iv_edit_font)
        menuImageBtn = findViewById(R.id.iv_insert_image)
        menuVideoBtn = findViewById(R.id.iv_insert_video)
        menuLinkBtn = findViewById(R.id.iv_insert_link)
        actionToolBarPanelLayout = findViewById(R.id.article_rich_navigation_tool_layout)
    }

    init {
        // Runs before onFinishInflate; the callback only touches views once an IME animation
        // happens.
        registerInsetsCallback()
    }

    // On API 30+ the bar follows the IME animation frame by frame.
    private fun registerInsetsCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setWindowInsetsAnimationCallback(
                ImeAnimationCallback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE)
            )
        }
    }

    /**
     * Slides the whole bar over 200 ms; endAction runs from the animator's end action, so it can
     * be skipped if the animation is cancelled.
     */
    private fun animatePanelTranslation(y: Float, delay: Long, endAction: Runnable?) {
        animate()
            .translationY(y)
            .setStartDelay(delay)
            .setInterpolator(pathInterpolator)
            .setDuration(200L)
            .withEndAction { endAction?.run() }
            .start()
    }

    private fun setActionToolBarVisibleState(hidden: Boolean) {
        if (hidden) {
            // The window bottom is reset before the bar is removed from layout.
            notifyWindowBottom?.invoke(0)
        }
        visibility = if (hidden) View.GONE else View.VISIBLE
    }

    private fun setPanelVisible(visible: Boolean) {

        // Ignores a call made while another one is in progress.
        if (switching) {
            return
        }

        switching = true

        // Despite the name, true switches back to the keyboard (font button deselected) and false
        // opens the formatting panel.
        if (visible) {
            switchRichPanel = false
            setEditFontSizeActivatedState(!fontSizeActive)
            setEditFontSizeSelectState(false)
            notifyFontStateChanged()

            showSoftInput?.invoke()
            actionToolBarPanelLayout.visibility = View.VISIBLE
            switching = false

        } else {
            switchRichPanel = true
            setEditFontSizeActivatedState(false)
            setEditFontSizeSelectState(true)
            notifyFontStateChanged()

            // Pending formatting is committed before the keyboard is hidden and the panel replaces
            // it.
            actionToolBarListener?.onFormatCommit()
            SoftInputUtils.hideSoftInput(this)
            actionToolBarPanelLayout.visibility = View.VISIBLE
            switching = false

            // Translation 0 shows the full bar; with an 800 px panel and a 120 px navigation row,
            // the callback then reports 920.
            animatePanelTranslation(
                0F,
                0L,
                Runnable {
                    val bottom =
                        (actionToolBarPanelHeight + navHeight).toInt()
                    notifyWindowBottom?.invoke(bottom)
                }
            )
        }
    }

    private fun setEditFontSizeActivatedState(active: Boolean) {
        menuFontBtn.isActivated = active
    }

    private fun notifyFontStateChanged() {
        // Reports the font button's selected state, which the two branches above have just set.
        editFontSizeBtnStateCallBack?.invoke(isFontMenuSelected)
    }

    /**
     * Each controller gets the panel layout and the current listener; calling this again replaces
     * all four.
     */
    private fun createControllers() {
        fontSizeControl = FontSizePanel(actionToolBarPanelLayout, actionToolBarListener)
        fontStyleControl = FontStylePanel(actionToolBarPanelLayout, actionToolBarListener)
        paragraphStyleControl = ParagraphStyleController(actionToolBarPanelLayout, actionToolBarListener)
        fontColorControl = FontColorPanel(actionToolBarPanelLayout, actionToolBarListener)
    }

    override fun updateParagraphStyle(bullet: Boolean, number: Boolean, alignment: Layout.Alignment?) {

        // Bullet takes priority over number; with neither, paragraph style is reset.
        when {
            bullet -> paragraphStyleControl.setBulletActivated(true)
            number -> paragraphStyleControl.setNumberActivated(true)
            else -> paragraphStyleControl.resetParagraphStyle()
        }

        // With a list style active, the alignment buttons are left untouched.
        if (bullet || number) {
            return
        }

        // NORMAL maps to left and OPPOSITE to right; null or other values call
        // setAlignmentActivated with no flag, so no alignment is marked.
        when (alignment) {

            Layout.Alignment.ALIGN_NORMAL ->
                paragraphStyleControl.setAlignmentActivated(alignLeft = true)

            Layout.Alignment.ALIGN_CENTER ->
                paragraphStyleControl.setAlignmentActivated(alignCenter = true)

            Layout.Alignment.ALIGN_OPPOSITE ->
                paragraphStyleControl.setAlignmentActivated(alignRight = true)

            else ->
                paragraphStyleControl.setAlignmentActivated()
        }
    }

    fun showActionToolBar() {

        panelShown = true
        fullPanelShown = false

        // Below API 30 there is no IME animation callback, so the panel slides down by its own
        // height after 50 ms, leaving only the navigation row in view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            animatePanelTranslation(
                actionToolBarPanelHeight,
                50L,
                null
            )
        }

        panelAnimating = false
    }

    /**
     * height is the keyboard height in pixels. Example with maxHeight 1600: 900 is over 800, so it
     * counts as full and becomes the panel height on the first call; 500 does not.
     */
    fun onWindowHeightChanged(height: Int) {

        val fullHeight =
            height > maxHeight / 2

        // The panel takes the first plausible keyboard height as its own height.
        if (!panelHeightSet &&
            height in (maxHeight / 2)..maxHeight
        ) {

            panelHeightSet = true

            val lp = actionToolBarPanelLayout.layoutParams
            // Panel height is taken from layoutParams, so until this runs actionToolBarPanelHeight
            // returns whatever the layout file declared, including -1 or -2 for match or wrap.
            lp.height = height
            actionToolBarPanelLayout.layoutParams = lp
        }

        when {

            // While the bar is shown: with the font menu off and a 900 px panel and keyboard, the
            // translation is 900 - 900 = 0, so the bar sits on top of the keyboard; with the font
            // menu on, the panel is in view at 0.
            panelShown -> {

                val translation =
                    if (isFontMenuOff) {
                        actionToolBarPanelHeight - height
                    } else {
                        0F
                    }

                animatePanelTranslation(
                    translation,
                    0L,
                    Runnable { notifyBottomOnHeight(fullHeight, this, height) }
                )
            }

            // Not shown but keyboard full: the bottom is the keyboard height, or the panel height
            // while the font menu is selected; no navigation row is added here.
            fullHeight -> {

                val bottom =
                    if (isFontMenuOff) {
                        height.toFloat()
                    } else {
                        actionToolBarPanelHeight
                    }

                notifyWindowBottom?.invoke(bottom.toInt())
            }

            else -> {

                // Small or no keyboard: only the navigation row, plus the panel when the font menu
                // is selected.
                val bottom =
                    if (isFontMenuOff) {
                        navHeight.toFloat()
                    } else {
                        navHeight + actionToolBarPanelHeight
                    }

                notifyWindowBottom?.invoke(bottom.toInt())
            }
        }
    }

    override fun onClick(v: View) {

        when (v.id) {

            // A selected font button closes the panel and returns to the keyboard; an unselected
            // one opens the panel.
            R.id.iv_edit_font ->
                setPanelVisible(isFontMenuSelected)

            // Each of the other three buttons only forwards its own listener call.
            R.id.iv_insert_image ->
                actionToolBarListener?.onFormatCancel()

            R.id.iv_insert_video ->
                actionToolBarListener?.onFormatReset()

            R.id.iv_insert_link ->
                actionToolBarListener?.onFormatRefresh()
        }
    }

    /**
     * Must be called before setFontSize, setFontStyle, setFontColorButtonStates or
     * updateParagraphStyle, because the lateinit controllers are created here.
     */
    override fun setActionToolBarListener(listener: StyleActionListener) {
        actionToolBarListener = listener
        createControllers()
    }

    fun setActionToolBarStateWhenFocusInTitle(focus: Boolean) {

        // The first call always acts; it hides the bar on title focus, shows it otherwise, and in
        // both cases returns to the keyboard state.
        if (!titleFocusHandled) {

            titleFocusHandled = true

            if (focus) {
                setActionToolBarVisibleState(true)
                savedSwitchRichPanel = switchRichPanel
            } else {
                setActionToolBarVisibleState(false)
            }

            setPanelVisible(true)

        } else if (focus) {

            // Later calls act only when focus actually changes.
            if (titleFocused != focus) {
                setActionToolBarVisibleState(true)
                savedSwitchRichPanel = switchRichPanel
                setPanelVisible(true)
            }

        } else if (titleFocused != focus) {

            setActionToolBarVisibleState(false)
            // Leaving the title restores what was showing: a saved true reopens the formatting
            // panel, a saved false reopens the keyboard.
            setPanelVisible(!savedSwitchRichPanel)
        }

        titleFocused = focus
    }

    /**
     * expand = true slides the whole bar off screen and reports 0; false hides only the panel,
     * keeps the navigation row and reports navHeight.
     */
    fun collapsePanel(expand: Boolean = false, endAction: Runnable? = null) {

        // Cleared before the guard, so a call that is ignored during an animation still marks the
        // bar as not shown.
        panelShown = false

        if (panelAnimating) {
            return
        }

        panelAnimating = true
        actionToolBarPanelLayout.visibility = View.INVISIBLE
        SoftInputUtils.hideSoftInput(this)

        fullPanelShown = expand

        if (expand) {

            animatePanelTranslation(
                fullPanelHeight,
                0L,
                Runnable { onCollapseAnimationEnd(endAction, this) }
            )

            notifyWindowBottom?.invoke(0)

        } else {

            animatePanelTranslation(
                actionToolBarPanelHeight,
                0L,
                Runnable { onExpandAnimationEnd(endAction, this) }
            )

            notifyWindowBottom?.invoke(navHeight)
        }

        // The font button is deselected right away, not after the slide ends.
        setEditFontSizeSelectState(false)
        notifyFontStateChanged()

        switching = false
    }

    /**
     * Only used at inflation, when panelShown is false, so it yields navHeight plus panel height;
     * the other branches cover a shown bar.
     */
    private val initTranslationY: Float
        get() = if (panelShown) {

            if (isFontMenuSelected) {
                0F
            } else {
                actionToolBarPanelHeight
            }

        } else {
            navHeight + actionToolBarPanelHeight
        }

    private val isFontMenuOff: Boolean
        get() = !isFontMenuSelected

    private val isFontMenuSelected: Boolean
        get() = menuFontBtn.isSelected

    private val actionToolBarPanelHeight: Float
        get() = actionToolBarPanelLayout.layoutParams.height.toFloat()

    private val fullPanelHeight: Float
        get() = actionToolBarPanelHeight + navHeight

    /**
     * Cancelling stops the current slide, and its end action may not run, which leaves
     * panelAnimating unchanged.
     */
    private fun cancelAnimations() {
        animate().cancel()
    }

    fun isEditFontSelected(): Boolean {
        return isFontMenuSelected
    }

    fun isSwitchRichPanel(): Boolean {
        return switchRichPanel
    }

    override fun setFontSize(size: Float, force: Boolean) {
        fontSizeControl.setFontSize(size, force)
    }

    override fun setFontStyle(bold: Boolean, italic: Boolean, underline: Boolean) {
        fontStyleControl.setActivatedStates(bold, italic, underline)
    }

    override fun setFontColorButtonStates(
        b1: Boolean,
        b2: Boolean,
        b3: Boolean,
        b4: Boolean,
        b5: Boolean,
        b6: Boolean
    ) {
        // The six flags go through to the color panel in the same order.
        fontColorControl.setActivatedStates(
            b1,
            b2,
            b3,
            b4,
            b5,
            b6
        )
    }

    /**
     * Selected state marks the formatting panel as open; the activated state set elsewhere is
     * separate.
     */
    fun setEditFontSizeSelectState(visible: Boolean) {
        menuFontBtn.isSelected = visible
    }

    override fun setMenuLinkBtnState(active: Boolean) {
        menuLinkBtn.isActivated = active
    }

    fun setSwitchRichPanel(visible: Boolean) {
        switchRichPanel = visible
    }

    // Moves the bar along with the keyboard while the IME animates.
    inner class ImeAnimationCallback(
        dispatchMode: Int
    ) : WindowInsetsAnimation.Callback(dispatchMode) {

        private var imeShowing = false
        private var imeBottom = 0
        private var navBottom = 0
        private var systemBottom = 0

        override fun onEnd(animation: WindowInsetsAnimation) {
            super.onEnd(animation)
            notifyBottomOnAnimationEnd(animation)
        }

        override fun onProgress(
            insets: WindowInsets,
            runningAnimations: MutableList<WindowInsetsAnimation>
        ): WindowInsets {
            updateInsets(runningAnimations, insets)
            return insets
        }

        override fun onStart(
            animation: WindowInsetsAnimation,
            bounds: WindowInsetsAnimation.Bounds
        ): WindowInsetsAnimation.Bounds {
            onImeAnimationStart(animation)
            return super.onStart(animation, bounds)
        }

        private fun updateInsets(
            runningAnimations: List<WindowInsetsAnimation>,
            insets: WindowInsets
        ) {
            // The insets are the same on every pass; only animations that pass
            // shouldHandleImeAnimation move the bar, and systemBottom keeps the latest system-bar
            // inset for getBottomOffset.
            runningAnimations.forEach {

                val imeInsets = getImeInsets(insets)
                val navInsets = getNavigationInsets(insets)
                val systemBars = getSystemBarsInsets(insets)

                imeBottom = imeInsets.bottom
                navBottom = navInsets.bottom
                imeShowing = isImeLarge(imeBottom)

                if (shouldHandleImeAnimation(it)) {
                    updateTranslation(imeShowing, imeBottom, navBottom)
                }

                systemBottom = systemBars.bottom
            }
        }

        private fun updateTranslation(
            imeShowing: Boolean,
            imeBottom: Int,
            navBottom: Int
        ) {

            // Font menu off: with a 900 px panel, imeBottom 900 and navBottom 100 while the
            // keyboard is up, the translation is 100; with the keyboard gone it is 900, pushing
            // the panel below the screen. Font menu on: layout height minus the fixed panel
            // dimension, whatever the keyboard does.
            val translation =
                if (isFontMenuOffIn(this@ArticleRichToolBar)) {
                    getPanelLayoutHeight(this@ArticleRichToolBar) -
                            imeBottom +
                            if (imeShowing) navBottom else 0
                } else {
                    getPanelLayoutHeight(this@ArticleRichToolBar) -
                            getPanelHeightValue(this@ArticleRichToolBar)
                }

            this@ArticleRichToolBar.translationY = translation
        }

        private fun onImeAnimationStart(animation: WindowInsetsAnimation) {
            if (shouldHandleImeAnimation(animation)) {
                // A running slide would fight the per-frame IME translation, so it is cancelled
                // when the keyboard animation starts.
                cancelBarAnimation(this@ArticleRichToolBar)
            }
        }

        private fun notifyBottomOnAnimationEnd(animation: WindowInsetsAnimation) {

            if (!shouldHandleImeAnimation(animation)) {
                return
            }

            when {

                // Title focus wins: the bar is gone then, so the bottom is 0.
                isTitleFocused(this@ArticleRichToolBar) ->
                    notifyWindowBottom?.invoke(0)

                isFontMenuOffIn(this@ArticleRichToolBar) ->
                    notifyWindowBottom?.invoke(getBottomOffset(imeShowing))

                else ->
                    notifyWindowBottom?.invoke(
                        getEditorMaxHeight(this@ArticleRichToolBar)
                    )
            }
        }

        /**
         * Example: imeBottom 900, navHeight 120 and systemBottom 100 give 920; with the keyboard
         * hidden, only navHeight is reported.
         */
        private fun getBottomOffset(imeShowing: Boolean): Int {
            return if (imeShowing) {
                imeBottom + getNavHeight(this@ArticleRichToolBar) - systemBottom
            } else {
                getNavHeight(this@ArticleRichToolBar)
            }
        }

        private fun getImeInsets(insets: WindowInsets): Insets =
            insets.getInsets(WindowInsets.Type.ime())

        private fun getNavigationInsets(insets: WindowInsets): Insets =
            insets.getInsets(WindowInsets.Type.navigationBars())

        private fun getSystemBarsInsets(insets: WindowInsets): Insets =
            insets.getInsets(WindowInsets.Type.systemBars())

        private fun isImeLarge(imeBottom: Int): Boolean {
            // The same half-of-max rule that onWindowHeightChanged uses for fullHeight.
            return imeBottom > getEditorMaxHeight(this@ArticleRichToolBar) / 2
        }

        private fun isImeAnimation(
            animation: WindowInsetsAnimation
        ): Boolean {
            // Only an animation whose mask is exactly the IME type counts; combined masks are
            // ignored.
            return animation.typeMask == WindowInsets.Type.ime()
        }

        private fun shouldHandleImeAnimation(
            animation: WindowInsetsAnimation
        ): Boolean {
            return isImeAnimation(animation) &&
                !isPanelAnimating(this@ArticleRichToolBar) &&
                !isFullPanelShown(this@ArticleRichToolBar)
        }
    }

    /**
     * Accessors that read a given bar's private state; the IME callback and the slide end actions
     * use them.
     */
    companion object {

        fun getNavHeight(view: ArticleRichToolBar): Int {
            return view.navHeight
        }

        fun getPanelLayoutHeight(view: ArticleRichToolBar): Float {
            return view.actionToolBarPanelHeight
        }

        fun getEditorMaxHeight(view: ArticleRichToolBar): Int {
            return view.editorMaxHeight
        }

        fun getPanelHeightValue(view: ArticleRichToolBar): Int {
            return view.panelHeight
        }

        fun isFontMenuOffIn(view: ArticleRichToolBar): Boolean {
            return view.isFontMenuOff
        }

        fun isFullPanelShown(view: ArticleRichToolBar): Boolean {
            return view.fullPanelShown
        }

        fun isPanelAnimating(view: ArticleRichToolBar): Boolean {
            return view.panelAnimating
        }

        fun isTitleFocused(view: ArticleRichToolBar): Boolean {
            return view.titleFocused
        }

        fun cancelBarAnimation(view: ArticleRichToolBar) {
            view.cancelAnimations()
        }

        /**
         * End step for onWindowHeightChanged's slide: a full keyboard reports its height plus the
         * navigation row (or panel plus row with the font menu on); otherwise only the row.
         */
        private fun notifyBottomOnHeight(
            fullHeight: Boolean,
            view: ArticleRichToolBar,
            height: Int
        ) {

            if (fullHeight) {

                val bottom =
                    if (view.isFontMenuOff) {
                        height + view.navHeight
                    } else {
                        view.actionToolBarPanelHeight + view.navHeight
                    }

                view.notifyWindowBottom?.invoke(bottom.toInt())
            } else {
                view.notifyWindowBottom?.invoke(view.navHeight)
            }
        }

        private fun onCollapseAnimationEnd(endAction: Runnable?, view: ArticleRichToolBar) {
            // The caller's action runs before panelAnimating is cleared, so a collapsePanel call
            // made inside it is still ignored.
            endAction?.run()
            view.panelAnimating = false
        }

        private fun onExpandAnimationEnd(endAction: Runnable?, view: ArticleRichToolBar) {
            endAction?.run()
            view.panelAnimating = false
        }
    }
}
