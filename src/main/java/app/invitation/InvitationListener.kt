/*
 * Actions the invitation binding calls back into. InvitationFragment implements them.
 */
package app.invitation

interface InvitationListener {
    fun openInviteRules()
    fun openInvitedRecords()
    fun shareInvitation()
}
