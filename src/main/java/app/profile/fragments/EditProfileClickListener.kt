package app.profile.fragments

/**
 * Clicks on the rows of the edit profile screen: the nickname, the bio and the avatar.
 */
interface EditProfileClickListener {
    fun onNameClick();
    fun onBioClick();
    fun onAvatarClick();
}
