package app.invitation.provider;

import checks.NullChecks;
import inject.ProviderComponent;

public final class InvitationProvider implements ProviderComponent {
    /**
     * Static access point that asks the factory singleton again on every call.
     */
    public static UserService provide() {
        // Passes the factory's user service through NullChecks.checkNotNull before returning it.
        return NullChecks.checkNotNull(ServiceFactory.INSTANCE.provideUserService());
    }
}
