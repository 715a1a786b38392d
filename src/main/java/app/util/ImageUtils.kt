/*
 * Image helpers that download bitmaps over the shared OkHttp client, create MediaStore gallery
 * records and cache files, and prepare picked images for upload. compressImage is the main path.
 * It reads EXIF for orientation and camera make, and decodes only the bounds to learn the MIME
 * type and size. It then writes into a cache file from createCacheFile, either copying GIFs as
 * they are or decoding, downsampling, rotating and re-encoding other images, and finally strips
 * GPS tags from the written file. Each bounds or EXIF read consumes its stream, so the helpers
 * reopen the content URI for every pass.
 */
package app.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import app.base.BaseApp

import app.forum.OkHttpClientHolder
import app.model.LocalAttachment
import okhttp3.Request
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.sqrt

/**
 * 媒体文件相关的工具函数
 */
object ImageUtils {
    /**
     * Log tag used by every log call here except the one in getRealWidthHeight.
     */
    private const val MEDIA_TAG = "MediaUtils"

    /**
     * 下载网络图片 Bitmap
     */
    @Suppress("DEPRECATION")
    suspend fun downloadBitmap(imageUri: String): Bitmap? {
        // The OkHttp call runs synchronously. The result is null when the body is missing or
        // decoding fails, and also when any exception, such as a malformed URL or a network error,
        // is caught and logged.
        try {
            val client = OkHttpClientHolder.client
            val request = Request.Builder().url(imageUri).build()
            val call = client.newCall(request)
            // use closes the response, and with it the body stream, after decoding, including on
            // the early return.
            call.execute().use { response ->
                response.body?.byteStream()?.let {
                    return BitmapFactory.decodeStream(it)
                }
            }
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(MEDIA_TAG, "downloadSmallBitmap", e)
        }
        return null
    }

    /**
     * 获取 DCIM 下目标相册文件夹的 uri
     */
    fun getDcimImageUri(resolver: ContentResolver, destDir: String, displayName: String?): Uri? {
        // 1. 准备要插入的元数据并插入媒体记录
        var contentUri: Uri?
        if (KeyboardHelper.isAndroidQOrLater()) {
            // Android 10+: 可以直接指定相对路径，预先保存在对应文件夹
            val relativeLocation = Environment.DIRECTORY_DCIM + File.separator + destDir
            // With destDir "community", the record is placed under DCIM/community.
            contentUri = insertMediaRecord(resolver, createImageValuesWithPath(displayName, relativeLocation))

            // 2. 降级处理：如果 Android 10+ 指定路径插入失败，回退到默认插入
            if (contentUri == null) {
                // insertMediaRecord swallows exceptions and returns null, so a rejected relative
                // path falls back to a record without one.
                contentUri = insertMediaRecord(resolver, createImageValues(displayName))
            }
        } else {
            contentUri = insertMediaRecord(resolver, createImageValues(displayName))
        }

        // 3. 错误检查
        if (contentUri == null) {
            val e = IOException("Failed to create new MediaStore record.")
            AppLogger.errorWithThrowable(MEDIA_TAG, "getDcimImageUri", e)
        }
        return contentUri
    }

    /**
     * 在缓存目录下创建图片文件，必要时创建父目录
     */
    fun createCacheFile(context: Context, extension: String?, dirName: String, imageName: String): File {
        // Builds dirName/imageName.extension under the cache dir. For example, ("jpg",
        // "imageTemp", "123") gives cacheDir/imageTemp/123.jpg, and a null extension adds no dot.
        val buffer = StringBuffer(dirName)
        buffer.append(File.separator)
        buffer.append(imageName)
        if (extension != null) {
            buffer.append(".")
            buffer.append(extension)
        }
        val file = File(context.cacheDir, buffer.toString())
        val parentFile = file.parentFile
        // Only the parent directories are created here; the file itself comes into being on the
        // caller's first write.
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs()
        }
        return file
    }

    /**
     * 将图片保存到相册
     */
    fun saveImageToGallery(context: Context, image: File): Boolean {
        val contentResolver = context.contentResolver
        // The display name is the current time in milliseconds, and the record's MIME type is
        // always image/jpeg, whatever the source file holds.
        val uri = getDcimImageUri(contentResolver, "community", System.currentTimeMillis().toString()) ?: return false
        val outputStream = context.contentResolver.openOutputStream(uri)
        val inputStream = FileInputStream(image)
        // copyStream returns 0 when the resolver gives no output stream, and an empty source also
        // copies 0 bytes; either case yields false.
        return copyStream(inputStream, outputStream) > 0L
    }

    /**
     * 将 uri 对应的图片复制到缓存目录，返回 FileProvider 的 uri
     */
    fun copyToCacheUri(context: Context, uri: Uri): Uri {
        val inputStream = context.contentResolver.openInputStream(uri)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // This bounds-only decode reads just the header to fill outMimeType. The stream is
        // consumed and closed, which is why the URI is opened again below.
        inputStream.use { BitmapFactory.decodeStream(it, null, options) }

        val file = createCacheFile(context, getExtensionFromMime(options.outMimeType), "imageTemp", generateImageName())
        val parentFile = file.parentFile
        if (parentFile == null || !parentFile.exists()) {
            file.parentFile?.mkdirs()
        }
        val outputStream = FileOutputStream(file)
        copyStream(context.contentResolver.openInputStream(uri), outputStream)
        // The authority is the package name plus .fileProvider. It must match a FileProvider
        // declared for the app, or getUriForFile throws.
        return FileProvider.getUriForFile(BaseApp.getInstance(), BaseApp.getInstance().packageName + ".fileProvider", file)
    }

    /**
     * 根据uri压缩一个图片
     */
    @Suppress("NAME_SHADOWING")
    fun compressImage(context: Context, uri: Uri, dirName: String, imageName: String): LocalAttachment? {
        // 获取exif信息
        val exif = readExifInfo(context, uri)
        // The make comparison ignores case; a missing EXIF block or make tag gives false.
        val isOnePlus = "oneplus".equals(exif?.getAttribute(ExifInterface.TAG_MAKE), ignoreCase = true)
        // 获取旋转角度
        val matrix = getExifMatrix(exif)

        var inputStream: InputStream? = null
        var os: OutputStream? = null
        try {
            // 打开输入流
            inputStream = context.contentResolver.openInputStream(uri) ?: return null
            // 读取图片原始信息
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // This pass only fills outWidth, outHeight and outMimeType. use closes the stream, so
            // every later decode reopens the URI.
            inputStream.use { BitmapFactory.decodeStream(inputStream, null, options) }

            // 根据content-type创建对应的文件并写入
            val suffix = getExtensionFromMime(options.outMimeType)
            val file = createCacheFile(context, suffix, dirName, imageName)
            file.parentFile?.let { if (!it.exists()) it.mkdirs() }
            os = file.outputStream()
            // 实际的宽高
            val (realWidth, realHeight) = getRealWidthHeight(context, uri, options)
            // GIFs are copied byte for byte, which keeps animation; neither rotation nor GPS
            // stripping is applied to them.
            if (suffix == "gif") {
                inputStream = context.contentResolver.openInputStream(uri)
                copyStream(inputStream, os)
                return LocalAttachment(2, Uri.fromFile(file), uri, realWidth, realHeight)
            }
            // 获取压缩比例
            val imageSize = realWidth * realHeight
            // The pixel budget is 50,000,000. A 10000x8000 image (80,000,000 pixels) gives a ratio
            // of sqrt(1.6) ≈ 1.26, which is below 2, so the image is decoded at full size and
            // shrunk further down.
            val ratio = if (imageSize > 50000000) sqrt((imageSize / 50000000f).toDouble()).toFloat() else 1f

            inputStream = context.contentResolver.openInputStream(uri)
            val bitmap: Bitmap?
            options.inJustDecodeBounds = false
            // 大图片使用 options.inSampleSize 降采样解码
            if (ratio >= 2f) {
                // The sample size is twice the integer half of ratio. A 20000x15000 image gives
                // ratio sqrt(6) ≈ 2.45 and a sample size of 2, while a ratio of 5 gives 4.
                options.inSampleSize = 2 * (ratio / 2).toInt()
                bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            } else {
                // For OnePlus images with a ratio under 2, the scaling pass below is skipped, so
                // an image with a 1.26 ratio is written at its original size.
                if (isOnePlus) {
                    // 一加设备：有旋转时旋转后按原质量写出，否则直接复制原图
                    if (matrix != null) {
                        BitmapFactory.decodeStream(inputStream)?.apply {
                            rotateBitmap(this, matrix).compress(suffix.toCompressFormat(), 100, os)
                        }
                    } else {
                        // Without rotation, the original bytes are copied unchanged with their
                        // EXIF intact, and only the GPS tags are then cleared from the copy.
                        copyStream(inputStream, os)
                    }
                    clearGpsInfoOfFile(file)
                    // The size reported here comes from getRealWidthHeight, not from a decoded
                    // bitmap.
                    return LocalAttachment(1, file.toUri(), uri, realWidth, realHeight)
                }
                bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            }

            bitmap?.let {
                val bitmapSize = it.width * it.height
                // This is a second check on the decoded bitmap. The 10000x8000 case gives ≈ 1.26
                // and scales to 7905x6324, about 49,990,000 pixels. A 2x-sampled 10000x7500 decode
                // gives ≈ 1.22 and scales to 8164x6123.
                val bitmapRatio = if (bitmapSize > 50000000) sqrt((bitmapSize / 50000000f).toDouble()).toFloat() else 1f
                // 再一次压缩
                val result = if (bitmapRatio > 1)
                    Bitmap.createScaledBitmap(it, (it.width / bitmapRatio).toInt(), (it.height / bitmapRatio).toInt(), false)
                else it
                result?.let { scaled ->
                    val rotated = rotateBitmap(scaled, matrix)
                    // Quality is 80 for most devices. OnePlus images reach this line only when
                    // ratio was at least 2, and they are written at 100.
                    rotated.compress(suffix.toCompressFormat(), if (!isOnePlus) 80 else 100, os)
                    clearGpsInfoOfFile(file)
                    // The returned size is the rotated bitmap's, so it reflects any scaling,
                    // unlike the sizes returned on the GIF and OnePlus paths.
                    return LocalAttachment(1, Uri.fromFile(file), uri, rotated.width, rotated.height)
                } ?: AppLogger.errorWithTag(MEDIA_TAG, "bitmap-result is null")
            } ?: AppLogger.errorWithTag(MEDIA_TAG, "bitmap is null")
        } catch (ex: Exception) {
            AppLogger.errorWithThrowable(MEDIA_TAG, "getImagePathFromUri error", ex)
        } finally {
            // The finally block closes both streams after every return or exception; close
            // failures are only logged and do not change the result.
            try {
                os?.close()
            } catch (e: IOException) {
                AppLogger.errorWithThrowable(MEDIA_TAG, e = e)
            }
            try {
                inputStream?.close()
            } catch (e: IOException) {
                AppLogger.errorWithThrowable(MEDIA_TAG, e = e)
            }
        }
        // Reached after a caught exception or when decoding produced no bitmap.
        return null
    }

    /**
     * 根据图片 exif 中的旋转角度生成旋转矩阵，无需旋转时返回 null
     */
    fun getExifMatrix(exif: ExifInterface?): Matrix? {
        exif?.let {
            val orientation = it.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            if (orientation == -1) return null
            // Only 90, 180 and 270 produce a matrix. Normal, undefined and the flip or transpose
            // orientations map to 0 and give null, so mirrored images are left as they are.
            val degrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            if (degrees != 0) {
                val matrix = Matrix()
                matrix.postRotate(degrees.toFloat())
                return matrix
            }
        }
        return null
    }

    /**
     * 生成基于当前时间的图片文件名
     */
    fun generateImageName(): String {
        // Current milliseconds plus a random offset from 0 to 999, so two calls can still return
        // the same name.
        return (System.currentTimeMillis() + (Math.random() * 1000).toLong()).toString()
    }

    /**
     * 将输入流复制到输出流，完成后关闭两个流，返回复制的字节数
     */
    fun copyStream(inputStream: InputStream?, outputStream: OutputStream?): Long {
        // If either stream is null, nothing is copied or closed and 0 is returned. Otherwise both
        // streams are closed after the copy, even if it throws.
        if (inputStream != null && outputStream != null) {
            return inputStream.use {
                outputStream.use {
                    inputStream.copyTo(outputStream)
                }
            }
        }
        return 0L
    }

    /**
     * 消除图片GPS信息
     */
    private fun clearGpsInfo(exif: ExifInterface?) {
        try {
            // Setting a tag to null removes it, and saveAttributes then rewrites the image file.
            // Any failure is only logged.
            exif?.apply {
                setAttribute(ExifInterface.TAG_GPS_LATITUDE, null)
                setAttribute(ExifInterface.TAG_GPS_LONGITUDE, null)
                setAttribute(ExifInterface.TAG_GPS_ALTITUDE, null)
                setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, null)
                setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, null)
                setAttribute(ExifInterface.TAG_GPS_DATESTAMP, null)
                setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, null)
                saveAttributes()
            }
        } catch (ex: Exception) {
            AppLogger.errorWithThrowable(MEDIA_TAG, "clearGPSInfoCommon error", ex)
        }
    }

    /**
     * The MIME type is fixed to image/jpeg for every record.
     */
    private fun createImageValues(displayName: String?): ContentValues {
        return ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }
    }

    private fun createImageValuesWithPath(displayName: String?, relativeLocation: String): ContentValues {
        return createImageValues(displayName).apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
        }
    }

    private fun readExifInfo(context: Context, imageUri: Uri): ExifInterface? {
        try {
            context.contentResolver.openInputStream(imageUri)?.use {
                // Failures to open or parse are logged and give null, which compressImage treats
                // as no rotation and not OnePlus.
                return ExifInterface(it)
            }
        } catch (ex: Exception) {
            AppLogger.errorWithThrowable(MEDIA_TAG, e = ex)
        }
        return null
    }

    /**
     * Only "png" maps to PNG; null, gif and every other extension are encoded as JPEG.
     */
    private fun String?.toCompressFormat(): Bitmap.CompressFormat = when (this) {
        "png" -> Bitmap.CompressFormat.PNG
        else -> Bitmap.CompressFormat.JPEG
    }

    /**
     * 尝试插入媒体记录，成功返回 Uri，失败返回 null
     */
    private fun insertMediaRecord(resolver: ContentResolver, contentValues: ContentValues): Uri? {
        return try {
            // Exceptions are printed rather than logged and turned into null, so getDcimImageUri
            // can fall back to a second insert.
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getRealWidthHeight(context: Context, imageUri: Uri, options: BitmapFactory.Options): Pair<Int, Int> {
        try {
            // EXIF is read again here from a fresh stream, independently of readExifInfo.
            context.contentResolver.openInputStream(imageUri)?.use { inputStream ->
                ExifInterface(inputStream).getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL).let {
                    return if (it == ExifInterface.ORIENTATION_ROTATE_90 || it == ExifInterface.ORIENTATION_ROTATE_270) {
                        Pair(options.outHeight, options.outWidth)
                    } else {
                        Pair(options.outWidth, options.outHeight)
                    }
                }
            }
        } catch (ex: Exception) {
            AppLogger.errorWithThrowable("getRealWidthHeight", "getRealWidthHeight error", ex)
        }
        // Reached when the URI cannot be opened or EXIF parsing throws; the decoded bounds are
        // then returned without swapping.
        return Pair(options.outWidth, options.outHeight)
    }

    private fun clearGpsInfoOfFile(file: File) {
        // The ExifInterface is opened on the file itself so that saveAttributes can rewrite it in
        // place.
        clearGpsInfo(ExifInterface(file))
    }

    private fun getExtensionFromMime(mimeType: String?): String? = MimeTypeHelper.getExtensionFromMimeType(mimeType)

    /**
     * 使用旋转矩阵生成旋转后的bitmap，无矩阵时返回原图
     */
    private fun rotateBitmap(original: Bitmap, matrix: Matrix?): Bitmap =
        matrix?.let { Bitmap.createBitmap(original, 0, 0, original.width, original.height, it, true) } ?: original
}
