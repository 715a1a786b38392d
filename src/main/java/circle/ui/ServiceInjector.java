package circle.ui;

/**
 * HiltBindingFragmentJ casts its generated component to this before injecting.
 */
public interface ServiceInjector {
  void injectService(CreateCircleFragment createCircleFragment);
}
