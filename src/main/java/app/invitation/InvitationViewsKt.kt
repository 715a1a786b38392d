/*
 * Binds an InvitationInfo to views: bindProgress feeds usedTime against totalTimes to a circular
 * indicator, and setCountTextSize sizes the count text in sp.
 */
@file:JvmName("InvitationViewsKt")

package app.invitation

import android.util.TypedValue
import android.widget.TextView
import com.ixlalor.community.invitation.widget.circularprogressindicator.CircularProgressIndicator
import invite.InvitationInfo

fun bindProgress(progress: CircularProgressIndicator, invitation: InvitationInfo) {
    progress.setProgress(invitation.usedTime, invitation.totalTimes)
}

fun setCountTextSize(
    textView: TextView,
    invitation: InvitationInfo,
    largeSize: Float,
    smallSize: Float
) {
    // A count of 100 or more gets largeSize; 99 or less gets smallSize.
    if (invitation.usedTime > 99) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeSize)
    } else {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallSize)
    }
}
