/*
 * Declares the single call that injects dependencies into a CircleRequestDetailFragment.
 */
package circle.ui;

public interface CircleRequestDetailFragmentInjector
{
    void injectCircleRequestDetailFragment(CircleRequestDetailFragment fragment);
}
