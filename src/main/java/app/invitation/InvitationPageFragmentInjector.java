package app.invitation;

// Component contract that fills the injected members of its fragments.
public interface InvitationPageFragmentInjector {
  void injectActivateFragment(ActivateFragment fragment);
  void injectGreetingFragment(GreetingFragment fragment);
}
