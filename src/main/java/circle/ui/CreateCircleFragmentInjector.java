package circle.ui;

/**
 * Hilt_CreateCircleFragment casts its generated component to this before injecting.
 */
public interface CreateCircleFragmentInjector {
  void injectCreateCircleFragment(CreateCircleFragment createCircleFragment);
}
