package circle.ui;

/**
 * Hilt_CircleRequestListFragment casts its generated component to this before injecting.
 */
public interface CircleRequestListFragmentInjector {
  void injectCircleRequestListFragment(CircleRequestListFragment circleRequestListFragment);
}
