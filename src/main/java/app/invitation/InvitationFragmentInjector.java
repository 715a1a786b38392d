package app.invitation;

// Component contract that fills the injected members of its fragments.
public interface InvitationFragmentInjector {
  void injectInvitationFragment(InvitationFragment fragment);
}
