/*
 * Gives ManageMembersActivity field injection while passing the presenter and data type parameters
 * straight through to BaseMembersActivity. A listener added in the constructor calls
 * injectActivity once the context is available. That method casts the component of a lazily built
 * ActivityComponentManager to ManageMembersActivityComponent and injects this object, which the
 * unchecked cast takes to be a ManageMembersActivity. The default view-model factory is wrapped by
 * Hilt's activity factory.
 */
package com.ixlalor.community.circle;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.model.MemberData;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import member.presenter.MemberPresenter;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base class that injects the activity's dependencies once its context is available.
 */
public abstract class Hilt_ManageMembersActivity<T extends MemberPresenter<D>, D extends MemberData> extends BaseMembersActivity<T, D> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in getComponentManager sees a manager that is fully
   * built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend the class. The injection listener
   * is registered before any lifecycle callback runs.
   */
  Hilt_ManageMembersActivity() {
    super();
    registerInjectListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that two threads that both saw null create only one manager.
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
      ((ManageMembersActivityComponent) generatedComponent()).injectManageMembersActivity(UnsafeCasts.<ManageMembersActivity>unsafeCast(this));
    }
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
