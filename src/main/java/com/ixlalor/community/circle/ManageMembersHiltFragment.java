/*
 * Hilt injection layer for a searchable member-list fragment. On attach it wraps the host context,
 * then injects the fragment once through the component held by a lazily built
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory all
 * go through that wrapper or component, so views and ViewModels see the injected bindings. The
 * real object must be a ManageMembersActivity.ManageMembersSearchFragment, because inject casts
 * this to that type.
 */
package com.ixlalor.community.circle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.model.MemberData;

import circle.ui.BaseSearchMembersFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import member.presenter.MemberPresenter;

public abstract class ManageMembersHiltFragment<T extends MemberPresenter<D>, D extends MemberData> extends BaseSearchMembersFragment<T, D> implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach or getContext call, and then reused for the life of the
   * instance.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the wrapper even after the base context is gone.
   */
  private boolean hasBaseContext;

  /**
   * volatile so that the unlocked null check in componentManager sees a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag lets only the first call reach the
   * component.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() is read here because getContext in this class returns the wrapper
      // itself.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked creation: the first caller builds the manager under componentLock, and every
   * later call gets that same instance.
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
    // Before attach, or after detach, the base context is null, and null is returned unless the
    // flag read at wrap time was true.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant inject does nothing; either cast fails at
      // run time if the object is not of the named type.
      injected = true;
      ((ManageMembersDialogComponent) generatedComponent()).injectManageMembersSearchFragment(UnsafeCasts.<ManageMembersActivity.ManageMembersSearchFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a wrapper tied to this fragment, not the plain host context.
    return baseInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
        baseInflater, /* fragment= */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // An existing wrapper must belong to the activity now attaching; otherwise checkState fails
    // before any wrapping or injection.
    Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed in as the delegate for the Hilt fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
