package com.ixlalor.community.invitation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base class for InvitedRecordActivity that performs Hilt member injection when the activity's
 * context becomes available.
 */
public abstract class Hilt_InvitedRecordActivity extends AppCompatActivity implements il.b_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The constructor registers the listener so it is in place before the context becomes available.
   */
  Hilt_InvitedRecordActivity() {
    super();
    initInjectionListener();
  }

  /**
   * Double-checked locking: the volatile field and lock allow createComponentManager to run only
   * once.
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
   * The flag flips before inject, so repeated callbacks inject nothing and errors are not retried.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((InvitedRecordActivityComponent) generatedComponent()).inject((InvitedRecordActivity) il.d_2.a(this));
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
