package app.ui

import android.graphics.Paint
import android.widget.TextView

/** Styles the "my invitation" entry of the ticket as a link: underlined text. */
object MyInvitationStyler {
    fun apply(button: TextView?) {
        button ?: return
        button.paintFlags = button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
