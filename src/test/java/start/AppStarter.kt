package start

import android.content.Context
import android.net.Uri

/** Points the app at the backend stand-in through the app's own setting, where the app has it. */
object AppStarter {
    fun pointAtServer(context: Context, url: String) {
        val provider = context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
            .providers?.firstOrNull { it.name.endsWith("AppContentProvider") } ?: return
        context.contentResolver.call(Uri.parse("content://${provider.authority}"), "setServerUrl", url, null)
    }
}
