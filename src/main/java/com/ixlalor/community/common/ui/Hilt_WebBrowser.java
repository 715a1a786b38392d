/*
 * Base activity for WebBrowser that injects its dependencies at most once per instance and creates
 * the component that supplies them only when first needed. The constructor registers a listener
 * that calls injectIfNeeded, which gets the component through componentManager(), casts it to
 * WebBrowserComponent and passes in this activity. ViewModels requested through the default
 * factory use a factory built from this activity and the superclass's own factory.
 */
package com.ixlalor.community.common.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.ixlalor.community.common.architecture.BaseFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_WebBrowser extends BaseFragmentActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() never sees a half-built manager from
   * another thread; it stays null until first use.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_WebBrowser() {
    super();
    initInjectionListener();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a repeated callback on the same instance does
      // nothing; the cast assumes the concrete class is WebBrowser.
      injected = true;
      ((WebBrowserComponent) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.<WebBrowser>unsafeCast(this));
    }
  }

  // Injection runs once the activity's context becomes available.
  private void initInjectionListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Asking for the component forces componentManager() to create the manager if no earlier call
    // has done so.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
