// The Hilt base of SocialFragment, in the shape of fragment.HiltFragment (MainFragment's).
package com.ixlalor.community.social.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.chat.ui.CommunityBaseFragment;

import app.chat.ui.SocialFragmentInjector;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SocialFragment<ViewBinding extends ViewDataBinding> extends CommunityBaseFragment<ViewBinding> implements GeneratedComponentManagerHolder {

    /**
     * Component manager to manager single instantiation of the Hilt generated
     * component
     */
    private volatile FragmentComponentManager cachedComponentManager;

    /**
     * Lock used by {@link #componentManager()} while lazy initializing the
     * component manager
     */
    private final Object componentLock = new Object();

    /**
     * Flag indicating if {@link #inject()} is called
     */
    private boolean injected = false;
    /**
     * ContextWrapper for fragment view hierarchy where the fragment component is
     * available.
     */
    private ContextWrapper contextWrapper;

    private boolean isHiltContext;

    /**
     * The wrapper and the flag are set together only once, and later calls keep the first values.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // super.getContext() is needed because this class's getContext returns the wrapper and
            // would call back into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates the instance returned by {@link #componentManager()}.
     *
     * @return a new component manager for this fragment
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the component manager, creating it on first use.
     *
     * @return the component manager of this fragment
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking makes sure only one manager is created, and the volatile field
        // lets other threads see it fully built.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * {@inheritDoc}
     *
     * @see androidx.fragment.app.Fragment#getDefaultViewModelProviderFactory()
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory returned by the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * {@inheritDoc}
     *
     * @see androidx.fragment.app.Fragment#getContext()
     */
    @Override
    public Context getContext() {
        // With no base context outside a Hilt context this returns null, as the base fragment
        // does, instead of wrapping a null context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }

        initializeComponentContext();
        return contextWrapper;
    }

    /**
     * Injects the {@link SocialFragment} fields once, on the first attach.
     */
    protected void inject() {
        // Both onAttach overloads call this, so the flag limits injection to the first call. 
        if (!injected) {
            injected = true;
            ((SocialFragmentInjector) generatedComponent()).injectSocialFragment(UnsafeCasts.<SocialFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component wrapper so that views inflated for this
        // fragment get that wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A repeated attach must reach the same activity as the existing wrapper, or checkState
        // fails.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        inject();
    }
}
