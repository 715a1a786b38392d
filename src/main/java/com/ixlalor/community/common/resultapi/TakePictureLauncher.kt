/*
 * Opens the camera through the TakePicture contract to write a photo to the given Uri. It reports
 * whether the picture was saved to the callback from the latest launch.
 */
package com.ixlalor.community.common.resultapi

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts

class TakePictureLauncher :
    BaseLauncher<Uri, Boolean>(ActivityResultContracts.TakePicture()) {

    private var callback: ((Boolean?) -> Unit)? = null

    fun launch(uri: Uri, callback: ((Boolean?) -> Unit)?) {
        // Each launch replaces the earlier callback, so only the most recent caller hears the
        // result.
        this.callback = callback
        launcher.launch(uri)
    }

    override fun onActivityResult(result: Boolean) {
        callback?.invoke(result)
    }
}
