/*
 * Keeps the Hilt state for ExploreFragment: a lazily built FragmentComponentManager, a wrapped
 * context and a once-only injection flag. The component is cast to ExploreFragmentInjector and
 * this object to ExploreFragment, so injection assumes this is the base of that fragment.
 * ViewModels requested through the default factory also go through Hilt.
 */
package circle.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base3.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of ExploreFragment. It wraps its context and inflater with this fragment and
 * injects its fields once on attach.
 */
public abstract class Hilt_ExploreFragment<ViewBinding extends ViewDataBinding> extends BaseFragment<ViewBinding> implements GeneratedComponentManagerHolder
{
    private ContextWrapper baseContext;
    /**
     * Captured together with the wrapper and never refreshed. getContext reads it to decide
     * whether a null host context yields null.
     */
    private boolean isDefaultContext;
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext()
    {
        if(baseContext == null)
        {
            // Only the first call does any work; both values come from the host context current at
            // that moment.
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(),this);
            isDefaultContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager()
    {
        if(componentManagerCache == null)
        {
            // The second null check under the lock keeps two threads from each creating a manager.
            synchronized (componentLock)
            {
                if(componentManagerCache == null)
                {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public Context getContext()
    {
        if(super.getContext() == null && !isDefaultContext)
        {
            return null;
        }

        // When the fix flag is disabled, this path also runs after detach and returns the wrapper
        // built earlier.
        initializeComponentContext();
        return baseContext;
    }

    protected void inject()
    {
        if(!injected)
        {
            // The flag is set first, so even if the injector call throws, this method will not try
            // again.
            injected = true;
            ((ExploreFragmentInjector) generatedComponent()).injectExploreFragment(UnsafeCasts.<ExploreFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a wrapper tied to the fragment rather than the
        // host's plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,"onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * An overridable hook, called by componentManager at most once per instance.
     */
    protected FragmentComponentManager createComponentManager()
    {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // The superclass factory is passed along as the delegate for Hilt's ViewModel factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
