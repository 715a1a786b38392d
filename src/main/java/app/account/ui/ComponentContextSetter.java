package app.account.ui;

import app.invitation.provider.UserService;

public final class ComponentContextSetter {
  private ComponentContextSetter() {
  }

  /**
   * Sets {@code instance.userService}.
   */
  public static void setContext(FacadeFragment instance, UserService userService) {
    instance.userService = userService;
  }
}
