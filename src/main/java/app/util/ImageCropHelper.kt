/*
 * Builds an intent for the platform crop action and prepares a FileProvider-backed cache file for
 * the cropped JPEG. createCropIntent stores that file's Uri in tempUri and grants read and write
 * access on it to each activity that can handle the intent. It then passes the Uri as the output
 * target. getTempUri and revokeCropPermission work on that stored Uri, so they only act after
 * createCropIntent has run, and each new call replaces it.
 */
package app.util

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.base.BaseApp

object ImageCropHelper {

    /**
     * Output Uri of the latest createCropIntent call; null before the first call.
     */
    private var tempUri: Uri? = null

    /**
     * 构建裁剪 Intent
     */
    private fun buildCropIntent(sourceUri: Uri, cropImageType: CropImageType?): Intent {
        val intent = Intent("com.android.camera.action.CROP").apply {
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra("crop", "true")
            when (cropImageType) {
                CropImageType.RectangleCrop -> {
                    // Sets a 5:3 aspect ratio; 1536 × 3 / 5 = 921.6, so the output height 922 is
                    // that value rounded.
                    putExtra("aspectX", 5)
                    putExtra("aspectY", 3)
                    putExtra("outputX", 1536)
                    putExtra("outputY", 922)
                }
                CropImageType.SquareCrop -> {
                    putExtra("aspectX", 1)
                    putExtra("aspectY", 1)
                    putExtra("outputX", 640)
                    putExtra("outputY", 640)
                }
                else -> Unit
            }
            putExtra("scale", true)
            putExtra("scaleUpIfNeeded", true)
            // With return-data false the cropper is asked to write into the EXTRA_OUTPUT Uri
            // instead of returning a bitmap in the result.
            putExtra("return-data", false)
            putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            setDataAndType(sourceUri, "image/*")
        }

        return intent
    }

    /**
     * 创建临时图片 Uri
     */
    private fun createTempImageUri(): Uri {
        val imageCacheFile = ImageUtils.createCacheFile(
            BaseApp.instance,
            "jpg",
            "imageTemp",
            ImageUtils.generateImageName()
        )
        // The authority must match a FileProvider declared for this app as packageName plus
        // .fileProvider, or getUriForFile throws.
        return FileProvider.getUriForFile(
            BaseApp.instance,
            "${BaseApp.instance.packageName}.fileProvider",
            imageCacheFile
        )
    }

    /**
     * 创建裁剪 Intent
     */
    fun createCropIntent(sourceUri: Uri, cropImageType: CropImageType?): Intent {
        val intent = buildCropIntent(sourceUri, cropImageType)
        val uri = createTempImageUri()
        tempUri = uri

        // Access to the output Uri is granted per resolving package because that Uri travels as an
        // extra, not as the intent data the flags refer to.
        val resInfoList = BaseApp.instance.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            BaseApp.instance.grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            // When a particular gallery package is among the handlers, the intent is pinned to it,
            // so no chooser appears.
            if (packageName == "com.ixlalor.gallery") {
                intent.setPackage("com.ixlalor.gallery")
            }
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

        return intent
    }

    /**
     * 获取临时图片 Uri
     */
    fun getTempUri(): Uri? {
        return tempUri
    }

    /**
     * 撤销裁剪后的图片访问权限
     */
    fun revokeCropPermission() {
        // Does nothing if no crop intent was created. tempUri is not cleared, so getTempUri still
        // returns it afterwards.
        tempUri?.let {
            BaseApp.instance
                .revokeUriPermission(it, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
}
