/*
 * Formats the extra-days and extra-points message from a string resource and renders its markup
 * into the TextView.
 */
package com.oplus.reward.ui.checkin

import android.widget.TextView
import com.oplus.reward.R

object CheckInTextHelper {
    @JvmStatic
    fun setRedCoinsText(textView: TextView, extraDays: Int, extraPoint: Int) {
        val string = textView.context.getString(R.string.check_in_extra_red_coins, extraDays, extraPoint)
        textView.text = HtmlUtils.parseHtml(string)
    }
}
