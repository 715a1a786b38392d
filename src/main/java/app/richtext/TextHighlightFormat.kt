package app.richtext

/**
 * color is stored as a raw Int; no conversion happens here.
 */
data class TextHighlightFormat(private val isNormal: Boolean, private val color: Int, override val start: Int, override val end: Int):
    RichTextFormat(start, end) {
    val color2: Int
        get() = color
    val isNormal2: Boolean
        get() = isNormal
}
