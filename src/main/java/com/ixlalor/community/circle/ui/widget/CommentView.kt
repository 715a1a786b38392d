/*
 * Implements a comment input bar for a post detail screen, built on ConstraintLayout. It inflates
 * a layout, routes every child tap through one click handler, and keeps the typed text, a single
 * image attachment, the like state and the reply target in step. Text changes go through a
 * TextWatcher that enables the send buttons and updates an over-limit tip. bindComment and
 * setComment save the current draft into likeMap through InputDataUtils before switching target,
 * then restore the draft of the new target. Visibility requests pass through applyVisibilityState
 * to one of four state methods, which all end in applyViewVisibility. Callers get sends, text
 * changes, limit overflows and @-insert requests through OnCommentListener, and image actions
 * through lambda properties.
 */
package com.ixlalor.community.circle.ui.widget

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.icu.text.NumberFormat
import android.os.Build
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ixlalor.community.circle.R
import com.ixlalor.community.common.ui.action.RichEditText
import app.analytics.Analytics
import app.comment.input.InputDataUtils
import app.model.Attachment
import app.model.AttachmentInfo
import app.model.CircleArticle
import app.model.CommentData
import app.model.CommentPermissions
import app.model.TextProvider
import app.model.UserInfo
import model.getAnalyticsTitle
import app.post.attachment.PublishNavigator
import app.scope.getOrCreateViewScope
import app.util.AnalyticsEvents
import app.util.AppLogger
import app.util.SoftInputUtils
import app.util.UserInfoUtils
import app.util.loadAvatarUrl
import app.util.openUserProfileForUser
import app.util.showToastRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The view is its own click listener, so every child registered in initViews, and the bar itself,
 * is handled by the single onClick dispatch on view id.
 */
class CommentView : ConstraintLayout, View.OnClickListener {

    companion object {
        private const val TAG = "CommentView"

        /**
         * Used as defStyleAttr by the two-argument constructor, so a theme can supply default
         * values, including the layout attribute read in the constructor.
         */
        private val DEFAULT_STYLE_RES = R.attr.commentView
    }


    private lateinit var avatarImage: ImageView
    /**
     * Public, unlike most views here, so callers can reach the editor directly. Like every
     * lateinit view, it is assigned in initViews during construction.
     */
    lateinit var mInputBox: RichEditText
    private lateinit var likeButton: ImageButton
    private lateinit var likeCountView: TextView
    private lateinit var likeLayout: LinearLayout
    private lateinit var sendButton: ImageButton
    private lateinit var barrier: Barrier

    private lateinit var topSendButton: ImageButton

    //评论输入框字数限制
    private lateinit var limitTips: TextView

    //评论输入框插入图片入口
    private lateinit var insertImageBtn: ImageButton

    //插入图片显示的预览图
    private lateinit var commentDisplayImageLayout: View
    private lateinit var commentImageView: ImageView
    private lateinit var commentGifView: TextView
    private lateinit var commentDeleteImageView: ImageButton
    /**
     * These three overlay views are public and are toggled by setDisplayImageViewVisible and by
     * the two property observers declared further down.
     */
    lateinit var commentBgView: View
    lateinit var commentLoadingView: CircularProgressIndicator
    lateinit var commentRefreshView: ImageView

    // 添加@
    private lateinit var commentAddLink: ImageButton
    /**
     * Invoked by the insert-image button; the view does not pick an image itself.
     */
    var insertImage: (() -> Unit)? = null
    /**
     * Invoked with the new attachment whenever updateAttachment accepts a change, and again with
     * the current attachment when the refresh icon is tapped.
     */
    var uploadImage: ((Attachment?) -> Unit)? = null
    /**
     * Receives the attachment read back from the draft cache, not the attachment field, when the
     * preview is tapped.
     */
    var viewCommentImage: ((Attachment?) -> Unit)? = null
    /**
     * Called after the delete button has removed the image and recomputed the send state.
     */
    var logDeleteImage: (() -> Unit)? = null

    private lateinit var unCommentView: TextView
    private lateinit var loginStateView: TextView
    /**
     * Current like flag. setILike writes it with no emission or logging, while setLikeInternal
     * only acts when the value actually changes.
     */
    private var liked = false
    /**
     * showLike is written by setShowLike and read by setShowSendForever. isCommentEnabled is the
     * visible flag that refreshDisplayState reuses.
     */
    private var showLike = false
    private var showSendForever = false
    private var isCommentEnabled = false

    // 判断当前页面帖子用户是否能正常发评论
    private var cannotComment = true

    /**
     * Holds the one image of the draft. A non-null value both reaches the image limit and lets
     * canSend pass even when the text is blank.
     */
    private var attachment: Attachment? = null

    private var listener: OnCommentListener? = null
    var activity: Activity? = null
    var circleArticle: CircleArticle? = null

    private var user: UserInfo? = null
    private var referer: String? = null
    private var entryName: String? = null
    /**
     * The reply target. Null means a top-level comment. It selects the hint text in setTips and is
     * the key handed to InputDataUtils for saved drafts.
     */
    private var comment: Comment? = null

    /** A comment carries one image at most. */
    fun isImageLimitReached(): Boolean = attachment != null

    /**
     * Consulted on like taps with the state the tap would produce. Only an explicit false lets the
     * toggle proceed.
     */
    private var likeBlocker: ((view: CommentView, like: Boolean) -> Boolean)? = null
    private var isShowFab: (() -> Boolean)? = null
    private var changeFabListener: ((isShow: Boolean) -> Unit)? = null

    /**
     * Formats like counts with locale-aware grouping; for example, 12345 becomes "12,345" in an
     * English locale.
     */
    private val numberFormat = NumberFormat.getInstance()

    /**
     * These two fields point at the flags of the attachment currently shown, so the callbacks can
     * be detached before another attachment is bound.
     */
    private var mProgressVisibleObservable: ObservableBoolean? = null
    private var mErrorVisibleObservable: ObservableBoolean? = null

    /**
     * Pairs are (liked, fromUserAction) and start as (false, false). As a StateFlow, it drops an
     * emission equal to the current pair, so collectors see only distinct pairs.
     */
    private val likeStatusState = MutableStateFlow(false to false)
    val likeStatusFlow: StateFlow<Pair<Boolean, Boolean>> = likeStatusState

    /**
     * Does nothing when the flag already matches. Example: with liked false, setLikeInternal(true,
     * true) sets liked, emits (true, true) and logs thread_thumbs_up. The same call a second time
     * is a no-op.
     */
    private fun setLikeInternal(like: Boolean, fromUserAction: Boolean) {
        if (this.liked != like) {
            this.liked = like
            // The emission runs in a coroutine launched on the view scope rather than inline with
            // the flag change.
            this.getOrCreateViewScope().launch {
                likeStatusState.emit(isLiked() to fromUserAction)
            }

            if (fromUserAction) {
                val eventName = if (this.liked) "thread_thumbs_up" else "thread_cancel_thumbs_up"
                val isMoment = circleArticle?.isMoment ?: false
                val threadId = circleArticle?.id
                val title = circleArticle?.getAnalyticsTitle()
                val circleId = circleArticle?.circleId
                val circleName = circleArticle?.circle?.name
                AnalyticsEvents.logEntryEvent(
                    eventName, "Post_PostDetails", isMoment,
                    threadId, title, circleId, circleName, "PostDetailQuickLikeBar"
                )
            }
        }
    }

    /**
     * Sets the flag silently. A later setLike with the same value is then a no-op, so nothing is
     * emitted for it.
     */
    fun setILike(like: Boolean) {
        this.liked = like
    }

    /**
     * The setter writes likeCountView, so it can only run after initViews. hasLikes reads this
     * field to decide whether the count is shown.
     */
    var likeCount: Int = 0
        set(value) {
            field = value
            likeCountView.text = numberFormat.format(field)
        }

    fun setLike(like: Boolean) {
        setLikeInternal(like, false)
    }

    /**
     * Returns the comId of the reply target, or null when there is none. A Comment built with
     * defaults reports -1.
     */
    fun getPostId(): Long? {
        return comment?.comId
    }

    /**
     * Changes only the button's activated state and does not touch liked or likeStatusFlow.
     */
    fun setLikeBtnBg(selected: Boolean) {
        likeButton.isActivated = selected
    }

    /**
     * Guards the reset that clearInputFocus performs when the draft is empty.
     */
    private var canClearAllData = true

    fun canClearAllData(): Boolean = canClearAllData

    fun setCanClearAllData(canClear: Boolean) {
        canClearAllData = canClear
    }

    fun setIsShowFab(isShowFab: (() -> Boolean)?) {
        this.isShowFab = isShowFab
    }

    fun setChangeFabVisible(changeFabListener: ((isShow: Boolean) -> Unit)?) {
        this.changeFabListener = changeFabListener
    }

    fun setLikeBlocker(likeBlocker: ((view: CommentView, like: Boolean) -> Boolean)?) {
        this.likeBlocker = likeBlocker
    }

    fun setOnCommentListener(listener: OnCommentListener) {
        this.listener = listener
    }

    /**
     * Draft cache passed to every InputDataUtils save, restore, clear and lookup call in this
     * view, so drafts for different reply targets are kept apart inside it.
     */
    private val likeMap = mutableMapOf<Long, CommentData>()

    /**
     * The constructors chain: the two-argument form supplies DEFAULT_STYLE_RES, the three-argument
     * form adds defStyleRes 0, and the four-argument form does the work.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, DEFAULT_STYLE_RES
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        val styledAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.CommentView, defStyleAttr, defStyleRes
        )

        // Both branches read the same layout id, with layout_comment_view as fallback. On API 29
        // and above, the attribute data is also saved for view inspection tools.
        val layoutResId = if (Build.VERSION.SDK_INT >= 29) {
            saveAttributeDataForStyleable(
                context,
                R.styleable.CommentView,
                attrs,
                styledAttributes,
                defStyleAttr,
                defStyleRes
            )
            styledAttributes.getResourceId(
                R.styleable.CommentView_android_layout,
                R.layout.layout_comment_view
            )
        } else {
            styledAttributes.getResourceId(
                R.styleable.CommentView_android_layout,
                R.layout.layout_comment_view
            )
        }
        // The TypedArray is recycled once the layout id is read, before any inflation happens.
        styledAttributes.recycle()

        // The order matters: views must exist before the watcher and bindComment touch them.
        // bindComment(null, false) finds no change from the initial null target, so it only
        // applies the default hint and description.
        initViews(context, layoutResId)

        addTextWatcherCallbacks()
        bindComment(null, false)
        likeCount = 0
    }


    private fun initViews(context: Context, layoutResId: Int) {
        // Inflating with attachToRoot true makes the inflated views children of this layout, so
        // the findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(layoutResId, this, true)
        avatarImage = findViewById(R.id.avatar)
        mInputBox = findViewById(R.id.input_text)
        likeButton = findViewById(R.id.button_like)
        likeCountView = findViewById(R.id.like_count)
        likeLayout = findViewById(R.id.like_layout)
        sendButton = findViewById(R.id.button_send)
        barrier = findViewById(R.id.barrier)
        topSendButton = findViewById(R.id.button_top_send)
        limitTips = findViewById(R.id.limit_tips)
        insertImageBtn = findViewById(R.id.btn_insert_image)
        commentDisplayImageLayout = findViewById(R.id.fl_display_image)
        commentImageView = findViewById(R.id.iv_comment_image)
        commentGifView = findViewById(R.id.tv_comment_gif)
        commentDeleteImageView = findViewById(R.id.btn_comment_delete_image)
        commentBgView = findViewById(R.id.v_comment_bg)
        commentLoadingView = findViewById(R.id.v_comment_loading)
        commentRefreshView = findViewById(R.id.iv_comment_refresh)
        commentAddLink = findViewById(R.id.btn_insert_user)
        loginStateView = findViewById(R.id.un_login_state)
        unCommentView = findViewById(R.id.un_comment_thread)

        likeButton.setOnClickListener(this)
        sendButton.setOnClickListener(this)
        topSendButton.setOnClickListener(this)
        likeCountView.setOnClickListener(this)
        insertImageBtn.setOnClickListener(this)
        commentDisplayImageLayout.setOnClickListener(this)
        commentDeleteImageView.setOnClickListener(this)
        commentRefreshView.setOnClickListener(this)
        commentAddLink.setOnClickListener(this)
        loginStateView.setOnClickListener(this)
        // The bar itself also routes to onClick, which acts only if its id matches one of the
        // handled cases.
        setOnClickListener(this)
        // Animates the many visibility toggles made by applyViewVisibility.
        layoutTransition = LayoutTransition()
        // Both send buttons start disabled until text or an attachment makes canSend true.
        sendButton.isEnabled = false
        topSendButton.isEnabled = false
    }

    private fun addTextWatcherCallbacks() {
        // Each edit refreshes the send state and listener in onTextChanged, then the limit tip in
        // afterTextChanged.
        mInputBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                dispatchTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                updateLimitTips(s)
            }

        })
    }

    private fun dispatchTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // The listener is told of edits only while InputDataUtils.isUpdating() returns true, but
        // the send state is recomputed on every edit.
        if (InputDataUtils.isUpdating()) {
            listener?.onTextChanged(sequence, start, before, count)
        }
        updateSendState(sequence, attachment)
    }

    /**
     * A negative limit (the default -1) disables the tip. Example: with a limit of 500 and 512
     * characters, remaining is 12 and the plural string is filled with 12. With a limit of 0, any
     * text shows the tip.
     */
    private fun updateLimitTips(s: Editable?) {
        if (commentLimit < 0) return

        val count = s?.length ?: 0
        val limit = this.commentLimit
        if (count > limit) {
            limitTips.visibility = VISIBLE
            val remaining = count - limit
            limitTips.text = resources.getQuantityString(
                R.plurals.nova_community_text_exceeded, remaining, remaining
            )
            limitTips.setTextColor(ContextCompat.getColor(context, R.color.coui_common_warning_color))
            limitTips.animate().alpha(1f).start()
        } else {
            limitTips.visibility = GONE
            limitTips.animate().alpha(0f).start()
        }
    }

    /**
     * The barrier is needed only while something it bounds is shown: the like layout or the top
     * send button.
     */
    private fun updateBarrierVisibility() {
        barrier.visibility = if (likeLayout.visibility == VISIBLE || topSendButton.visibility == VISIBLE) VISIBLE else GONE
    }

    /**
     * The like button shrinks to 0.75 scale while the count text sits beside it and returns to
     * full size otherwise.
     */
    private fun updateLikeButtonScale() {
        val scale = if (likeCountView.visibility == VISIBLE) 0.75f else 1f
        likeButton.animate().scaleX(scale).scaleY(scale).start()
    }

    /**
     * The insert-image button is marked selected exactly when no attachment is present. Example:
     * text "  " with no attachment disables both send buttons.
     */
    private fun updateSendState(sequence: CharSequence?, attachment: Attachment?) {
        val sendable = canSend(sequence, attachment)
        sendButton.isEnabled = sendable
        topSendButton.isEnabled = sendable
        insertImageBtn.isSelected = attachment == null
    }


    /**
     * The reset runs only when clearing is allowed and the draft is empty. clearInput drops the
     * target, so setTips sees null and applies the default hints, and restoreInput then loads the
     * top-level draft.
     */
    fun clearInputFocus() {
        clearFocus()
        if (canClearAllData) {
            val inputText = mInputBox.text
            if (inputText.isNullOrEmpty() && attachment == null) {
                AppLogger.errorWithTag(TAG, "setDefaultCommentTips clear")
                clearInput()
                setTips(comment)
                restoreInput()
            }
        }
    }

    /**
     * Reuses the stored enable flag. liked is passed as shouldForceHide, so a liked post always
     * takes the image-state layout. Otherwise, an isShowFab returning true leads to the default
     * state, while a missing or false isShowFab leads to the edit state. Logging is on.
     */
    fun refreshDisplayState(checkEnable: Boolean) {
        applyVisibilityState(isCommentEnabled, liked, !(isShowFab?.invoke() == true), checkEnable, true)
    }

    /**
     * Stores the flag, then lays out with checkEnable equal to visible and no forced display or
     * logging. So visible false always ends in the collapsed empty state.
     */
    fun setDisplayState(visible: Boolean, shouldHide: Boolean) {
        this.isCommentEnabled = visible
        applyVisibilityState(
            isCommentEnabled, shouldForceHide = shouldHide, forceDisplay = false, checkEnable = visible,
            logEvent = false
        )
    }

    /**
     * Hidden comments go to the empty state. Visible ones pick among image, edit and default
     * states and may log a reply event.
     */
    private fun applyVisibilityState(
        visible: Boolean, shouldForceHide: Boolean, forceDisplay: Boolean,
        checkEnable: Boolean, logEvent: Boolean
    ) {
        if (visible) {
            applyDisplayState(shouldForceHide, forceDisplay, checkEnable)
            logReplyEvent(logEvent && checkEnable)
        } else {
            applyEmptyState(checkEnable)
        }
    }

    /**
     * Fires thread_reply only when the caller asked for logging and the expanded editor was
     * requested.
     */
    private fun logReplyEvent(enabled: Boolean) {
        if (!enabled) {
            return
        }
        Analytics.logEvent("thread_reply") {
            putString("screen_name", "Thread_${circleArticle?.id}")
            putString("thread_category", if (circleArticle?.isMoment == true) "Moment" else "Article")
            putObject("thread_id", circleArticle?.id)
            putObject("title", circleArticle?.getAnalyticsTitle())
            putObject("circle_id", circleArticle?.circleId)
            putObject("circle_name", circleArticle?.circle?.name)
            putString("entry_position", "PostDetailQuickCommentsBar")
        }
    }

    /**
     * shouldForceHide takes priority over forceDisplay when both are true.
     */
    private fun applyDisplayState(
        shouldForceHide: Boolean, forceDisplay: Boolean, checkEnable: Boolean
    ) {
        if (shouldForceHide) {
            applyImageState(checkEnable)
        } else if (forceDisplay) {
            applyEditState(checkEnable)
        } else {
            applyDefaultState(checkEnable)
        }
    }

    /**
     * In all four state methods the checkEnable branch is identical: an expanded multi-line editor
     * with insert, send and @ buttons and the preview when an image exists. The methods differ
     * only in their collapsed branch.
     */
    private fun applyEmptyState(checkEnable: Boolean) {
        if (checkEnable) {
            applyViewVisibility(
                shouldDisplayFab = false,
                shouldDisplayAvatar = false,
                shouldDisplayLike = false,
                shouldDisplayLikeCount = false,
                shouldDisplayInsert = true,
                shouldDisplaySend = true,
                shouldDisplayImage = canDisplayImage(true),
                multiline = true,
                canDisplayUserAt = true,
                canDisplayTopSend = false
            )
        } else {
            // Collapsed empty state: everything optional is hidden except the top send button,
            // which follows cannotComment.
            applyViewVisibility(
                shouldDisplayFab = false,
                shouldDisplayAvatar = false,
                shouldDisplayLike = false,
                shouldDisplayLikeCount = false,
                shouldDisplayInsert = false,
                shouldDisplaySend = false,
                shouldDisplayImage = canDisplayImage(false),
                multiline = false,
                canDisplayUserAt = false,
                canDisplayTopSend = cannotComment
            )
        }
    }

    private fun applyImageState(checkEnable: Boolean) {
        if (checkEnable) {
            applyViewVisibility(
                shouldDisplayFab = false,
                shouldDisplayAvatar = false,
                shouldDisplayLike = false,
                shouldDisplayLikeCount = false,
                shouldDisplayInsert = true,
                shouldDisplaySend = true,
                shouldDisplayImage = canDisplayImage(true),
                multiline = true,
                canDisplayUserAt = true,
                canDisplayTopSend = false
            )
        } else {
            // Collapsed image state: the like layout and its count are shown even when likeCount
            // is zero.
            applyViewVisibility(
                shouldDisplayFab = false,
                shouldDisplayAvatar = false,
                shouldDisplayLike = true,
                shouldDisplayLikeCount = true,
                shouldDisplayInsert = false,
                shouldDisplaySend = false,
                shouldDisplayImage = canDisplayImage(false),
                multiline = false,
                canDisplayUserAt = false,
                canDisplayTopSend = false
            )
        }
    }

    private fun applyDefaultState(checkEnable: Boolean) {
        if (checkEnable) {
            applyViewVisibility(
                shouldDisplayFab = false,
                shouldDisplayAvatar = false,
                shouldDisplayLike = false,
                shouldDisplayLikeCount = false,
                shouldDisplayInsert = true,
                shouldDisplaySend = true,
                shouldDisplayImage = canDisplayImage(true),
                multiline = true,
                canDisplayUserAt = true,
                canDisplayTopSend = false
            )
        } else {
            // Collapsed default state: only the floating button is requested, through
            // changeFabListener.
            applyViewVisibility(
                shouldDisplayFab = true,
                shouldDisplayAvatar = false,
                shouldDisplayLike = false,
                shouldDisplayLikeCount = false,
                shouldDisplayInsert = false,
                shouldDisplaySend = false,
                shouldDisplayImage = canDisplayImage(false),
                multiline = false,
                canDisplayUserAt = false,
                canDisplayTopSend = false
            )
        }
    }

    private fun applyEditState(checkEnable: Boolean) {
        if (checkEnable) {
            applyViewVisibility(
                shouldDisplayFab = false,
                shouldDisplayAvatar = false,
                shouldDisplayLike = false,
                shouldDisplayLikeCount = false,
                shouldDisplayInsert = true,
                shouldDisplaySend = true,
                shouldDisplayImage = canDisplayImage(true),
                multiline = true,
                canDisplayUserAt = true,
                canDisplayTopSend = false
            )
        } else {
            // Collapsed edit state: the like layout is shown, but its count only when likeCount is
            // above zero.
            applyViewVisibility(
                shouldDisplayFab = false,
                shouldDisplayAvatar = false,
                shouldDisplayLike = true,
                shouldDisplayLikeCount = hasLikes(),
                shouldDisplayInsert = false,
                shouldDisplaySend = false,
                shouldDisplayImage = canDisplayImage(false),
                multiline = false,
                canDisplayUserAt = false,
                canDisplayTopSend = false
            )
        }
    }

    /**
     * The helpers run after the flags they read are set: the scale after likeCountView, the
     * barrier after likeLayout and topSendButton. The FAB request is lost if no changeFabListener
     * is set.
     */
    private fun applyViewVisibility(
        shouldDisplayFab: Boolean,
        shouldDisplayAvatar: Boolean,
        shouldDisplayLike: Boolean,
        shouldDisplayLikeCount: Boolean,
        shouldDisplayInsert: Boolean,
        shouldDisplaySend: Boolean,
        shouldDisplayImage: Boolean,
        multiline: Boolean,
        canDisplayUserAt: Boolean,
        canDisplayTopSend: Boolean
    ) {
        changeFabListener?.invoke(shouldDisplayFab)
        avatarImage.isVisible = shouldDisplayAvatar
        topSendButton.isVisible = canDisplayTopSend

        likeLayout.isVisible = shouldDisplayLike
        likeCountView.isVisible = shouldDisplayLikeCount
        updateLikeButtonScale()
        insertImageBtn.isVisible = shouldDisplayInsert
        sendButton.isVisible = shouldDisplaySend
        commentDisplayImageLayout.isVisible = shouldDisplayImage
        commentAddLink.isVisible = canDisplayUserAt
        updateBarrierVisibility()
        setInputMaxLine(multiline)
    }


    /**
     * True shows the input box and false shows the can't-comment text; both cases hide the login
     * prompt.
     */
    fun setCannotComment(cannotComment: Boolean) {
        this.cannotComment = cannotComment
        if (cannotComment) {
            mInputBox.isVisible = true
            unCommentView.isVisible = false
            loginStateView.isVisible = false
        } else {
            unCommentView.isVisible = true
            mInputBox.isVisible = false
            loginStateView.isVisible = false
        }

    }

    /**
     * Touches only the login prompt and the input box, so when this and setCannotComment are both
     * used, whichever runs last decides the input box visibility.
     */
    fun setLoginState(isLogin: Boolean) {
        if (isLogin) {
            loginStateView.isVisible = false
            mInputBox.isVisible = true
        } else {
            loginStateView.isVisible = true
            mInputBox.isVisible = false
        }
    }


    /**
     * Binds or clears the attachment's observables first, then syncs the overlay views to their
     * current values. The background shows when either progress or error is set, and the GIF label
     * follows isVideo() of the local info.
     */
    private fun setDisplayImageViewVisible(attachment: Attachment?) {
        if (attachment == null) {
            clearDisplayImage()
        } else {
            setImageState(attachment)
        }
        val isGif = attachment?.localAttachmentInfo?.isVideo() == true
        commentGifView.isVisible = isGif
        val backgroundVisible = mProgressVisibleObservable?.get() == true || mErrorVisibleObservable?.get() == true
        commentBgView.isVisible = backgroundVisible
        val progressVisible = mProgressVisibleObservable?.get() == true
        commentLoadingView.isVisible = progressVisible
        val errorVisible = mErrorVisibleObservable?.get() == true
        commentRefreshView.isVisible = errorVisible

    }


    /**
     * The callbacks are removed from the previous observables before the swap, so an older
     * attachment can no longer toggle these views.
     */
    private fun setImageState(attachment: Attachment) {
        commentDisplayImageLayout.visibility = VISIBLE
        mProgressVisibleObservable?.removeOnPropertyChangedCallback(mProgressVisibleObserver)
        mErrorVisibleObservable?.removeOnPropertyChangedCallback(mErrorVisibleObserver)
        mProgressVisibleObservable = attachment.progressVisible
        mErrorVisibleObservable = attachment.errorVisible
        mProgressVisibleObservable?.addOnPropertyChangedCallback(mProgressVisibleObserver)
        mErrorVisibleObservable?.addOnPropertyChangedCallback(mErrorVisibleObserver)
    }

    /**
     * The expanded editor allows up to 5 lines and puts the cursor at the end; the collapsed one
     * shows a single line.
     */
    private fun setInputMaxLine(multiline: Boolean) {
        if (multiline) {
            mInputBox.setMaxLines(5)
            InputDataUtils.moveCursorToEnd(mInputBox)
        } else {
            mInputBox.setMaxLines(1)
        }

    }

    private fun setShowLikeCount(visible: Boolean) {
        likeCountView.isVisible = visible
        updateLikeButtonScale()
    }

    /**
     * The count appears only when both requested and likeCount is above zero. For example,
     * showCount true with likeCount 0 keeps it hidden.
     */
    fun setLikeVisible(visible: Boolean, showCount: Boolean) {
        likeLayout.isVisible = visible
        likeCountView.isVisible = showCount && hasLikes()
        updateBarrierVisibility()
        updateLikeButtonScale()
    }

    /**
     * When shown, the count visibility follows liked rather than likeCount.
     */
    fun setShowLike(visible: Boolean) {
        this.showLike = visible
        if (visible) {
            likeLayout.isVisible = true
            likeCountView.isVisible = liked
        } else {
            likeLayout.isVisible = false
            likeCountView.isVisible = false
        }
        updateBarrierVisibility()
    }

    /**
     * Example: showSend false, showLike true and liked true show the like layout and count and
     * hide the send button. showSend true hides the like layout and count.
     */
    fun setShowSendForever(showSend: Boolean) {
        this.showSendForever = showSend
        likeLayout.isVisible = !showSend && showLike
        updateBarrierVisibility()
        setShowLikeCount(!showSend && liked && showLike)
        sendButton.isVisible = showSend
    }

    /**
     * 连接起来
     */
    fun bindFab(fab: FloatingActionButton) {
        fab.setOnClickListener {
            if (PublishNavigator.ensureLoggedIn()) {
                return@setOnClickListener
            }
            setLikeInternal(true, true)
        }
    }

    /**
     * A non-null target must carry fromAuthor, because both strings dereference it with !!.
     */
    private fun setTips(comment: Comment?) {
        if (null != comment) {
            sendButton.contentDescription =
                resources.getString(
                    R.string.nova_community_reply_to_comment_description,
                    comment.fromAuthor!!.nicknameOrEmpty
                )

            mInputBox.hint =
                resources.getString(
                    R.string.nova_community_article_reply_comment_hint,
                    comment.fromAuthor!!.nicknameOrEmpty
                )
        } else {
            sendButton.contentDescription =
                resources.getString(R.string.nova_community_send_a_comment_description)
            mInputBox.hint =
                resources.getString(R.string.nova_community_article_input_comment_hint)
        }
    }

    /**
     * Posted on the input box so the keyboard request runs 200 ms later, after the current layout
     * pass.
     */
    fun showKeyboardDelayed() {
        mInputBox.postDelayed({ SoftInputUtils.showSoftInput(mInputBox) }, 200)
    }

    /**
     * referer and entryName are kept for the profile opened from an avatar tap. With no user, the
     * avatar falls back to the default drawable and is made unclickable.
     */
    fun bindUser(
        user: UserInfo?, referer: String, entryName: String
    ) {
        this.user = user
        this.referer = referer
        this.entryName = entryName

        if (null != user) {
            avatarImage.loadAvatarUrl(user.circle.smallAvatar)
        } else {
            avatarImage.isClickable = false
            avatarImage.setImageResource(R.drawable.ic_avatar_default)
        }
    }

    /**
     * 绑定 Comment 到 comment view
     * @return comment 是否与之前的不同
     */
    fun bindComment(
        comment: Comment?,
        open: Boolean = true,
        article: CircleArticle? = null,
        screenName: String? = null
    ): Boolean {
        return applyComment(comment, open, article, screenName)
    }


    /**
     * Saves the outgoing draft, unless the outgoing target is being edited, then swaps targets,
     * restores the incoming draft and updates hints. Example: switching from no target to reply A
     * stores the top-level draft and loads A's draft. The whole swap is bracketed by
     * setInputEnabled false and true.
     */
    private fun applyComment(
        comment: Comment?,
        open: Boolean,
        article: CircleArticle?,
        screenName: String?
    ): Boolean {
        InputDataUtils.setInputEnabled(false)
        // True when the incoming target differs from the current one by data-class equality, which
        // compares every Comment field, including content.
        val sameComment = this.comment != comment

        if (sameComment) {
            // isEditing() is checked before the assignment below, so it looks at the outgoing
            // target.
            if (!isEditing()) {
                InputDataUtils.saveInput(
                    inputBox = mInputBox,
                    comment = this.comment,
                    attachmentUiModel = attachment,
                    inputDataCache = likeMap
                )
            }
        }
        this.comment = comment

        if (sameComment) {
            // 恢复新的输入框数据
            restoreInput()
        }

        setTips(this.comment)
        if (open) {
            SoftInputUtils.showSoftInput(mInputBox)
            logPostReply(comment, article, screenName)
        }
        InputDataUtils.setInputEnabled(true)
        return sameComment
    }

    /**
     * post_id is built as "comId:parentId", so a null comment yields "null:null".
     */
    private fun logPostReply(
        comment: Comment?,
        circleArticle: CircleArticle?,
        screenName: String?
    ) {
        Analytics.logEvent("post_reply") {
            putObject("screen_name", screenName)
            putString(
                "thread_category",
                if (circleArticle?.isMoment == true) "Moment" else "Article"
            )
            putObject("thread_id", circleArticle?.id)
            putObject("title", circleArticle?.getAnalyticsTitle())
            putObject("circle_id", circleArticle?.circleId)
            putObject("circle_name", circleArticle?.circle?.name)
            putString("post_id", "${comment?.comId}:${comment?.parentId}")
            putString("action", "click reply entry")
        }
    }

    /**
     * Caches the incoming target in likeMap first, so the restore inside applyComment can find its
     * data.
     */
    fun setComment(
        comment: Comment?,
        open: Boolean,
        article: CircleArticle?,
        screenName: String?
    ): Boolean {
        InputDataUtils.cacheComment(comment, likeMap)
        return applyComment(comment, open, article, screenName)
    }


    fun isEditing(): Boolean {
        return comment?.isEdit ?: false
    }

    /**
     * Replaces the attachment field with whatever the cache holds for the current target, which
     * may be null.
     */
    private fun restoreInput() {
        attachment = InputDataUtils.restoreInput(this, comment, likeMap)
    }

    fun hasAttachment(): Boolean {
        return attachment != null
    }

    fun isLiked(): Boolean {
        return liked
    }

    private fun hasLikes(): Boolean {
        return likeCount > 0
    }

    /**
     * Clears the cached draft while comment still names the old target, then drops the preview,
     * the attachment and the target, and applies the default hints.
     */
    fun clearInput() {
        InputDataUtils.clearInput(mInputBox, comment, likeMap)
        commentDisplayImageLayout.visibility = GONE
        this.attachment = null
        this.comment = null
        setTips(null)
    }

    fun refreshInput() {
        InputDataUtils.moveCursorToEnd(mInputBox)
    }

    /**
     * A no-op when the attachment is unchanged. Otherwise, the views, the upload callback and the
     * image load all see the new value in that order.
     */
    fun updateAttachment(attachment: Attachment?) {
        if (isAttachmentChanged(attachment)) {
            this.attachment = attachment
            setDisplayImageViewVisible(attachment)
            uploadImage?.invoke(attachment)
            loadCommentImage(commentImageView, attachment)
        }
    }

    /**
     * updateSendState takes the new attachment as an argument, so it can run before the field is
     * assigned inside updateAttachment. fromInstall suppresses the delayed keyboard.
     */
    fun setAttachment(attachment: Attachment?, fromInstall: Boolean = false) {
        if (isAttachmentChanged(attachment)) {
            // Sending is enabled by the current text or the new attachment.
            updateSendState(mInputBox.text, attachment)
            updateAttachment(attachment)
            if (!fromInstall) {
                showKeyboardDelayed()
            }
        }
    }

    private fun clearDisplayImage() {
        commentDisplayImageLayout.visibility = GONE
        mProgressVisibleObservable?.removeOnPropertyChangedCallback(mProgressVisibleObserver)
        mErrorVisibleObservable?.removeOnPropertyChangedCallback(mErrorVisibleObserver)
        mProgressVisibleObservable = null
        mErrorVisibleObservable = null
    }

    private fun isAttachmentChanged(attachment: Attachment?): Boolean {
        return this.attachment != attachment
    }

    /**
     * With no attachment, only the placeholder loads. Without a server DTO, the local uri loads,
     * which requires localAttachmentInfo. Otherwise the DTO loads with the placeholder shown
     * meanwhile.
     */
    private fun loadCommentImage(imageView: ImageView, attachment: Attachment?) {
        val request = if (attachment == null) {
            null
        } else if (attachment.attachmentInfoDTO == null) {
            Glide.with(imageView).load(attachment.localAttachmentInfo!!.uri).into(imageView)
        } else {
            Glide.with(imageView)
                .load(attachment.attachmentInfoDTO)
                .placeholder(R.drawable.bg_default_image_place_holder)
                .into(imageView)
        }
        // Reached only when no request was built above, that is, when the attachment is null.
        request ?: Glide.with(imageView)
            .load(R.drawable.bg_default_image_place_holder)
            .into(imageView)
    }

    /**
     * Both observers drive commentBgView, so the background reflects whichever flag changed most
     * recently.
     */
    private val mProgressVisibleObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val visible = (sender as? ObservableBoolean)?.get() == true
            commentLoadingView.isVisible = visible
            commentBgView.isVisible = visible
        }
    }

    private val mErrorVisibleObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val visible = (sender as? ObservableBoolean)?.get() == true
            commentRefreshView.isVisible = visible
            commentBgView.isVisible = visible
        }
    }

    /**
     * Collapsed states pass false, so the preview is hidden whenever the editor is not expanded.
     */
    private fun canDisplayImage(checkEnable: Boolean): Boolean {
        return hasAttachment() && checkEnable
    }

    /**
     * Blank text counts as empty: "  " with no attachment cannot be sent, while "" with an
     * attachment can.
     */
    private fun canSend(s: CharSequence?, attachment: Attachment?) =
        (!s.isNullOrBlank()) || attachment != null

    override fun onClick(view: View) {
        when (view.id) {
            R.id.un_login_state -> {
                PublishNavigator.ensureLoggedIn()
            }

            R.id.avatar -> {
                this.user?.let {
                    if (UserInfoUtils.isCurrentUser(it.id)) {
                        PublishNavigator.openOwnerProfile(context)
                    } else {
                        context.openUserProfileForUser(it, referer.toString(), entryName.toString())
                    }
                }
            }

            // Login is checked first. The toggle then needs a likeBlocker that returns false, so
            // with no blocker a tap changes nothing.
            R.id.like_count, R.id.button_like -> {
                if (PublishNavigator.ensureLoggedIn()) return
                // 仅当设置了 likeBlocker 且未拦截时才切换点赞
                if (likeBlocker?.invoke(this, !isLiked()) == false) {
                    setLikeInternal(!isLiked(), true)
                }

            }

            // The limit applies only when it is positive. Example: with a limit of 500, 501
            // characters call onLimitExceeded, and 500 are sent. A null text is sent as an empty
            // builder.
            R.id.button_top_send, R.id.button_send -> {
                if (canSend(mInputBox.text, attachment)) {
                    val textLength = mInputBox.text?.length ?: 0
                    if (textLength > commentLimit && commentLimit > 0) {
                        listener?.onLimitExceeded()
                    } else {
                        listener?.onSend(
                            mInputBox.text ?: SpannableStringBuilder(),
                            comment,
                            attachment
                        )
                    }
                }
            }

            R.id.btn_insert_image -> {
                insertImage?.invoke()
            }

            // Detaches the observers, removes the image from the cached draft and the field, then
            // re-evaluates sending, since the text alone may now be blank.
            R.id.btn_comment_delete_image -> {
                clearDisplayImage()
                InputDataUtils.clearAttachment(comment, likeMap)
                attachment = null
                updateSendState(mInputBox.text, attachment)
                logDeleteImage?.invoke()
            }

            R.id.iv_comment_refresh -> {
                uploadImage?.invoke(attachment)
            }

            // Reads the attachment from the cached draft of the current target rather than from
            // the attachment field.
            R.id.fl_display_image -> {
                val image = InputDataUtils.getInputData(comment, likeMap)
                viewCommentImage?.invoke(image?.attachmentUiModel)
            }

            R.id.btn_insert_user -> {
                listener?.onInsertUser()
            }
        }
    }

    /**
     * Both span helpers delegate to InputDataUtils on the editor's text.
     */
    fun addSpan(textProvider: TextProvider, placeStart: Int, span: CharacterStyle) {
        InputDataUtils.applySpan(mInputBox, textProvider, placeStart, span)
    }

    fun removeSpan(textProvider: TextProvider, placeStart: Int, span: CharacterStyle) {
        InputDataUtils.deleteSpan(mInputBox, textProvider, placeStart, span)
    }

    /**
     * When the permission check fails, the touch listener consumes every event, so the editor
     * never gets focus from taps; a release shows a toast and clears focus. Once installed, these
     * listeners stay installed.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setCanFocus(permission: CommentPermissions) {
        if (!permission.hasPermission(8_796_093_022_208L)) {
            mInputBox.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    context.showToastRes(
                        R.string.nova_community_publisher_publish_no_joined_hints
                    )
                    clearInputFocus()
                }
                true
            }

            mInputBox.setOnFocusChangeListener { v, hasFocus ->
                clearInputFocus()
            }
        }
    }

    /**
     * Implemented by the host; onTextChanged is called only under the isUpdating condition in
     * dispatchTextChanged.
     */
    interface OnCommentListener {
        fun onSend(text: Editable, comment: Comment?, attachment: Attachment?)

        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)

        fun onLimitExceeded()

        fun onInsertUser()
    }

    /**
     * -1 means no limit: updateLimitTips skips negatives, and the send check applies only to
     * positive values.
     */
    private var commentLimit = -1

    fun setCommentLimit(limit: Int) {
        commentLimit = limit
    }

    /**
     * A reply target. Because this is a data class, applyComment treats two targets with equal
     * fields as the same, and content being mutable means changing it alters that comparison.
     */
    data class Comment(
        val isReply: Boolean = false,
        val isEdit: Boolean = false,
        val comId: Long = -1L,
        val parentId: Long? = null,
        val fromAuthor: UserInfo? = null,
        private val toAuthor: UserInfo? = null,
        var content: String? = null,
        val attachmentList: List<AttachmentInfo>? = null
    )
}
