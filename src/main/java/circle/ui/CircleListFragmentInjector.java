package circle.ui;

/**
 * Hilt_CircleListFragment casts its generated component to this before injecting.
 */
public interface CircleListFragmentInjector {
  void injectCircleListFragment(CircleListFragment circleListFragment);
}
