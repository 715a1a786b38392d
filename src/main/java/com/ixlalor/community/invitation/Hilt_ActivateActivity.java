/*
 * Base activity for ActivateActivity that injects its dependencies at most once and creates the
 * supplying component on demand. The constructor registers a listener whose callback calls
 * injectIfNeeded. That method gets the component through componentManager(), casts it to
 * ActivateActivityComponent and passes in this activity. ViewModels created through the default
 * factory use one that wraps AppCompatActivity's factory.
 */
package com.ixlalor.community.invitation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivateActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() never sees a half-built manager; the
   * lock is taken only while the field is still null.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ActivateActivity() {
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
      // The flag is set before injecting, so a repeated context callback on the same instance does
      // nothing; the cast assumes this object is an ActivateActivity.
      injected = true;
      ((ActivateActivityComponent) generatedComponent()).injectActivateActivity((ActivateActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Injection runs once the activity's context becomes available.
  private void initInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
