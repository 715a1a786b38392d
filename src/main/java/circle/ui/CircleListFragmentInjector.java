package circle.ui;

/**
 * HiltBindingFragmentE casts its generated component to this before injecting.
 */
public interface CircleListFragmentInjector {
  void injectCircleListFragment(CircleListFragment circleListFragment);
}
