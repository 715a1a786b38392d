/*
 * Hilt injection layer for a fixed member-list fragment built on BaseStaticMembersFragment. The
 * first attach builds a context wrapper, then injects the fragment once through the component of a
 * FragmentComponentManager that is created lazily and shared by every caller. getContext,
 * inflation and ViewModel creation all use that wrapper or component. inject casts this to
 * ManageMembersActivity.ManageMembersListFragment and the component to ManageMembersListener, so
 * both must hold at run time.
 */
package com.ixlalor.community.circle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import member.presenter.MemberPresenter;

import circle.ui.BaseStaticMembersFragment;

public abstract class ManageMembersHiltListFragment<T extends MemberPresenter<D>, D> extends BaseStaticMembersFragment<T, D> implements GeneratedComponentManagerHolder {
  /**
   * Created at most once; later attaches reuse it.
   */
  private ContextWrapper componentContext;

  /**
   * Captured with the wrapper; it decides whether getContext still answers once the base context
   * is null.
   */
  private boolean hasBaseContext;

  /**
   * Read without the lock in componentManager, so it must be volatile.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Set on the first inject call so that the second onAttach overload does not inject again.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Lazy, thread-safe creation: the null check is repeated inside the lock so that two racing
   * callers still build one manager.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the flag was true when the wrapper was made.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  protected void inject() {
    // Flag first, then the call through the component; a wrong runtime type fails the cast here.
    if (!injected) {
      injected = true;
      ((ManageMembersListener) generatedComponent()).injectManageMembersListFragment(UnsafeCasts.<ManageMembersActivity.ManageMembersListFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // The base attach has to finish first, because the wrapper is built from super.getContext().
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment-bound wrapper, so inflated views resolve bindings
    // through this fragment.
    return baseInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
        baseInflater, /* fragment= */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Reattaching to a different activity while a wrapper exists makes checkState fail.
    Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Called once by componentManager; subclasses may override it to supply another manager.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the inherited one as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
