/*
 * Checks the create-circle form against server length limits and binds the avatar image view. The
 * view either shows the picked image through Glide or, with no image yet, takes a click that asks
 * the handler to refresh and logs an analytics event.
 */
package circle.ui

import android.net.Uri
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.analytics.Analytics
import app.comment.ObservableCircleInfo
import com.bumptech.glide.Glide
import oss.model.GlobalSettingInfo

/**
 * A null settingInfo makes every limit Int.MAX_VALUE, so only non-null cover and non-blank text
 * are checked. Example: with nameLimit 10, an 11-character name returns false.
 */
fun isFormValid(state: ObservableCircleInfo, settingInfo: GlobalSettingInfo?): Boolean {
    val introLimit = settingInfo?.circleIntroduceLimit ?: Int.MAX_VALUE
    val nameLimit = settingInfo?.circleNameLimit ?: Int.MAX_VALUE
    val reasonLimit = settingInfo?.circleCreateReasonLimit ?: Int.MAX_VALUE
    return state.coverUri.get() != null
            && state.name.get().let { !it.isNullOrBlank() && it.length <= nameLimit }
            && state.introduction.get().let { !it.isNullOrBlank() && it.length <= introLimit }
            && state.reasons.get().let { !it.isNullOrBlank() && it.length <= reasonLimit }
}

/**
 * With a uri, the image is loaded into the view and no click listener is set here.
 */
fun bindAvatar(view: ImageFilterView, circleId: Long?, circleName: String?, uri: Uri?, handler: Refreshable) {
    if (uri == null) {
        view.setOnClickListener { onAvatarClick(handler, circleId, circleName, it) }
    } else {
        Glide.with(view).load(uri).into(view)
    }
}

/**
 * refresh() on the handler runs before the event is tracked.
 */
private fun onAvatarClick(handler: Refreshable, circleId: Long?, circleName: String?, view: View) {
    handler.refresh()
    Analytics.trackEvent("change_circle_avatar") {
        putString("screen_name", "Circle_CreateDetails")
        putObject("circle_id", circleId)
        putObject("circle_name", circleName)
    }
}
