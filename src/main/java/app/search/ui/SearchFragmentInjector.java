package app.search.ui;

// Component contract that fills the injected members of its fragments.
public interface SearchFragmentInjector {
  void injectHotTopicsFragment(HotTopicsFragment fragment);
}
