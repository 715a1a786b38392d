/*
 * Holds named int identifiers for raw resources, each a key for opening that resource's
 * unprocessed contents; no instances are made.
 */
package com.ixlalor.community.circle;

public final class R$raw {
  public static final int ayp_youtube_player = 2131886080;

  public static final int coui_numberpicker_click = 2131886081;

  public static final int coui_switch_sound_off = 2131886082;

  public static final int coui_switch_sound_on = 2131886083;

  private R$raw() {}
}
