/*
 * Hilt injection layer for the searchable member list used for mentions, built on
 * BaseSearchMembersFragment. Attaching wraps the base context and then injects the fragment once
 * through the component of a FragmentComponentManager that is built on first use. getContext, the
 * inflater and the ViewModel factory all go through that wrapper or component. inject requires the
 * object to be a MentionMembersActivity.MentionSearchFragment and the component to be a
 * MentionMembersItemListener.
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

public abstract class MentionMembersHiltFragment<T extends MemberPresenter<D>, D extends MemberData> extends BaseSearchMembersFragment<T, D> implements GeneratedComponentManagerHolder {
  /**
   * Wrapper made once from super.getContext(); every later getContext call returns this same
   * object.
   */
  private ContextWrapper componentContext;

  /**
   * Read only by getContext, to choose between null and the wrapper when the base context is
   * missing.
   */
  private boolean hasBaseContext;

  /**
   * volatile makes the double-checked read in componentManager see the finished manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to one call, although both onAttach overloads call inject.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The first caller creates the manager under componentLock, and every other caller gets that
   * same instance.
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
    // While detached the base context is null, so null comes back unless the flag was true.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  protected void inject() {
    // The flag is set before the component call; a mismatched runtime type makes either cast
    // throw.
    if (!injected) {
      injected = true;
      ((MentionMembersItemListener) generatedComponent()).injectMentionSearchFragment(UnsafeCasts.<MentionMembersActivity.MentionSearchFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // The wrapper needs the base context, which exists only after the base onAttach has run.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a wrapper bound to this fragment, so inflated views reach its bindings.
    return baseInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
        baseInflater, /* fragment= */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper from an earlier attach must point to the same activity; otherwise checkState
    // fails.
    Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Used once by componentManager; it is overridable to supply another manager.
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
    // The inherited factory becomes the delegate of Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
