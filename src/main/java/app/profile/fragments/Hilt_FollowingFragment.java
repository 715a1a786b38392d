/*
 * Injects FollowingFragment's members through the generated component, viewed as
 * FollowingFragmentInjector.
 */
package app.profile.fragments;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.UnsafeCasts;

import fragment.HiltFragment;

/**
 * The Hilt base of FollowingFragment: MainFragment's base, injecting through FollowingFragmentInjector.
 */
public abstract class Hilt_FollowingFragment<ViewBinding extends ViewDataBinding> extends HiltFragment<ViewBinding> {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Only the first inject() call reaches the component; the unchecked cast needs this object
        // to be a FollowingFragment.
        if (!injected) {
            injected = true;
            ((FollowingFragmentInjector) generatedComponent()).injectFollowingFragment(UnsafeCasts.<FollowingFragment>unsafeCast(this));
        }
    }
}
