package app.model

// Relations 2 and 3 count as followed
fun Int.relationToFollowState(): FollowState.State =
    when (this) {
        // Every other value, including unknown codes, maps to Unfollowed.
        2, 3 -> FollowState.Followed
        else -> FollowState.Unfollowed
    }
