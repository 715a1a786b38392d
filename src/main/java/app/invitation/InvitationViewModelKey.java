package app.invitation;

import dagger.internal.Preconditions;

// Supplies the key under which InvitationViewModel is registered.
public final class InvitationViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.invitation.ui.fragment.InvitationViewModel");
  }
}
