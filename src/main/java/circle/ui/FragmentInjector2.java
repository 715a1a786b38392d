package circle.ui;

/**
 * Component contract that fills the injected fields of an EditCircleFragment.
 */
public interface FragmentInjector2
{
    void injectEditCircleFragment(EditCircleFragment fragment);
}
