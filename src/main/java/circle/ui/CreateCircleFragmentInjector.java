package circle.ui;

/**
 * HiltBindingFragmentJ casts its generated component to this before injecting.
 */
public interface CreateCircleFragmentInjector {
  void injectCreateCircleFragment(CreateCircleFragment createCircleFragment);
}
