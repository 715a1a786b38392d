package app.model

/**
 * rank takes inviteOrder, while speciallyCount and totalInvite keep their defaults of 100 and 0.
 */
fun BindResult.toJoinCharts(): JoinCharts {
    val rank: Long
    val speciallyUser: String?

    rank = inviteOrder

    // code type 1 carries no inviting user
    speciallyUser = if (codeType != 1) inviterName else null

    return JoinCharts(rank = rank, speciallyUser = speciallyUser, codeType = codeType)
}

/**
 * The same for the sign-in answer, whose rank is its invitation-code count.
 */
fun LoginResult.toJoinCharts(): JoinCharts =
    JoinCharts(rank = totalNumber, speciallyUser = if (_codeType != 1) inviterName else null, codeType = _codeType)
