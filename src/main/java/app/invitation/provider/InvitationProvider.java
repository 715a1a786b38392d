package app.invitation.provider;

import app.gallery.ProviderComponent;
import dagger.internal.Preconditions;

public final class InvitationProvider implements ProviderComponent {
    /**
     * Static access point that asks the factory singleton again on every call.
     */
    public static UserService provide() {
        // Passes the factory's user service through Preconditions.checkNotNull before returning it.
        return Preconditions.checkNotNull(ServiceFactory.INSTANCE.provideUserService());
    }
}
