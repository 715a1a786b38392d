/*
 * Injects FavoriteFragment's members through the generated component, viewed as
 * ProfileTabFragmentInjector.
 */
package app.profile.fragments;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.UnsafeCasts;

import fragment.HiltFragment;

/**
 * The Hilt base of FavoriteFragment: MainFragment's base, injecting through the profile-tab injector.
 */
public abstract class Hilt_FavoriteFragment<ViewBinding extends ViewDataBinding> extends HiltFragment<ViewBinding> {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Only the first inject() call reaches the component; the unchecked cast needs this object
        // to be a FavoriteFragment.
        if (!injected) {
            injected = true;
            ((ProfileTabFragmentInjector) generatedComponent()).injectFavoriteFragment(UnsafeCasts.<FavoriteFragment>unsafeCast(this));
        }
    }
}
