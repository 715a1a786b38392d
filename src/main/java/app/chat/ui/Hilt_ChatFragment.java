package app.chat.ui;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.UnsafeCasts;

import fragment.HiltFragment;

/**
 * The Hilt base of ChatFragment: MainFragment's base, injecting through the chat injector.
 */
public abstract class Hilt_ChatFragment<ViewBinding extends ViewDataBinding> extends HiltFragment<ViewBinding> {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ChatFragmentInjector) generatedComponent()).injectChatFragment(UnsafeCasts.<ChatFragment>unsafeCast(this));
        }
    }
}
