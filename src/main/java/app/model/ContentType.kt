package app.model

/** What a report or a removal is about; type is the server's content type (ReportType.type). */
enum class ContentType(val type: Int) {
    Thread(1),
    Comment(2),
    Reply(2),
    Post(3),
}
