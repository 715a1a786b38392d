/*
 * Formats a duration given in seconds as minutes and zero-padded seconds.
 */
package app.time

import android.annotation.SuppressLint

object TimeFormatter {


	@SuppressLint("DefaultLocale")
	@JvmStatic
	fun formatTime(timeInSeconds: Float): String {
		// For 125.7 seconds: minutes is 2 and seconds is 5 with the fraction dropped, giving
		// "2:05".
		val minutes = (timeInSeconds / 60).toInt()
		val seconds = (timeInSeconds % 60).toInt()
		return String.format("%d:%02d", minutes, seconds)
	}

}
