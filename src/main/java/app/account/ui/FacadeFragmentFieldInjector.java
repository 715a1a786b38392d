/*
 * A static helper that assigns a UserService to a FacadeFragment's userService field; it has no
 * instances.
 */
package app.account.ui;

import app.invitation.provider.UserService;

public final class FacadeFragmentFieldInjector {
  /**
   * The private constructor means the class is used only through its static method.
   */
  private FacadeFragmentFieldInjector() {
  }

  /**
   * Sets {@code instance.userService}.
   */
  public static void injectUserService(FacadeFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
