/*
 * Injects UserProfileFragment's members through the generated component, viewed as
 * ProfilePageFragmentInjector.
 */
package app.profile.fragments;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.UnsafeCasts;

import fragment.HiltFragment;

/**
 * The Hilt base of UserProfileFragment: MainFragment's base, injecting through the profile-page injector.
 */
public abstract class Hilt_UserProfileFragment<ViewBinding extends ViewDataBinding> extends HiltFragment<ViewBinding> {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Only the first inject() call reaches the component; the unchecked cast needs this object
        // to be a UserProfileFragment.
        if (!injected) {
            injected = true;
            ((ProfilePageFragmentInjector) generatedComponent()).injectUserProfileFragment(UnsafeCasts.<UserProfileFragment>unsafeCast(this));
        }
    }
}
