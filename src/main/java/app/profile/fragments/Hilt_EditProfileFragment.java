/*
 * Injects EditProfileFragment's members through the generated component, viewed as
 * EditProfileFragmentInjector.
 */
package app.profile.fragments;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.UnsafeCasts;

import fragment.HiltFragment;

/**
 * The Hilt base of EditProfileFragment: MainFragment's base, injecting through EditProfileFragmentInjector.
 */
public abstract class Hilt_EditProfileFragment<ViewBinding extends ViewDataBinding> extends HiltFragment<ViewBinding> {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Only the first inject() call reaches the component; the unchecked cast needs this object
        // to be an EditProfileFragment.
        if (!injected) {
            injected = true;
            ((EditProfileFragmentInjector) generatedComponent()).injectEditProfileFragment(UnsafeCasts.<EditProfileFragment>unsafeCast(this));
        }
    }
}
