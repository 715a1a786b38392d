/*
 * Binding helpers for circle detail views that accept null input. The owner line gets a bold,
 * tappable "@nickname" that opens the user's profile. The join button shows a pending state, the
 * plain join action or nothing. The avatar stack gets up to four member avatars. A click handler
 * opens ManageMembersActivity with the circle's id and info.
 */
package circle.ui

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.comment.Identity
import app.comment.toIdentity
import app.model.CircleInfo
import app.model.CircleUser
import app.util.NoUnderlineClickableSpan
import app.util.openUserProfileForUser
import com.garberex.appcompat.widget.COUIButton
import com.ixlalor.community.circle.ManageMembersActivity
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.widget.AvatarStackLayout

/**
 * A null user leaves the view unchanged.
 */
fun bindOwnerName(textView: TextView, user: CircleUser?) {
    user ?: return
    val ownerNameSuffix = "@${user.nicknameOrEmpty}"
    val src = textView.resources.getString(R.string.nova_community_circle_owner, ownerNameSuffix)
    var ssb: SpannableString? = null
    // Example: nickname "Ann" gives suffix "@Ann"; in "Owner: @Ann" start is 7, so bold and click
    // cover 7 to 11; if the suffix is absent, ssb stays null and the text is cleared.
    val start = src.indexOf(ownerNameSuffix)
    if (start != -1) {
        ssb = SpannableString(src)
        ssb.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + ownerNameSuffix.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val clickSpan = object : NoUnderlineClickableSpan() {
            override fun onClick(view: View) {
                view.context.openUserProfileForUser(
                    user,
                    "Circle_CircleDetails",
                    "CircleDetails_CardPublishUserArea"
                )
            }
        }
        ssb.setSpan(
            clickSpan,
            start,
            start + ownerNameSuffix.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the ClickableSpan never receives taps.
        textView.movementMethod = LinkMovementMethod()
    }
    textView.text = ssb
}

fun bindJoinButton(button: COUIButton, circleInfo: CircleInfo?) {
    // Special identity shows a disabled-looking pending button with no click handler.
    if (circleInfo != null && circleInfo.isSpecialIdentity()) {
        button.setDrawableColor(button.context.getColor(R.color.coui_pending_bg))
        button.setOnClickListener(null)
        button.visibility = View.VISIBLE
        button.text = button.context.getString(R.string.nova_community_circle_join_btn_pending)
    } else {
        // A null circleInfo gives a null identity, so the button is hidden.
        button.visibility =
            if (circleInfo?.toIdentity() == Identity.OUTSIDER)
                View.VISIBLE
            else
                View.GONE
    }
}

fun bindAvatars(avatarStackLayout: AvatarStackLayout, circleInfo: CircleInfo?) {
    // Every member is mapped before the first four are taken; null info or members leaves the
    // avatars unchanged.
    circleInfo?.members?.map { Uri.parse(it.circle.smallAvatar) }?.take(4)?.let {
        avatarStackLayout.setAvatars(it)
    }
}

/**
 * circleInfo is captured at bind time, so a later rebind is needed to pick up new data.
 */
fun setManageMembersClick(view: View, circleInfo: CircleInfo?) {
    view.setOnClickListener {
        launchManageMembers(circleInfo, it)
    }
}

private fun launchManageMembers(
    circleInfo: CircleInfo?,
    it: View
) {
    // A null circleInfo still starts the activity, with null extras.
    it.context.startActivity(
        Intent(
            it.context,
            ManageMembersActivity::class.java
        )
            .putExtra("key_circle_id", circleInfo?.id)
            .putExtra("key_circle_info", circleInfo)
    )
}
