/*
 * Declares the single call that injects dependencies into a CirclePlazaFragment.
 */
package circle.ui;

public interface CirclePlazaFragmentInjector
{
    void injectCirclePlazaFragment(CirclePlazaFragment fragment);
}
