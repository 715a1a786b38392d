/*
 * Gives each named view, menu entry and view tag in this package a fixed int identifier, in the
 * form of an Android R.id table. Most fields are compile-time constants set where they are
 * declared. The rest are blank finals that the static initializer fills in when the class is first
 * initialized, and callers read both kinds the same way. Names are declared in character-code
 * order, with uppercase before underscore before lowercase. The values climb with them from
 * 0x7F0A0001 to 0x7F0A05B3, so no two fields share a value, though the sequence has holes. The
 * class holds no mutable state and offers no instances.
 */
package com.ixlalor.community.circle;

/**
 * Declared final and given only a private constructor, so it serves purely as a namespace of
 * static ids. Every field is public static final int, so nothing here can change after class
 * initialization.
 */
public final class R$id {
  /**
   * Ids initialized with a literal, like this one, are compile-time constants. javac copies the
   * literal into every class that reads it, so a value changed here reaches those classes only
   * once they are recompiled. Such ids can also serve as switch case labels.
   */
  public static final int BOTTOM_END = 0x7F0A0001;
  
  public static final int BOTTOM_START = 0x7F0A0002;
  
  /**
   * Ordering is by character code, not case-insensitive. That is why this mixed-case name follows
   * BOTTOM_START ('O' sorts before 'a') and takes the next value, 0x7F0A0003.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7F0A0003;
  
  public static final int BaseQuickAdapter_dragging_support = 0x7F0A0004;
  
  public static final int BaseQuickAdapter_swiping_support = 0x7F0A0005;
  
  public static final int BaseQuickAdapter_viewholder_support = 0x7F0A0006;
  
  /**
   * The numbering skips here. No field of this class holds 0x7F0A0007 or 0x7F0A0008, so an id can
   * never be derived from a neighbour by adding a fixed offset.
   */
  public static final int FixedBehind = 0x7F0A0009;
  
  public static final int FixedFront = 0x7F0A000A;
  
  /**
   * No field holds 0x7F0A000B, between FixedFront and this field. The sequence keeps rising but is
   * not contiguous.
   */
  public static final int MatchLayout = 0x7F0A000C;
  
  public static final int NO_DEBUG = 0x7F0A000D;
  
  /**
   * Another hole: no field here holds 0x7F0A000E, so SHOW_ALL sits two steps above NO_DEBUG.
   */
  public static final int SHOW_ALL = 0x7F0A000F;
  
  public static final int SHOW_PATH = 0x7F0A0010;
  
  public static final int SHOW_PROGRESS = 0x7F0A0011;
  
  /**
   * No field holds 0x7F0A0012, so Scale sits two steps above SHOW_PROGRESS even though the two are
   * adjacent in the list.
   */
  public static final int Scale = 0x7F0A0013;
  
  public static final int TOP_END = 0x7F0A0014;
  
  public static final int TOP_START = 0x7F0A0015;
  
  public static final int Translate = 0x7F0A0016;
  
  /**
   * Names starting with a lowercase letter begin here. They follow every uppercase-led name
   * because lowercase letters have higher character codes.
   */
  public static final int abl = 0x7F0A0017;
  
  public static final int accelerate = 0x7F0A0018;
  
  public static final int accessibility_action_clickable_span = 0x7F0A0019;
  
  /**
   * The numbered accessibility actions cannot be indexed as base plus n. For n = 2, 0x7F0A001A + 2
   * gives 0x7F0A001C, which belongs to _10, while _2 is 0x7F0A0026.
   */
  public static final int accessibility_custom_action_0 = 0x7F0A001A;
  
  public static final int accessibility_custom_action_1 = 0x7F0A001B;
  
  /**
   * Takes 0x7F0A001C, directly after _1, because the numeric suffix is sorted as text ("10" before
   * "2"). The same effect places _20 through _29 between _2 and _3.
   */
  public static final int accessibility_custom_action_10 = 0x7F0A001C;
  
  public static final int accessibility_custom_action_11 = 0x7F0A001D;
  
  public static final int accessibility_custom_action_12 = 0x7F0A001E;
  
  public static final int accessibility_custom_action_13 = 0x7F0A001F;
  
  public static final int accessibility_custom_action_14 = 0x7F0A0020;
  
  public static final int accessibility_custom_action_15 = 0x7F0A0021;
  
  public static final int accessibility_custom_action_16 = 0x7F0A0022;
  
  public static final int accessibility_custom_action_17 = 0x7F0A0023;
  
  public static final int accessibility_custom_action_18 = 0x7F0A0024;
  
  public static final int accessibility_custom_action_19 = 0x7F0A0025;
  
  public static final int accessibility_custom_action_2 = 0x7F0A0026;
  
  public static final int accessibility_custom_action_20 = 0x7F0A0027;
  
  public static final int accessibility_custom_action_21 = 0x7F0A0028;
  
  public static final int accessibility_custom_action_22 = 0x7F0A0029;
  
  public static final int accessibility_custom_action_23 = 0x7F0A002A;
  
  public static final int accessibility_custom_action_24 = 0x7F0A002B;
  
  public static final int accessibility_custom_action_25 = 0x7F0A002C;
  
  public static final int accessibility_custom_action_26 = 0x7F0A002D;
  
  public static final int accessibility_custom_action_27 = 0x7F0A002E;
  
  public static final int accessibility_custom_action_28 = 0x7F0A002F;
  
  public static final int accessibility_custom_action_29 = 0x7F0A0030;
  
  public static final int accessibility_custom_action_3 = 0x7F0A0031;
  
  public static final int accessibility_custom_action_30 = 0x7F0A0032;
  
  public static final int accessibility_custom_action_31 = 0x7F0A0033;
  
  public static final int accessibility_custom_action_4 = 0x7F0A0034;
  
  public static final int accessibility_custom_action_5 = 0x7F0A0035;
  
  public static final int accessibility_custom_action_6 = 0x7F0A0036;
  
  public static final int accessibility_custom_action_7 = 0x7F0A0037;
  
  public static final int accessibility_custom_action_8 = 0x7F0A0038;
  
  public static final int accessibility_custom_action_9 = 0x7F0A0039;
  
  /**
   * action0 precedes actionDown because the digit '0' has a lower character code than any letter.
   */
  public static final int action0 = 0x7F0A003A;
  
  public static final int actionDown = 0x7F0A003B;
  
  public static final int actionDownUp = 0x7F0A003C;
  
  public static final int actionUp = 0x7F0A003D;
  
  public static final int action_bar = 0x7F0A003E;
  
  public static final int action_bar_activity_content = 0x7F0A003F;
  
  public static final int action_bar_container = 0x7F0A0040;
  
  public static final int action_bar_root = 0x7F0A0041;
  
  public static final int action_bar_spinner = 0x7F0A0042;
  
  public static final int action_bar_subtitle = 0x7F0A0043;
  
  public static final int action_bar_title = 0x7F0A0044;
  
  public static final int action_container = 0x7F0A0045;
  
  public static final int action_context_bar = 0x7F0A0046;
  
  public static final int action_divider = 0x7F0A0047;
  
  public static final int action_done = 0x7F0A0048;
  
  public static final int action_image = 0x7F0A0049;
  
  public static final int action_menu_divider = 0x7F0A004A;
  
  public static final int action_menu_presenter = 0x7F0A004B;
  
  public static final int action_mode_bar = 0x7F0A004C;
  
  public static final int action_mode_bar_stub = 0x7F0A004D;
  
  public static final int action_mode_close_button = 0x7F0A004E;
  
  public static final int action_text = 0x7F0A004F;
  
  public static final int actions = 0x7F0A0050;
  
  public static final int activity_chooser_view_content = 0x7F0A0051;
  
  public static final int add = 0x7F0A0052;
  
  public static final int albumCover = 0x7F0A0053;
  
  public static final int albumsList = 0x7F0A0054;
  
  public static final int albumsName = 0x7F0A0055;
  
  public static final int albumsTitle = 0x7F0A0056;
  
  public static final int alertTitle = 0x7F0A0057;
  
  /**
   * No field holds 0x7F0A0058 or 0x7F0A0059, so aligned sits three steps above alertTitle.
   */
  public static final int aligned = 0x7F0A005A;
  
  public static final int allSelected = 0x7F0A005C;
  
  public static final int allStates = 0x7F0A005D;
  
  public static final int always = 0x7F0A005E;
  
  public static final int amPm = 0x7F0A005F;
  
  public static final int am_label = 0x7F0A0060;
  
  public static final int am_label2 = 0x7F0A0061;
  
  public static final int am_pm_group = 0x7F0A0062;
  
  public static final int ampm_dot = 0x7F0A0063;
  
  public static final int ampm_layout = 0x7F0A0064;
  
  public static final int anchor = 0x7F0A0065;
  
  /**
   * No field of this class holds the four values 0x7F0A0066 through 0x7F0A0069, between anchor and
   * this entry.
   */
  public static final int androidx_compose_ui_view_composition_context = 0x7F0A006A;
  
  public static final int animateToEnd = 0x7F0A006C;
  
  public static final int animateToStart = 0x7F0A006D;
  
  public static final int animated_cancel_button = 0x7F0A006E;
  
  public static final int animated_hint = 0x7F0A006F;
  
  public static final int animated_hint_layout = 0x7F0A0070;
  
  public static final int animated_search_icon = 0x7F0A0071;
  
  public static final int animated_search_view = 0x7F0A0072;
  
  public static final int animator = 0x7F0A0073;
  
  public static final int antiClockwise = 0x7F0A0074;
  
  public static final int anticipate = 0x7F0A0075;
  
  public static final int appBarLayout = 0x7F0A0076;
  
  /**
   * No field holds 0x7F0A0077, between appBarLayout and arc.
   */
  public static final int arc = 0x7F0A0078;
  
  public static final int article_editor = 0x7F0A0079;
  
  /**
   * Blank final, set to 0x7F0A007A in the static block. That fills the slot between article_editor
   * (0x7F0A0079) and article_recyclerview (0x7F0A007B) and keeps the rising order.
   */
  public static final int article_recycler_view;
  
  public static final int article_recyclerview = 0x7F0A007B;
  
  public static final int article_rich_navigation_tool_bar = 0x7F0A007C;
  
  public static final int article_rich_navigation_tool_layout = 0x7F0A007D;
  
  public static final int article_title = 0x7F0A007E;
  
  public static final int article_toolbar = 0x7F0A007F;
  
  public static final int asConfigured = 0x7F0A0080;
  
  public static final int assignment = 0x7F0A0081;
  
  public static final int async = 0x7F0A0082;
  
  public static final int author_name = 0x7F0A0083;
  
  public static final int auto = 0x7F0A0084;
  
  public static final int autoComplete = 0x7F0A0085;
  
  public static final int autoCompleteToEnd = 0x7F0A0086;
  
  public static final int autoCompleteToStart = 0x7F0A0087;
  
  public static final int automatic = 0x7F0A0088;
  
  /**
   * Assigned 0x7F0A0089 at class initialization, between automatic (0x7F0A0088) and back
   * (0x7F0A008A). Not being a constant expression, it cannot be used as a switch case label.
   */
  public static final int avatar;
  
  public static final int back = 0x7F0A008A;
  
  public static final int back_tiny = 0x7F0A008B;
  
  public static final int background = 0x7F0A008C;
  
  public static final int background_decorate_end = 0x7F0A008D;
  
  public static final int background_decorate_start = 0x7F0A008E;
  
  public static final int banner_indicator = 0x7F0A008F;
  
  /**
   * Gets 0x7F0A0090 in the static block, right after banner_indicator (0x7F0A008F). No field holds
   * 0x7F0A0091, so barrier_comment lands two steps higher.
   */
  public static final int barrier;
  
  /**
   * Set to 0x7F0A0092 during class initialization, one below baseline (0x7F0A0093). Its name sorts
   * after barrier because the shorter name is a prefix of it.
   */
  public static final int barrier_comment;
  
  public static final int baseline = 0x7F0A0093;
  
  public static final int battery_level = 0x7F0A0094;
  
  public static final int battery_time_layout = 0x7F0A0095;
  
  public static final int bestChoice = 0x7F0A0098;
  
  public static final int big = 0x7F0A0099;
  
  public static final int bigImageView = 0x7F0A009A;
  
  public static final int bigRoundButton = 0x7F0A009B;
  
  public static final int blocking = 0x7F0A009F;
  
  public static final int blurView = 0x7F0A00A0;
  
  public static final int body = 0x7F0A00A1;
  
  public static final int bottom = 0x7F0A00A2;
  
  /**
   * Assigned 0x7F0A00A3 in the static block, between bottom (0x7F0A00A2) and bottomPanel
   * (0x7F0A00A4). Callers read it from this class at run time rather than from an inlined literal.
   */
  public static final int bottomDivider;
  
  public static final int bottomPanel = 0x7F0A00A4;
  
  public static final int bottom_bar = 0x7F0A00A5;
  
  public static final int bottom_progress = 0x7F0A00A7;
  
  public static final int bottom_seek_progress = 0x7F0A00A8;
  
  public static final int bottom_sheet_dialog = 0x7F0A00A9;
  
  public static final int bottom_sheet_toolbar = 0x7F0A00AA;
  
  public static final int bounce = 0x7F0A00AB;
  
  /**
   * No field holds the four values 0x7F0A00AC through 0x7F0A00AF, between bounce and
   * brightness_progressbar.
   */
  public static final int brightness_progressbar = 0x7F0A00B0;
  
  /**
   * Receives 0x7F0A00B1 in the static block, between brightness_progressbar (0x7F0A00B0) and
   * btn_action (0x7F0A00B2). It sorts first among the btn_ names because "acc" precedes "act".
   */
  public static final int btn_accept;
  
  public static final int btn_action = 0x7F0A00B2;
  
  public static final int btn_add_link = 0x7F0A00B3;
  
  public static final int btn_add_user = 0x7F0A00B4;
  
  public static final int btn_add_video = 0x7F0A00B5;
  
  public static final int btn_align_bullet = 0x7F0A00B6;
  
  public static final int btn_align_center = 0x7F0A00B7;
  
  public static final int btn_align_left = 0x7F0A00B8;
  
  public static final int btn_align_number = 0x7F0A00B9;
  
  public static final int btn_align_right = 0x7F0A00BA;
  
  public static final int btn_bold = 0x7F0A00BB;
  
  public static final int btn_color_1 = 0x7F0A00BC;
  
  public static final int btn_color_2 = 0x7F0A00BD;
  
  public static final int btn_color_3 = 0x7F0A00BE;
  
  public static final int btn_color_4 = 0x7F0A00BF;
  
  public static final int btn_color_5 = 0x7F0A00C0;
  
  public static final int btn_color_6 = 0x7F0A00C1;
  
  /**
   * Set to 0x7F0A00C2 at initialization. "com" falls after "col" and before "con", which places it
   * between btn_color_6 (0x7F0A00C1) and btn_confirm (0x7F0A00C3).
   */
  public static final int btn_comment_delete_image;
  
  public static final int btn_confirm = 0x7F0A00C3;
  
  public static final int btn_decline = 0x7F0A00C4;
  
  public static final int btn_follow = 0x7F0A00C5;
  
  public static final int btn_font_default = 0x7F0A00C6;
  
  public static final int btn_font_large = 0x7F0A00C7;
  
  public static final int btn_font_medium = 0x7F0A00C8;
  
  /**
   * Assigned 0x7F0A00C9 in the static block, directly above btn_font_medium (0x7F0A00C8) and below
   * btn_insert_link (0x7F0A00CA).
   */
  public static final int btn_insert_image;
  
  public static final int btn_insert_link = 0x7F0A00CA;
  
  /**
   * Gets 0x7F0A00CB, between btn_insert_link (0x7F0A00CA) and btn_italic (0x7F0A00CC). Dropping
   * its static assignment would leave a blank final unassigned, which javac rejects.
   */
  public static final int btn_insert_user;
  
  public static final int btn_italic = 0x7F0A00CC;
  
  public static final int btn_selected_circle = 0x7F0A00CD;
  
  public static final int btn_under_line = 0x7F0A00CE;
  
  public static final int btn_unfollow = 0x7F0A00CF;
  
  /**
   * No field holds 0x7F0A00D0, so button sits two steps above btn_unfollow.
   */
  public static final int button = 0x7F0A00D1;
  
  public static final int buttonAdd = 0x7F0A00D2;
  
  /**
   * Assigned 0x7F0A00D4 at initialization. No field holds 0x7F0A00D3, so this sits two steps above
   * buttonAdd (0x7F0A00D2) and one below buttonPanel (0x7F0A00D5).
   */
  public static final int buttonJoinOrQuit;
  
  public static final int buttonPanel = 0x7F0A00D5;
  
  public static final int buttonRemove = 0x7F0A00D6;
  
  public static final int button_comment = 0x7F0A00D7;
  
  public static final int button_follow = 0x7F0A00DA;
  
  public static final int button_follow_fake = 0x7F0A00DB;
  
  /**
   * Set to 0x7F0A00DD in the static block. No field holds 0x7F0A00DC, between button_follow_fake
   * (0x7F0A00DB) and this entry; button_login follows at 0x7F0A00DE.
   */
  public static final int button_like;
  
  public static final int button_login = 0x7F0A00DE;
  
  /**
   * Receives 0x7F0A00E3 at initialization. The four values 0x7F0A00DF through 0x7F0A00E2, after
   * button_login (0x7F0A00DE), belong to no field here.
   */
  public static final int button_send;
  
  /**
   * Assigned 0x7F0A00E4, one above button_send. Being a blank final, its value is fetched from
   * this class whenever it is read, not copied into callers.
   */
  public static final int button_sort;
  
  /**
   * Gets 0x7F0A00E7 in the static block. No field holds 0x7F0A00E5 or 0x7F0A00E6, and
   * button_unfollow follows at 0x7F0A00E8.
   */
  public static final int button_top_send;
  
  public static final int button_unfollow = 0x7F0A00E8;
  
  public static final int button_unfollow_fake = 0x7F0A00E9;
  
  public static final int button_view_replies = 0x7F0A00EB;
  
  public static final int calendar = 0x7F0A00ED;
  
  public static final int calendar_view = 0x7F0A00EE;
  
  public static final int callMeasure = 0x7F0A00EF;
  
  public static final int cancel_action = 0x7F0A00F0;
  
  public static final int cancel_button = 0x7F0A00F1;
  
  public static final int cancel_divider = 0x7F0A00F2;
  
  public static final int carryVelocity = 0x7F0A00F3;
  
  public static final int cb_owner = 0x7F0A00F4;
  
  public static final int center = 0x7F0A00F5;
  
  public static final int centerCrop = 0x7F0A00F6;
  
  public static final int centerInside = 0x7F0A00F7;
  
  public static final int center_vertical = 0x7F0A00F9;
  
  public static final int chain = 0x7F0A00FA;
  
  public static final int chain2 = 0x7F0A00FB;
  
  public static final int changeable_dialog_custom_container = 0x7F0A00FD;
  
  public static final int changeable_dialog_message_container = 0x7F0A00FE;
  
  public static final int changeable_dialog_message_view = 0x7F0A00FF;
  
  public static final int checkBoxFull = 0x7F0A0100;
  
  public static final int checkBoxSelect = 0x7F0A0101;
  
  public static final int check_box_layout = 0x7F0A0102;
  
  public static final int checkable = 0x7F0A0103;
  
  public static final int checkbox = 0x7F0A0104;
  
  public static final int checked = 0x7F0A0105;
  
  public static final int checkedtextview = 0x7F0A0106;
  
  public static final int chip = 0x7F0A0107;
  
  public static final int chip1 = 0x7F0A0108;
  
  public static final int chip2 = 0x7F0A0109;
  
  public static final int chip3 = 0x7F0A010A;
  
  /**
   * No field holds 0x7F0A010B or 0x7F0A010C, so chip_group is three steps above chip3 rather than
   * one.
   */
  public static final int chip_group = 0x7F0A010D;
  
  public static final int chronometer = 0x7F0A010E;
  
  public static final int circle = 0x7F0A010F;
  
  public static final int circleCollapsibleToolbar = 0x7F0A0110;
  
  public static final int circle_avatar = 0x7F0A0111;
  
  public static final int circle_center = 0x7F0A0112;
  
  public static final int circle_entrance = 0x7F0A0113;
  
  public static final int circle_intro = 0x7F0A0114;
  
  /**
   * Set to 0x7F0A0115 at class initialization, one above circle_intro (0x7F0A0114).
   */
  public static final int circle_name;
  
  /**
   * Assigned 0x7F0A0116, one below cl_action (0x7F0A0117). The circle_ names precede the cl_ names
   * because 'i' sorts before 'l'.
   */
  public static final int circle_view_pager;
  
  public static final int cl_action = 0x7F0A0117;
  
  public static final int cl_circle = 0x7F0A0118;
  
  public static final int cl_poll = 0x7F0A0119;
  
  public static final int cl_poll_option = 0x7F0A011A;
  
  public static final int clarity = 0x7F0A011B;
  
  public static final int clear_text = 0x7F0A011C;
  
  public static final int click = 0x7F0A011D;
  
  /**
   * No field holds 0x7F0A011E or 0x7F0A011F, between click and clockwise.
   */
  public static final int clockwise = 0x7F0A0120;
  
  public static final int closest = 0x7F0A0121;
  
  public static final int collapsed = 0x7F0A0124;
  
  public static final int column = 0x7F0A0125;
  
  public static final int column_reverse = 0x7F0A0126;
  
  /**
   * Receives 0x7F0A0127 in the static block, after column_reverse (0x7F0A0126). 'V' sorts below
   * '_', so this comes before comment_content.
   */
  public static final int commentView;
  
  /**
   * Set to 0x7F0A0129 at initialization. No field holds 0x7F0A0128, so this sits two steps above
   * commentView.
   */
  public static final int comment_content;
  
  public static final int comment_count = 0x7F0A012A;
  
  public static final int comment_image = 0x7F0A012B;
  
  /**
   * Assigned 0x7F0A012C, one above comment_image (0x7F0A012B), in the static block.
   */
  public static final int comment_recycler_view;
  
  /**
   * Gets 0x7F0A012D. It follows every comment_ name because '_' sorts below 's', and comes just
   * before comments_label (0x7F0A012E).
   */
  public static final int comments_divider;
  
  public static final int comments_label = 0x7F0A012E;
  
  public static final int compose_view_saveable_id_tag = 0x7F0A012F;
  
  public static final int compress = 0x7F0A0130;
  
  public static final int confirm_button = 0x7F0A0131;
  
  public static final int constraint = 0x7F0A0134;
  
  public static final int consume_window_insets_tag = 0x7F0A0135;
  
  /**
   * Set to 0x7F0A0136 in the static block, between consume_window_insets_tag (0x7F0A0135) and
   * content (0x7F0A0137).
   */
  public static final int container;
  
  public static final int content = 0x7F0A0137;
  
  public static final int contentPanel = 0x7F0A0138;
  
  public static final int contentTv = 0x7F0A0139;
  
  public static final int contiguous = 0x7F0A013A;
  
  public static final int continuousVelocity = 0x7F0A013B;
  
  public static final int controls_container = 0x7F0A013C;
  
  public static final int coordinator = 0x7F0A0140;
  
  public static final int cos = 0x7F0A0142;
  
  public static final int coui_alert_dialog_list_divider = 0x7F0A0143;
  
  public static final int coui_category_root = 0x7F0A0144;
  
  public static final int coui_category_top_divider = 0x7F0A0145;
  
  public static final int coui_dialog_button_divider_1 = 0x7F0A0146;
  
  public static final int coui_dialog_button_divider_2 = 0x7F0A0147;
  
  public static final int coui_draggable_vertical_linear_layout = 0x7F0A0148;
  
  public static final int coui_floating_button_child_fab = 0x7F0A0149;
  
  public static final int coui_floating_button_label = 0x7F0A014A;
  
  public static final int coui_floating_button_label_container = 0x7F0A014B;
  
  public static final int coui_floating_button_main_fab = 0x7F0A014C;
  
  public static final int coui_global_theme = 0x7F0A014D;
  
  public static final int coui_head_mark = 0x7F0A014E;
  
  public static final int coui_keyboard_view_close = 0x7F0A014F;
  
  public static final int coui_keyboard_view_detail = 0x7F0A0150;
  
  public static final int coui_keyboard_view_text = 0x7F0A0151;
  
  public static final int coui_keyboard_view_top = 0x7F0A0152;
  
  public static final int coui_panel_content_layout = 0x7F0A0153;
  
  public static final int coui_popup_list_view = 0x7F0A0154;
  
  public static final int coui_preference = 0x7F0A0155;
  
  public static final int coui_preference_listview = 0x7F0A0156;
  
  public static final int coui_preference_widget_jump = 0x7F0A0157;
  
  public static final int coui_security_alertdailog_checkbox = 0x7F0A0158;
  
  public static final int coui_security_alertdailog_message = 0x7F0A0159;
  
  public static final int coui_security_alertdialog_statement = 0x7F0A015A;
  
  public static final int coui_statusText1 = 0x7F0A015B;
  
  public static final int coui_statusText2 = 0x7F0A015C;
  
  public static final int coui_statusText3 = 0x7F0A015D;
  
  public static final int coui_statusText_select = 0x7F0A015E;
  
  public static final int coui_tail_mark = 0x7F0A015F;
  
  public static final int coui_time_picker_ampm = 0x7F0A0160;
  
  public static final int coui_time_picker_clock_layout = 0x7F0A0161;
  
  public static final int coui_time_picker_date = 0x7F0A0162;
  
  public static final int coui_time_picker_hour = 0x7F0A0163;
  
  public static final int coui_time_picker_minute = 0x7F0A0164;
  
  public static final int coui_timepicker_hour_text = 0x7F0A0165;
  
  public static final int coui_timepicker_minute_text = 0x7F0A0166;
  
  public static final int counterclockwise = 0x7F0A0167;
  
  public static final int create_time = 0x7F0A0168;
  
  public static final int crop = 0x7F0A0169;
  
  public static final int current = 0x7F0A016A;
  
  public static final int currentState = 0x7F0A016B;
  
  public static final int custom = 0x7F0A016C;
  
  public static final int customPanel = 0x7F0A016D;
  
  public static final int custom_action_left_button = 0x7F0A016E;
  
  public static final int custom_action_right_button = 0x7F0A016F;
  
  public static final int custom_panel = 0x7F0A0170;
  
  public static final int cut = 0x7F0A0171;
  
  public static final int cv = 0x7F0A0172;
  
  public static final int dataBinding = 0x7F0A0173;
  
  public static final int datePicker = 0x7F0A0174;
  
  public static final int date_picker_actions = 0x7F0A0175;
  
  public static final int date_picker_day_picker = 0x7F0A0176;
  
  public static final int date_picker_header = 0x7F0A0177;
  
  public static final int date_picker_header_date = 0x7F0A0178;
  
  public static final int date_picker_header_lunar = 0x7F0A0179;
  
  public static final int date_picker_header_month = 0x7F0A017A;
  
  public static final int date_picker_header_month_layout = 0x7F0A017B;
  
  public static final int date_picker_header_year = 0x7F0A017C;
  
  public static final int date_picker_year_picker = 0x7F0A017D;
  
  public static final int day = 0x7F0A017E;
  
  public static final int day_picker_view_pager = 0x7F0A017F;
  
  public static final int decelerate = 0x7F0A0180;
  
  public static final int decelerateAndComplete = 0x7F0A0181;
  
  public static final int decor_content_parent = 0x7F0A0182;
  
  public static final int decrement = 0x7F0A0183;
  
  public static final int defaultSmallRoundButton = 0x7F0A0184;
  
  public static final int defaultType = 0x7F0A0185;
  
  public static final int default_activity_button = 0x7F0A0186;
  
  public static final int defualtUpOrDown = 0x7F0A0187;
  
  public static final int delete = 0x7F0A0188;
  
  public static final int deleted_comment = 0x7F0A0189;
  
  public static final int deltaRelative = 0x7F0A018A;
  
  public static final int description = 0x7F0A018C;
  
  public static final int design_bottom_sheet = 0x7F0A018E;
  
  public static final int design_menu_item_action_area = 0x7F0A018F;
  
  public static final int design_menu_item_action_area_stub = 0x7F0A0190;
  
  public static final int design_menu_item_text = 0x7F0A0191;
  
  public static final int design_navigation_view = 0x7F0A0192;
  
  public static final int dialog = 0x7F0A0193;
  
  public static final int dialog_button = 0x7F0A0194;
  
  public static final int disjoint = 0x7F0A019B;
  
  public static final int dismissIv = 0x7F0A019C;
  
  /**
   * Assigned 0x7F0A019D at initialization, between dismissIv (0x7F0A019C) and divider_line
   * (0x7F0A019E).
   */
  public static final int divider;
  
  public static final int divider_line = 0x7F0A019E;
  
  public static final int dragAnticlockwise = 0x7F0A019F;
  
  public static final int dragClockwise = 0x7F0A01A0;
  
  public static final int dragDown = 0x7F0A01A1;
  
  public static final int dragEnd = 0x7F0A01A2;
  
  public static final int dragLeft = 0x7F0A01A3;
  
  public static final int dragRight = 0x7F0A01A4;
  
  public static final int dragStart = 0x7F0A01A5;
  
  public static final int dragUp = 0x7F0A01A6;
  
  public static final int drag_img = 0x7F0A01A7;
  
  public static final int drop_shadow_bottom = 0x7F0A01A8;
  
  public static final int drop_shadow_top = 0x7F0A01A9;
  
  public static final int dropdown = 0x7F0A01AA;
  
  public static final int dropdown_editable = 0x7F0A01AB;
  
  public static final int dropdown_menu = 0x7F0A01AC;
  
  public static final int dropdown_noneditable = 0x7F0A01AD;
  
  public static final int duration_image_tip = 0x7F0A01AE;
  
  public static final int duration_progressbar = 0x7F0A01AF;
  
  public static final int easeIn = 0x7F0A01B0;
  
  public static final int easeInOut = 0x7F0A01B1;
  
  public static final int easeOut = 0x7F0A01B2;
  
  public static final int east = 0x7F0A01B3;
  
  public static final int eb_layout = 0x7F0A01B4;
  
  public static final int edit_query = 0x7F0A01B5;
  
  public static final int edit_text = 0x7F0A01B6;
  
  public static final int editor_container = 0x7F0A01B7;
  
  public static final int edittext_container = 0x7F0A01B8;
  
  public static final int edittext_dropdown_editable = 0x7F0A01B9;
  
  public static final int edittext_dropdown_noneditable = 0x7F0A01BA;
  
  public static final int elastic = 0x7F0A01BB;
  
  public static final int empty_view = 0x7F0A01BC;
  
  public static final int end = 0x7F0A01BD;
  
  public static final int endToStart = 0x7F0A01BE;
  
  public static final int end_padder = 0x7F0A01BF;
  
  /**
   * Receives 0x7F0A01C3 in the static block. It sits well above end_padder (0x7F0A01BF) and below
   * exo_ad_overlay (0x7F0A01C6); no field holds 0x7F0A01C0 to 0x7F0A01C2 or 0x7F0A01C4 to
   * 0x7F0A01C5.
   */
  public static final int errorName;
  
  public static final int exo_ad_overlay = 0x7F0A01C6;
  
  public static final int exo_artwork = 0x7F0A01C7;
  
  public static final int exo_audio_track = 0x7F0A01C8;
  
  public static final int exo_basic_controls = 0x7F0A01C9;
  
  public static final int exo_bottom_bar = 0x7F0A01CA;
  
  public static final int exo_buffering = 0x7F0A01CB;
  
  public static final int exo_center_controls = 0x7F0A01CC;
  
  public static final int exo_check = 0x7F0A01CD;
  
  public static final int exo_content_frame = 0x7F0A01CE;
  
  public static final int exo_controller = 0x7F0A01CF;
  
  public static final int exo_controller_placeholder = 0x7F0A01D0;
  
  public static final int exo_controls_background = 0x7F0A01D1;
  
  public static final int exo_duration = 0x7F0A01D2;
  
  public static final int exo_error_message = 0x7F0A01D3;
  
  public static final int exo_extra_controls = 0x7F0A01D4;
  
  public static final int exo_extra_controls_scroll_view = 0x7F0A01D5;
  
  public static final int exo_ffwd = 0x7F0A01D6;
  
  public static final int exo_ffwd_with_amount = 0x7F0A01D7;
  
  public static final int exo_fullscreen = 0x7F0A01D8;
  
  public static final int exo_icon = 0x7F0A01D9;
  
  public static final int exo_main_text = 0x7F0A01DA;
  
  public static final int exo_minimal_controls = 0x7F0A01DB;
  
  public static final int exo_minimal_fullscreen = 0x7F0A01DC;
  
  public static final int exo_next = 0x7F0A01DD;
  
  public static final int exo_overflow_hide = 0x7F0A01DE;
  
  public static final int exo_overflow_show = 0x7F0A01DF;
  
  public static final int exo_overlay = 0x7F0A01E0;
  
  public static final int exo_pause = 0x7F0A01E1;
  
  public static final int exo_play = 0x7F0A01E2;
  
  public static final int exo_play_pause = 0x7F0A01E3;
  
  public static final int exo_playback_speed = 0x7F0A01E4;
  
  public static final int exo_position = 0x7F0A01E5;
  
  public static final int exo_prev = 0x7F0A01E6;
  
  public static final int exo_progress = 0x7F0A01E7;
  
  public static final int exo_progress_placeholder = 0x7F0A01E8;
  
  public static final int exo_repeat_toggle = 0x7F0A01E9;
  
  public static final int exo_rew = 0x7F0A01EA;
  
  public static final int exo_rew_with_amount = 0x7F0A01EB;
  
  public static final int exo_settings = 0x7F0A01EC;
  
  public static final int exo_settings_listview = 0x7F0A01ED;
  
  public static final int exo_shuffle = 0x7F0A01EE;
  
  public static final int exo_shutter = 0x7F0A01EF;
  
  public static final int exo_sub_text = 0x7F0A01F0;
  
  public static final int exo_subtitle = 0x7F0A01F1;
  
  public static final int exo_subtitles = 0x7F0A01F2;
  
  public static final int exo_text = 0x7F0A01F3;
  
  public static final int exo_time = 0x7F0A01F4;
  
  public static final int exo_track_selection_view = 0x7F0A01F5;
  
  public static final int exo_vr = 0x7F0A01F6;
  
  public static final int expand = 0x7F0A01F7;
  
  public static final int expand_activities_button = 0x7F0A01F8;
  
  public static final int expanded = 0x7F0A01F9;
  
  public static final int expanded_menu = 0x7F0A01FA;
  
  public static final int extra_views_container = 0x7F0A01FD;
  
  /**
   * Set to 0x7F0A01FE, between extra_views_container (0x7F0A01FD) and fab_circle_create
   * (0x7F0A01FF). Like the other blank finals, it cannot appear as an annotation element value or
   * case label.
   */
  public static final int fab;
  
  public static final int fab_circle_create = 0x7F0A01FF;
  
  public static final int fab_circle_selected = 0x7F0A0200;
  
  public static final int fab_publisher_article = 0x7F0A0201;
  
  public static final int fab_publisher_moment = 0x7F0A0202;
  
  public static final int facade = 0x7F0A0203;
  
  public static final int fade = 0x7F0A0204;
  
  public static final int failUpOrDown = 0x7F0A0205;
  
  public static final int failed = 0x7F0A0206;
  
  public static final int failed_layout = 0x7F0A0207;
  
  public static final int failed_view = 0x7F0A0208;
  
  public static final int fill = 0x7F0A0209;
  
  public static final int filled = 0x7F0A020C;
  
  public static final int first_panel_container = 0x7F0A020D;
  
  public static final int fit = 0x7F0A020E;
  
  public static final int fitCenter = 0x7F0A020F;
  
  public static final int fitEnd = 0x7F0A0210;
  
  public static final int fitStart = 0x7F0A0211;
  
  public static final int fitXY = 0x7F0A0213;
  
  public static final int fixed = 0x7F0A0214;
  
  public static final int fixed_height = 0x7F0A0215;
  
  public static final int fixed_width = 0x7F0A0216;
  
  /**
   * Assigned 0x7F0A0218 at initialization. No field holds 0x7F0A0217, after fixed_width
   * (0x7F0A0216); fl_image follows at 0x7F0A0219.
   */
  public static final int fl_display_image;
  
  public static final int fl_image = 0x7F0A0219;
  
  public static final int fl_video = 0x7F0A021A;
  
  public static final int flag = 0x7F0A021C;
  
  public static final int flex_end = 0x7F0A021D;
  
  public static final int flex_start = 0x7F0A021E;
  
  public static final int flip = 0x7F0A021F;
  
  public static final int floating = 0x7F0A0220;
  
  /**
   * Gets 0x7F0A0221, one above floating (0x7F0A0220). No field holds 0x7F0A0222, so followersCount
   * is at 0x7F0A0223.
   */
  public static final int foldUp;
  
  public static final int followersCount = 0x7F0A0223;
  
  public static final int followersLabel = 0x7F0A0224;
  
  public static final int followers_group = 0x7F0A0225;
  
  public static final int followingCount = 0x7F0A0227;
  
  public static final int followingLabel = 0x7F0A0228;
  
  public static final int following_group = 0x7F0A0229;
  
  public static final int font_color_layout = 0x7F0A022A;
  
  public static final int font_size_layout = 0x7F0A022B;
  
  public static final int font_style_layout = 0x7F0A022C;
  
  public static final int forever = 0x7F0A022D;
  
  public static final int four = 0x7F0A022E;
  
  public static final int fragment_container = 0x7F0A022F;
  
  public static final int fragment_container_view_tag = 0x7F0A0230;
  
  public static final int frameLayout = 0x7F0A0231;
  
  public static final int frost = 0x7F0A0232;
  
  public static final int fullscreen = 0x7F0A0233;
  
  public static final int fullscreen_button = 0x7F0A0234;
  
  public static final int fullscreen_header = 0x7F0A0235;
  
  public static final int ghost_view = 0x7F0A0236;
  
  public static final int ghost_view_holder = 0x7F0A0237;
  
  public static final int glide_custom_view_target_tag = 0x7F0A0238;
  
  public static final int gone = 0x7F0A0239;
  
  public static final int group = 0x7F0A023C;
  
  public static final int group_article = 0x7F0A023F;
  
  public static final int group_divider = 0x7F0A0240;
  
  public static final int group_poll = 0x7F0A0241;
  
  public static final int guideline = 0x7F0A0244;
  
  public static final int hardware = 0x7F0A0245;
  
  public static final int head = 0x7F0A0246;
  
  public static final int headerLayout = 0x7F0A0248;
  
  public static final int header_title = 0x7F0A0249;
  
  public static final int hide_in_inspector_tag = 0x7F0A024B;
  
  public static final int home = 0x7F0A024D;
  
  public static final int honorRequest = 0x7F0A024F;
  
  public static final int horizontal_only = 0x7F0A0251;
  
  public static final int hour = 0x7F0A0252;
  
  public static final int hours = 0x7F0A0253;
  
  public static final int icon = 0x7F0A0254;
  
  public static final int icon_frame = 0x7F0A0255;
  
  public static final int icon_group = 0x7F0A0256;
  
  public static final int icon_point = 0x7F0A0257;
  
  public static final int ifv_circle_avatar = 0x7F0A0259;
  
  public static final int ifv_circle_picture = 0x7F0A025A;
  
  public static final int ifv_create_circle = 0x7F0A025B;
  
  public static final int ifv_image = 0x7F0A025C;
  
  public static final int ifv_user_avatar = 0x7F0A025D;
  
  public static final int ignore = 0x7F0A025E;
  
  public static final int ignoreRequest = 0x7F0A025F;
  
  public static final int illustration = 0x7F0A0260;
  
  public static final int image = 0x7F0A0261;
  
  /**
   * Set to 0x7F0A0262 in the static block. 'C' sorts before 'O', which places this between image
   * (0x7F0A0261) and imageOne (0x7F0A0263).
   */
  public static final int imageCover;
  
  public static final int imageOne = 0x7F0A0263;
  
  public static final int imageThree = 0x7F0A0264;
  
  public static final int imageThreeView = 0x7F0A0265;
  
  public static final int imageTwo = 0x7F0A0266;
  
  public static final int image_container = 0x7F0A0267;
  
  public static final int image_invite = 0x7F0A0268;
  
  public static final int image_picker = 0x7F0A0269;
  
  public static final int img_layout = 0x7F0A026B;
  
  public static final int img_red_dot = 0x7F0A026C;
  
  public static final int immediateStop = 0x7F0A026D;
  
  public static final int included = 0x7F0A026E;
  
  public static final int increment = 0x7F0A026F;
  
  public static final int info = 0x7F0A0270;
  
  public static final int inputIntro = 0x7F0A0271;
  
  public static final int inputName = 0x7F0A0272;
  
  public static final int inputReason = 0x7F0A0273;
  
  public static final int input_am_pm_parent = 0x7F0A0274;
  
  public static final int input_block = 0x7F0A0275;
  
  public static final int input_header = 0x7F0A0276;
  
  public static final int input_hour = 0x7F0A0277;
  
  public static final int input_layout = 0x7F0A0278;
  
  public static final int input_minute = 0x7F0A0279;
  
  public static final int input_mode = 0x7F0A027A;
  
  public static final int input_separator = 0x7F0A027B;
  
  /**
   * Assigned 0x7F0A027C at initialization, between input_separator (0x7F0A027B) and
   * inspection_slot_table_set (0x7F0A027D).
   */
  public static final int input_text;
  
  public static final int inspection_slot_table_set = 0x7F0A027D;
  
  public static final int installGift = 0x7F0A027E;
  
  /**
   * Receives 0x7F0A027F, one above installGift (0x7F0A027E), in the static block.
   */
  public static final int intro_anchor;
  
  /**
   * Set to 0x7F0A0280, directly after intro_anchor.
   */
  public static final int intro_limit_tips;
  
  /**
   * Assigned 0x7F0A0281. The intro_ names precede it because '_' sorts below 'd', and invisible
   * follows at 0x7F0A0282.
   */
  public static final int introduction;
  
  public static final int invisible = 0x7F0A0282;
  
  public static final int invite_friends = 0x7F0A0286;
  
  public static final int invites = 0x7F0A0287;
  
  public static final int inward = 0x7F0A0288;
  
  public static final int italic = 0x7F0A028A;
  
  public static final int item_container = 0x7F0A028B;
  
  public static final int item_content = 0x7F0A028C;
  
  public static final int item_footer = 0x7F0A028D;
  
  public static final int item_header = 0x7F0A028E;
  
  public static final int item_images = 0x7F0A028F;
  
  public static final int item_summary = 0x7F0A0290;
  
  public static final int item_touch_helper_previous_elevation = 0x7F0A0291;
  
  public static final int itemdiver = 0x7F0A0292;
  
  public static final int iv_action = 0x7F0A0293;
  
  public static final int iv_add = 0x7F0A0294;
  
  public static final int iv_button_content_divider = 0x7F0A0295;
  
  public static final int iv_circle_arrow = 0x7F0A0296;
  
  /**
   * Gets 0x7F0A0297 in the static block, one above iv_circle_arrow (0x7F0A0296).
   */
  public static final int iv_comment_image;
  
  /**
   * Set to 0x7F0A0298 at initialization, one below iv_delete_attachment (0x7F0A0299).
   */
  public static final int iv_comment_refresh;
  
  public static final int iv_delete_attachment = 0x7F0A0299;
  
  public static final int iv_edit_font = 0x7F0A029A;
  
  public static final int iv_image = 0x7F0A029B;
  
  public static final int iv_insert_image = 0x7F0A029C;
  
  public static final int iv_insert_link = 0x7F0A029D;
  
  public static final int iv_insert_video = 0x7F0A029E;
  
  public static final int iv_medal = 0x7F0A029F;
  
  public static final int iv_message_user = 0x7F0A02A0;
  
  public static final int iv_message_user_fake = 0x7F0A02A1;
  
  public static final int iv_poll_insert_image = 0x7F0A02A2;
  
  public static final int iv_refresh = 0x7F0A02A3;
  
  public static final int iv_security_button_content_divider = 0x7F0A02A4;
  
  public static final int iv_selected_circle_avatar = 0x7F0A02A5;
  
  public static final int iv_snack_bar_icon = 0x7F0A02A6;
  
  public static final int iv_upload_refresh = 0x7F0A02A7;
  
  /**
   * Assigned 0x7F0A02A8, between iv_upload_refresh (0x7F0A02A7) and jumpToEnd (0x7F0A02A9).
   */
  public static final int join_circle_reason;
  
  public static final int jumpToEnd = 0x7F0A02A9;
  
  public static final int jumpToStart = 0x7F0A02AA;
  
  public static final int jump_icon_red_dot = 0x7F0A02AB;
  
  public static final int key_preview = 0x7F0A02AC;
  
  public static final int keyboard_view = 0x7F0A02AD;
  
  public static final int keyboardview = 0x7F0A02AE;
  
  /**
   * Receives 0x7F0A02AF in the static block, one above keyboardview (0x7F0A02AE). No field holds
   * 0x7F0A02B0 or 0x7F0A02B1, so labelIntro is three steps higher.
   */
  public static final int labelAudit;
  
  /**
   * Set to 0x7F0A02B2 at initialization, after the two-value hole that follows labelAudit.
   */
  public static final int labelIntro;
  
  /**
   * Assigned 0x7F0A02B3, one above labelIntro.
   */
  public static final int labelName;
  
  /**
   * Gets 0x7F0A02B4. 'R' sorts below '_', so this precedes label_error (0x7F0A02B5).
   */
  public static final int labelReason;
  
  public static final int label_error = 0x7F0A02B5;
  
  public static final int label_hour = 0x7F0A02B6;
  
  public static final int label_minute = 0x7F0A02B7;
  
  public static final int labeled = 0x7F0A02B8;
  
  public static final int large = 0x7F0A02B9;
  
  public static final int largeCircle = 0x7F0A02BA;
  
  public static final int largeOval = 0x7F0A02BB;
  
  public static final int largerCircle = 0x7F0A02BC;
  
  public static final int layout = 0x7F0A02BD;
  
  public static final int layout_bottom = 0x7F0A02BE;
  
  public static final int layout_controller_container = 0x7F0A02BF;
  
  public static final int layout_end = 0x7F0A02C0;
  
  public static final int layout_top = 0x7F0A02C1;
  
  public static final int left = 0x7F0A02C2;
  
  public static final int leftToRight = 0x7F0A02C3;
  
  /**
   * Set to 0x7F0A02C5 in the static block. No field holds 0x7F0A02C4, after leftToRight
   * (0x7F0A02C3).
   */
  public static final int like_count;
  
  /**
   * Assigned 0x7F0A02C6 at initialization. No field holds 0x7F0A02C7 through 0x7F0A02CA before
   * limit_tips.
   */
  public static final int like_layout;
  
  /**
   * Receives 0x7F0A02CB, one below line (0x7F0A02CC).
   */
  public static final int limit_tips;
  
  public static final int line = 0x7F0A02CC;
  
  public static final int line1 = 0x7F0A02CD;
  
  public static final int line3 = 0x7F0A02CE;
  
  public static final int linear = 0x7F0A02CF;
  
  /**
   * Set to 0x7F0A02D0, between linear (0x7F0A02CF) and listMode (0x7F0A02D1).
   */
  public static final int list;
  
  public static final int listMode = 0x7F0A02D1;
  
  public static final int listPanel = 0x7F0A02D2;
  
  public static final int list_divider = 0x7F0A02D3;
  
  public static final int list_item = 0x7F0A02D4;
  
  public static final int list_view = 0x7F0A02D5;
  
  public static final int live_video_indicator = 0x7F0A02D6;
  
  public static final int ll_empty = 0x7F0A02D7;
  
  public static final int ll_follow_left = 0x7F0A02D8;
  
  public static final int ll_follow_right = 0x7F0A02D9;
  
  public static final int load_complete_layout = 0x7F0A02DA;
  
  public static final int load_end_layout = 0x7F0A02DB;
  
  public static final int load_fail_layout = 0x7F0A02DC;
  
  public static final int load_more_load_complete_view = 0x7F0A02DD;
  
  public static final int load_more_load_end_view = 0x7F0A02DE;
  
  public static final int load_more_load_fail_view = 0x7F0A02DF;
  
  public static final int load_more_loading_view = 0x7F0A02E0;
  
  public static final int loading = 0x7F0A02E1;
  
  public static final int loading_anim_view = 0x7F0A02E2;
  
  public static final int loading_layout = 0x7F0A02E3;
  
  public static final int loading_progress = 0x7F0A02E4;
  
  public static final int loading_text = 0x7F0A02E5;
  
  public static final int loading_view = 0x7F0A02E6;
  
  public static final int mAlignCenterBtn = 0x7F0A02E9;
  
  public static final int mAlignLeftBtn = 0x7F0A02EA;
  
  public static final int mAlignRightBtn = 0x7F0A02EB;
  
  public static final int mBoldBtn = 0x7F0A02EC;
  
  public static final int mBulletBtn = 0x7F0A02ED;
  
  public static final int mColorBtn = 0x7F0A02EE;
  
  public static final int mFlow = 0x7F0A02EF;
  
  public static final int mItalicBtn = 0x7F0A02F0;
  
  public static final int mNavigationToolbar = 0x7F0A02F1;
  
  public static final int mNumberBtn = 0x7F0A02F2;
  
  public static final int mOpenToolbarBtn = 0x7F0A02F3;
  
  public static final int mPhotoBtn = 0x7F0A02F4;
  
  public static final int mRichToolLayout = 0x7F0A02F5;
  
  public static final int mTodoBtn = 0x7F0A02F6;
  
  public static final int mUnderlineBtn = 0x7F0A02F7;
  
  public static final int mVoiceInputBtn = 0x7F0A02F8;
  
  public static final int main_layout = 0x7F0A02FA;
  
  public static final int masked = 0x7F0A02FC;
  
  public static final int match_constraint = 0x7F0A02FD;
  
  public static final int match_parent = 0x7F0A02FE;
  
  public static final int material_clock_display = 0x7F0A02FF;
  
  public static final int material_clock_face = 0x7F0A0300;
  
  public static final int material_clock_hand = 0x7F0A0301;
  
  public static final int material_clock_period_am_button = 0x7F0A0302;
  
  public static final int material_clock_period_pm_button = 0x7F0A0303;
  
  public static final int material_clock_period_toggle = 0x7F0A0304;
  
  public static final int material_hour_text_input = 0x7F0A0305;
  
  public static final int material_hour_tv = 0x7F0A0306;
  
  public static final int material_label = 0x7F0A0307;
  
  public static final int material_minute_text_input = 0x7F0A0308;
  
  public static final int material_minute_tv = 0x7F0A0309;
  
  public static final int material_textinput_timepicker = 0x7F0A030A;
  
  public static final int material_timepicker_cancel_button = 0x7F0A030B;
  
  public static final int material_timepicker_container = 0x7F0A030C;
  
  public static final int material_timepicker_edit_text = 0x7F0A030D;
  
  public static final int material_timepicker_mode_button = 0x7F0A030E;
  
  public static final int material_timepicker_ok_button = 0x7F0A030F;
  
  public static final int material_timepicker_view = 0x7F0A0310;
  
  public static final int material_value_index = 0x7F0A0311;
  
  public static final int matrix = 0x7F0A0312;
  
  public static final int medals_entrance = 0x7F0A0313;
  
  public static final int mediaCount = 0x7F0A0314;
  
  public static final int mediaList = 0x7F0A0315;
  
  public static final int mediaPager = 0x7F0A0316;
  
  public static final int media_actions = 0x7F0A0317;
  
  public static final int media_content_bottom = 0x7F0A0318;
  
  public static final int media_controller_compat_view_tag = 0x7F0A0319;
  
  public static final int medium = 0x7F0A031A;
  
  /**
   * Assigned 0x7F0A031B in the static block, one above medium (0x7F0A031A).
   */
  public static final int members;
  
  /**
   * Gets 0x7F0A031C at initialization. It follows members because the longer name extends it.
   */
  public static final int membersCount;
  
  /**
   * Set to 0x7F0A031D. No field holds 0x7F0A031E, so menu_article_post is at 0x7F0A031F.
   */
  public static final int menu_all_circles;
  
  public static final int menu_article_post = 0x7F0A031F;
  
  public static final int menu_button = 0x7F0A0320;
  
  public static final int menu_cancel = 0x7F0A0321;
  
  /**
   * Assigned 0x7F0A0322, one above menu_cancel (0x7F0A0321).
   */
  public static final int menu_check_in;
  
  /**
   * Receives 0x7F0A0323 in the static block.
   */
  public static final int menu_circle_request;
  
  /**
   * Set to 0x7F0A0324, one below menu_default_ordered (0x7F0A0325).
   */
  public static final int menu_confirm;
  
  public static final int menu_default_ordered = 0x7F0A0325;
  
  /**
   * Assigned 0x7F0A0326 at initialization.
   */
  public static final int menu_done;
  
  /**
   * Gets 0x7F0A0327, one below menu_edit_circle.
   */
  public static final int menu_edit;
  
  /**
   * Set to 0x7F0A0328. No field holds 0x7F0A0329, before menu_exit_circle.
   */
  public static final int menu_edit_circle;
  
  /**
   * Assigned 0x7F0A032A in the static block, one below menu_heat_ordered (0x7F0A032B).
   */
  public static final int menu_exit_circle;
  
  public static final int menu_heat_ordered = 0x7F0A032B;
  
  /**
   * Receives 0x7F0A032D. No field holds 0x7F0A032C, after menu_heat_ordered.
   */
  public static final int menu_manage_members;
  
  /**
   * Set to 0x7F0A032F at initialization. No field holds 0x7F0A032E.
   */
  public static final int menu_remove;
  
  /**
   * Assigned 0x7F0A0330, one below menu_root (0x7F0A0331).
   */
  public static final int menu_report;
  
  public static final int menu_root = 0x7F0A0331;
  
  public static final int menu_save = 0x7F0A0332;
  
  /**
   * Gets 0x7F0A0333, one above menu_save (0x7F0A0332).
   */
  public static final int menu_search;
  
  /**
   * Set to 0x7F0A0335 in the static block. No field holds 0x7F0A0334.
   */
  public static final int menu_share;
  
  /**
   * Assigned 0x7F0A0336, one below menu_time_ordered (0x7F0A0337).
   */
  public static final int menu_sticky;
  
  public static final int menu_time_ordered = 0x7F0A0337;
  
  /**
   * Receives 0x7F0A0338. No field holds 0x7F0A0339, so message is at 0x7F0A033A.
   */
  public static final int menu_turn_off_sticky;
  
  public static final int message = 0x7F0A033A;
  
  public static final int message_view = 0x7F0A033D;
  
  public static final int micro = 0x7F0A033E;
  
  public static final int middle = 0x7F0A033F;
  
  public static final int middleCircle = 0x7F0A0340;
  
  public static final int min = 0x7F0A0341;
  
  public static final int mini = 0x7F0A0342;
  
  public static final int minute = 0x7F0A0343;
  
  public static final int minutes = 0x7F0A0344;
  
  public static final int moment_body = 0x7F0A0345;
  
  public static final int moment_editor = 0x7F0A0346;
  
  public static final int month = 0x7F0A0347;
  
  public static final int month_grid = 0x7F0A0348;
  
  public static final int month_navigation_bar = 0x7F0A0349;
  
  public static final int month_navigation_fragment_toggle = 0x7F0A034A;
  
  public static final int month_navigation_next = 0x7F0A034B;
  
  public static final int month_navigation_previous = 0x7F0A034C;
  
  public static final int month_title = 0x7F0A034D;
  
  public static final int month_view = 0x7F0A034E;
  
  public static final int motion_base = 0x7F0A034F;
  
  public static final int mtrl_anchor_parent = 0x7F0A0351;
  
  public static final int mtrl_calendar_day_selector_frame = 0x7F0A0352;
  
  public static final int mtrl_calendar_days_of_week = 0x7F0A0353;
  
  public static final int mtrl_calendar_frame = 0x7F0A0354;
  
  public static final int mtrl_calendar_main_pane = 0x7F0A0355;
  
  public static final int mtrl_calendar_months = 0x7F0A0356;
  
  public static final int mtrl_calendar_selection_frame = 0x7F0A0357;
  
  public static final int mtrl_calendar_text_input_frame = 0x7F0A0358;
  
  public static final int mtrl_calendar_year_selector_frame = 0x7F0A0359;
  
  public static final int mtrl_card_checked_layer_id = 0x7F0A035A;
  
  public static final int mtrl_child_content_container = 0x7F0A035B;
  
  public static final int mtrl_internal_children_alpha_tag = 0x7F0A035C;
  
  public static final int mtrl_motion_snapshot_view = 0x7F0A035D;
  
  public static final int mtrl_picker_fullscreen = 0x7F0A035E;
  
  public static final int mtrl_picker_header = 0x7F0A035F;
  
  public static final int mtrl_picker_header_selection_text = 0x7F0A0360;
  
  public static final int mtrl_picker_header_title_and_selection = 0x7F0A0361;
  
  public static final int mtrl_picker_header_toggle = 0x7F0A0362;
  
  public static final int mtrl_picker_text_input_date = 0x7F0A0363;
  
  public static final int mtrl_picker_text_input_range_end = 0x7F0A0364;
  
  public static final int mtrl_picker_text_input_range_start = 0x7F0A0365;
  
  public static final int mtrl_picker_title_text = 0x7F0A0366;
  
  public static final int mtrl_view_tag_bottom_padding = 0x7F0A0367;
  
  public static final int multiply = 0x7F0A0368;
  
  public static final int name = 0x7F0A0369;
  
  /**
   * Set to 0x7F0A036A at initialization, one above name (0x7F0A0369).
   */
  public static final int name_anchor;
  
  /**
   * Assigned 0x7F0A036D. No field holds 0x7F0A036B or 0x7F0A036C before it, or 0x7F0A036E after
   * it, so nav_controller_view_tag is at 0x7F0A036F.
   */
  public static final int name_limit_tips;
  
  public static final int nav_controller_view_tag = 0x7F0A036F;
  
  public static final int nav_graph_view_pager = 0x7F0A0374;
  
  public static final int nav_host_fragment_container = 0x7F0A0375;
  
  public static final int navigation_bar_item_active_indicator_view = 0x7F0A0376;
  
  public static final int navigation_bar_item_icon_container = 0x7F0A0377;
  
  public static final int navigation_bar_item_icon_view = 0x7F0A0378;
  
  public static final int navigation_bar_item_labels_group = 0x7F0A0379;
  
  public static final int navigation_bar_item_large_label_view = 0x7F0A037A;
  
  public static final int navigation_bar_item_small_label_view = 0x7F0A037B;
  
  public static final int navigation_header_container = 0x7F0A037C;
  
  public static final int navigation_toolbar = 0x7F0A037D;
  
  /**
   * Gets 0x7F0A037E in the static block, one above navigation_toolbar (0x7F0A037D).
   */
  public static final int needAudit;
  
  /**
   * Set to 0x7F0A037F at initialization.
   */
  public static final int nested_nav_host_fragment_circle;
  
  /**
   * Assigned 0x7F0A0380. No field holds 0x7F0A0381 or 0x7F0A0382 before never (0x7F0A0383).
   */
  public static final int nested_nav_host_fragment_home;
  
  public static final int never = 0x7F0A0383;
  
  public static final int neverCompleteToEnd = 0x7F0A0384;
  
  public static final int neverCompleteToStart = 0x7F0A0385;
  
  public static final int next = 0x7F0A038A;
  
  /**
   * Receives 0x7F0A038C. No field holds 0x7F0A038B, after next (0x7F0A038A); noPoint follows at
   * 0x7F0A038D.
   */
  public static final int noAudit;
  
  public static final int noPoint = 0x7F0A038D;
  
  public static final int noState = 0x7F0A038F;
  
  public static final int no_login_view = 0x7F0A0391;
  
  public static final int no_network_view = 0x7F0A0392;
  
  public static final int nomal = 0x7F0A0393;
  
  public static final int none = 0x7F0A0394;
  
  public static final int normal = 0x7F0A0395;
  
  public static final int normalLable = 0x7F0A0396;
  
  /**
   * Set to 0x7F0A0398 in the static block. No field holds 0x7F0A0397, after normalLable
   * (0x7F0A0396), and north comes at 0x7F0A039B.
   */
  public static final int normal_bottom_sheet_toolbar;
  
  public static final int north = 0x7F0A039B;
  
  public static final int note_edit_content = 0x7F0A039C;
  
  public static final int note_redo = 0x7F0A039D;
  
  public static final int note_undo = 0x7F0A039E;
  
  public static final int notification_background = 0x7F0A03A1;
  
  public static final int notification_main_column = 0x7F0A03A2;
  
  public static final int notification_main_column_container = 0x7F0A03A3;
  
  public static final int nowrap = 0x7F0A03A5;
  
  public static final int numberPicker = 0x7F0A03A6;
  
  public static final int numberpicker_input = 0x7F0A03A7;
  
  public static final int off = 0x7F0A03A8;
  
  public static final int on = 0x7F0A03AA;
  
  public static final int onAttachStateChangeListener = 0x7F0A03AB;
  
  public static final int onDateChanged = 0x7F0A03AC;
  
  public static final int open_with_browser = 0x7F0A03AF;
  
  public static final int option_dialog_divider = 0x7F0A03B0;
  
  public static final int outline = 0x7F0A03B4;
  
  public static final int outward = 0x7F0A03B5;
  
  public static final int oval = 0x7F0A03B6;
  
  public static final int overshoot = 0x7F0A03B7;
  
  /**
   * Assigned 0x7F0A03B8 at initialization, one above overshoot (0x7F0A03B7).
   */
  public static final int owner;
  
  /**
   * Gets 0x7F0A03B9, one below packed (0x7F0A03BA).
   */
  public static final int owner_flag;
  
  public static final int packed = 0x7F0A03BA;
  
  public static final int page_indicator_dot = 0x7F0A03BB;
  
  public static final int panel = 0x7F0A03BC;
  
  public static final int panel_container = 0x7F0A03BD;
  
  public static final int panel_content = 0x7F0A03BE;
  
  public static final int panel_outside = 0x7F0A03BF;
  
  public static final int paragraph_style_layout = 0x7F0A03C0;
  
  public static final int parallax = 0x7F0A03C1;
  
  public static final int parent = 0x7F0A03C2;
  
  public static final int parentPanel = 0x7F0A03C3;
  
  public static final int parentRelative = 0x7F0A03C4;
  
  public static final int parent_matrix = 0x7F0A03C5;
  
  public static final int partSelected = 0x7F0A03C6;
  
  public static final int part_normal = 0x7F0A03C7;
  
  public static final int password_toggle = 0x7F0A03C8;
  
  public static final int path = 0x7F0A03C9;
  
  public static final int pathRelative = 0x7F0A03CA;
  
  public static final int percent = 0x7F0A03CC;
  
  public static final int percentage = 0x7F0A03CD;
  
  public static final int pickers = 0x7F0A03CE;
  
  public static final int pin = 0x7F0A03CF;
  
  public static final int play_and_pause = 0x7F0A03D0;
  
  public static final int play_pause_button = 0x7F0A03D1;
  
  public static final int player_newLoading = 0x7F0A03D2;
  
  public static final int player_pause_button = 0x7F0A03D3;
  
  public static final int player_play_button = 0x7F0A03D4;
  
  public static final int player_volume_on = 0x7F0A03D5;
  
  public static final int pm_label = 0x7F0A03D6;
  
  public static final int pm_label2 = 0x7F0A03D7;
  
  public static final int pointWithNum = 0x7F0A03D8;
  
  public static final int ponitOnly = 0x7F0A03D9;
  
  public static final int popup_item_imageView = 0x7F0A03DB;
  
  public static final int popup_item_textView = 0x7F0A03DC;
  
  public static final int popup_list_window_item_icon = 0x7F0A03DD;
  
  public static final int popup_list_window_item_title = 0x7F0A03DE;
  
  public static final int position = 0x7F0A03DF;
  
  public static final int post = 0x7F0A03E0;
  
  public static final int postLayout = 0x7F0A03E1;
  
  public static final int post_by = 0x7F0A03E2;
  
  public static final int poster = 0x7F0A03E3;
  
  public static final int postsCount = 0x7F0A03E4;
  
  public static final int postsLabel = 0x7F0A03E5;
  
  public static final int posts_group = 0x7F0A03E6;
  
  public static final int pr_progress = 0x7F0A03E7;
  
  public static final int prev = 0x7F0A03EB;
  
  public static final int previewLayout = 0x7F0A03EC;
  
  public static final int progress = 0x7F0A03EE;
  
  public static final int progressBar = 0x7F0A03EF;
  
  public static final int progress_bar = 0x7F0A03F0;
  
  public static final int progress_circular = 0x7F0A03F1;
  
  public static final int progress_horizontal = 0x7F0A03F2;
  
  /**
   * Set to 0x7F0A03F3, between progress_horizontal (0x7F0A03F2) and publish_time (0x7F0A03F4).
   * "pubd" sorts before "publ".
   */
  public static final int pubdate;
  
  public static final int publish_time = 0x7F0A03F4;
  
  public static final int push_pin = 0x7F0A03F6;
  
  public static final int radial_picker = 0x7F0A03FA;
  
  public static final int radio = 0x7F0A03FB;
  
  public static final int radioButton = 0x7F0A03FC;
  
  public static final int radio_button = 0x7F0A03FD;
  
  public static final int radio_layout = 0x7F0A03FE;
  
  public static final int radio_off = 0x7F0A03FF;
  
  public static final int radio_on = 0x7F0A0400;
  
  public static final int rc_my_circle = 0x7F0A0402;
  
  public static final int reason = 0x7F0A0403;
  
  /**
   * Assigned 0x7F0A0404 in the static block, one above reason (0x7F0A0403).
   */
  public static final int reason_anchor;
  
  /**
   * Receives 0x7F0A0405, one below recommended_recycler_view (0x7F0A0406).
   */
  public static final int reason_limit_tips;
  
  public static final int recommended_recycler_view = 0x7F0A0406;
  
  public static final int rectangle = 0x7F0A0407;
  
  public static final int rectangles = 0x7F0A0408;
  
  public static final int recycler_view = 0x7F0A040A;
  
  public static final int recyclerview = 0x7F0A040B;
  
  public static final int red_dot = 0x7F0A040C;
  
  /**
   * Set to 0x7F0A040D at initialization. No field holds 0x7F0A040E, so replay_text is at
   * 0x7F0A040F.
   */
  public static final int refreshLayout;
  
  public static final int replay_text = 0x7F0A040F;
  
  public static final int report_reason = 0x7F0A0410;
  
  public static final int report_type = 0x7F0A0411;
  
  public static final int report_type_recyclerView = 0x7F0A0412;
  
  public static final int restart = 0x7F0A0413;
  
  public static final int retry = 0x7F0A0414;
  
  public static final int retry_btn = 0x7F0A0415;
  
  public static final int retry_layout = 0x7F0A0416;
  
  public static final int retry_view = 0x7F0A0417;
  
  public static final int reverse = 0x7F0A0418;
  
  public static final int reverseSawtooth = 0x7F0A0419;
  
  public static final int richToolBar = 0x7F0A041A;
  
  public static final int rich_edit_container = 0x7F0A041B;
  
  public static final int rich_editor_layout = 0x7F0A041C;
  
  public static final int rich_text = 0x7F0A041D;
  
  public static final int rich_toolbar = 0x7F0A041E;
  
  public static final int right = 0x7F0A041F;
  
  public static final int rightToLeft = 0x7F0A0420;
  
  public static final int right_icon = 0x7F0A0421;
  
  public static final int right_side = 0x7F0A0422;
  
  public static final int rl_content = 0x7F0A0423;
  
  public static final int round = 0x7F0A0424;
  
  public static final int roundRect = 0x7F0A0425;
  
  public static final int rounded = 0x7F0A0426;
  
  public static final int row = 0x7F0A0427;
  
  public static final int row1_layout_stub = 0x7F0A0428;
  
  public static final int row2_layout = 0x7F0A0429;
  
  public static final int row2_layout_stub = 0x7F0A042A;
  
  public static final int row3_layout = 0x7F0A042B;
  
  public static final int row3_layout_stub = 0x7F0A042C;
  
  public static final int row_index_key = 0x7F0A042D;
  
  public static final int row_reverse = 0x7F0A042E;
  
  public static final int rvContent = 0x7F0A0431;
  
  public static final int rv_poll = 0x7F0A0432;
  
  public static final int rv_publisher_select = 0x7F0A0433;
  
  public static final int rv_select_dialog = 0x7F0A0434;
  
  public static final int rv_small_banner = 0x7F0A0435;
  
  public static final int saveToAlbum = 0x7F0A0436;
  
  public static final int save_non_transition_alpha = 0x7F0A0437;
  
  public static final int save_overlay_view = 0x7F0A0438;
  
  public static final int sawtooth = 0x7F0A0439;
  
  public static final int scale = 0x7F0A043A;
  
  public static final int screen = 0x7F0A043B;
  
  public static final int scrollIndicatorDown = 0x7F0A043D;
  
  public static final int scrollIndicatorUp = 0x7F0A043E;
  
  public static final int scrollView = 0x7F0A043F;
  
  public static final int scroll_panel = 0x7F0A0440;
  
  public static final int scroll_text = 0x7F0A0441;
  
  public static final int scrollable = 0x7F0A0442;
  
  public static final int search_badge = 0x7F0A0443;
  
  public static final int search_bar = 0x7F0A0444;
  
  public static final int search_button = 0x7F0A0445;
  
  public static final int search_close_btn = 0x7F0A0446;
  
  public static final int search_edit_frame = 0x7F0A0447;
  
  public static final int search_go_btn = 0x7F0A0448;
  
  public static final int search_icon = 0x7F0A0449;
  
  public static final int search_mag_icon = 0x7F0A044A;
  
  public static final int search_plate = 0x7F0A044B;
  
  public static final int search_src = 0x7F0A044C;
  
  public static final int search_src_icon = 0x7F0A044D;
  
  public static final int search_src_text = 0x7F0A044E;
  
  public static final int search_voice_btn = 0x7F0A044F;
  
  public static final int second_panel_container = 0x7F0A0450;
  
  public static final int secondary = 0x7F0A0451;
  
  public static final int security_scroll = 0x7F0A0452;
  
  public static final int seekbar = 0x7F0A0453;
  
  public static final int seekbar_value = 0x7F0A0454;
  
  public static final int select_dialog_listview = 0x7F0A0455;
  
  public static final int selected = 0x7F0A0456;
  
  public static final int selectedAlbum = 0x7F0A0457;
  
  public static final int selectedMedias = 0x7F0A0458;
  
  public static final int selected_normal = 0x7F0A0459;
  
  public static final int selection_type = 0x7F0A045A;
  
  /**
   * The widest hole in the class. The 25 values 0x7F0A045B through 0x7F0A0473 belong to no field,
   * so separator sits far above selection_type.
   */
  public static final int separator = 0x7F0A0474;
  
  public static final int separator_shape = 0x7F0A0475;
  
  public static final int shadow = 0x7F0A0476;
  
  public static final int share_code = 0x7F0A0477;
  
  public static final int sharedValueSet = 0x7F0A0478;
  
  public static final int sharedValueUnset = 0x7F0A0479;
  
  public static final int shortcut = 0x7F0A047A;
  
  public static final int showFullImage = 0x7F0A047C;
  
  public static final int showRatio = 0x7F0A047E;
  
  public static final int signature = 0x7F0A0480;
  
  public static final int sin = 0x7F0A0481;
  
  public static final int six = 0x7F0A0482;
  
  public static final int skipped = 0x7F0A0484;
  
  public static final int slide = 0x7F0A0486;
  
  public static final int sliding_pane_detail_container = 0x7F0A0487;
  
  public static final int sliding_pane_layout = 0x7F0A0488;
  
  public static final int small = 0x7F0A0489;
  
  public static final int smallCircle = 0x7F0A048A;
  
  public static final int smallCircleButton = 0x7F0A048B;
  
  public static final int smallOval = 0x7F0A048C;
  
  public static final int snack_bar = 0x7F0A048D;
  
  public static final int snackbar_action = 0x7F0A048E;
  
  public static final int snackbar_text = 0x7F0A048F;
  
  public static final int software = 0x7F0A0492;
  
  public static final int south = 0x7F0A0493;
  
  public static final int space = 0x7F0A0494;
  
  public static final int space_around = 0x7F0A0495;
  
  public static final int space_between = 0x7F0A0496;
  
  public static final int space_evenly = 0x7F0A0497;
  
  public static final int spacer = 0x7F0A0498;
  
  public static final int special_effects_controller_view_tag = 0x7F0A0499;
  
  public static final int spherical_gl_surface_view = 0x7F0A049A;
  
  public static final int spinner = 0x7F0A049B;
  
  public static final int spline = 0x7F0A049D;
  
  public static final int split_action_bar = 0x7F0A049E;
  
  public static final int spread = 0x7F0A049F;
  
  public static final int spread_inside = 0x7F0A04A0;
  
  public static final int spring = 0x7F0A04A1;
  
  public static final int square = 0x7F0A04A2;
  
  public static final int squareNineView = 0x7F0A04A3;
  
  public static final int src_atop = 0x7F0A04A4;
  
  public static final int src_in = 0x7F0A04A5;
  
  public static final int src_over = 0x7F0A04A6;
  
  public static final int srl_tag = 0x7F0A04A7;
  
  public static final int standard = 0x7F0A04A8;
  
  public static final int start = 0x7F0A04A9;
  
  public static final int startHorizontal = 0x7F0A04AA;
  
  public static final int startToEnd = 0x7F0A04AB;
  
  public static final int startVertical = 0x7F0A04AC;
  
  public static final int start_layout = 0x7F0A04AD;
  
  /**
   * Assigned 0x7F0A04AF. No field holds 0x7F0A04AE, after start_layout (0x7F0A04AD); staticLayout
   * follows at 0x7F0A04B0.
   */
  public static final int state_layout;
  
  public static final int staticLayout = 0x7F0A04B0;
  
  public static final int staticPostLayout = 0x7F0A04B1;
  
  public static final int status_bar_latest_event_content = 0x7F0A04B2;
  
  /**
   * Gets 0x7F0A04B3 in the static block, between status_bar_latest_event_content (0x7F0A04B2) and
   * stop (0x7F0A04B4).
   */
  public static final int status_container;
  
  public static final int stop = 0x7F0A04B4;
  
  public static final int stretch = 0x7F0A04B5;
  
  public static final int submenuarrow = 0x7F0A04B7;
  
  public static final int submit = 0x7F0A04B8;
  
  public static final int submit_area = 0x7F0A04B9;
  
  public static final int subtitle = 0x7F0A04BA;
  
  public static final int summary = 0x7F0A04BC;
  
  public static final int summary_text2 = 0x7F0A04BD;
  
  public static final int support_action_bar_activity_content = 0x7F0A04BF;
  
  public static final int support_action_bar_spinner = 0x7F0A04C0;
  
  public static final int support_action_menu_divider = 0x7F0A04C1;
  
  public static final int support_action_menu_presenter = 0x7F0A04C2;
  
  public static final int support_home = 0x7F0A04C3;
  
  public static final int support_progress_circular = 0x7F0A04C4;
  
  public static final int support_progress_horizontal = 0x7F0A04C5;
  
  public static final int support_split_action_bar = 0x7F0A04C6;
  
  public static final int support_up = 0x7F0A04C7;
  
  public static final int surface_container = 0x7F0A04C8;
  
  public static final int surface_view = 0x7F0A04C9;
  
  public static final int sustain = 0x7F0A04CA;
  
  public static final int switchWidget = 0x7F0A04CC;
  
  public static final int switch_layout = 0x7F0A04CD;
  
  public static final int tab = 0x7F0A04CF;
  
  /**
   * Set to 0x7F0A04D0 at initialization, between tab (0x7F0A04CF) and tabMode (0x7F0A04D1).
   */
  public static final int tabLayout;
  
  public static final int tabMode = 0x7F0A04D1;
  
  public static final int tab_MyCircle = 0x7F0A04D2;
  
  public static final int tab_explore = 0x7F0A04D3;
  
  /**
   * Assigned 0x7F0A04D4, after tab_explore (0x7F0A04D3), since '_' sorts below 's'.
   */
  public static final int tabs;
  
  public static final int tag_accessibility_actions = 0x7F0A04D5;
  
  public static final int tag_accessibility_clickable_spans = 0x7F0A04D6;
  
  public static final int tag_accessibility_heading = 0x7F0A04D7;
  
  public static final int tag_accessibility_pane_title = 0x7F0A04D8;
  
  public static final int tag_on_apply_window_listener = 0x7F0A04D9;
  
  public static final int tag_on_receive_content_listener = 0x7F0A04DA;
  
  public static final int tag_on_receive_content_mime_types = 0x7F0A04DB;
  
  public static final int tag_pic_attr = 0x7F0A04DC;
  
  public static final int tag_pic_attr_guid = 0x7F0A04DD;
  
  public static final int tag_position = 0x7F0A04DE;
  
  public static final int tag_screen_reader_focusable = 0x7F0A04DF;
  
  public static final int tag_show_input_retry = 0x7F0A04E0;
  
  public static final int tag_state_description = 0x7F0A04E1;
  
  public static final int tag_transition_group = 0x7F0A04E2;
  
  public static final int tag_unhandled_key_event_manager = 0x7F0A04E3;
  
  public static final int tag_unhandled_key_listeners = 0x7F0A04E4;
  
  public static final int tag_view_holder = 0x7F0A04E5;
  
  public static final int tag_view_type = 0x7F0A04E6;
  
  public static final int tag_window_insets_animation_callback = 0x7F0A04E7;
  
  public static final int tail = 0x7F0A04E8;
  
  public static final int test_checkbox_android_button_tint = 0x7F0A04E9;
  
  public static final int test_checkbox_app_button_tint = 0x7F0A04EA;
  
  public static final int test_radiobutton_android_button_tint = 0x7F0A04EB;
  
  public static final int test_radiobutton_app_button_tint = 0x7F0A04EC;
  
  public static final int text = 0x7F0A04ED;
  
  public static final int text2 = 0x7F0A04EE;
  
  public static final int textLoading = 0x7F0A04F0;
  
  public static final int textSpacerNoButtons = 0x7F0A04F1;
  
  public static final int textSpacerNoTitle = 0x7F0A04F2;
  
  public static final int textView = 0x7F0A04F5;
  
  public static final int textWatcher = 0x7F0A04F8;
  
  public static final int text_default = 0x7F0A04F9;
  
  public static final int text_input_end_icon = 0x7F0A04FA;
  
  public static final int text_input_error_icon = 0x7F0A04FB;
  
  public static final int text_input_start_icon = 0x7F0A04FC;
  
  /**
   * Receives 0x7F0A04FD in the static block, between text_input_start_icon (0x7F0A04FC) and
   * textinput_counter (0x7F0A04FE).
   */
  public static final int text_sort;
  
  public static final int textinput_counter = 0x7F0A04FE;
  
  public static final int textinput_error = 0x7F0A04FF;
  
  public static final int textinput_helper_text = 0x7F0A0500;
  
  public static final int textinput_placeholder = 0x7F0A0501;
  
  public static final int textinput_prefix_text = 0x7F0A0502;
  
  public static final int textinput_suffix_text = 0x7F0A0503;
  
  public static final int texture_view = 0x7F0A0504;
  
  public static final int thread_image = 0x7F0A0505;
  
  public static final int thumbnail = 0x7F0A0506;
  
  public static final int time = 0x7F0A0508;
  
  public static final int timePicker = 0x7F0A0509;
  
  public static final int timePickerLayout = 0x7F0A050A;
  
  public static final int time_header = 0x7F0A050B;
  
  public static final int time_header_layout = 0x7F0A050C;
  
  public static final int time_pickers = 0x7F0A050D;
  
  public static final int tips = 0x7F0A050E;
  
  public static final int tips_layout = 0x7F0A050F;
  
  /**
   * Set to 0x7F0A0510 at initialization, one above tips_layout (0x7F0A050F).
   */
  public static final int title;
  
  public static final int titleDividerNoCustom = 0x7F0A0511;
  
  public static final int titlePreview = 0x7F0A0512;
  
  /**
   * Assigned 0x7F0A0513, between titlePreview (0x7F0A0512) and title_template (0x7F0A0514).
   */
  public static final int title_layout;
  
  public static final int title_template = 0x7F0A0514;
  
  public static final int title_view_container = 0x7F0A0515;
  
  public static final int toggle_mode = 0x7F0A0517;
  
  public static final int toggle_mode_layout = 0x7F0A0518;
  
  public static final int tool = 0x7F0A0519;
  
  /**
   * Gets 0x7F0A051A in the static block, one above tool (0x7F0A0519).
   */
  public static final int toolbar;
  
  /**
   * Set to 0x7F0A051B, one below toolbar_select_circle (0x7F0A051C).
   */
  public static final int toolbarScrim;
  
  public static final int toolbar_select_circle = 0x7F0A051C;
  
  public static final int top = 0x7F0A051D;
  
  public static final int topDivider = 0x7F0A051E;
  
  public static final int topPanel = 0x7F0A051F;
  
  /**
   * Assigned 0x7F0A0520 at initialization, between topPanel (0x7F0A051F) and total (0x7F0A0521).
   * It is distinct from topDivider, which holds 0x7F0A051E.
   */
  public static final int top_divider;
  
  public static final int total = 0x7F0A0521;
  
  public static final int touch_outside = 0x7F0A0524;
  
  public static final int touchsearch_popup_container = 0x7F0A0525;
  
  public static final int touchsearch_popup_content_name = 0x7F0A0526;
  
  public static final int touchsearch_popup_content_scrollview = 0x7F0A0527;
  
  public static final int touchsearch_popup_content_textview = 0x7F0A0528;
  
  public static final int transition_current_scene = 0x7F0A052B;
  
  public static final int transition_layout_save = 0x7F0A052C;
  
  public static final int transition_position = 0x7F0A052D;
  
  public static final int transition_scene_layoutid_cache = 0x7F0A052E;
  
  public static final int transition_transform = 0x7F0A052F;
  
  public static final int triangle = 0x7F0A0530;
  
  public static final int triggerDelayKey = 0x7F0A0531;
  
  public static final int triggerLastTimeKey = 0x7F0A0532;
  
  public static final int try_again = 0x7F0A0533;
  
  /**
   * Receives 0x7F0A0534, between try_again (0x7F0A0533) and tv_action (0x7F0A0535). It is a
   * separate id from tv_tag, which holds 0x7F0A0552.
   */
  public static final int tvTag;
  
  public static final int tv_action = 0x7F0A0535;
  
  public static final int tv_active_ranking = 0x7F0A0536;
  
  public static final int tv_add = 0x7F0A0537;
  
  public static final int tv_brightness = 0x7F0A0538;
  
  public static final int tv_circle = 0x7F0A0539;
  
  public static final int tv_circle_category = 0x7F0A053A;
  
  public static final int tv_circle_category_name = 0x7F0A053B;
  
  public static final int tv_circle_introduce = 0x7F0A053C;
  
  public static final int tv_circle_name = 0x7F0A053D;
  
  /**
   * Set to 0x7F0A053E in the static block, between tv_circle_name (0x7F0A053D) and tv_content
   * (0x7F0A053F).
   */
  public static final int tv_comment_gif;
  
  public static final int tv_content = 0x7F0A053F;
  
  public static final int tv_create_time = 0x7F0A0540;
  
  public static final int tv_current = 0x7F0A0541;
  
  public static final int tv_duration = 0x7F0A0542;
  
  public static final int tv_edit_time = 0x7F0A0543;
  
  public static final int tv_go_explore = 0x7F0A0544;
  
  public static final int tv_go_login = 0x7F0A0545;
  
  public static final int tv_label = 0x7F0A0546;
  
  public static final int tv_poll_count = 0x7F0A0547;
  
  public static final int tv_poll_time = 0x7F0A0548;
  
  public static final int tv_popular_content = 0x7F0A0549;
  
  public static final int tv_progress = 0x7F0A054A;
  
  public static final int tv_prompt = 0x7F0A054B;
  
  public static final int tv_recommended = 0x7F0A054C;
  
  public static final int tv_select_time = 0x7F0A054D;
  
  public static final int tv_selected_circle_name = 0x7F0A054E;
  
  public static final int tv_snack_bar_action = 0x7F0A054F;
  
  public static final int tv_snack_bar_content = 0x7F0A0550;
  
  public static final int tv_sort = 0x7F0A0551;
  
  public static final int tv_tag = 0x7F0A0552;
  
  public static final int tv_top_creators = 0x7F0A0554;
  
  public static final int tv_user_name = 0x7F0A0555;
  
  public static final int tv_volume = 0x7F0A0556;
  
  public static final int txt_content = 0x7F0A0557;
  
  public static final int txt_exit = 0x7F0A0558;
  
  public static final int txt_statement = 0x7F0A0559;
  
  public static final int txt_title = 0x7F0A055A;
  
  public static final int type = 0x7F0A055B;
  
  public static final int unSelected = 0x7F0A055C;
  
  /**
   * Assigned 0x7F0A055D, one above unSelected (0x7F0A055C), since 'S' sorts below '_'.
   */
  public static final int un_comment_thread;
  
  public static final int un_login_layout = 0x7F0A055E;
  
  /**
   * Gets 0x7F0A055F at initialization, one below unchecked (0x7F0A0560).
   */
  public static final int un_login_state;
  
  public static final int unchecked = 0x7F0A0560;
  
  public static final int unclick = 0x7F0A0561;
  
  public static final int uniform = 0x7F0A0562;
  
  public static final int unlabeled = 0x7F0A0563;
  
  public static final int unselected = 0x7F0A0565;
  
  public static final int unselected_normal = 0x7F0A0566;
  
  public static final int up = 0x7F0A0567;
  
  public static final int upingOrDowning = 0x7F0A0568;
  
  /**
   * Set to 0x7F0A0569, one above upingOrDowning (0x7F0A0568).
   */
  public static final int url;
  
  /**
   * Assigned 0x7F0A056A, one below url_text (0x7F0A056B).
   */
  public static final int url_layout;
  
  public static final int url_text = 0x7F0A056B;
  
  /**
   * No field holds the six values 0x7F0A056C through 0x7F0A0571, between url_text and user_avatar.
   */
  public static final int user_avatar = 0x7F0A0572;
  
  public static final int user_flag = 0x7F0A0573;
  
  /**
   * Receives 0x7F0A0574 in the static block, between user_flag (0x7F0A0573) and user_label
   * (0x7F0A0575).
   */
  public static final int user_identity;
  
  public static final int user_label = 0x7F0A0575;
  
  public static final int user_medals = 0x7F0A0576;
  
  public static final int user_name = 0x7F0A0577;
  
  public static final int user_profile_header = 0x7F0A0578;
  
  /**
   * Set to 0x7F0A0579 at initialization, one above user_profile_header (0x7F0A0578).
   */
  public static final int v_comment_bg;
  
  /**
   * Assigned 0x7F0A057A, one below v_poll_image (0x7F0A057B).
   */
  public static final int v_comment_loading;
  
  public static final int v_poll_image = 0x7F0A057B;
  
  public static final int v_upload_layer = 0x7F0A057C;
  
  public static final int v_upload_progress = 0x7F0A057D;
  
  public static final int v_user_avatar = 0x7F0A057E;
  
  /**
   * Gets 0x7F0A057F. No field holds 0x7F0A0580 or 0x7F0A0581 before verticalType (0x7F0A0582).
   */
  public static final int valance;
  
  public static final int verticalType = 0x7F0A0582;
  
  public static final int vertical_only = 0x7F0A0583;
  
  public static final int video_current_time = 0x7F0A0584;
  
  public static final int video_decoder_gl_surface_view = 0x7F0A0585;
  
  public static final int video_item = 0x7F0A0586;
  
  public static final int video_normal = 0x7F0A0587;
  
  public static final int video_quality_wrapper_area = 0x7F0A0588;
  
  public static final int video_title = 0x7F0A0589;
  
  /**
   * Set to 0x7F0A058A in the static block, between video_title (0x7F0A0589) and video_youtube
   * (0x7F0A058B).
   */
  public static final int video_view;
  
  public static final int video_youtube = 0x7F0A058B;
  
  /**
   * Assigned 0x7F0A058C at initialization. 'P' sorts below '_', so this precedes view_divider
   * (0x7F0A058D).
   */
  public static final int viewPager;
  
  public static final int view_divider = 0x7F0A058D;
  
  public static final int view_full_comment = 0x7F0A058E;
  
  public static final int view_offset_helper = 0x7F0A058F;
  
  public static final int view_original_article = 0x7F0A0590;
  
  public static final int view_pager_dest = 0x7F0A0592;
  
  public static final int view_scope = 0x7F0A0593;
  
  public static final int view_transition = 0x7F0A0594;
  
  public static final int view_tree_lifecycle_owner = 0x7F0A0595;
  
  public static final int view_tree_saved_state_registry_owner = 0x7F0A0597;
  
  public static final int view_tree_view_model_store_owner = 0x7F0A0598;
  
  public static final int visible = 0x7F0A0599;
  
  public static final int visible_removing_fragment_view_tag = 0x7F0A059A;
  
  public static final int volume = 0x7F0A059B;
  
  public static final int volume_image_tip = 0x7F0A059C;
  
  public static final int volume_progressbar = 0x7F0A059D;
  
  public static final int vp_banner = 0x7F0A059E;
  
  public static final int waitUpOrDown = 0x7F0A059F;
  
  public static final int webView = 0x7F0A05A0;
  
  public static final int west = 0x7F0A05A1;
  
  public static final int when_playing = 0x7F0A05A2;
  
  /**
   * Receives 0x7F0A05A3. No field holds 0x7F0A05A4, so withinBounds is at 0x7F0A05A5.
   */
  public static final int window_dim;
  
  public static final int withinBounds = 0x7F0A05A5;
  
  public static final int wrap = 0x7F0A05A6;
  
  public static final int wrap_content = 0x7F0A05A7;
  
  public static final int wrap_content_constrained = 0x7F0A05A8;
  
  public static final int wrap_reverse = 0x7F0A05A9;
  
  public static final int wrapped_composition_tag = 0x7F0A05AA;
  
  public static final int x_left = 0x7F0A05AB;
  
  public static final int x_right = 0x7F0A05AC;
  
  public static final int year = 0x7F0A05AD;
  
  public static final int year_picker = 0x7F0A05AE;
  
  public static final int youtube_button = 0x7F0A05AF;
  
  public static final int youtube_player_seekbar = 0x7F0A05B0;
  
  /**
   * Set to 0x7F0A05B1 in the static block, between youtube_player_seekbar (0x7F0A05B0) and
   * zero_corner_chip (0x7F0A05B2).
   */
  public static final int youtube_player_view;
  
  public static final int zero_corner_chip = 0x7F0A05B2;
  
  /**
   * The highest value in the class and the last name in character-code order.
   */
  public static final int zoom = 0x7F0A05B3;
  
  // These ids are assigned at class initialization rather than as compile-time constants.
  static {
    // Java requires each blank final declared above to be assigned exactly once here; leaving one
    // out or repeating one fails compilation. None of these assignments reads another field, so
    // their order makes no difference. The values slot into the same rising sequence as the
    // constant-initialized fields.
    article_recycler_view = 0x7F0A007A;
    avatar = 0x7F0A0089;
    barrier = 0x7F0A0090;
    barrier_comment = 0x7F0A0092;
    bottomDivider = 0x7F0A00A3;
    btn_accept = 0x7F0A00B1;
    btn_comment_delete_image = 0x7F0A00C2;
    btn_insert_image = 0x7F0A00C9;
    btn_insert_user = 0x7F0A00CB;
    buttonJoinOrQuit = 0x7F0A00D4;
    button_like = 0x7F0A00DD;
    button_send = 0x7F0A00E3;
    button_sort = 0x7F0A00E4;
    button_top_send = 0x7F0A00E7;
    circle_name = 0x7F0A0115;
    circle_view_pager = 0x7F0A0116;
    commentView = 0x7F0A0127;
    comment_content = 0x7F0A0129;
    comment_recycler_view = 0x7F0A012C;
    comments_divider = 0x7F0A012D;
    container = 0x7F0A0136;
    divider = 0x7F0A019D;
    errorName = 0x7F0A01C3;
    fab = 0x7F0A01FE;
    fl_display_image = 0x7F0A0218;
    foldUp = 0x7F0A0221;
    imageCover = 0x7F0A0262;
    input_text = 0x7F0A027C;
    intro_anchor = 0x7F0A027F;
    intro_limit_tips = 0x7F0A0280;
    introduction = 0x7F0A0281;
    iv_comment_image = 0x7F0A0297;
    iv_comment_refresh = 0x7F0A0298;
    join_circle_reason = 0x7F0A02A8;
    labelAudit = 0x7F0A02AF;
    labelIntro = 0x7F0A02B2;
    labelName = 0x7F0A02B3;
    labelReason = 0x7F0A02B4;
    like_count = 0x7F0A02C5;
    like_layout = 0x7F0A02C6;
    limit_tips = 0x7F0A02CB;
    list = 0x7F0A02D0;
    members = 0x7F0A031B;
    membersCount = 0x7F0A031C;
    menu_all_circles = 0x7F0A031D;
    menu_check_in = 0x7F0A0322;
    menu_circle_request = 0x7F0A0323;
    menu_confirm = 0x7F0A0324;
    menu_done = 0x7F0A0326;
    menu_edit = 0x7F0A0327;
    menu_edit_circle = 0x7F0A0328;
    menu_exit_circle = 0x7F0A032A;
    menu_manage_members = 0x7F0A032D;
    menu_remove = 0x7F0A032F;
    menu_report = 0x7F0A0330;
    menu_search = 0x7F0A0333;
    menu_share = 0x7F0A0335;
    menu_sticky = 0x7F0A0336;
    menu_turn_off_sticky = 0x7F0A0338;
    name_anchor = 0x7F0A036A;
    name_limit_tips = 0x7F0A036D;
    needAudit = 0x7F0A037E;
    nested_nav_host_fragment_circle = 0x7F0A037F;
    nested_nav_host_fragment_home = 0x7F0A0380;
    noAudit = 0x7F0A038C;
    normal_bottom_sheet_toolbar = 0x7F0A0398;
    owner = 0x7F0A03B8;
    owner_flag = 0x7F0A03B9;
    pubdate = 0x7F0A03F3;
    reason_anchor = 0x7F0A0404;
    reason_limit_tips = 0x7F0A0405;
    refreshLayout = 0x7F0A040D;
    state_layout = 0x7F0A04AF;
    status_container = 0x7F0A04B3;
    tabLayout = 0x7F0A04D0;
    tabs = 0x7F0A04D4;
    text_sort = 0x7F0A04FD;
    title = 0x7F0A0510;
    title_layout = 0x7F0A0513;
    toolbar = 0x7F0A051A;
    toolbarScrim = 0x7F0A051B;
    top_divider = 0x7F0A0520;
    tvTag = 0x7F0A0534;
    tv_comment_gif = 0x7F0A053E;
    un_comment_thread = 0x7F0A055D;
    un_login_state = 0x7F0A055F;
    url = 0x7F0A0569;
    url_layout = 0x7F0A056A;
    user_identity = 0x7F0A0574;
    v_comment_bg = 0x7F0A0579;
    v_comment_loading = 0x7F0A057A;
    valance = 0x7F0A057F;
    video_view = 0x7F0A058A;
    viewPager = 0x7F0A058C;
    window_dim = 0x7F0A05A3;
    // After this last assignment the class finishes initializing, and from then on every blank
    // final id holds its value.
    youtube_player_view = 0x7F0A05B1;
  }
  
  /**
   * Private and empty, so outside code cannot call it directly and has no need to: every member is
   * static.
   */
  private R$id() {}
}
