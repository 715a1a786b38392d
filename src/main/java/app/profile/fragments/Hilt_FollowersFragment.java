/*
 * Injects FollowersFragment's members through the generated component, viewed as
 * ProfileListFragmentInjector.
 */
package app.profile.fragments;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.UnsafeCasts;

import fragment.HiltFragment;

/**
 * The Hilt base of FollowersFragment: MainFragment's base, injecting through the profile-list injector.
 */
public abstract class Hilt_FollowersFragment<ViewBinding extends ViewDataBinding> extends HiltFragment<ViewBinding> {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Only the first inject() call reaches the component; the unchecked cast needs this object
        // to be a FollowersFragment.
        if (!injected) {
            injected = true;
            ((ProfileListFragmentInjector) generatedComponent()).injectFollowersFragment(UnsafeCasts.<FollowersFragment>unsafeCast(this));
        }
    }
}
