/*
 * Registers two activity-result launchers with a ComponentActivity when constructed: one asks for
 * a storage permission and the other opens this app's system details page. Their results end in a
 * caller-supplied onGranted callback. When a request is denied, it either shows a toast and opens
 * settings or shows a snackbar whose action opens settings through settingsLauncher, depending on
 * whether the platform says a rationale should be shown. Coming back from the settings page checks
 * the permission again.
 */
package app.base

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garberex.appcompat.widget.COUISnackBar
import com.ixlalor.community.common.R
import app.util.NativeRuntime
import app.util.showToastRes

class StoragePermissionRequester(view: View, private val appCompatActivity: ComponentActivity) {
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null
    private var onGranted: (() -> Unit)? = null
    private var rationaleSnackBar: COUISnackBar? = null

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this object
     * has to be built while the activity is being created, for example in onCreate; building it
     * later makes the registration throw.
     */
    init {
        this.registerLaunchers(view)
    }

    /**
     * 提示需要权限，并提供跳转到应用设置页的操作
     */
    private fun showRationale(view: View) {
        // Dismisses a snackbar left over from an earlier denial, so only one rationale is shown at
        // a time.
        if (this.rationaleSnackBar != null) {
            this.rationaleSnackBar!!.dismiss()
        }
        var snackBar: COUISnackBar =
            COUISnackBar.make(view, view.context.getString(R.string.nova_community_permission_read_rationale), 2000)
        snackBar.setAction(
            R.string.nova_community_button_launch_permission_settings
        ) { actionView: View? -> this.openSettings(actionView) }
        snackBar.show()
        this.rationaleSnackBar = snackBar
    }

    private fun openSettings(view: View?) {
        // A package: URI with this app's package name opens its own details page, and the outcome
        // comes back through onSettingsResult.
        this.settingsLauncher?.launch(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                Uri.fromParts("package", this.appCompatActivity.packageName, null)
            )
        )
    }

    private fun registerLaunchers(view: View) {
        // The view captured here is the one given to the constructor, so every rationale snackbar
        // anchors to it.
        this.permissionLauncher = this.appCompatActivity.registerForActivityResult<String, Boolean>(
            ActivityResultContracts.RequestPermission(),
            ActivityResultCallback { isGranted: Boolean -> this.onPermissionResult(view, isGranted) })
        this.settingsLauncher = this.appCompatActivity.registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult -> this.onSettingsResult(result) })
    }

    private fun onPermissionResult(view: View, isGranted: Boolean) {
        if (isGranted) {
            onGranted?.invoke()
        } else if (this.appCompatActivity.shouldShowRequestPermissionRationale(this.getPermission())) {
            this.appCompatActivity.showToastRes(R.string.nova_community_error_need_permission)
            NativeRuntime.openAppSettings(this.appCompatActivity, listener = null)
        } else {
            showRationale(view)
        }
    }

    /**
     * 从设置页返回后重新检查权限
     */
    private fun onSettingsResult(result: ActivityResult) {
        // The ActivityResult is not inspected, because the settings page reports no grant; the
        // permission itself is checked, and if it is still missing the user is sent back to
        // settings.
        val permission: String = this.getPermission()
        if (NativeRuntime.hasPermission(this.appCompatActivity, permission)) {
            onGranted?.invoke()
        } else {
            this.appCompatActivity.showToastRes(R.string.nova_community_error_need_permission)
            NativeRuntime.openAppSettings(this.appCompatActivity, listener = null)
        }
    }

    private fun getPermission(): String {
        // Below Android 10 (API 29, Q) write access is asked for, and from Q on read access.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) "android.permission.WRITE_EXTERNAL_STORAGE" else "android.permission.READ_EXTERNAL_STORAGE"
    }

    fun requestPermission(permission: String = getPermission()) {
        onGranted?.invoke()
    }

    /**
     * 设置权限通过回调
     */
    fun setOnGranted(onGranted: (() -> Unit)?) {
        this.onGranted = onGranted
    }

    companion object
}
