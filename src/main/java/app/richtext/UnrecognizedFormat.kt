package app.richtext

/**
 * values is kept as one string; nothing is parsed here.
 */
data class UnrecognizedFormat(private val values: String, override val start: Int, override val end: Int):
    RichTextFormat(start, end) {
    val values2: String
        get() = values
}
