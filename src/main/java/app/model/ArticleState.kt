package app.model

import app.util.getPollRemainingTextOf

/**
 * A poll as shown under its article: the options, the votes and the time left.
 */
data class ArticleState(
    val isCurrentUser: Boolean,
    val secondsRemaining: Long,
    val isVoted: Boolean,
    val totalVotes: Int,
    val pollOptions: List<PollOption>,
    val attachmentInfo: List<AttachmentInfo>?,
) {
    /** The time left as the server gives it; zero or less means the poll has ended. */
    val remainingTime: Long
        get() = secondsRemaining

    val isEnded: Boolean
        get() = secondsRemaining <= 0

    val hasVoted: Boolean
        get() = isVoted

    val voteCount: Int
        get() = totalVotes

    /** Results show once the user has voted or the poll has ended. */
    val isResultVisible: Boolean
        get() = isVoted || isEnded

    val percentText: CharSequence
        get() = getPollRemainingTextOf()
}
