/*
 * Gives PublishArticleActivity its Hilt activity component and injects it. A lazily created
 * ActivityComponentManager holds the component. A listener registered in the constructor calls
 * inject() once the context is available. inject() asks the manager for the component and injects
 * the subclass through PublishArticleActivityComponent. The default ViewModel factory is wrapped
 * so that view models resolve through Hilt.
 */
package com.ixlalor.community.publisher.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link PublishArticleActivity} that gives the Activity access to its Hilt component.
 */
public abstract class Hilt_PublishArticleActivity extends CommonFragmentActivity implements GeneratedComponentManager<Object> {
  /**
   * Created on first use in componentManager(); volatile so that the unsynchronized null check
   * sees a fully published instance.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting so that a repeated context callback does not inject twice.
   */
  private boolean injected = false;

  Hilt_PublishArticleActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity receives its
    // context.
    registerContextListener();
  }

  /**
   * Gets the cached {@link ActivityComponentManager} for this Activity.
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
   * Creates a new component manager {@link ActivityComponentManager} for this Activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this Activity through its generated component, only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PublishArticleActivityComponent) generatedComponent()).inject(UnsafeCasts.<PublishArticleActivity>unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
