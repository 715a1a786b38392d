package app.search.ui;

// Component contract that fills the injected members of its fragments.
public interface SearchTabFragmentInjector {
  void injectUserSearchPageFragment(UserSearchPageFragment fragment);
}
