package app.model

/** The body of a content report: what is reported, why, and the reporter's words. */
data class ReportRequest(
    val contentType: Int,
    val targetId: Long,
    val reasonId: Long,
    val description: String?
)
