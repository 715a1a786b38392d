/*
 * Video span with mutable data value and type, and video tag builders.
 */
package app.richtext

data class VideoFormat(var dataValue: String?, var dataType: String?, override val start: Int, override val end: Int):
    RichTextFormat(start, end) {
    /**
     * True only for a non-empty type other than file; null, empty or file give false.
     */
    val hasCustomDataType: Boolean
        get() = !dataType.isNullOrEmpty() && dataType != "file"

    companion object {
        /**
         * 构建视频标签
         *
         * @param dataValue 视频地址
         * @param dataType 视频类型
         * @return 视频标签
         */
        fun buildVideoTag(dataValue: String? = null, dataType: String? = "file"): String {
            return """<video data-type="$dataType" data-value="$dataValue" />"""
        }

        /**
         * Same output as buildVideoTag, but both arguments must be passed.
         */
        fun buildVideoElement(dataValue: String?, dataType: String?): String {
            return """<video data-type="$dataType" data-value="$dataValue" />"""
        }
    }
}
