package circle.ui;

/**
 * HiltBindingFragmentA casts its generated component to this before injecting.
 */
public interface AddLinkFragmentInjector {
  void injectAddLinkFragment(AddLinkFragment addLinkFragment);
}
