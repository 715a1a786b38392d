/*
 * Reads locale data from the system defaults on each call, using the first entry of the default
 * LocaleList for country and language tag.
 */
package app.common.util

import android.annotation.SuppressLint
import android.os.LocaleList
import java.util.TimeZone

object LocaleInfo {
    private var enabled = false

    fun getCountry(): String {
        return LocaleList.getDefault().get(0).country
    }

    @SuppressLint("ObsoleteSdkInt")
    fun getLanguageTag(): String {
        return LocaleList.getDefault().get(0).toLanguageTag()
    }

    fun getTimeZoneId(): String {
        return TimeZone.getDefault().id
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}
