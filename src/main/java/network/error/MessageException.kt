package network.error

/**
 * An exception carrying an error code and message, e.g. from a failed server response.
 */
class MessageException(
    code: Int = -1,
    message: String
) : CodedException(code, message)
