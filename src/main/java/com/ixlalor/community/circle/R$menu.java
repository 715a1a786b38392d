/*
 * Holds named int identifiers for menu resources, each a key for loading one menu definition; no
 * instances are ever made.
 */
package com.ixlalor.community.circle;

public final class R$menu {
  /**
   * Values are not consecutive here: 2131623938, 2131623946, 2131623948, 2131623950, 2131623951
   * and 2131623953 are skipped between the listed fields.
   */
  public static final int edit_text_preference_dialog_menu = 2131623936;

  public static final int menu_article_detail = 2131623937;

  public static final int menu_browser = 2131623939;

  public static final int menu_circle_home = 2131623940;

  public static final int menu_circle_plaza = 2131623941;

  public static final int menu_comments_sort = 2131623942;

  public static final int menu_confirm = 2131623943;

  public static final int menu_done = 2131623944;

  public static final int menu_gallery = 2131623945;

  public static final int menu_members = 2131623947;

  public static final int menu_my_circle_action = 2131623949;

  public static final int menu_publisher_post = 2131623952;

  public static final int menu_selected = 2131623954;

  private R$menu() {}
}
