package app.util

import android.content.Context
import android.content.pm.PackageManager

object ChannelHelper {
    /** The channel named by the manifest meta-data "channel", null when there is none. */
    fun getChannel(context: Context): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("channel")?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun getAppId(context: Context): String? = context.packageName
}
