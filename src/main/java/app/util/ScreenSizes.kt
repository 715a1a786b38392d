/*
 * Pixel conversion and screen width for callers holding a plain Context.
 */
package app.util

import android.content.Context

fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
