/*
 * Concrete VideoCompressor that passes its predicate to the base queue and sets its processor
 * count to one.
 */
package app.video

import media.compressor.CompressTask

/**
 * Default video compressor
 */
class DefaultVideoCompressor(
    predicate: (
        target: VideoInfo,
        task: CompressTask<VideoOptions, VideoInfo>
    ) -> Boolean
) : VideoCompressor(predicate) {

    init {
        setProcessorCount(1)
    }
}
