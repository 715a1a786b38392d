/*
 * Base fragment that supplies a dependency component: it lazily creates a component manager, wraps
 * the fragment's context and layout inflater with component-aware wrappers, and routes view model
 * creation through a component-backed factory. On attach it first builds the context wrapper, then
 * injects this instance once as an ArticleEditFragment, so the component is ready before
 * injection.
 */
package app.hilt.binding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the publisher fragments: wraps the context with the fragment's component, injects on
 * attach and creates view models through the component.
 */
public abstract class HiltBindingFragment<VB extends ViewDataBinding> extends app.base3.BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once, on the first attach or getContext call, and reused afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * True when the context fix flag is disabled; getContext then keeps returning the wrapper
     * after detachment.
     */
    private boolean isDefaultContext;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    protected void inject() {
        // The flag is set before injecting, so a second onAttach call never injects again.
        if (!injected) {
            injected = true;
            ((ArticleEditFragmentInjector) generatedComponent()).injectArticleEditFragment(UnsafeCasts.<ArticleEditFragment>unsafeCast(this));
        }
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isDefaultContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, the base context is null; with the fix enabled this returns null instead
        // of the stale wrapper.
        if (super.getContext() == null && !isDefaultContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper kept from an earlier attach must belong to this same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone see the component-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are built by the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
