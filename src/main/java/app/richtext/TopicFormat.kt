/*
 * Module-internal topic span; both topic and topicName may be null.
 */
package app.richtext

internal data class TopicFormat(val topic: String?, val topicName: String?, override val start: Int, override val end: Int):
    RichTextFormat(start, end)
