package app.chat.ui;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.UnsafeCasts;

import fragment.HiltFragment;

/**
 * The Hilt base of MessageFragment2: MainFragment's base, injecting through the chat-page injector.
 */
public abstract class Hilt_MessageFragment2<ViewBinding extends ViewDataBinding> extends HiltFragment<ViewBinding> {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ChatPageFragmentInjector) generatedComponent()).injectMessageFragment2(UnsafeCasts.<MessageFragment2>unsafeCast(this));
        }
    }
}
