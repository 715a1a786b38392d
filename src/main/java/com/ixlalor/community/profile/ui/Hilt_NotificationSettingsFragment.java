/*
 * Gives NotificationSettingsFragment Hilt injection on top of BaseFragment. The first attach
 * builds a ContextWrapper tied to this fragment's component and runs the component's inject
 * method. The component comes from a FragmentComponentManager that is created lazily under
 * componentLock. getContext returns the wrapper, and onGetLayoutInflater clones the inflater onto
 * a wrapper of its own, so views inflated here see the same component. The default ViewModel
 * factory is routed through Hilt's fragment factory.
 */
package com.ixlalor.community.profile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NotificationSettingsFragment
  extends BaseFragment
  implements GeneratedComponentManagerHolder
{
  /**
   * Set from FragmentGetContextFix; when false, a detached fragment reports a null context rather
   * than the stale wrapper.
   */
  private boolean contextChecked;
  /**
   * Read outside the lock, so it must be volatile for the double-checked creation below to be
   * correct.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private ContextWrapper componentContext;
  private final Object componentLock = new Object();
  /**
   * Set before injection runs, so a repeated attach through either overload skips it.
   */
  private boolean injected = false;
  
  private void initializeComponentContext()
  {
    if (componentContext == null)
    {
      // Runs only while componentContext is null; every later call keeps the first wrapper and its
      // activity.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  public final FragmentComponentManager componentManager()
  {
    if (cachedComponentManager == null) {
      synchronized (componentLock)
      {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }
  
  @Override
  public Context getContext()
  {
    // Both conditions must hold: no raw context and the fix not disabled.
    if ((super.getContext() == null) && (!contextChecked)) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
  
  protected void inject()
  {
    if (!injected)
    {
      injected = true;
      ((NotificationSettingsFragmentComponent)generatedComponent()).injectNotificationSettingsFragment((NotificationSettingsFragment)UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    boolean attachAllowed;
    // Compares the activity behind the existing wrapper with the new host; a mismatch makes
    // checkState throw.
    if ((contextWrapper != null) && (FragmentComponentManager.findActivity(contextWrapper) != activity)) {
      attachAllowed = false;
    } else {
      attachAllowed = true;
    }
    Preconditions.checkState(attachAllowed, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
  
  protected FragmentComponentManager createComponentManager()
  {
    return new FragmentComponentManager(this);
  }
  
  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
