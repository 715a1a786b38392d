/*
 * The component-side call that Hilt_ExploreFragment uses to inject an ExploreFragment.
 */
package circle.ui;

public interface ExploreFragmentInjector
{
    void injectExploreFragment(ExploreFragment fragment);
}
