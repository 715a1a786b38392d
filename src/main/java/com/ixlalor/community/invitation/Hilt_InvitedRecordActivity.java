/*
 * Base activity for InvitedRecordActivity that injects its dependencies at most once per instance
 * and creates the component that supplies them only when first asked. The constructor registers a
 * context-available listener. Its callback calls injectIfNeeded, which obtains the component via
 * componentManager(), casts it to InvitedRecordActivityComponent and passes in this activity. The
 * default ViewModel factory is replaced by one that wraps AppCompatActivity's factory.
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

public abstract class Hilt_InvitedRecordActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread taking the unlocked fast path in componentManager() sees a fully
   * constructed manager; null until the first call.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_InvitedRecordActivity() {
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
      // The flag flips before injection, so any later call on this instance skips it; the cast
      // assumes the object is an InvitedRecordActivity.
      injected = true;
      ((InvitedRecordActivityComponent) generatedComponent()).injectInvitedRecordActivity((InvitedRecordActivity) UnsafeCasts.unsafeCast(this));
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
    // AppCompatActivity's default factory is passed in as the delegate of the returned factory.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
