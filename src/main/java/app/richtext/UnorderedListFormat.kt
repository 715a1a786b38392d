package app.richtext

internal data class UnorderedListFormat(private val items: List<ListItemFormat>, override val start: Int, override val end: Int):
    RichTextFormat(start, end) {

    /**
     * Returns the constructor's list itself, so callers share that instance.
     */
    val items2: List<ListItemFormat>
        get() = items
}
