/*
 * Supplies SearchActivity with its Hilt activity component and performs field injection.
 * componentManager() lazily builds and caches an ActivityComponentManager under a lock. The
 * listener added in the constructor runs inject() when the context becomes available; inject()
 * fetches the component from that manager and calls injectSearchActivity on the subclass. The
 * superclass ViewModel factory is wrapped so that view models are obtained through Hilt.
 */
package com.ixlalor.community.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ixlalor.community.common.architecture.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link SearchActivity} that gives the Activity access to its Hilt component.
 */
public abstract class Hilt_SearchActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Null until the first componentManager() call; volatile so that the outer check, made without
   * the lock, never sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before injecting so that later context callbacks skip injection.
   */
  private boolean injected = false;

  Hilt_SearchActivity() {
    super();
    registerContextListener();
  }

  /**
   * Gets the cached {@link ActivityComponentManager} for this Activity.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that two threads racing past the first check create only one
        // manager.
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
      ((SearchActivityComponent) generatedComponent()).injectSearchActivity(UnsafeCasts.<SearchActivity>unsafeCast(this));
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
