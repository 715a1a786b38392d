/*
 * Turns picked, photographed or pasted images into LocalAttachment objects for a post or comment
 * editor. Each path compresses the source Uri into the "imageTemp" cache through ImageUtils on the
 * IO dispatcher. It then passes the result to a caller callback on the main thread, inside the
 * owner's lifecycleScope, so the work is cancelled when the owner is destroyed. The helper
 * observes its LifecycleOwner from construction, and on ON_CREATE it attaches TakePictureLauncher
 * to the same lifecycle. Gallery selections are capped at nine images in total.
 */
package com.ixlalor.community.common

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.base.BaseApp
import app.model.LocalAttachment
import app.util.AppLogger
import app.util.ImageUtils
import app.util.showToast
import com.ixlalor.community.common.resultapi.TakePictureLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InsertImageHelper(private val lifecycleOwner: LifecycleOwner,
                        private val isComment: Boolean = false,
                        private val maxCountImage: Int = -1) : LifecycleObserver {
    /**
     * Lazy, so the launcher is built only when ON_CREATE attaches it or a photo is requested.
     */
    private val takePictureLauncher by lazy {
        TakePictureLauncher()
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * The camera writes into this cache file. The FileProvider authority must match one declared
     * for the app's package, or getUriForFile throws.
     */
    private fun createTempImageUri(): Uri {
        val tempFile = ImageUtils.createCacheFile(
            BaseApp.instance,
            "jpg",
            "imageTemp",
            ImageUtils.generateImageName()
        )
        return FileProvider.getUriForFile(
            BaseApp.instance,
            "${BaseApp.instance.packageName}.fileProvider",
            tempFile
        )
    }

    /**
     * Comments use a fixed message. Posts use a plural resource formatted with the remaining slot
     * count.
     */
    private fun buildImageLimitTips(context: Context, limit: Int): String {
        return if (isComment) {
            context.getString(R.string.article_detail_comment_insert_image_limit_tips)
        } else {
            context.resources.getQuantityString(
                R.plurals.nova_community_publisher_select_image_limit_hints,
                limit,
                limit
            )
        }
    }

    private fun insertImageList(attachments: List<Uri>, addImage: (LocalAttachment) -> Unit) {
        // Each Uri starts its own coroutine, so the addImage calls may arrive in any order.
        val insertCount = attachments.size.coerceAtMost(9)
        for (i in 0 until insertCount) {
            insertSinglePicture(attachments[i], addImage)
        }
    }

    fun insertImagesWithLimit(
        context: Context, attachments: List<Uri>?,
        existingImageCount: Int,
        loadPlaceholder: (images: List<Uri>) -> Unit, addImage: (LocalAttachment) -> Unit
    ) {
        if (attachments == null) {
            return
        }
        // This is the number of remaining slots out of nine. For example, 6 existing images and 5
        // picked give limit 3, a toast, and only the first 3 Uris are used. With 2 picked, limit
        // becomes 2 and no toast is shown.
        var limit = 9 - existingImageCount
        if (attachments.size > limit) {
            context.showToast(buildImageLimitTips(context, limit))
        } else {
            limit = attachments.size
        }
        val imageList = attachments.subList(0, limit)
        // Placeholders are shown before compression starts, because the attachments arrive later
        // from background work.
        loadPlaceholder(imageList)
        insertImageList(imageList, addImage)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        AppLogger.infoWithTag("InsertImageHelper", "onCreate")
        // The launcher joins the owner's lifecycle only once ON_CREATE reaches this helper.
        lifecycleOwner.lifecycle.addObserver(takePictureLauncher)
    }

    fun takePictureAndInsert(addImage: (LocalAttachment?) -> Unit) {
        val uri = createTempImageUri()
        takePictureLauncher.launch(uri) {
            // The result is nullable. Only an explicit true leads to inserting the photo written
            // to uri.
            if (it == true) {
                insertTakePicture(uri, addImage)
            }
        }
    }

    fun setupImagePaste(editText: EditText, block: (LocalAttachment) -> Unit) {

        // Only png, gif and jpeg content reaches this listener. Items with a Uri are consumed, and
        // the rest are returned so the EditText handles them itself.
        ViewCompat.setOnReceiveContentListener(editText, arrayOf("image/png", "image/gif", "image/jpeg")) { _, payload ->
            val (uriContent, remaining) =
                payload.partition { item -> item.uri != null }

            if (uriContent != null) {
                val clip = uriContent.clip
                insertImageFromClipData(clip, block)
            }

            remaining
        }
    }

    companion object

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AppLogger.infoWithTag("InsertImageHelper", "onDestroy")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        AppLogger.infoWithTag("InsertImageHelper", "onPause")
    }

    fun insertImageFromClipData(clip: ClipData, block: (LocalAttachment) -> Unit) {
        // 启动协程处理可能的耗时操作
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            for (i in 0 until clip.itemCount) {
                val clipItem = clip.getItemAt(i)
                val uri = clipItem.uri
                if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
                    continue
                }
                val fileName = ImageUtils.generateImageName()
                val compressedFile = ImageUtils.compressImage(
                    BaseApp.instance,
                    uri,
                    "imageTemp", fileName
                )
                withContext(Dispatchers.Main) {
                    // Items that fail compression are dropped without notifying the caller.
                    if (compressedFile != null) {
                        block(compressedFile)
                    }
                }
            }
        }
    }

    public fun insertTakePicture(uri: Uri, addImageList: (LocalAttachment?) -> Unit) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val fileName = ImageUtils.generateImageName()
            val compressedFile = ImageUtils.compressImage(
                BaseApp.instance,
                uri,
                "imageTemp",
                fileName
            )
            // Unlike the other paths, this callback may receive null when compression fails.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                addImageList(compressedFile)
            }
        }
    }

    fun insertPicture(data: Uri?, addImage: (LocalAttachment) -> Unit) {
       if (data != null) {
            insertSinglePicture(data, addImage)
        }
    }

    private fun insertSinglePicture(data: Uri, addImage: (LocalAttachment) -> Unit) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val fileName = ImageUtils.generateImageName()
            // If compression fails, a fallback attachment keeps the original Uri, with an empty
            // uri and zero size. This way the caller still gets one callback per image.
            val attachment = ImageUtils.compressImage(
                BaseApp.instance,
                data,
                "imageTemp", fileName
            ) ?: LocalAttachment(
                type = 1,
                uri = Uri.EMPTY,
                originUri = data,
                sourceWidth = 0,
                sourceHeight = 0
            )
            withContext(Dispatchers.Main) {
                addImage(attachment)
            }
        }
    }
}
