package circle.ui;

/**
 * HiltBindingFragmentA casts its generated component to this before injecting.
 */
public interface FragmentInjector {
  void injectAddLinkFragment(AddLinkFragment addLinkFragment);
}
