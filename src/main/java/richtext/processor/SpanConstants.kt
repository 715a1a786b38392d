package richtext.processor

/**
 * How SpanFactory.findSpans matches spans against a selection.
 */
enum class SpanConstants {
    SPAN_FLAGS
}
