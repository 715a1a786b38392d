/*
 * Hilt base for EditCircleFragment, layered over BaseFragment. On attach, it builds a context
 * wrapper tied to this fragment, then injects fields once through the component that
 * componentManager creates lazily. getContext and the layout inflater both hand out that wrapped
 * context, and the default ViewModel factory is routed through Hilt. In this class, inject is
 * called only from the two onAttach overloads.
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

public abstract class Hilt_EditCircleFragment<ViewBinding extends ViewDataBinding> extends BaseFragment<ViewBinding> implements GeneratedComponentManagerHolder
{
    private ContextWrapper baseContext;
    private boolean isDefaultContext;
    /**
     * volatile, so the double-checked read in componentManager sees a fully built manager without
     * taking the lock.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Set before the injector call, so later onAttach calls, or a failed call, never inject again.
     */
    private boolean injected = false;

    private void initializeComponentContext()
    {
        // Built only once. Later attaches keep the first wrapper, which onAttach(Activity) checks
        // against the new activity.
        if(baseContext == null)
        {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(),this);
            isDefaultContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager()
    {
        if(componentManagerCache == null)
        {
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
        // Before attach or after detach, super.getContext() is null. Unless the fix flag is
        // disabled, null is returned instead of the cached wrapper.
        if(super.getContext() == null && !isDefaultContext)
        {
            return null;
        }

        initializeComponentContext();
        return baseContext;
    }

    protected void inject()
    {
        if(!injected)
        {
            injected = true;
            ((EditCircleFragmentInjector) generatedComponent()).injectEditCircleFragment(UnsafeCasts.<EditCircleFragment>unsafeCast(this));
        }
    }

    /**
     * androidx's onAttach(Context) calls onAttach(Activity) when the host has an activity, so the
     * overload below may run first. The injected flag and the null check make the repeat calls
     * here do nothing.
     */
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity.
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,"onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
