package com.ixlalor.community.invitation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base class for ActivateActivity that performs Hilt member injection when the activity's context
 * becomes available.
 */
public abstract class Hilt_ActivateActivity extends AppCompatActivity implements il.b_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Registering the listener in the constructor means it exists before the context becomes
   * available.
   */
  Hilt_ActivateActivity() {
    super();
    initInjectionListener();
  }

  /**
   * The volatile field plus the lock make createComponentManager run at most once, even under
   * concurrent calls.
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
   * Because injected is set first, later callbacks are ignored and a failing inject is never
   * retried.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ActivateActivityComponent) generatedComponent()).inject((ActivateActivity) il.d_2.a(this));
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
