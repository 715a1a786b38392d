package com.oplus.reward.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import contextaware.ContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactory;

import injection.ComponentCasts;

import injection.GeneratedComponent;

/**
 * Base for PointsMallActivity. Members are injected at most once, triggered by the
 * context-available callback registered in the constructor.
 */
public abstract class Hilt_PointsMallActivity extends AppCompatActivity
    implements GeneratedComponent {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PointsMallActivity() {
    super();

    // Registered during construction so every instance is injected once its context is available.
    addContextListener();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking. The volatile field makes the unlocked read see a finished manager,
    // and the lock keeps creation to one call.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    return getActivityComponentManager().generatedComponent();
  }

  protected void inject() {
    // Set before injecting, so later calls do nothing.
    if (!injected) {
      injected = true;
      ((PointsMallActivityComponent) generatedComponent())
          .injectPointsMallActivity((PointsMallActivity) ComponentCasts.getHost(this));
    }
  }

  // Injects the activity once its context becomes available.
  private void addContextListener() {
    addOnContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed in as the fallback for HiltViewModelFactory.
    return HiltViewModelFactory.createActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
