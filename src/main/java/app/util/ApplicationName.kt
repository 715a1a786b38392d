package app.util

import android.content.Context

/**
 * The app's label as the launcher shows it.
 */
fun getApplicationName(context: Context): String =
    context.applicationInfo.loadLabel(context.packageManager).toString()
