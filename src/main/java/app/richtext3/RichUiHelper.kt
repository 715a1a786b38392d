/*
 * Keeps process-wide settings for laying out rich text: list indents, font scale, density and text
 * direction. Its init block binds to BaseApp.instance and reads the system font scale once, so
 * BaseApp must be set up before first access. The margin getters return dimension resources while
 * their backing field is zero, and initState sets all four to zero. It also attaches user-mention
 * spans and shows toasts.
 */
package app.richtext3

import android.app.Application
import android.content.Context
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import app.base.BaseApp
import app.richtext2.UserClickSpan
import app.util.AppLogger
import com.ixlalor.richtext.core.R
import java.util.Locale

/**
 * UI 辅助
 */
internal object RichUiHelper {
    private var enabled: Boolean = false
    fun getIsEnabled(): Boolean {
        return enabled
    }

    private var visible: Boolean = true
    fun getIsVisible(): Boolean {
        return visible
    }

    private var compact: Boolean = false
    fun getIsCompact(): Boolean {
        return compact
    }

    private var rtl = false
    fun isRtl(): Boolean {
        return rtl
    }

    private var numberLeadingMargin = 0
    private var bulletGapWidth = 0
    private var bulletPadding = 0
    private var bulletRadius = 0
    fun getBulletPadding(): Int {
        return if (bulletPadding == 0) mApp.resources.getDimensionPixelOffset(R.dimen.bullet_span_padding) else bulletPadding
    }

    fun getBulletRadius(): Int {
        return if (bulletRadius == 0) mApp.resources.getDimensionPixelOffset(R.dimen.bullet_span_radius) else bulletRadius
    }

    fun getBulletGapWidth(): Int {
        return if (bulletGapWidth == 0) mApp.resources.getDimensionPixelOffset(R.dimen.bullet_span_gap_width) else bulletGapWidth
    }

    fun getNumberLeadingMargin(): Int {
        return if (numberLeadingMargin == 0) mApp.resources.getDimensionPixelOffset(R.dimen.number_span_leading_margin) else numberLeadingMargin
    }

    private var fontScale = 1.0f
    private var density = 0f

    /**
     * A font scale of 0.85 gives true. If the setting was missing, the scale stays 1.0 and this
     * gives false.
     */
    fun isFontScaledDown(): Boolean {
        return this.fontScale < 1
    }

    fun setDensity(density: Float) {
        this.density = density
    }

    fun showToast(context: Context?, @StringRes stringRes: Int) {
        if (context == null) {
            return
        }
        Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show()
    }

    /**
     * Nothing is attached unless both id and name are given. EXCLUSIVE_EXCLUSIVE keeps text typed
     * at either edge out of the mention.
     */
    fun addUserSpan(
        ssb: SpannableStringBuilder,
        start: Int,
        end: Int,
        userId: Long? = null,
        userName: String? = null,
        clickAction: ((userId: Long) -> Unit)? = null,
    ) {
        if (userId != null && userName != null) {
            ssb.setSpan(
                UserClickSpan(userId = userId, nickname = userName, clickAction = clickAction),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    lateinit var mApp: Application

// ==================== Internals ====================

    init {
        // initState must run first because it assigns mApp, which loadFontScale reads. Reading a
        // lateinit field before it is assigned throws.
        initState()
        loadFontScale()
    }

    private fun loadFontScale() {
        try {
            this.fontScale = Settings.System.getFloat(mApp.getContentResolver(), Settings.System.FONT_SCALE)
        } catch (e: Settings.SettingNotFoundException) {
            AppLogger.errorWithThrowable("RichUiHelper", "", e)
        }
    }

    private fun initState() {
        mApp = BaseApp.instance

        numberLeadingMargin = 0
        bulletGapWidth = 0
        bulletPadding = 0
        bulletRadius = 0

        // scaledDensity already includes the user's font scale.
        val density = mApp.resources.displayMetrics.scaledDensity
        setDensity(density)
        // Read from the default locale at first access only, so a later locale change is not
        // picked up.
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
        rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
}
