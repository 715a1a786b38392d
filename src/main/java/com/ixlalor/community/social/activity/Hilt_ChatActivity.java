/*
 * Wires Hilt dependency injection into the chat activity. The constructor registers a context
 * listener, and when it fires inject() asks componentManager() for the activity component, casts
 * it to ChatActivityInjector and passes this object in. The manager is built once on first request
 * and is then shared by generatedComponent() and, through the Hilt view-model factory, by
 * getDefaultViewModelProviderFactory().
 */
package com.ixlalor.community.social.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.ixlalor.community.common.architecture.BaseFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ChatActivity extends BaseFragmentActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so that a thread reading the field outside the lock sees a fully built manager once
     * another thread has assigned it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. The listener is added before
     * any lifecycle callback runs, which lets injection happen when onCreate dispatches context
     * availability.
     */
    Hilt_ChatActivity() {
        registerContextListener();
    }

    /**
     * Returns the component manager, creating it lazily with double-checked locking.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager; subclasses may override this.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects this activity through the generated component, at most once.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a repeated context callback skips
            // injection instead of filling the fields a second time.
            injected = true;
            ((ChatActivityInjector) generatedComponent())
                    .injectChatActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    // Injection runs as soon as a context becomes available to the activity.
    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models with injected dependencies are built through
        // Hilt, while other view models still go to the inherited factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
