/*
 * The component-side call that Hilt_EditCircleFragment uses to inject an EditCircleFragment.
 */
package circle.ui;

public interface EditCircleFragmentInjector
{
    void injectEditCircleFragment(EditCircleFragment fragment);
}
