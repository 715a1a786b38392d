/*
 * Declares the single hook that injects dependencies into a MainFragment.
 */
package fragment;

import com.ixlalor.community.fragment.main.MainFragment;

/**
 * Injection interface
 */
public interface MainFragmentComponent {
    void injectMainFragment(MainFragment fragment);
}
