package com.ixlalor.community.circle;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.ixlalor.community.common.architecture.BaseActivity;

import viewmodel.HiltViewModelFactory;
import injection.ComponentCasts;
import injection.GeneratedComponent;
import contextaware.ContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base class that injects the activity's dependencies once its context is available.
 */
public abstract class Hilt_EditCircleActivity extends BaseActivity implements GeneratedComponent {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_EditCircleActivity() {
    super();
    registerInjectListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Injects the activity once; later calls do nothing.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((EditCircleListener) generatedComponent()).onEditCircleAction(((EditCircleActivity) ComponentCasts.cast(this)));
    }
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
  }
}
