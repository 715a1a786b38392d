package app.di;

import dagger.internal.Preconditions;

// Supplies the key under which MessageViewModel is registered.
public final class MessageViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.ixlalor.community.social.viewmodel.MessageViewModel");
  }
}
