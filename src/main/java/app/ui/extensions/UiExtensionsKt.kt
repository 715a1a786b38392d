/*
 * Small Android view and context helpers, with the avatar image loaded through Glide and a default
 * placeholder.
 */
package app.ui.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ixlalor.community.invitation.R
import invite.InvitationInfo

fun Activity.openWirelessSettings(requestCode: Int = -1) {
    val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
    // A negative code, including the default -1, means no result is expected, so plain
    // startActivity is used.
    if (requestCode >= 0) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

/**
 * True once usedTime reaches totalTimes; for example, 3 used of 3 is exhausted.
 */
val InvitationInfo.exhausted
    get() = usedTime >= totalTimes

fun ImageView.loadAvatar(url: String) {
    Glide.with(this)
        .load(url)
        .placeholder(R.drawable.ic_avatar_default)
        .into(this)
}

/**
 * Returns the toast after showing it, so the caller can still cancel it.
 */
fun Context.showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT): Toast {
    return Toast.makeText(this, text, duration).also { it.show() }
}
