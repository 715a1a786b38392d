package app.hilt.binding;

// Component contract that fills the injected members of PollEditorFragment.
public interface BindingDialogInjector {
  void injectPollEditorFragment(PollEditorFragment pollEditorFragment);
}
