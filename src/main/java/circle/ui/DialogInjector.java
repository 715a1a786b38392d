package circle.ui;

/**
 * HiltBindingFragmentE casts its generated component to this before injecting.
 */
public interface DialogInjector {
  void injectCircleListFragment(CircleListFragment circleListFragment);
}
