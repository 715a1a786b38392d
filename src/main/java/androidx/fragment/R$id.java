/*
 * Holds three view ID resource constants as plain ints; the private constructor prevents
 * instantiation.
 */
package androidx.fragment;

public final class R$id {

  public static final int fragment_container_view_tag = 2131362352;

  public static final int special_effects_controller_view_tag = 2131362969;

  public static final int visible_removing_fragment_view_tag = 2131363226;

  private R$id() {
  }
}
