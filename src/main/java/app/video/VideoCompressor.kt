package app.video

import android.media.MediaMetadataRetriever
import android.net.Uri
import app.base.BaseApp
import app.compressor.engine.observeCallback
import app.compressor.engine.toMediaMetadata
import app.util.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.compressor.CompressTask
import media.compressor.MediaInfo
import media.compressor.TaskOptions
import media.compressor.TaskQueue
import com.hw.videoprocessor.VideoProcessor

/**
 * Video file compressor
 */
abstract class VideoCompressor(
    predicate: (
        target: VideoInfo,
        task: CompressTask<VideoOptions, VideoInfo>
    ) -> Boolean
) : TaskQueue<VideoCompressor.VideoOptions, VideoCompressor.VideoInfo>(predicate) {

    private companion object {
        const val TAG = "MC-VideoCompressor"
    }

    /**
     * Create a compress task.
     *
     * @param source [Uri] The source media file.
     * @param optionsBuilder [Function2]<[VideoOptions], [VideoInfo], [Unit]> Media options builder callback. Options
     * that are left at [Int.MIN_VALUE] are not passed to the processor.
     * @return [VideoTask]
     */
    open fun createTask(
        source: Uri,
        optionsBuilder: (options: VideoOptions, target: VideoInfo) -> Unit
    ): VideoTask = VideoTask(source, optionsBuilder)

    /**
     * The compress task executor.
     *
     * @param task [CompressTask]
     * @param options [VideoOptions]
     */
    override suspend fun processTask(
        task: CompressTask<VideoOptions, VideoInfo>,
        options: VideoOptions,
    ): Result<Unit> = runCatching {
        withContext(Dispatchers.Main) {
            task.complete()

            // Options still at Int.MIN_VALUE mean "unset" and are skipped, so only values the
            // builder changed reach the processor.
            VideoProcessor.processor(BaseApp.instance).input(task.source).output(task.mediaOutPath).also { b ->
                if (options.outWidth != Int.MIN_VALUE) b.outWidth(options.outWidth)
                if (options.outHeight != Int.MIN_VALUE) b.outHeight(options.outHeight)
                if (options.bitrate != Int.MIN_VALUE) b.bitrate(options.bitrate)
                if (options.frameRate != Int.MIN_VALUE) b.frameRate(options.frameRate)

                // join() keeps this call suspended until the observed work ends, so the returned
                // Result covers it.
                b.observeCallback(this, task).join()
            }
            Unit
        }
    }.onFailure { err ->
        AppLogger.error(TAG, "Execute task error.", err)
        task.fail(err)
    }

    data class VideoInfo(
        override val length: Long,
        override val date: String?,
        override val mimeType: String?,
        val duration: Long,
        val hasAudio: Boolean,
        val videoWidth: Int,
        val videoHeight: Int,
        val videoRotation: Int,
        val bitrate: Int,
        val frameRate: Float,
    ) : MediaInfo()

    open class VideoOptions : TaskOptions() {
        /**
         * The output video bitrate. set this if you want to change the video bitrate.
         */
        var bitrate: Int = Int.MIN_VALUE

        /**
         * The output video framerate. set this if you want to change the video framerate.
         */
        var frameRate: Int = Int.MIN_VALUE

        /**
         * Delete video audio.
         */
        private var deleteAudio: Boolean = false

        /**
         * Private, so width and height can only be changed through configure.
         */
        private val resolution = Resolution()

        val outHeight get() = resolution.height

        val outWidth get() = resolution.width

        /**
         * Example: configure { width = 1280; height = 720 }. A side left unset stays Int.MIN_VALUE
         * and is not passed on.
         */
        fun configure(initResolution: Resolution.() -> Unit) {
            resolution.initResolution()
        }

        override fun toString(): String = "VideoOptions{" +
                "outWidth:$outWidth," +
                "outHeight:$outHeight," +
                "bitrate:$bitrate," +
                "frameRate:$frameRate," +
                "deleteAudio:$deleteAudio" +
                "}"

        class Resolution {

            /**
             * The output video width set this if you want to change the video resolution.
             */
            var width: Int = Int.MIN_VALUE

            /**
             * The output video height set this if you want to change the video resolution.
             */
            var height: Int = Int.MIN_VALUE
        }
    }

    /**
     * The compress task.
     *
     * @param source [Uri]
     * @param optionsBuilder [Function2]<[VideoOptions], [VideoInfo], [Unit]> the options builder function.
     */
    class VideoTask(
        source: Uri,
        optionsBuilder: (options: VideoOptions, target: VideoInfo) -> Unit
    ) : CompressTask<VideoOptions, VideoInfo>(source, optionsBuilder) {

        /**
         * Runs on the IO dispatcher because reading metadata opens the source.
         */
        override suspend fun process(): VideoInfo? = withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                // Any error while reading metadata gives null rather than throwing.
                retriever.setDataSource(BaseApp.instance, source)
                retriever.toMediaMetadata(source)
            } catch (e: Exception) {
                AppLogger.error(TAG, "Retriever media metadata error.", e)
                null
            } finally {
                // Released in finally so the retriever is freed on success and on failure.
                retriever.release()
            }
        }

        /**
         * Returns a new instance on every call, so callers never share option state.
         */
        override fun createOptions(): VideoOptions = VideoOptions()
    }
}
