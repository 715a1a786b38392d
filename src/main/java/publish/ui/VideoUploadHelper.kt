/*
 * Compresses picked videos into the external cache directory through a task queue, with
 * validateVideo deciding per source whether compression runs. A video outside the allowed duration
 * or not MP4 is rejected with a toast. A video already within the size, frame rate and bitrate
 * limits is handed to directUpdateUploadVideoForUri instead. Only larger videos are compressed,
 * with parameters from VideoEncodingParams. Each task's listener reports completion with the
 * source URI and cancellation with a local attachment for the temp file.
 */
package publish.ui

import android.content.Context
import android.net.Uri
import app.gallery.showResToast
import app.model.LocalAttachment
import app.video.VideoCompressor
import com.ixlalor.community.publisher.R
import media.compressor.CompressTask
import media.compressor.TaskQueueFactory

/**
 * 视频上传辅助类
 * 负责视频压缩、校验和压缩任务队列管理
 */
class VideoUploadHelper(
    private val context: Context,
    private val directUpdateUploadVideoForUri: ((Uri) -> Unit)?
) {
    private val tempVideoDir = context.externalCacheDir?.path
    /**
     * validateVideo is handed to the queue as its check; returning true means the source needs
     * compression.
     */
    private val uploader = TaskQueueFactory.create(this::validateVideo)

    private fun createVideoTask(uri: Uri, tempVideoPath: String) =
        uploader.createTask(uri) { options, info ->
            if (info != null) {
                VideoEncodingParams.applyEncodingParams(options, info)
            }
        }.withOutPath(tempVideoPath)

    private fun buildTempVideoPath(uri: Uri): String {
        val fileName = try {
            // The last segment of the URI string names the file, with the current time as the name
            // if splitting fails; a timestamp is also prefixed, e.g. a URI ending in clip gives
            // cacheDir/<millis>clip.mp4.
            uri.toString().split("/").last()
        } catch (e: Exception) {
            System.currentTimeMillis().toString()
        }
        return "$tempVideoDir/${System.currentTimeMillis()}$fileName.mp4"
    }

    /**
     * 返回 true 表示需要压缩；无需压缩时交给 directUpdateUploadVideoForUri 处理并返回 false
     */
    private fun validateVideo(
        videoInfo: VideoCompressor.VideoInfo,
        task: CompressTask<VideoCompressor.VideoOptions, VideoCompressor.VideoInfo>
    ): Boolean {
        return when {
            // The range is inclusive, so 5000 and 300000 pass while 4999 or 300001 is rejected.
            videoInfo.duration !in 5000..300000 -> {
                context.showResToast(R.string.publisher_video_out_time_tips)
                false
            }

            videoInfo.mimeType != "video/mp4" -> {
                context.showResToast(R.string.publisher_video_out_format_tips)
                false
            }

            // Exceeding any one limit means compression; these are the same 1280 and 60 caps used
            // when computing the targets.
            videoInfo.videoWidth > 1280 || videoInfo.videoHeight > 1280 || videoInfo.frameRate > 60 || VideoEncodingParams.exceedsTargetBitrate(
                videoInfo
            ) -> true

            else -> {
                // A video already within limits skips compression and goes to the direct callback;
                // returning false keeps it from being compressed.
                directUpdateUploadVideoForUri?.invoke(task.source)
                false
            }
        }
    }

    /**
     * @param videoUris 新选取的视频 URI，null/empty 时直接返回
     * @param onVideoUploaded 压缩完成后调用，传入原始 URI
     * @param onResult 传入临时视频文件对应的 LocalAttachment
     */
    fun uploadVideos(
        videoUris: List<Uri>?,
        onVideoUploaded: ((Uri) -> Unit)?,
        onResult: ((LocalAttachment) -> Unit)?
    ) {
        // Null or empty input does nothing.
        if (videoUris.isNullOrEmpty()) return

        val tasks = videoUris.map { uri ->
            val tempVideoPath = buildTempVideoPath(uri)
            createVideoTask(uri, tempVideoPath).apply {
                setListener(object :
                    CompressTask.TaskListener<VideoCompressor.VideoOptions, VideoCompressor.VideoInfo> {
                    override fun onComplete(task: CompressTask<VideoCompressor.VideoOptions, VideoCompressor.VideoInfo>) {
                        onVideoUploaded?.invoke(task.source)
                    }

                    override fun onCancel() {
                        // On cancel, the temp path is wrapped as a file URI and passed with the
                        // original URI in a LocalAttachment built with the constant 3.
                        val tempVideoUri = Uri.parse("file://$tempVideoPath")
                        onResult?.invoke(LocalAttachment(3, tempVideoUri, uri))
                    }

                    // On error, neither callback runs.
                    override fun onError(cause: Throwable) = Unit
                })
            }
        }

        // Tasks are created in videoUris order and queued together.
        uploader.enqueueAll(tasks)
    }

    companion object {
    }
}
