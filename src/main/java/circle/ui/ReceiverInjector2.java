package circle.ui;

/**
 * Component contract that fills the injected fields of a CircleDisplayListFragment.
 */
public interface ReceiverInjector2
{
    void injectCircleDisplayListFragment(CircleDisplayListFragment fragment);
}
