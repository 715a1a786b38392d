package app

import app.datastore.DataStore

/**
 * Feature switches of the app that come from the server at sign-in.
 */
object AppConfig {
    // Written by LoginUtil from the invite config's invitationEnabled.
    const val KEY_INVITATION_ENABLED = "key_invitation_enabled"

    fun isInviteEnabled(): Boolean = DataStore.getValue(KEY_INVITATION_ENABLED, false)
}
