package app.invitation;

import dagger.internal.Preconditions;

// Supplies the key under which ActivateViewModel is registered.
public final class ActivateViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.invitation.ui.fragment.ActivateViewModel");
  }
}
