package com.ixlalor.community.invitation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base class for GreetingActivity that performs Hilt member injection when the activity's context
 * becomes available.
 */
public abstract class Hilt_GreetingActivity extends AppCompatActivity implements il.b_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The listener is registered in the constructor so it is present before the context becomes
   * available.
   */
  Hilt_GreetingActivity() {
    super();
    initInjectionListener();
  }

  /**
   * Double-checked locking on the volatile field creates the component manager at most once across
   * threads.
   */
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

  /**
   * The flag is set before inject runs, so it guards against repeat callbacks, and a thrown
   * exception leaves injection undone.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((GreetingActivityComponent) generatedComponent()).inject((GreetingActivity) il.d_2.a(this));
    }
  }

  // Injection runs once the activity's context becomes available.
  private void initInjectionListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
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
    return gl.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
