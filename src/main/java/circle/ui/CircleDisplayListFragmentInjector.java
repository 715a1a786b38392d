/*
 * Declares the single call that injects dependencies into a CircleDisplayListFragment.
 */
package circle.ui;

public interface CircleDisplayListFragmentInjector
{
    void injectCircleDisplayListFragment(CircleDisplayListFragment fragment);
}
