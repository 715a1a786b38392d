/*
 * Derives target width, height, frame rate and bitrate for compressing a video from its measured
 * info. exceedsTargetBitrate compares the source bitrate with the derived target, and
 * applyEncodingParams writes the same derived values into the compressor options. Each call
 * recomputes everything from the video info, and nothing is stored.
 */
package publish.ui

import android.graphics.Point
import app.video.VideoCompressor

/**
 * 视频编码参数计算工具
 */
internal object VideoEncodingParams {

    /**
     * 视频码率超过目标码率时返回 true
     */
    fun exceedsTargetBitrate(videoInfo: VideoCompressor.VideoInfo): Boolean {
        val targetBitrate = calculateTargetBitrate(videoInfo)
        return videoInfo.bitrate > targetBitrate
    }

    fun applyEncodingParams(
        options: VideoCompressor.VideoOptions,
        videoInfo: VideoCompressor.VideoInfo
    ) {
        applyTargetEncoding(options, videoInfo)
    }

    /**
     * 根据分辨率和帧率计算目标码率，按 500k 为单位取整
     */
    private fun calculateTargetBitrate(videoInfo: VideoCompressor.VideoInfo): Int {
        val resolution = calculateTargetResolution(videoInfo)
        val normalizedFrameRate = calculateTargetFrameRate(videoInfo)
        // Example: 1280x720 at 30 fps gives 1280*720*30/15 = 1843200, which rounds up to 2000000;
        // an exact multiple such as 1000000 still moves up one step to 1500000.
        val rawBitrate = resolution.x * resolution.y * normalizedFrameRate / 15
        val adjustmentUnit = 500_000
        return ((rawBitrate + adjustmentUnit) / adjustmentUnit) * adjustmentUnit
    }

    /**
     * 根据视频分辨率计算目标分辨率，长边不超过 1280，同时保持原比例
     */
    private fun calculateTargetResolution(videoInfo: VideoCompressor.VideoInfo): Point {
        if (videoInfo.videoWidth <= 1280 && videoInfo.videoHeight <= 1280) {
            return Point(videoInfo.videoWidth, videoInfo.videoHeight)
        }
        // Scaling by the longer side keeps the ratio, with results truncated toward zero; e.g.
        // 1920x1080 gives scale 2/3 and 1280x720.
        val scale = 1280F / videoInfo.videoWidth.coerceAtLeast(videoInfo.videoHeight)
        return Point((videoInfo.videoWidth * scale).toInt(), (videoInfo.videoHeight * scale).toInt())
    }

    /**
     * 计算目标帧率：取整并限制上限为 60 帧/秒，未知时为 30
     */
    private fun calculateTargetFrameRate(videoInfo: VideoCompressor.VideoInfo): Int {
        // A NaN rate becomes 30; otherwise it is truncated and capped, e.g. 59.94 becomes 59 and
        // 120 becomes 60.
        return if (videoInfo.frameRate.isNaN()) 30 else videoInfo.frameRate.toInt().coerceAtMost(60)
    }

    /**
     * 应用目标编码参数
     */
    private fun applyTargetEncoding(
        options: VideoCompressor.VideoOptions,
        videoInfo: VideoCompressor.VideoInfo
    ) {
        val resolution = calculateTargetResolution(videoInfo)
        options.configure {
            width = resolution.x
            height = resolution.y
        }
        options.frameRate = calculateTargetFrameRate(videoInfo)
        options.bitrate = calculateTargetBitrate(videoInfo)
    }
}
