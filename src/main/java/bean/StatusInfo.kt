package bean

/**
 * Has no backing fields, so an instance carries no state of its own.
 */
class StatusInfo {
    // Placeholder accessors; every read throws.
    val id: Long
        get() = throw NullPointerException()
    val label: String
        get() = throw NullPointerException()
}
