package app.model

/** A user's follow button state, created with FollowState.create(id, state). */
typealias FollowStateManager = FollowState
