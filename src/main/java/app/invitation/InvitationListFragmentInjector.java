package app.invitation;

// Component contract that fills the injected members of its fragments.
public interface InvitationListFragmentInjector {
  void injectInvitedRecordFragment(InvitedRecordFragment fragment);
}
