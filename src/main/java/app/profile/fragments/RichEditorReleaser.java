package app.profile.fragments;

// Component contract that fills the injected members of its fragments.
public interface RichEditorReleaser {
  void injectEditProfileFragment(EditProfileFragment fragment);
}
