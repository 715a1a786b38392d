/*
 * Hilt injection layer for the fixed member list used for mentions, built on
 * BaseStaticMembersFragment. On attach it wraps the base context once and injects the fragment
 * once, using the component from a lazily created FragmentComponentManager. getContext, layout
 * inflation and ViewModel creation are routed through that wrapper or component. inject needs the
 * object to be a MentionMembersActivity.MentionListFragment and the component to be a
 * MentionMembersSelectListener.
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

public abstract class MentionMembersHiltListFragment<T extends MemberPresenter<D>, D> extends BaseStaticMembersFragment<T, D> implements GeneratedComponentManagerHolder {
  /**
   * Created on first need and then kept, so getContext returns one stable object.
   */
  private ContextWrapper componentContext;

  /**
   * Fixed at wrap time; when true, getContext still returns the wrapper after the base context
   * becomes null.
   */
  private boolean hasBaseContext;

  /**
   * volatile because componentManager checks it before taking the lock.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject; this flag keeps it to the first call.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The null check is repeated inside the lock, so concurrent callers share one manager.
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
    // When detached, this returns null unless the flag was true when the wrapper was made.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  protected void inject() {
    // Marked before the component call; a wrong runtime type makes the cast throw here.
    if (!injected) {
      injected = true;
      ((MentionMembersSelectListener) generatedComponent()).injectMentionListFragment(UnsafeCasts.<MentionMembersActivity.MentionListFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // The base attach runs first so that super.getContext() is set when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is re-bound to a wrapper for this fragment, so inflated views use it.
    return baseInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
        baseInflater, /* fragment= */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // checkState fails if an existing wrapper belongs to a different activity from the one
    // attaching.
    Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * componentManager calls this once; subclasses can override it to supply another manager.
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
    // Hilt's fragment factory wraps the inherited factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
