package app.chat.ui;

// Component contract that fills the injected members of its fragments.
public interface SystemMessageFragmentInjector {
  void injectSystemMessageFragment(SystemMessageFragment fragment);
}
