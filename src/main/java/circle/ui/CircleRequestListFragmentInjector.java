package circle.ui;

/**
 * HiltBindingFragmentH casts its generated component to this before injecting.
 */
public interface CircleRequestListFragmentInjector {
  void injectCircleRequestListFragment(CircleRequestListFragment circleRequestListFragment);
}
