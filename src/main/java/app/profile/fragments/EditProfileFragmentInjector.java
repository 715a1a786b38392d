package app.profile.fragments;

// Component contract that fills the injected members of its fragments.
public interface EditProfileFragmentInjector {
  void injectEditProfileFragment(EditProfileFragment fragment);
}
