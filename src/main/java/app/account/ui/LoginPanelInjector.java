package app.account.ui;

import com.ixlalor.community.account.ui.LoginPanelFragment;

/**
 * Injects the members of LoginPanelFragment.
 */
public interface LoginPanelInjector {
  void injectLoginPanelFragment(LoginPanelFragment fragment);
}
