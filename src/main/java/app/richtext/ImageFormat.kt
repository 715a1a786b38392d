/*
 * Image span from start to end carrying data value, type and attachment info.
 */
package app.richtext

data class ImageFormat(var dataValue: String? = null, var dataType: String? = "file", var attachmentInfoCompat: AttachmentInfoCompat? = null, override val start: Int, override val end: Int):
    RichTextFormat(start, end) {
    companion object {
        fun buildImageTag(dataValue: String? = null, dataType: String? = "file"): String {
            // A null argument is printed as null, e.g. data-value="null".
            return """<img data-type="$dataType" data-value="$dataValue"/>"""
        }
    }
}
