package com.ixlalor.community.circle;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.model.MemberData;
import viewmodel.HiltViewModelFactory;
import injection.ComponentCasts;
import injection.GeneratedComponent;
import member.presenter.MemberPresenter;
import contextaware.ContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base class that injects the activity's dependencies once its context is available.
 */
public abstract class Hilt_MentionMembersActivity<T extends MemberPresenter<D>, D extends MemberData> extends BaseMembersActivity<T, D> implements GeneratedComponent {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_MentionMembersActivity() {
    super();
    registerInjectListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
      ((MentionMembersListener) generatedComponent()).onMentionMembers(((MentionMembersActivity) ComponentCasts.cast(this)));
    }
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
  }
}
