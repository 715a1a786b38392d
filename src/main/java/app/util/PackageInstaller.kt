/*
 * Launches the system installer for an APK file through a FileProvider Uri and checks whether a
 * package is installed. Both report failures through the AppLogger helpers instead of throwing.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import app.util.AppLogger.errorWithTag
import app.util.AppLogger.errorWithThrowable
import java.io.File

object PackageInstaller {

    fun installApk(
        activity: Activity,
        file: File
    ) {
        // The file must lie under a path configured for the packageName.fileProvider authority, or
        // getUriForFile throws before the try block.
        val apkUri: Uri = FileProvider.getUriForFile(activity, activity.packageName +   ".fileProvider", file)
        val install = Intent(Intent.ACTION_VIEW)
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        install.setDataAndType(apkUri, "application/vnd.android.package-archive")
        try {
            activity.startActivity(install)
        } catch (t: Exception) {
            errorWithThrowable("PackageUtils", "Install package error." ,t)
        }
    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // An absent package throws NameNotFoundException, which becomes a logged false.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            errorWithTag("PackageUtils", "Package is not installed: $packageName")
            false
        }
    }
}
