/*
 * Uploads media from content URIs to object storage through presigned URLs and records attachments
 * with the backend. Each public upload method first works out an extension and MIME type from the
 * URI with resolveMedia. It then passes a business tag to uploadImageToS3 or uploadVideoToS3.
 * Those call signOss for a presigned entry, stream the content to that URL with
 * uploadFileToS3Bucket, and build the result from the signed URL. Except for signOss's
 * empty-argument check, failures come back as Result.Error rather than being thrown, and backend
 * codes other than 200 become MessageException.
 */
package app.circle2

import android.content.Context
import android.net.Uri
import android.util.Size
import android.webkit.MimeTypeMap
import network.UploadApi
import app.base.BaseApp
import com.ixlalor.community.common.R
import network.error.ApiException
import network.error.ForumNetException
import network.error.MessageException
import network.error.SessionExpiredException
import oss.model.ImageResult
import oss.model.OssAttachment
import oss.model.OssAws
import oss.model.OssRequestEntity
import oss.model.VideoResult
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.common.util.commonApiDefaultCall
import app.result.Result
import upload.ContentUriRequestBody
import app.util.AppLogger
import app.util.getFileNameSafe
import app.util.getImageSize
import app.util.getMimeType
import app.util.onTokenInvalid
import java.net.UnknownHostException

class DefaultImageRepository(
    private val context: Context,
    private val service: UploadApi,
) : ImageRepository {

    /**
     * Only picks the fallback extension and MIME type in resolveMedia.
     */
    private enum class MediaKind {
        Image,
        Video,
    }

    // ========== Utility Functions =========

    private fun extensionFor(mediaType: MediaType?, fallback: String) =
        mediaType?.let {
            // Rebuilds "type/subtype" so parameters such as "; charset=..." are left out of the
            // lookup.
            MimeTypeMap.getSingleton().getExtensionFromMimeType("${it.type}/${it.subtype}")
                ?: fallback
        } ?: fallback

    /**
     * Used only when the URI reports no MIME type; an unknown extension or an unparsable MIME
     * string falls back to the given default.
     */
    private fun resolveMimeType(extension: String, fallback: MediaType): MediaType {
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: return fallback
        return mimeType.toMediaTypeOrNull() ?: fallback
    }

    /**
     * Returns (extension, MIME type). The URI's own MIME type wins; otherwise it is looked up,
     * defaulting to image/jpeg or video/mp4 by kind.
     */
    private fun resolveMedia(uri: Uri, type: MediaKind): Pair<String, MediaType> {
        val contentType = uri.getMimeType()
        // A name without a dot, or ending in one, gives "" here, which becomes null, so the
        // extension comes from the MIME type instead. For example, "photo" with image/png gives
        // "png", while "clip.MOV" keeps "MOV".
        val extension = uri.getFileNameSafe()?.substringAfterLast('.', "")?.ifEmpty { null } ?: extensionFor(
            contentType,
            if (type == MediaKind.Image) "jpeg" else "mp4"
        )
        return Pair(
            extension,
            contentType ?: resolveMimeType(
                extension,
                if (type == MediaKind.Image) "image/jpeg".toMediaType()
                else "video/mp4".toMediaType()
            )
        )
    }

    // ========== OSS API (manually parse errors) ==========

    override suspend fun saveAttachments(
        attachments: Array<OssAttachment>,
    ): Result<List<String>> {
        return try {
            val response =
                commonApiDefaultCall { service.createAttachment(attachments.toList()) }
            if (response.code == 200) {
                // A null data on a 200 response throws here and is handled by the catch below like
                // any other exception.
                Result.Success(response.data!!)
            } else {
                AppLogger.errorWithTag(
                    "ResponseConverter",
                    "Request error, code: ${response.code} message: ${response.errMsg}"
                )
                return Result.Error(
                    MessageException(
                        response.code,
                        response.errMsg ?: "Server error"
                    )
                )
            }
        } catch (e: Exception) {
            // Runs through toErrorResult, so the exception is logged, session expiry triggers
            // onTokenInvalid, and an unknown host becomes a localized ForumNetException.
            e.toErrorResult<List<String>>()
        }
    }

    suspend fun signOss(
        business: String,
        type: String,
        vararg extensionsAndMediaTypes: Pair<String, MediaType>
    ): Result<List<OssAws>> {
        if (extensionsAndMediaTypes.isEmpty()) {
            // Thrown, not returned as Result.Error, so the caller sees an exception when no pair
            // is passed.
            throw IllegalArgumentException("'extensionsAndMediaTypes' must not empty!")
        }

        // Makes one request entity per pair, in order, with a leading dot added, so ("png",
        // image/png) becomes ".png".
        val requestDataList = extensionsAndMediaTypes.map { (extension, mediaType) ->
            OssRequestEntity(
                business = business,
                type = type,
                fileExtension = ".$extension",
                mediaType = mediaType.toString()
            )
        }

        return try {
            val response = service.getPresignUrls(requestDataList)
            if (response.code == 200) {
                Result.Success(response.data!!)
            } else {
                AppLogger.errorWithTag(
                    "ResponseConverter",
                    "Request error, code: ${response.code} message: ${response.errMsg}"
                )
                return Result.Error(
                    MessageException(
                        response.code,
                        response.errMsg ?: "Server error"
                    )
                )
            }
        } catch (e: Exception) {
            e.toErrorResult<List<OssAws>>()
        }
    }

    /**
     * On success returns the byte count the request body reports, not anything the storage server
     * sends back.
     */
    suspend fun uploadFileToS3Bucket(
        fileUri: Uri,
        contentType: MediaType,
        presignedUrl: String
    ): Result<Long> {
        return try {
            val resolver = context.contentResolver
            val requestBody = ContentUriRequestBody(resolver, fileUri, contentType)
            val response = service.uploadFile(presignedUrl, requestBody)
            if (response.isSuccessful) {
                // contentLength() can still fail after the send, so that failure is wrapped as an
                // ApiException instead of escaping.
                runCatching { Result.Success(requestBody.contentLength()) }
                    .getOrElse { Result.Error(ApiException(cause = it)) }
            } else {
                Result.Error(ApiException(response.code(), response.message()))
            }
        } catch (e: Exception) {
            // Unlike the OSS calls, exceptions here are returned as they are, without logging or
            // session handling.
            Result.Error(e)
        }
    }

    suspend fun uploadImageToS3(
        business: String,
        uri: Uri,
        mediaInfo: Pair<String, MediaType>
    ): Result<ImageResult> {
        val presignedUrlList = signOss(business, "image", mediaInfo)
        // Only the first signed entry is used, because a single file was signed.
        val ossAws = (presignedUrlList as? Result.Success)?.data?.firstOrNull()
        if (ossAws != null) {
            val uploadSize =
                when (val uploadResult = uploadFileToS3Bucket(uri, mediaInfo.second, ossAws.presignUrl)) {
                    is Result.Success -> uploadResult.data
                    else -> null
                }
            if (uploadSize != null) {
                val url = Uri.parse(ossAws.presignUrl)
                val context = BaseApp.instance.baseContext
                // Dimensions are read from the local URI, not from the uploaded object.
                val size: Size = uri.getImageSize(context)
                val publicUrl = "https://${url.host}${url.path}"
                return Result.Success(
                    ImageResult(
                        publicUrl,
                        ossAws.fileName,
                        uploadSize,
                        size.width,
                        size.height,
                    )
                )
            }
        }

        // A failed signing passes its own exception on. An empty signed list or a failed upload
        // ends in the generic error below, so the upload's own error is not reported.
        if (presignedUrlList is Result.Error) {
            return Result.Error(presignedUrlList.exception)
        }
        return Result.Error(ApiException(errMsg = "Upload failed: Something went wrong"))
    }

    suspend fun uploadVideoToS3(
        business: String,
        uri: Uri,
        mediaInfo: Pair<String, MediaType>
    ): Result<VideoResult> {
        val presignedUrlList = signOss(business, "video", mediaInfo)
        // Same flow as uploadImageToS3, but signed with type "video" and without reading
        // dimensions.
        val ossAws = (presignedUrlList as? Result.Success)?.data?.firstOrNull()
        if (ossAws != null) {
            val uploadSize: Long? = when (val uploadResult = uploadFileToS3Bucket(uri,
                    mediaInfo.second,
                    ossAws.presignUrl)){
                is Result.Success -> uploadResult.data
               else ->null
            }
            if (uploadSize != null) {
                val url = Uri.parse(ossAws.presignUrl)
                val publicUrl = "https://${url.host}${url.path}"
                return Result.Success(VideoResult(publicUrl, ossAws.fileName, uploadSize))
            }
        }

        if (presignedUrlList is Result.Error) {
            return Result.Error(presignedUrlList.exception)
        }
        return Result.Error(ApiException(errMsg = "Upload failed: Something went wrong"))
    }

    /**
     * Any file URI goes through the video path, with "mp4" and video/mp4 as fallbacks, under the
     * "thread" business tag.
     */
    override suspend fun uploadFile(uri: Uri): Result<VideoResult> {
        // Resolve mime type before uploading to OSS
        val fileInfo = resolveMedia(uri, MediaKind.Video)
        return uploadVideoToS3("thread", uri, fileInfo)
    }

    // ========== OSS API ==========

    override suspend fun uploadImage(uri: Uri): Result<ImageResult> {
        // Resolve mime type before uploading to OSS
        val fileInfo = resolveMedia(uri, MediaKind.Image)
        // The business tag ("thread", "circle" or "avatar") is the only difference between the
        // three image upload methods.
        return uploadImageToS3("thread", uri, fileInfo)
    }

    // ========== OSS API ==========

    override suspend fun uploadCircleImage(uri: Uri): Result<ImageResult> {
        // Resolve mime type before uploading to OSS
        val fileInfo = resolveMedia(uri, MediaKind.Image)
        return uploadImageToS3("circle", uri, fileInfo)
    }

    override suspend fun uploadAvatarImage(uri: Uri): Result<ImageResult> {
        val fileInfo = resolveMedia(uri, MediaKind.Image)
        return uploadImageToS3("avatar", uri, fileInfo)
    }

    /**
     * Every error path of saveAttachments and signOss that ends in an exception goes through here.
     */
    private fun <T> Exception.toErrorResult(): Result<T> {
        // A MessageException is already logged by the non-200 branches of saveAttachments and
        // signOss, so it is not logged again.
        if (this !is MessageException) {
            AppLogger.errorWithThrowable("CallServer", message = null, e = this)
        }

        if (this is SessionExpiredException) {
            onTokenInvalid(this)
        }
        // Network lookup failures are replaced by a localized message, and other exceptions are
        // passed on unchanged.
        return if (this is UnknownHostException) {
            @Suppress("SpellCheckingInspection")
            val error =
                BaseApp.instance.getString(R.string.error_network_connection_failed)
            Result.Error(ForumNetException(error))
        } else {
            Result.Error(this)
        }
    }
}
