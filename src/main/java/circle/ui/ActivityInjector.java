package circle.ui;

/**
 * HiltBindingFragmentH casts its generated component to this before injecting.
 */
public interface ActivityInjector {
  void injectCircleRequestListFragment(CircleRequestListFragment circleRequestListFragment);
}
