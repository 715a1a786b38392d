package app.chat.ui;

// Component contract that fills the injected members of its fragments.
public interface MessageFragmentInjector {
  void injectMessageFragment(MessageFragment fragment);
}
