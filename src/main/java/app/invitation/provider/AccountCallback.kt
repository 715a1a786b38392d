package app.invitation.provider

/**
 * Told how a request to the account service goes; onRequestFinish gets the account's token.
 */
interface AccountCallback {
    fun onRequestStart()

    fun onRequestFailure()

    fun onRequestFinish(token: String)
}
