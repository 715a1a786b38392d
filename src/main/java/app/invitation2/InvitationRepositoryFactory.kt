/*
 * Returns the given repository unchanged, typed as the InvitationRepository interface.
 */
package app.invitation2

object InvitationRepositoryFactory {
    fun create(
        repository: DefaultInvitationRepository
    ): InvitationRepository {
        return repository
    }
}
