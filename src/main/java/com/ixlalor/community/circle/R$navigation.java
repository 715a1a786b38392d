/*
 * Holds the int identifiers for two navigation graph resources and cannot be instantiated.
 */
package com.ixlalor.community.circle;

public final class R$navigation {
  public static final int nav_graph_circle = 2131755008;

  public static final int nav_graph_home = 2131755009;

  private R$navigation() {}
}
