/*
 * Declares suspend uploads of a Uri's content, each wrapped in a Result. The three image uploads
 * yield ImageResult, uploadFile yields VideoResult, and saveAttachments yields a list of strings.
 */
package app.circle2

import android.net.Uri
import app.result.Result
import oss.model.ImageResult
import oss.model.OssAttachment
import oss.model.VideoResult

interface ImageRepository {
    suspend fun uploadImage(uri: Uri): Result<ImageResult>

    suspend fun uploadCircleImage(uri: Uri): Result<ImageResult>

    suspend fun uploadAvatarImage(uri: Uri): Result<ImageResult>

    suspend fun uploadFile(uri: Uri): Result<VideoResult>

    suspend fun saveAttachments(attachments: Array<OssAttachment>): Result<List<String>>
}
