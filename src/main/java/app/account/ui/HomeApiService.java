package app.account.ui;

/**
 * Injects the members of LoginFragment.
 */
public interface HomeApiService {
  void injectLoginFragment(LoginFragment fragment);
}
