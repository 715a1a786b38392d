package circle.ui;

/**
 * HiltBindingFragmentE casts its generated component to this before injecting.
 */
public interface DialogInjector {
  void injectDialog(CircleListFragment circleListFragment);
}
