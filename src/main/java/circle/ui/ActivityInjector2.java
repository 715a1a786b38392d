package circle.ui;

/**
 * Component contract that fills the injected fields of a CirclePlazaFragment.
 */
public interface ActivityInjector2
{
    void injectCirclePlazaFragment(CirclePlazaFragment fragment);
}
