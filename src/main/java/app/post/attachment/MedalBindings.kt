/*
 * Binding helpers for a user profile row. bindMedalIcons fills a flexbox with one Glide-loaded
 * icon per medal string and then an arrow icon. The four button helpers each pass their
 * COUILoadingButton to one ExploreCallbacks setter, which decides what the button does.
 * isMedalVisible decides whether the medal area shows at all.
 */
package app.post.attachment

import android.view.LayoutInflater
import android.widget.ImageView
import app.explore.ExploreCallbacks
import app.model.UserInfo
import com.bumptech.glide.Glide
import com.garberex.appcompat.widget.COUILoadingButton
import com.google.android.flexbox.FlexboxLayout
import com.ixlalor.community.common.ui.R

fun bindMedalIcons(flexboxLayout: FlexboxLayout, medals: List<String>?) {
    // Clearing first stops a rebind of a recycled layout from adding icons on top of those from an
    // earlier bind.
    flexboxLayout.removeAllViews()
    val inflater = LayoutInflater.from(flexboxLayout.context)
    medals?.forEach {
        val container =
            inflater.inflate(R.layout.item_user_medal_icon, flexboxLayout, false) as ImageView
        Glide.with(container).load(it).into(container)
        flexboxLayout.addView(container)
    }

    // The arrow is added even when medals is null or empty, so the row always has at least one
    // child.
    val container =
        inflater.inflate(R.layout.item_user_medal_icon, flexboxLayout, false) as ImageView
    Glide.with(container).load(R.drawable.ic_medals_arrow).into(container)
    flexboxLayout.addView(container)
}

fun bindFollowButton(followBtn: COUILoadingButton, handler: ExploreCallbacks) {
    handler.setFollowLoading(followBtn)
}

fun bindUnFollowClick(unFollowBtn: COUILoadingButton, handler: ExploreCallbacks) {
    handler.setUnFollowButton(unFollowBtn)
}

fun bindUnFollowButton(followBtn: COUILoadingButton, handler: ExploreCallbacks) {
    handler.setFollowButton(followBtn)
}

fun bindFollowedButton(unFollowBtn: COUILoadingButton, handler: ExploreCallbacks) {
    handler.setUnFollowLoading(unFollowBtn)
}

fun UserInfo.isMedalVisible(medals: List<String>?): Boolean {
    // A verified user shows the medal area even with no medals. For example, an unverified user
    // with an empty list gives false.
    return this.isVerified || (!medals.isNullOrEmpty())
}
