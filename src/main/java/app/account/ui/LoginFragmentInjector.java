package app.account.ui;

/**
 * Injects the members of LoginFragment.
 */
public interface LoginFragmentInjector {
  void injectLoginFragment(LoginFragment fragment);
}
