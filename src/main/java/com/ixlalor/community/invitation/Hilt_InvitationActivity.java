/*
 * Base activity for InvitationActivity that fills its dependencies at most once, triggered when
 * its context becomes available. The listener registered in the constructor calls injectIfNeeded.
 * That method gets the component through componentManager(), casts it to
 * InvitationActivityComponent and calls injectInvitation. ViewModel requests through the default
 * factory go to a factory that wraps AppCompatActivity's own.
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

public abstract class Hilt_InvitationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_InvitationActivity() {
    super();
    initInjectionListener();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the first caller builds the manager while holding
    // componentManagerLock, and later calls read the volatile field without locking.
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
      // Setting the flag first keeps injectInvitation from running twice on one instance; the cast
      // requires the concrete class to be InvitationActivity.
      injected = true;
      ((InvitationActivityComponent) generatedComponent()).injectInvitation((InvitationActivity) UnsafeCasts.unsafeCast(this));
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
