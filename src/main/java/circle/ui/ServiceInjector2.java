package circle.ui;

/**
 * Component contract that fills the injected fields of a CircleRequestDetailFragment.
 */
public interface ServiceInjector2
{
    void injectCircleRequestDetailFragment(CircleRequestDetailFragment fragment);
}
