/*
 * Injects a SystemMessageFragment's members through the generated component, at most once per
 * instance.
 */
package app.chat.ui;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.UnsafeCasts;

import fragment.HiltFragment;

/**
 * The Hilt base of SystemMessageFragment: MainFragment's base, injecting through SystemMessageFragmentInjector.
 */
public abstract class Hilt_SystemMessageFragment<ViewBinding extends ViewDataBinding> extends HiltFragment<ViewBinding> {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag turns every later inject() call into a no-op; it is set before the call, so an
        // injection that throws is not attempted again.
        if (!injected) {
            injected = true;
            ((SystemMessageFragmentInjector) generatedComponent()).injectSystemMessageFragment(UnsafeCasts.<SystemMessageFragment>unsafeCast(this));
        }
    }
}
