package app.model

import app.util.UserInfoUtils

/**
 * Null when the article has no poll options. Options are sorted by ascending order, and the stable
 * sort keeps ties in their original order.
 */
fun CircleArticle.toPollState(): ArticleState? = pollOptions?.sortedBy { it.order }?.let {
    ArticleState(
        isCurrentUser = UserInfoUtils.isCurrentUser(userInfo?.id),
        secondsRemaining = remainingTime,
        isVoted = this.voted == 1,
        totalVotes = totalVotes,
        pollOptions = it,
        attachmentInfo = attachmentList,
    )
}

/**
 * Returns a copy whose voted flag, vote count and ratio come from [option];
 * the copy counts as voted when [votedId] equals the option's id.
 * Without an option this instance is returned unchanged.
 */
fun PollOption.withVote(votedId: Long?, option: ResultOption?) = option?.let {
    // Only the option whose id equals votedId is marked voted. Every other option is reset to 0,
    // even if it was voted before.
    val finalVoted = if (votedId == it.id) 1 else 0
    PollOption(
        id = id,
        text = text,
        attachmentId = attachmentId,
        order = order,
        _voted = finalVoted,
        votesCount = it.vote,
        ratio = it.rate,
    )
} ?: this
