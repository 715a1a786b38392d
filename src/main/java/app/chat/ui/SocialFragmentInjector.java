package app.chat.ui;

import com.ixlalor.community.social.fragment.SocialFragment;

// Component contract that fills the injected members of its fragments.
public interface SocialFragmentInjector {
  void injectSocialFragment(SocialFragment fragment);
}
