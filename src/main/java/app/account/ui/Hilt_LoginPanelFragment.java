/*
 * Does the same for LoginPanelFragment, on top of a panel fragment base class. On its first attach
 * it runs the injector cast from the fragment component, LoginPanelInjector, once. It also wraps
 * the context and inflater so that code inside the panel reaches that component. The component
 * manager is made lazily and shared. Call order matters: until onAttach runs, getContext is null
 * and no members are injected, so the injected fields cannot be read before attach.
 */
package app.account.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garberex.appcompat.dialog.panel.COUIPanelFragment;
import com.ixlalor.community.account.ui.LoginPanelFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of LoginPanelFragment that injects its members once it is attached.
 */
public abstract class Hilt_LoginPanelFragment extends COUIPanelFragment implements GeneratedComponentManager<Object> {
  /**
   * This is null until the first attach, and after that the same wrapper is returned for as long
   * as a host context exists.
   */
  private ContextWrapper componentContext;

  /**
   * volatile, so that the instance made inside the lock is seen fully built by threads that skip
   * the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This guard makes inject idempotent. It matters because onAttach can run more than once on the
   * same instance.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // The superclass attaches first. Only then does super.getContext supply the context that gets
    // wrapped.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or once the host context is gone, this returns null rather than a wrapper.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper, so views inflated inside the panel can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // The unlocked check keeps the common path cheap, and the locked check makes sure only one
    // manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // inject is protected, so a subclass may override it. The flag still keeps this version to
      // one run.
      injected = true;
      ((LoginPanelInjector) generatedComponent()).injectLoginPanelFragment(UnsafeCasts.<LoginPanelFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that view models can be injected from the component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
