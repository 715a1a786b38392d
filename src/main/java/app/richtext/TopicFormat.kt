package app.richtext

/**
 * topic and topicName are each nullable and set independently of each other.
 */
internal data class TopicFormat(private val topic: String?, private val topicName: String?, override val start: Int, override val end: Int):
    RichTextFormat(start, end) {
    val topic2: String?
        get() = topic
    val topicName2: String?
        get() = topicName
}
