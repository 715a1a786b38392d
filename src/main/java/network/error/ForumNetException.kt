package network.error

/**
 * Network error.
 */
class ForumNetException(
    message: String?
) : CodedException(ErrorCode.FORUM_NET_ERROR.getCode(), message)
