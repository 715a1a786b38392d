/*
 * Context extensions that read the screen size and the status bar and action bar heights in
 * pixels, plus an SDK level check.
 */
package app.util

import android.content.Context
import android.os.Build
import android.util.TypedValue
import com.ixlalor.community.common.R

fun Context.getScreenHeight(): Int {
    return resources.displayMetrics.heightPixels
}

fun Context.getScreenWidth(): Int {
    return resources.displayMetrics.widthPixels
}


fun Context.getStatusBarHeight(): Int {

    var result = 0;

    // getIdentifier returns 0 when the platform has no such dimension, so the height then stays 0.
    val resourceId =
        resources.getIdentifier("status_bar_height", "dimen", "android");

    if (resourceId > 0) {

        result = resources.getDimensionPixelSize(resourceId);

    }
    return result;
}

fun Context.getActionBarSizeHeight(): Int {
    var actionBarHeight = 0
    val value = TypedValue()
    if (theme.resolveAttribute(
            R.attr.actionBarSize,
            value,
            true
        )
    ) {
        // The resolved attribute holds a complex dimension, which is converted to pixels with the
        // display metrics; if the theme lacks the attribute, the result stays 0.
        actionBarHeight = TypedValue.complexToDimensionPixelSize(
            value.data,
            resources.displayMetrics
        )
    }
    return actionBarHeight;
}

/**
 * Android R以下
 */
fun isBelowAndroidR(): Boolean {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
}
