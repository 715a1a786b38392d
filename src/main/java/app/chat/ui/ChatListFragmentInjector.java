package app.chat.ui;

// Component contract that fills the injected members of its fragments.
public interface ChatListFragmentInjector {
  void injectSystemMessageFragment(SystemMessageFragment fragment);
}
