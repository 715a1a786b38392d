/*
 * Wires Hilt injection into MedalDetailsActivity, which extends this base. The constructor
 * registers a listener that calls inject once a context is available. inject casts this activity's
 * component to MedalDetailsActivityComponent and injects the activity at most once. The component
 * comes from one lazily built ActivityComponentManager, and view models use Hilt's factory wrapped
 * around the superclass factory.
 */
package com.oplus.reward.ui.medal;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MedalDetailsActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MedalDetailsActivity() {
    super();

    addContextListener();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside it stops two threads from each creating a manager.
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
    if (!injected) {
      // Set before injecting, so a repeat call is a no-op and a failing injection is not retried.
      injected = true;
      ((MedalDetailsActivityComponent) generatedComponent())
          .injectMedalDetailsActivity((MedalDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Injects the activity once its context becomes available.
  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
