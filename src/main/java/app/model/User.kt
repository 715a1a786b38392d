package app.model

/**
 * A member that can carry a verification icon.
 */
interface User : CircleMember {
    companion object {
        /** Verified users show an identity icon: the icon link or the identity icon. */
        fun isVerified(user: UserInfo): Boolean =
            !user.userIcon?.link.isNullOrEmpty() || !user.identityIcon.isNullOrEmpty()
    }
}
