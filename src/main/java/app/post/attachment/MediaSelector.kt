/*
 * Builds MediaPicker pickers for images or videos. Each picker is limited to the given count and
 * gets a TimeoutFilter of 60000 ms. The video picker also sets a CompressFilter built with the
 * MIME type "video/mp4".
 */
package app.post.attachment

import android.content.Context
import app.gallery.binding.MediaPicker
import filter.CompressFilter
import filter.TimeoutFilter

/**
 * 媒体选择器工具类
 */
object MediaSelector {

    /**
     * 选择图片
     *
     * @param context 上下文
     * @param imageCount 最大图片数量
     */
    fun selectImages(context: Context, imageCount: Int) =
            MediaPicker.of(context)
                    .createPicker(arrayOf(MediaPicker.MediaType.IMAGE), false)
                    .setLimits(imageCount)
                    .addFilter(TimeoutFilter(60000L))
                    .build()

    /**
     * 选择视频
     *
     * @param context 上下文
     * @param mediaCount 最大视频数量
     */
    fun selectVideos(context: Context, mediaCount: Int) =
            MediaPicker.of(context)
                    .createPicker(arrayOf(MediaPicker.MediaType.VIDEO), false)
                    .setLimits(mediaCount)
                    .addFilter(TimeoutFilter(60000L))
                    .apply {
                        // apply keeps the builder as the chain value whatever setMediaFilter
                        // returns, so build() is still called on the builder.
                        setMediaFilter(CompressFilter(0, setOf("video/mp4")))
                    }
                    .build()
}
