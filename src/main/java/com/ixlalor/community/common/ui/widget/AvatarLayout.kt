/*
 * Shows a round avatar image with an optional identity badge pinned to its bottom-end corner, and
 * sends taps on the avatar to a profile or avatar screen. The constructor inflates the two child
 * views and reads the badge ratios and the display mode from styled attributes. onSizeChanged then
 * derives the badge size from the padded content box, and onLayout uses that size to place the
 * badge over the avatar. Callers bind data through bindUserInfo or bindAvatarInfo, which load the
 * image, show or hide the badge and switch clipping on the avatar view; only bindUserInfo stores
 * the member and sets the click listener that onClick relies on.
 */
package com.ixlalor.community.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.model.CircleMember
import app.model.SlimUserInfo
import app.model.UserInfo
import app.post.attachment.PublishNavigator
import app.post.attachment.loadAvatar
import app.util.openUserProfile
import com.bumptech.glide.Glide
import com.ixlalor.community.common.ui.R
import com.xiaojinzi.component.impl.Router
import kotlin.math.min
import kotlin.math.roundToInt

class AvatarLayout : ViewGroup, View.OnClickListener {
    companion object {
        const val GONE = View.GONE

        private val DEFAULT_STYLE_ATTR = R.attr.avatarLayoutStyle
        private val DEFAULT_STYLE_RES = R.style.AvatarLayoutStyle
    }


    /**
     * Display mode read from the avatarModel attribute: Normal and Micro load the small image and
     * open a profile on tap, Large loads the large image and opens the avatar route, and Micro
     * never shows the badge in bindUserInfo.
     */
    private enum class AvatarModel(val value: Int) {
        Normal(0),
        Micro(1),
        Large(2),
        ;

        companion object {
            /**
             * Any value other than 0, 1 or 2 throws, so a bad attribute value fails construction
             * of the view.
             */
            fun fromValue(value: Int) = when (value) {
                0 -> Normal
                1 -> Micro
                2 -> Large
                else -> throw IllegalArgumentException("Value out of range")
            }
        }
    }

    /**
     * Member last passed to bindUserInfo; onClick returns at once while it is null.
     */
    private var userInfo: CircleMember? = null
    private var trackPage: String? = null
    private var trackLocation: String? = null
    /**
     * Badge edge length in pixels, written in onSizeChanged and read by onLayout; until the first
     * size change it stays 0 and the badge gets an empty rect.
     */
    private var flagSize: Int = 0
    private val avatarModel: AvatarModel

    /**
     * Fraction of the smaller padded side used as the badge size, 0.3125 by default.
     */
    private val flagRatio: Float
    /**
     * Fraction of the badge size passed as the clip border width, 0.066 by default.
     */
    private val flagBorderRatio: Float

    private val avatarView: WaningAvatarView
    private val flagView: ImageView

    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, DEFAULT_STYLE_ATTR)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            this(context, attrs, defStyleAttr, DEFAULT_STYLE_RES)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        // The layout is attached to this view before the findViewById calls below, which look up
        // its children.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_avatar_with_flag, this, true)

        val array = context.obtainStyledAttributes(
            attrs, R.styleable.AvatarLayout, defStyleAttr, defStyleRes
        )
        // The attribute data is recorded only on API 29 and later, where the method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveAttributeDataForStyleable(
                context, R.styleable.AvatarLayout,
                attrs, array, defStyleAttr, defStyleRes)
        }

        flagRatio = array.getFloat(R.styleable.AvatarLayout_flagRatio, 0.3125f)
        flagBorderRatio =
            array.getFloat(R.styleable.AvatarLayout_flagBorderRatio, 0.066f)

        avatarModel = AvatarModel.fromValue(array.getInt(
            R.styleable.AvatarLayout_avatarModel, AvatarModel.Normal.value))

        // Every attribute is read into a field before the typed array is recycled.
        array.recycle()

        // The !! makes a missing child fail here at construction instead of on the first bind.
        avatarView = findViewById(R.id.avatar)!!
        flagView = findViewById(R.id.flag)!!
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }


    fun bindUserInfo(circleMember: CircleMember?, trackPage: String?, trackLocation: String?) {
        userInfo = circleMember
        this.trackPage = trackPage
        this.trackLocation = trackLocation
        // With no member, the avatar is not clickable and shows the default image.
        if (circleMember == null) {
            avatarView.setOnClickListener(null)
            avatarView.isClickable = false
            avatarView.setImageResource(R.drawable.ic_avatar_default)
        } else {
            avatarView.setOnClickListener(this)

            // Normal and Micro share the small image; only Large asks for the large one.
            loadAvatar(
                avatarView,
                when (avatarModel) {
                    AvatarModel.Normal,
                    AvatarModel.Micro -> circleMember.circle.smallAvatar
                    AvatarModel.Large -> circleMember.circle.largeAvatar
                }
            )
        }

        // The tag is kept only when it is non-empty and the mode is not Micro, so a Micro avatar
        // with a tag still gets null and hides the badge.
        val identityTag = userInfo?.identityIconTag.takeIf {
            avatarModel != AvatarModel.Micro && !it.isNullOrEmpty() }

        // The literal text "null" counts as no tag for visibility and clipping.
        flagView.visibility =
            if (identityTag != null && identityTag != "null") View.VISIBLE else GONE

        // Clipping on the avatar view is switched together with the badge visibility.
        avatarView.setClipEnabled(identityTag != null && identityTag != "null")

        if (identityTag != null) {
            Glide.with(flagView)
                .load(identityTag)
                .placeholder(R.drawable.bg_default_image_place_holder)
                .into(flagView)
        }
    }

    /**
     * Binds a lighter user record: loads the large avatar in every mode, leaves userInfo and the
     * click listener unchanged, and shows the badge for any non-empty tag, Micro included.
     */
    fun bindAvatarInfo(avatarInfo: SlimUserInfo?) {
        if (avatarInfo == null) {
            avatarView.setImageResource(R.drawable.ic_avatar_default)
        } else {
            loadAvatar(
                avatarView,
                UserInfo.Avatar(avatarInfo.avatar).largeAvatar
            )
        }

        val identityTag =
            avatarInfo?.identityTag.takeIf { !it.isNullOrEmpty() }

        flagView.visibility = if (identityTag != null) View.VISIBLE else GONE

        avatarView.setClipEnabled(identityTag != null)

        if (identityTag != null) {
            Glide.with(flagView)
                .load(identityTag)
                .placeholder(R.drawable.bg_default_image_place_holder)
                .into(flagView)
        }
    }

    /**
     * Only taps on the avatar child are handled; bindUserInfo sets this listener on that view.
     */
    override fun onClick(v: View) {
        val userInfo = userInfo ?: return
        if (v.id == R.id.avatar) {
            when (avatarModel) {
                AvatarModel.Normal,
                AvatarModel.Micro ->
                    if (CircleMember.isCurrentUser(userInfo)) {
                        PublishNavigator.openOwnerProfile(context)
                    } else {
                        // A null tracking page or location is passed on as the text "null" by
                        // toString.
                        context.openUserProfile(userInfo.id, trackPage.toString(),
                            trackLocation.toString())
                    }
                // Large mode skips the ownership check and forwards the whole member as a
                // parcelable to the avatar route.
                AvatarModel.Large ->
                    Router.with(context)
                        .hostAndPath("user/avatar")
                        .putParcelable("key_user_info", this.userInfo)
                        .forward()
            }
        }
    }

    /**
     * The avatar fills the padded area and the badge is a flagSize square at the bottom-end
     * padding edge; e.g. a 100x100 view with 10 px padding and flagSize 25 puts the badge at
     * 65..90 on both axes.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        avatarView.layout(paddingStart, paddingTop, width - paddingEnd, height - paddingBottom)
        flagView.layout(
            width - paddingEnd - flagSize, height - paddingBottom - flagSize,
            width - paddingEnd, height - paddingBottom)
    }

    /**
     * The smaller padded side sets the badge size: e.g. 96x120 content with ratio 0.3125 gives 30,
     * then a clip radius of 15 and a border of 30 * 0.066 = 1.98.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        flagSize = (min(
            width - paddingStart - paddingEnd,
            height - paddingTop - paddingBottom
        ) * flagRatio).roundToInt()
        avatarView.setClipCircle(flagSize / 2f, flagSize * flagBorderRatio)
    }
}
