package app.reward

/**
 * JSON uid is read into id, and createTimeTimestamp into timestamp.
 */
data class PointRecord(
    @fa.c_2("uid") val id: String,
    @fa.c_2("amount") val amount: Long,
    @fa.c_2("description") val description: String,
    @fa.c_2("createTimeTimestamp") val timestamp: Long,
)
