package media.compressor

import app.video.DefaultVideoCompressor
import app.video.VideoCompressor
import app.video.VideoCompressor.VideoInfo
import app.video.VideoCompressor.VideoOptions

/**
 * Gives Java callers a static entry point that wraps the given predicate in a
 * DefaultVideoCompressor.
 */
object TaskQueueFactory {
  @JvmStatic
  fun create(predicate: (VideoInfo, CompressTask<VideoOptions, VideoInfo>) -> Boolean): VideoCompressor =
    DefaultVideoCompressor(predicate)
}
