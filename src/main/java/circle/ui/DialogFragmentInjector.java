package circle.ui;

/**
 * Component contract that fills the injected fields of an ExploreFragment.
 */
public interface DialogFragmentInjector
{
    void injectExploreFragment(ExploreFragment fragment);
}
