package circle.ui;

/**
 * HiltBindingFragmentJ casts its generated component to this before injecting.
 */
public interface ServiceInjector {
  void injectCreateCircleFragment(CreateCircleFragment createCircleFragment);
}
