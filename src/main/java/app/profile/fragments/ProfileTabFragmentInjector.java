package app.profile.fragments;

// Component contract that fills the injected members of its fragments.
public interface ProfileTabFragmentInjector {
  void injectFavoriteFragment(FavoriteFragment fragment);
}
