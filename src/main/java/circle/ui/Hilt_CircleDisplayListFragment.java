package circle.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base3.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for a binding fragment; inject() casts to CircleDisplayListFragmentInjector and
 * CircleDisplayListFragment, so other types throw ClassCastException.
 */
public abstract class Hilt_CircleDisplayListFragment<ViewBinding extends ViewDataBinding> extends BaseFragment<ViewBinding> implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;
    /**
     * volatile so the unlocked first check never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only here, together with the wrapper, and never refreshed afterwards.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Creates the component manager lazily, once per fragment instance.
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Creates the component manager. This can be overridden to return a different FragmentComponentManager when needed.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context this returns null unless hasBaseContext was set; then the cached
        // wrapper is still returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    /**
     * Injects this fragment through the generated component; runs only once.
     */
    protected void inject() {
        if (!injected) {
            // Set before the injector call, so neither onAttach overload injects twice and a
            // failed injection is not retried.
            injected = true;
            ((CircleDisplayListFragmentInjector) generatedComponent()).injectCircleDisplayListFragment(UnsafeCasts.<CircleDisplayListFragment>unsafeCast(this));
        }
    }

    // Ensure the component context is initialized and inject is called on Fragment attach.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Return the Fragment's cloned Layout Inflater with the component hierarchy injected into it
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must resolve the existing wrapper to the same activity; a retained
        // fragment moved to a new host fails this.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
