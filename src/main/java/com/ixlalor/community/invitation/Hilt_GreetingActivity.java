/*
 * Injects GreetingActivity's dependencies once, when the activity's context first becomes
 * available. componentManager() creates the ActivityComponentManager under a lock on first use,
 * and generatedComponent() asks it for the component. injectIfNeeded casts that component to
 * GreetingActivityComponent and hands it this activity. The default ViewModel factory is replaced
 * by one built from this activity and AppCompatActivity's own factory.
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

public abstract class Hilt_GreetingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_GreetingActivity() {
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
      // The flag is set first, then injection runs, so a second call on the same instance returns
      // without touching the component.
      injected = true;
      ((GreetingActivityComponent) generatedComponent()).injectGreetingActivity((GreetingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Injection runs once the activity's context becomes available.
  private void initInjectionListener() {
    // ComponentActivity runs this listener from inside its onCreate, so injected fields are usable
    // in GreetingActivity code that follows the super.onCreate call.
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
