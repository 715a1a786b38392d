/*
 * Declares the single call that injects dependencies into a CircleHomeFragment.
 */
package circle.ui;

import com.ixlalor.community.circle.ui.fragment.CircleHomeFragment;

public interface CircleHomeFragmentInjector
{
    public void injectCircleHomeFragment(CircleHomeFragment circleHomeFragment);
}
