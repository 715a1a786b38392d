package app.model

/** The user basic info carried by comments and circles is the full user model. */
typealias CircleUser = UserInfo
