/*
 * Assigns the given UserService to a GreetingFragment's userService field, overwriting any earlier
 * value.
 */
package app.invitation;

import app.invitation.provider.UserService;

public final class GreetingFragmentInjector {

  public static void injectUserService(GreetingFragment target, UserService object) {
    target.userService = object;
  }
}
