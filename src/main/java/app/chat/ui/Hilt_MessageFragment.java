/*
 * Injects a MessageFragment's members through the generated component, at most once per instance.
 */
package app.chat.ui;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.UnsafeCasts;

import fragment.HiltFragment;

/**
 * The Hilt base of MessageFragment: MainFragment's base, injecting through MessageFragmentInjector.
 */
public abstract class Hilt_MessageFragment<ViewBinding extends ViewDataBinding> extends HiltFragment<ViewBinding> {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag turns every later inject() call into a no-op; it is set before the call, so a
        // throwing injection is not retried.
        if (!injected) {
            injected = true;
            ((MessageFragmentInjector) generatedComponent()).injectMessageFragment(UnsafeCasts.<MessageFragment>unsafeCast(this));
        }
    }
}
