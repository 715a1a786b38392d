package app.compressor.engine

import android.content.ContentResolver
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.base.BaseApp
import app.video.VideoCompressor
import com.hw.videoprocessor.VideoProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.compressor.CompressTask
import media.compressor.MediaInfo
import media.compressor.TaskOptions
import media.compressor.TaskQueue
import java.io.Closeable
import java.io.File
import kotlin.coroutines.CoroutineContext

/** A task together with what was read of its source. */
class TaskItem<O : TaskOptions, I : MediaInfo>(val task: CompressTask<O, I>, val info: I)

/** Builds the task's options from its source info. */
fun <O : TaskOptions, I : MediaInfo> TaskItem<O, I>.buildOptions(): O =
    task.createOptions().also { task.optionsBuilder(it, info) }

private class QueueScope : CoroutineScope, Closeable {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
    override fun close() = cancel()
}

/** The queue's scope, made on first use; closing the queue cancels it. */
fun TaskQueue<*, *>.getOrCreateScope(): CoroutineScope = synchronized(this) {
    scope ?: QueueScope().also { scope = it }
}

/**
 * Reads each task's source; a task whose source can't be read fails, one the predicate refuses is
 * dropped (the predicate, run on the main thread, has told the user), the rest are passed on.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <O : TaskOptions, I : MediaInfo> CoroutineScope.filterWithMap(
    tasks: ReceiveChannel<CompressTask<O, I>>,
    predicate: ((I, CompressTask<O, I>) -> Boolean)?,
): ReceiveChannel<TaskItem<O, I>> = produce {
    for (task in tasks) {
        val info = task.process()
        when {
            info == null -> task.fail(IllegalArgumentException("Cannot read ${task.source}"))
            predicate != null && !withContext(Dispatchers.Main) { predicate(info, task) } -> Unit
            else -> send(TaskItem(task, info))
        }
    }
}

/**
 * Runs the processor off the main thread, reporting its progress to the task. The task was told
 * complete() when it started; its end comes as cancel(), where the callers hand the output on.
 */
fun VideoProcessor.Processor.observeCallback(scope: CoroutineScope, task: CompressTask<*, *>): Job =
    scope.launch(Dispatchers.IO) {
        progressListener { task.reportProgress(it) }.process()
        withContext(Dispatchers.Main) { task.cancel() }
    }

/** Reads the video's metadata; the length is that of the file behind [source]. */
fun MediaMetadataRetriever.toMediaMetadata(source: Uri): VideoCompressor.VideoInfo {
    fun key(key: Int) = extractMetadata(key)
    val length = if (source.scheme == ContentResolver.SCHEME_FILE) {
        File(source.path!!).length()
    } else {
        BaseApp.instance.contentResolver.openAssetFileDescriptor(source, "r")?.use { it.length } ?: -1L
    }
    return VideoCompressor.VideoInfo(
        length = length,
        date = key(MediaMetadataRetriever.METADATA_KEY_DATE),
        mimeType = key(MediaMetadataRetriever.METADATA_KEY_MIMETYPE),
        duration = key(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L,
        hasAudio = key(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes",
        videoWidth = key(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0,
        videoHeight = key(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0,
        videoRotation = key(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toIntOrNull() ?: 0,
        bitrate = key(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toIntOrNull() ?: 0,
        frameRate = key(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)?.toFloatOrNull() ?: 0f,
    )
}
