package circle.ui;

/**
 * Hilt_AddLinkFragment casts its generated component to this before injecting.
 */
public interface AddLinkFragmentInjector {
  void injectAddLinkFragment(AddLinkFragment addLinkFragment);
}
