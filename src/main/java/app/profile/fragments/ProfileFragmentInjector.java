package app.profile.fragments;

import com.ixlalor.community.profile.ui.fragment.ProfileFragment;

// Component contract that fills the injected members of its fragments.
public interface ProfileFragmentInjector {
  void injectProfileFragment(ProfileFragment fragment);
}
