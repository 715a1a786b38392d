/*
 * Base of ProfileFragment: when HiltFragment calls inject(), it casts the generated component to
 * ProfileFragmentInjector and hands it this fragment.
 */
package com.ixlalor.community.profile.ui.fragment;

import androidx.databinding.ViewDataBinding;

import app.profile.fragments.ProfileFragmentInjector;

import dagger.hilt.internal.UnsafeCasts;

import fragment.HiltFragment;

/**
 * The Hilt base of ProfileFragment: MainFragment's base, injecting through the profile injector.
 */
public abstract class Hilt_ProfileFragment<ViewBinding extends ViewDataBinding> extends HiltFragment<ViewBinding> {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag turns later calls into no-ops, so the fields are injected only on the first
        // call.
        if (!injected) {
            injected = true;
            ((ProfileFragmentInjector) generatedComponent()).injectProfileFragment(UnsafeCasts.<ProfileFragment>unsafeCast(this));
        }
    }
}
