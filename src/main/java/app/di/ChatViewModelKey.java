package app.di;

import dagger.internal.Preconditions;

// Supplies the key under which ChatViewModel is registered.
public final class ChatViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.social.viewmodel.ChatViewModel");
  }
}
