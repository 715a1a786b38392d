package app.account.ui;

/**
 * Injects the members of FacadeFragment.
 */
public interface FragmentInjector {
  void injectFacadeFragment(FacadeFragment fragment);
}
