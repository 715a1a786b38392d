package app.hilt.binding;

// Component contract that fills the injected members of PollEditorFragment.
public interface PollEditorFragmentInjector {
  void injectPollEditorFragment(PollEditorFragment pollEditorFragment);
}
