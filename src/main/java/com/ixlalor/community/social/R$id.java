/*
 * Declares a fixed table of named int constants so that any class in the program can refer to a
 * number by its name instead of its digits. Each entry is a public static final field with a
 * literal value. Nothing here runs beyond class initialization: there are no methods, no mutable
 * state and no instances, because the only constructor is private. The fields are listed in order
 * of their names by character code, and their values rise strictly down the list, so no two names
 * share a value. Because every initializer is a constant expression, code that uses a field
 * receives the number itself at compile time rather than reading the field, so any change here
 * means recompiling the code that uses it.
 */
package com.ixlalor.community.social;

/**
 * Being final, the class cannot be subclassed. With a private constructor and no methods, it
 * serves only as a namespace, and code reaches its fields statically, for example as
 * R$id.BOTTOM_END.
 */
public final class R$id {
  /**
   * This is the first and smallest value in the table. As a compile-time constant, 2131361793 is
   * copied into each class that names BOTTOM_END. If this literal is edited without recompiling
   * those classes, they keep using 2131361793.
   */
  public static final int BOTTOM_END = 2131361793;
  
  public static final int BOTTOM_START = 2131361794;
  
  /**
   * The four BaseQuickAdapter_ entries hold the consecutive values 2131361795 to 2131361798. That
   * run holds only because these literals are written that way; nothing in the class forces
   * neighbouring fields to differ by one.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361795;
  
  public static final int BaseQuickAdapter_dragging_support = 2131361796;
  
  public static final int BaseQuickAdapter_swiping_support = 2131361797;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131361798;
  
  /**
   * The value jumps from 2131361798 on the line above to 2131361801 here, a gap of three. Code
   * must not find a neighbouring name by adding or subtracting 1 from a value.
   */
  public static final int FixedBehind = 2131361801;
  
  public static final int FixedFront = 2131361802;
  
  public static final int MatchLayout = 2131361804;
  
  public static final int NO_DEBUG = 2131361805;
  
  public static final int SHOW_ALL = 2131361807;
  
  public static final int SHOW_PATH = 2131361808;
  
  public static final int SHOW_PROGRESS = 2131361809;
  
  public static final int Scale = 2131361811;
  
  public static final int TOP_END = 2131361812;
  
  public static final int TOP_START = 2131361813;
  
  public static final int Translate = 2131361814;
  
  public static final int abl = 2131361815;
  
  public static final int accelerate = 2131361816;
  
  public static final int accessibility_action_clickable_span = 2131361817;
  
  /**
   * Names are ordered by character, not by number, so suffixes run 0, 1, 10, 11 … 19, 2, 20 … 29,
   * 3, 30, 31, 4 … 9. For example, _1 is 2131361819 and _10 is 2131361820. A suffix therefore
   * cannot be turned into a value by adding it to the _0 value: 2131361818 + 2 would give
   * 2131361820, which belongs to _10.
   */
  public static final int accessibility_custom_action_0 = 2131361818;
  
  public static final int accessibility_custom_action_1 = 2131361819;
  
  public static final int accessibility_custom_action_10 = 2131361820;
  
  public static final int accessibility_custom_action_11 = 2131361821;
  
  public static final int accessibility_custom_action_12 = 2131361822;
  
  public static final int accessibility_custom_action_13 = 2131361823;
  
  public static final int accessibility_custom_action_14 = 2131361824;
  
  public static final int accessibility_custom_action_15 = 2131361825;
  
  public static final int accessibility_custom_action_16 = 2131361826;
  
  public static final int accessibility_custom_action_17 = 2131361827;
  
  public static final int accessibility_custom_action_18 = 2131361828;
  
  public static final int accessibility_custom_action_19 = 2131361829;
  
  /**
   * The value of _2 is 2131361830, twelve above _0 at 2131361818, because _10 through _19 sort
   * before it.
   */
  public static final int accessibility_custom_action_2 = 2131361830;
  
  public static final int accessibility_custom_action_20 = 2131361831;
  
  public static final int accessibility_custom_action_21 = 2131361832;
  
  public static final int accessibility_custom_action_22 = 2131361833;
  
  public static final int accessibility_custom_action_23 = 2131361834;
  
  public static final int accessibility_custom_action_24 = 2131361835;
  
  public static final int accessibility_custom_action_25 = 2131361836;
  
  public static final int accessibility_custom_action_26 = 2131361837;
  
  public static final int accessibility_custom_action_27 = 2131361838;
  
  public static final int accessibility_custom_action_28 = 2131361839;
  
  public static final int accessibility_custom_action_29 = 2131361840;
  
  public static final int accessibility_custom_action_3 = 2131361841;
  
  public static final int accessibility_custom_action_30 = 2131361842;
  
  public static final int accessibility_custom_action_31 = 2131361843;
  
  public static final int accessibility_custom_action_4 = 2131361844;
  
  public static final int accessibility_custom_action_5 = 2131361845;
  
  public static final int accessibility_custom_action_6 = 2131361846;
  
  public static final int accessibility_custom_action_7 = 2131361847;
  
  public static final int accessibility_custom_action_8 = 2131361848;
  
  public static final int accessibility_custom_action_9 = 2131361849;
  
  /**
   * The ordering follows character codes: '0' (48) comes before 'D' (68), which comes before '_'
   * (95). That is why action0, then actionDown, actionDownUp and actionUp, come before every
   * action_ name.
   */
  public static final int action0 = 2131361850;
  
  public static final int actionDown = 2131361851;
  
  public static final int actionDownUp = 2131361852;
  
  public static final int actionUp = 2131361853;
  
  public static final int action_bar = 2131361854;
  
  public static final int action_bar_activity_content = 2131361855;
  
  public static final int action_bar_container = 2131361856;
  
  public static final int action_bar_root = 2131361857;
  
  public static final int action_bar_spinner = 2131361858;
  
  public static final int action_bar_subtitle = 2131361859;
  
  public static final int action_bar_title = 2131361860;
  
  public static final int action_container = 2131361861;
  
  public static final int action_context_bar = 2131361862;
  
  public static final int action_divider = 2131361863;
  
  public static final int action_done = 2131361864;
  
  public static final int action_image = 2131361865;
  
  public static final int action_menu_divider = 2131361866;
  
  public static final int action_menu_presenter = 2131361867;
  
  public static final int action_mode_bar = 2131361868;
  
  public static final int action_mode_bar_stub = 2131361869;
  
  public static final int action_mode_close_button = 2131361870;
  
  public static final int action_text = 2131361871;
  
  public static final int actions = 2131361872;
  
  public static final int activity_chooser_view_content = 2131361873;
  
  public static final int add = 2131361874;
  
  public static final int albumCover = 2131361875;
  
  public static final int albumsList = 2131361876;
  
  public static final int albumsName = 2131361877;
  
  public static final int albumsTitle = 2131361878;
  
  public static final int alertTitle = 2131361879;
  
  public static final int alignBounds = 2131361880;
  
  public static final int alignMargins = 2131361881;
  
  public static final int aligned = 2131361882;
  
  public static final int allSelected = 2131361884;
  
  public static final int allStates = 2131361885;
  
  public static final int always = 2131361886;
  
  public static final int amPm = 2131361887;
  
  public static final int am_label = 2131361888;
  
  public static final int am_label2 = 2131361889;
  
  public static final int am_pm_group = 2131361890;
  
  public static final int ampm_dot = 2131361891;
  
  public static final int ampm_layout = 2131361892;
  
  public static final int anchor_likes = 2131361894;
  
  public static final int anchor_new_followers = 2131361895;
  
  public static final int anchor_normal = 2131361896;
  
  public static final int anchor_notification = 2131361897;
  
  public static final int androidx_compose_ui_view_composition_context = 2131361898;
  
  public static final int animateToEnd = 2131361900;
  
  public static final int animateToStart = 2131361901;
  
  public static final int animated_cancel_button = 2131361902;
  
  public static final int animated_hint = 2131361903;
  
  public static final int animated_hint_layout = 2131361904;
  
  public static final int animated_search_icon = 2131361905;
  
  public static final int animated_search_view = 2131361906;
  
  public static final int animator = 2131361907;
  
  public static final int antiClockwise = 2131361908;
  
  public static final int anticipate = 2131361909;
  
  public static final int arc = 2131361912;
  
  public static final int asConfigured = 2131361920;
  
  public static final int assignment = 2131361921;
  
  public static final int async = 2131361922;
  
  public static final int auto = 2131361924;
  
  public static final int autoComplete = 2131361925;
  
  public static final int autoCompleteToEnd = 2131361926;
  
  public static final int autoCompleteToStart = 2131361927;
  
  public static final int automatic = 2131361928;
  
  public static final int avatar = 2131361929;
  
  public static final int back = 2131361930;
  
  public static final int back_tiny = 2131361931;
  
  public static final int background = 2131361932;
  
  public static final int background_decorate_end = 2131361933;
  
  public static final int background_decorate_start = 2131361934;
  
  public static final int banner_indicator = 2131361935;
  
  public static final int barrier = 2131361936;
  
  public static final int barrierHeader = 2131361937;
  
  public static final int baseline = 2131361939;
  
  public static final int battery_level = 2131361940;
  
  public static final int battery_time_layout = 2131361941;
  
  public static final int bestChoice = 2131361944;
  
  public static final int big = 2131361945;
  
  public static final int bigImageView = 2131361946;
  
  public static final int bigRoundButton = 2131361947;
  
  public static final int blocking = 2131361951;
  
  public static final int blurView = 2131361952;
  
  public static final int body = 2131361953;
  
  public static final int bottom = 2131361954;
  
  public static final int bottomDivider = 2131361955;
  
  public static final int bottomPanel = 2131361956;
  
  public static final int bottom_bar = 2131361957;
  
  public static final int bottom_progress = 2131361959;
  
  public static final int bottom_seek_progress = 2131361960;
  
  public static final int bottom_sheet_dialog = 2131361961;
  
  public static final int bottom_sheet_toolbar = 2131361962;
  
  public static final int bounce = 2131361963;
  
  public static final int brightness_progressbar = 2131361968;
  
  public static final int btn_action = 2131361970;
  
  public static final int btn_confirm = 2131361987;
  
  public static final int btn_follow = 2131361989;
  
  public static final int btn_unfollow = 2131361999;
  
  public static final int button = 2131362001;
  
  public static final int buttonPanel = 2131362005;
  
  public static final int button_comment = 2131362007;
  
  public static final int button_follow = 2131362010;
  
  public static final int button_follow_fake = 2131362011;
  
  public static final int button_like = 2131362013;
  
  public static final int button_send = 2131362019;
  
  public static final int button_unfollow = 2131362024;
  
  public static final int button_unfollow_fake = 2131362025;
  
  public static final int calendar = 2131362029;
  
  public static final int calendar_view = 2131362030;
  
  public static final int callMeasure = 2131362031;
  
  public static final int cancel_action = 2131362032;
  
  public static final int cancel_button = 2131362033;
  
  public static final int cancel_divider = 2131362034;
  
  public static final int carryVelocity = 2131362035;
  
  public static final int cb_owner = 2131362036;
  
  public static final int center = 2131362037;
  
  public static final int centerCrop = 2131362038;
  
  public static final int centerInside = 2131362039;
  
  public static final int center_vertical = 2131362041;
  
  public static final int chain = 2131362042;
  
  public static final int chain2 = 2131362043;
  
  public static final int changeable_dialog_custom_container = 2131362045;
  
  public static final int changeable_dialog_message_container = 2131362046;
  
  public static final int changeable_dialog_message_view = 2131362047;
  
  public static final int checkBoxFull = 2131362048;
  
  public static final int checkBoxSelect = 2131362049;
  
  public static final int check_box_layout = 2131362050;
  
  public static final int checkable = 2131362051;
  
  public static final int checkbox = 2131362052;
  
  public static final int checked = 2131362053;
  
  public static final int checkedtextview = 2131362054;
  
  public static final int chip = 2131362055;
  
  public static final int chip1 = 2131362056;
  
  public static final int chip2 = 2131362057;
  
  public static final int chip3 = 2131362058;
  
  public static final int chip_group = 2131362061;
  
  public static final int chronometer = 2131362062;
  
  public static final int circle = 2131362063;
  
  public static final int circle_avatar = 2131362065;
  
  public static final int circle_center = 2131362066;
  
  public static final int circle_entrance = 2131362067;
  
  public static final int circle_intro = 2131362068;
  
  public static final int circle_name = 2131362069;
  
  public static final int cl_action = 2131362071;
  
  public static final int clarity = 2131362075;
  
  public static final int clear_text = 2131362076;
  
  public static final int click = 2131362077;
  
  public static final int clockwise = 2131362080;
  
  public static final int closest = 2131362081;
  
  public static final int column = 2131362085;
  
  public static final int column_reverse = 2131362086;
  
  public static final int comment_count = 2131362090;
  
  public static final int compose_view_saveable_id_tag = 2131362095;
  
  public static final int compress = 2131362096;
  
  public static final int confirm_button = 2131362097;
  
  public static final int constraint = 2131362100;
  
  public static final int consume_window_insets_tag = 2131362101;
  
  public static final int container = 2131362102;
  
  public static final int content = 2131362103;
  
  public static final int contentPanel = 2131362104;
  
  public static final int contentTv = 2131362105;
  
  public static final int contiguous = 2131362106;
  
  public static final int continuousVelocity = 2131362107;
  
  public static final int controls_container = 2131362108;
  
  public static final int conversation_avatar = 2131362109;
  
  public static final int conversation_message = 2131362110;
  
  public static final int conversation_time = 2131362111;
  
  public static final int coordinator = 2131362112;
  
  public static final int cos = 2131362114;
  
  public static final int coui_alert_dialog_list_divider = 2131362115;
  
  public static final int coui_category_root = 2131362116;
  
  public static final int coui_category_top_divider = 2131362117;
  
  public static final int coui_dialog_button_divider_1 = 2131362118;
  
  public static final int coui_dialog_button_divider_2 = 2131362119;
  
  public static final int coui_draggable_vertical_linear_layout = 2131362120;
  
  public static final int coui_floating_button_child_fab = 2131362121;
  
  public static final int coui_floating_button_label = 2131362122;
  
  public static final int coui_floating_button_label_container = 2131362123;
  
  public static final int coui_floating_button_main_fab = 2131362124;
  
  public static final int coui_global_theme = 2131362125;
  
  public static final int coui_head_mark = 2131362126;
  
  public static final int coui_keyboard_view_close = 2131362127;
  
  public static final int coui_keyboard_view_detail = 2131362128;
  
  public static final int coui_keyboard_view_text = 2131362129;
  
  public static final int coui_keyboard_view_top = 2131362130;
  
  public static final int coui_panel_content_layout = 2131362131;
  
  public static final int coui_popup_list_view = 2131362132;
  
  public static final int coui_preference = 2131362133;
  
  public static final int coui_preference_listview = 2131362134;
  
  public static final int coui_preference_widget_jump = 2131362135;
  
  public static final int coui_security_alertdailog_checkbox = 2131362136;
  
  public static final int coui_security_alertdailog_message = 2131362137;
  
  public static final int coui_security_alertdialog_statement = 2131362138;
  
  public static final int coui_statusText1 = 2131362139;
  
  public static final int coui_statusText2 = 2131362140;
  
  public static final int coui_statusText3 = 2131362141;
  
  public static final int coui_statusText_select = 2131362142;
  
  public static final int coui_tail_mark = 2131362143;
  
  public static final int coui_time_picker_ampm = 2131362144;
  
  public static final int coui_time_picker_clock_layout = 2131362145;
  
  public static final int coui_time_picker_date = 2131362146;
  
  public static final int coui_time_picker_hour = 2131362147;
  
  public static final int coui_time_picker_minute = 2131362148;
  
  public static final int coui_timepicker_hour_text = 2131362149;
  
  public static final int coui_timepicker_minute_text = 2131362150;
  
  public static final int counterclockwise = 2131362151;
  
  public static final int crop = 2131362153;
  
  public static final int current = 2131362154;
  
  public static final int currentState = 2131362155;
  
  public static final int custom = 2131362156;
  
  public static final int customPanel = 2131362157;
  
  public static final int custom_action_left_button = 2131362158;
  
  public static final int custom_action_right_button = 2131362159;
  
  public static final int custom_panel = 2131362160;
  
  public static final int cut = 2131362161;
  
  public static final int cv = 2131362162;
  
  public static final int dataBinding = 2131362163;
  
  public static final int datePicker = 2131362164;
  
  public static final int date_picker_actions = 2131362165;
  
  public static final int date_picker_day_picker = 2131362166;
  
  public static final int date_picker_header = 2131362167;
  
  public static final int date_picker_header_date = 2131362168;
  
  public static final int date_picker_header_lunar = 2131362169;
  
  public static final int date_picker_header_month = 2131362170;
  
  public static final int date_picker_header_month_layout = 2131362171;
  
  public static final int date_picker_header_year = 2131362172;
  
  public static final int date_picker_year_picker = 2131362173;
  
  public static final int day = 2131362174;
  
  public static final int day_picker_view_pager = 2131362175;
  
  public static final int decelerate = 2131362176;
  
  public static final int decelerateAndComplete = 2131362177;
  
  public static final int decor_content_parent = 2131362178;
  
  public static final int decrement = 2131362179;
  
  public static final int defaultSmallRoundButton = 2131362180;
  
  public static final int defaultType = 2131362181;
  
  public static final int default_activity_button = 2131362182;
  
  public static final int defualtUpOrDown = 2131362183;
  
  public static final int delete = 2131362184;
  
  public static final int deltaRelative = 2131362186;
  
  public static final int description = 2131362188;
  
  public static final int design_bottom_sheet = 2131362190;
  
  public static final int design_menu_item_action_area = 2131362191;
  
  public static final int design_menu_item_action_area_stub = 2131362192;
  
  public static final int design_menu_item_text = 2131362193;
  
  public static final int design_navigation_view = 2131362194;
  
  public static final int dialog = 2131362195;
  
  public static final int dialog_button = 2131362196;
  
  public static final int disjoint = 2131362203;
  
  public static final int dismissIv = 2131362204;
  
  public static final int divider = 2131362205;
  
  public static final int divider_line = 2131362206;
  
  public static final int dragAnticlockwise = 2131362207;
  
  public static final int dragClockwise = 2131362208;
  
  public static final int dragDown = 2131362209;
  
  public static final int dragEnd = 2131362210;
  
  public static final int dragLeft = 2131362211;
  
  public static final int dragRight = 2131362212;
  
  public static final int dragStart = 2131362213;
  
  public static final int dragUp = 2131362214;
  
  public static final int drag_img = 2131362215;
  
  public static final int drop_shadow_bottom = 2131362216;
  
  public static final int drop_shadow_top = 2131362217;
  
  public static final int dropdown = 2131362218;
  
  public static final int dropdown_editable = 2131362219;
  
  public static final int dropdown_menu = 2131362220;
  
  public static final int dropdown_noneditable = 2131362221;
  
  public static final int duration_image_tip = 2131362222;
  
  public static final int duration_progressbar = 2131362223;
  
  public static final int easeIn = 2131362224;
  
  public static final int easeInOut = 2131362225;
  
  public static final int easeOut = 2131362226;
  
  public static final int east = 2131362227;
  
  public static final int eb_layout = 2131362228;
  
  public static final int edit_query = 2131362229;
  
  public static final int edit_text = 2131362230;
  
  public static final int edittext_container = 2131362232;
  
  public static final int edittext_dropdown_editable = 2131362233;
  
  public static final int edittext_dropdown_noneditable = 2131362234;
  
  public static final int elastic = 2131362235;
  
  public static final int empty_view = 2131362236;
  
  public static final int end = 2131362237;
  
  public static final int endToStart = 2131362238;
  
  public static final int end_padder = 2131362239;
  
  public static final int entrance = 2131362242;
  
  /**
   * The 49 exo_ fields from here to exo_vr hold the unbroken run 2131362246 to 2131362294 (2294 -
   * 2246 + 1 = 49). As with every other group, this is a property of the listed literals, not a
   * rule the class enforces.
   */
  public static final int exo_ad_overlay = 2131362246;
  
  public static final int exo_artwork = 2131362247;
  
  public static final int exo_audio_track = 2131362248;
  
  public static final int exo_basic_controls = 2131362249;
  
  public static final int exo_bottom_bar = 2131362250;
  
  public static final int exo_buffering = 2131362251;
  
  public static final int exo_center_controls = 2131362252;
  
  public static final int exo_check = 2131362253;
  
  public static final int exo_content_frame = 2131362254;
  
  public static final int exo_controller = 2131362255;
  
  public static final int exo_controller_placeholder = 2131362256;
  
  public static final int exo_controls_background = 2131362257;
  
  public static final int exo_duration = 2131362258;
  
  public static final int exo_error_message = 2131362259;
  
  public static final int exo_extra_controls = 2131362260;
  
  public static final int exo_extra_controls_scroll_view = 2131362261;
  
  public static final int exo_ffwd = 2131362262;
  
  public static final int exo_ffwd_with_amount = 2131362263;
  
  public static final int exo_fullscreen = 2131362264;
  
  public static final int exo_icon = 2131362265;
  
  public static final int exo_main_text = 2131362266;
  
  public static final int exo_minimal_controls = 2131362267;
  
  public static final int exo_minimal_fullscreen = 2131362268;
  
  public static final int exo_next = 2131362269;
  
  public static final int exo_overflow_hide = 2131362270;
  
  public static final int exo_overflow_show = 2131362271;
  
  public static final int exo_overlay = 2131362272;
  
  public static final int exo_pause = 2131362273;
  
  public static final int exo_play = 2131362274;
  
  public static final int exo_play_pause = 2131362275;
  
  public static final int exo_playback_speed = 2131362276;
  
  public static final int exo_position = 2131362277;
  
  public static final int exo_prev = 2131362278;
  
  public static final int exo_progress = 2131362279;
  
  public static final int exo_progress_placeholder = 2131362280;
  
  public static final int exo_repeat_toggle = 2131362281;
  
  public static final int exo_rew = 2131362282;
  
  public static final int exo_rew_with_amount = 2131362283;
  
  public static final int exo_settings = 2131362284;
  
  public static final int exo_settings_listview = 2131362285;
  
  public static final int exo_shuffle = 2131362286;
  
  public static final int exo_shutter = 2131362287;
  
  public static final int exo_sub_text = 2131362288;
  
  public static final int exo_subtitle = 2131362289;
  
  public static final int exo_subtitles = 2131362290;
  
  public static final int exo_text = 2131362291;
  
  public static final int exo_time = 2131362292;
  
  public static final int exo_track_selection_view = 2131362293;
  
  public static final int exo_vr = 2131362294;
  
  public static final int expand = 2131362295;
  
  public static final int expand_activities_button = 2131362296;
  
  public static final int expanded_menu = 2131362298;
  
  public static final int extra_views_container = 2131362301;
  
  public static final int fab_circle_create = 2131362303;
  
  public static final int fab_circle_selected = 2131362304;
  
  public static final int fab_publisher_article = 2131362305;
  
  public static final int fab_publisher_moment = 2131362306;
  
  public static final int fade = 2131362308;
  
  public static final int failUpOrDown = 2131362309;
  
  public static final int failed = 2131362310;
  
  public static final int failed_layout = 2131362311;
  
  public static final int failed_view = 2131362312;
  
  public static final int fill = 2131362313;
  
  public static final int filled = 2131362316;
  
  public static final int first_panel_container = 2131362317;
  
  public static final int fit = 2131362318;
  
  public static final int fitCenter = 2131362319;
  
  public static final int fitEnd = 2131362320;
  
  public static final int fitStart = 2131362321;
  
  public static final int fitXY = 2131362323;
  
  public static final int fixed = 2131362324;
  
  public static final int fixed_height = 2131362325;
  
  public static final int fixed_width = 2131362326;
  
  public static final int flag = 2131362332;
  
  public static final int flex_end = 2131362333;
  
  public static final int flex_start = 2131362334;
  
  public static final int flip = 2131362335;
  
  public static final int floating = 2131362336;
  
  public static final int followersCount = 2131362339;
  
  public static final int followersLabel = 2131362340;
  
  public static final int followers_group = 2131362341;
  
  public static final int followingCount = 2131362343;
  
  public static final int followingLabel = 2131362344;
  
  public static final int following_group = 2131362345;
  
  public static final int forever = 2131362349;
  
  public static final int four = 2131362350;
  
  public static final int fragment_container = 2131362351;
  
  public static final int fragment_container_view_tag = 2131362352;
  
  public static final int frameLayout = 2131362353;
  
  public static final int frost = 2131362354;
  
  public static final int fullscreen = 2131362355;
  
  public static final int fullscreen_button = 2131362356;
  
  public static final int fullscreen_header = 2131362357;
  
  public static final int ghost_view = 2131362358;
  
  public static final int ghost_view_holder = 2131362359;
  
  public static final int glide_custom_view_target_tag = 2131362360;
  
  public static final int gone = 2131362361;
  
  public static final int group_article = 2131362367;
  
  public static final int group_divider = 2131362368;
  
  public static final int group_poll = 2131362369;
  
  public static final int guideline = 2131362372;
  
  public static final int hardware = 2131362373;
  
  public static final int head = 2131362374;
  
  public static final int header = 2131362375;
  
  public static final int header_title = 2131362377;
  
  public static final int hide_in_inspector_tag = 2131362379;
  
  public static final int home = 2131362381;
  
  public static final int honorRequest = 2131362383;
  
  public static final int horizontal = 2131362384;
  
  public static final int horizontal_only = 2131362385;
  
  public static final int hour = 2131362386;
  
  public static final int hours = 2131362387;
  
  public static final int icon = 2131362388;
  
  public static final int icon_frame = 2131362389;
  
  public static final int icon_group = 2131362390;
  
  public static final int icon_point = 2131362391;
  
  public static final int ifv_circle_picture = 2131362394;
  
  public static final int ifv_create_circle = 2131362395;
  
  public static final int ifv_image = 2131362396;
  
  public static final int ifv_user_avatar = 2131362397;
  
  public static final int ignore = 2131362398;
  
  public static final int ignoreRequest = 2131362399;
  
  public static final int illustration = 2131362400;
  
  public static final int image = 2131362401;
  
  public static final int imageOne = 2131362403;
  
  public static final int imageThree = 2131362404;
  
  public static final int imageThreeView = 2131362405;
  
  public static final int imageTwo = 2131362406;
  
  public static final int image_container = 2131362407;
  
  public static final int image_invite = 2131362408;
  
  public static final int img_layout = 2131362411;
  
  public static final int img_red_dot = 2131362412;
  
  public static final int immediateStop = 2131362413;
  
  public static final int included = 2131362414;
  
  public static final int increment = 2131362415;
  
  public static final int info = 2131362416;
  
  public static final int input_am_pm_parent = 2131362420;
  
  public static final int input_block = 2131362421;
  
  public static final int input_header = 2131362422;
  
  public static final int input_hour = 2131362423;
  
  public static final int input_layout = 2131362424;
  
  public static final int input_minute = 2131362425;
  
  public static final int input_mode = 2131362426;
  
  public static final int input_separator = 2131362427;
  
  public static final int input_text = 2131362428;
  
  public static final int inspection_slot_table_set = 2131362429;
  
  public static final int installGift = 2131362430;
  
  public static final int invisible = 2131362434;
  
  public static final int invite_friends = 2131362438;
  
  public static final int invites = 2131362439;
  
  public static final int inward = 2131362440;
  
  public static final int italic = 2131362442;
  
  public static final int item_content = 2131362444;
  
  public static final int item_footer = 2131362445;
  
  public static final int item_header = 2131362446;
  
  public static final int item_images = 2131362447;
  
  public static final int item_summary = 2131362448;
  
  public static final int item_touch_helper_previous_elevation = 2131362449;
  
  public static final int itemdiver = 2131362450;
  
  public static final int iv_action = 2131362451;
  
  public static final int iv_button_content_divider = 2131362453;
  
  public static final int iv_image = 2131362459;
  
  public static final int iv_medal = 2131362463;
  
  public static final int iv_message_user = 2131362464;
  
  public static final int iv_message_user_fake = 2131362465;
  
  public static final int iv_security_button_content_divider = 2131362468;
  
  public static final int iv_snack_bar_icon = 2131362470;
  
  public static final int jumpToEnd = 2131362473;
  
  public static final int jumpToStart = 2131362474;
  
  public static final int jump_icon_red_dot = 2131362475;
  
  public static final int key_preview = 2131362476;
  
  public static final int keyboard_view = 2131362477;
  
  public static final int keyboardview = 2131362478;
  
  public static final int label_error = 2131362485;
  
  public static final int label_hour = 2131362486;
  
  public static final int label_minute = 2131362487;
  
  public static final int labeled = 2131362488;
  
  public static final int large = 2131362489;
  
  public static final int largeCircle = 2131362490;
  
  public static final int largeOval = 2131362491;
  
  public static final int largerCircle = 2131362492;
  
  public static final int layout = 2131362493;
  
  public static final int layout_bottom = 2131362494;
  
  public static final int layout_controller_container = 2131362495;
  
  public static final int layout_top = 2131362497;
  
  public static final int left = 2131362498;
  
  public static final int leftToRight = 2131362499;
  
  public static final int like_count = 2131362501;
  
  public static final int likes = 2131362503;
  
  public static final int likes_avatar = 2131362504;
  
  public static final int likes_title = 2131362505;
  
  public static final int likes_unread = 2131362506;
  
  public static final int limit_tips = 2131362507;
  
  public static final int line = 2131362508;
  
  public static final int line1 = 2131362509;
  
  public static final int line3 = 2131362510;
  
  public static final int linear = 2131362511;
  
  public static final int listMode = 2131362513;
  
  public static final int listPanel = 2131362514;
  
  public static final int list_divider = 2131362515;
  
  public static final int list_item = 2131362516;
  
  public static final int list_view = 2131362517;
  
  public static final int live_video_indicator = 2131362518;
  
  public static final int ll_empty = 2131362519;
  
  public static final int ll_follow_left = 2131362520;
  
  public static final int ll_follow_right = 2131362521;
  
  public static final int load_complete_layout = 2131362522;
  
  public static final int load_end_layout = 2131362523;
  
  public static final int load_fail_layout = 2131362524;
  
  public static final int load_more_load_complete_view = 2131362525;
  
  public static final int load_more_load_end_view = 2131362526;
  
  public static final int load_more_load_fail_view = 2131362527;
  
  public static final int load_more_loading_view = 2131362528;
  
  public static final int loading = 2131362529;
  
  public static final int loading_anim_view = 2131362530;
  
  public static final int loading_layout = 2131362531;
  
  public static final int loading_progress = 2131362532;
  
  public static final int loading_text = 2131362533;
  
  public static final int loading_view = 2131362534;
  
  /**
   * Because 'F' (70) sorts before 'a' (97), mFlow (2131362543) is listed and numbered ahead of
   * main_layout (2131362554), although an alphabet that ignores case would put it after.
   */
  public static final int mFlow = 2131362543;
  
  public static final int main_layout = 2131362554;
  
  public static final int masked = 2131362556;
  
  public static final int match_constraint = 2131362557;
  
  public static final int match_parent = 2131362558;
  
  public static final int material_clock_display = 2131362559;
  
  public static final int material_clock_face = 2131362560;
  
  public static final int material_clock_hand = 2131362561;
  
  public static final int material_clock_period_am_button = 2131362562;
  
  public static final int material_clock_period_pm_button = 2131362563;
  
  public static final int material_clock_period_toggle = 2131362564;
  
  public static final int material_hour_text_input = 2131362565;
  
  public static final int material_hour_tv = 2131362566;
  
  public static final int material_label = 2131362567;
  
  public static final int material_minute_text_input = 2131362568;
  
  public static final int material_minute_tv = 2131362569;
  
  public static final int material_textinput_timepicker = 2131362570;
  
  public static final int material_timepicker_cancel_button = 2131362571;
  
  public static final int material_timepicker_container = 2131362572;
  
  public static final int material_timepicker_edit_text = 2131362573;
  
  public static final int material_timepicker_mode_button = 2131362574;
  
  public static final int material_timepicker_ok_button = 2131362575;
  
  public static final int material_timepicker_view = 2131362576;
  
  public static final int material_value_index = 2131362577;
  
  public static final int matrix = 2131362578;
  
  public static final int medals_entrance = 2131362579;
  
  public static final int mediaCount = 2131362580;
  
  public static final int mediaList = 2131362581;
  
  public static final int mediaPager = 2131362582;
  
  public static final int media_actions = 2131362583;
  
  public static final int media_content_bottom = 2131362584;
  
  public static final int media_controller_compat_view_tag = 2131362585;
  
  public static final int medium = 2131362586;
  
  public static final int menu_button = 2131362592;
  
  public static final int menu_cancel = 2131362593;
  
  public static final int menu_root = 2131362609;
  
  public static final int menu_save = 2131362610;
  
  public static final int message = 2131362618;
  
  public static final int message_content = 2131362619;
  
  public static final int message_title = 2131362620;
  
  public static final int message_view = 2131362621;
  
  public static final int micro = 2131362622;
  
  public static final int middle = 2131362623;
  
  public static final int middleCircle = 2131362624;
  
  public static final int min = 2131362625;
  
  public static final int mini = 2131362626;
  
  public static final int minute = 2131362627;
  
  public static final int minutes = 2131362628;
  
  public static final int month = 2131362631;
  
  public static final int month_grid = 2131362632;
  
  public static final int month_navigation_bar = 2131362633;
  
  public static final int month_navigation_fragment_toggle = 2131362634;
  
  public static final int month_navigation_next = 2131362635;
  
  public static final int month_navigation_previous = 2131362636;
  
  public static final int month_title = 2131362637;
  
  public static final int month_view = 2131362638;
  
  public static final int motion_base = 2131362639;
  
  public static final int msg_title = 2131362640;
  
  public static final int mtrl_anchor_parent = 2131362641;
  
  public static final int mtrl_calendar_day_selector_frame = 2131362642;
  
  public static final int mtrl_calendar_days_of_week = 2131362643;
  
  public static final int mtrl_calendar_frame = 2131362644;
  
  public static final int mtrl_calendar_main_pane = 2131362645;
  
  public static final int mtrl_calendar_months = 2131362646;
  
  public static final int mtrl_calendar_selection_frame = 2131362647;
  
  public static final int mtrl_calendar_text_input_frame = 2131362648;
  
  public static final int mtrl_calendar_year_selector_frame = 2131362649;
  
  public static final int mtrl_card_checked_layer_id = 2131362650;
  
  public static final int mtrl_child_content_container = 2131362651;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362652;
  
  public static final int mtrl_motion_snapshot_view = 2131362653;
  
  public static final int mtrl_picker_fullscreen = 2131362654;
  
  public static final int mtrl_picker_header = 2131362655;
  
  public static final int mtrl_picker_header_selection_text = 2131362656;
  
  public static final int mtrl_picker_header_title_and_selection = 2131362657;
  
  public static final int mtrl_picker_header_toggle = 2131362658;
  
  public static final int mtrl_picker_text_input_date = 2131362659;
  
  public static final int mtrl_picker_text_input_range_end = 2131362660;
  
  public static final int mtrl_picker_text_input_range_start = 2131362661;
  
  public static final int mtrl_picker_title_text = 2131362662;
  
  public static final int mtrl_view_tag_bottom_padding = 2131362663;
  
  public static final int multiply = 2131362664;
  
  public static final int nav_controller_view_tag = 2131362671;
  
  public static final int nav_graph_view_pager = 2131362676;
  
  public static final int nav_host_fragment_container = 2131362677;
  
  public static final int navigation_bar_item_active_indicator_view = 2131362678;
  
  public static final int navigation_bar_item_icon_container = 2131362679;
  
  public static final int navigation_bar_item_icon_view = 2131362680;
  
  public static final int navigation_bar_item_labels_group = 2131362681;
  
  public static final int navigation_bar_item_large_label_view = 2131362682;
  
  public static final int navigation_bar_item_small_label_view = 2131362683;
  
  public static final int navigation_header_container = 2131362684;
  
  public static final int nested_nav_host_fragment_social = 2131362690;
  
  public static final int never = 2131362691;
  
  public static final int neverCompleteToEnd = 2131362692;
  
  public static final int neverCompleteToStart = 2131362693;
  
  public static final int new_followers = 2131362694;
  
  public static final int new_followers_avatar = 2131362695;
  
  public static final int new_followers_title = 2131362696;
  
  public static final int new_followers_unread = 2131362697;
  
  public static final int next = 2131362698;
  
  public static final int nickname = 2131362699;
  
  public static final int noPoint = 2131362701;
  
  public static final int noState = 2131362703;
  
  public static final int no_login_view = 2131362705;
  
  public static final int no_network_view = 2131362706;
  
  public static final int nomal = 2131362707;
  
  public static final int none = 2131362708;
  
  public static final int normal = 2131362709;
  
  public static final int normalLable = 2131362710;
  
  public static final int normal_avatar = 2131362711;
  
  public static final int normal_bottom_sheet_toolbar = 2131362712;
  
  public static final int normal_title = 2131362713;
  
  public static final int normal_unread = 2131362714;
  
  public static final int north = 2131362715;
  
  public static final int notification = 2131362719;
  
  public static final int notification_avatar = 2131362720;
  
  public static final int notification_background = 2131362721;
  
  public static final int notification_main_column = 2131362722;
  
  public static final int notification_main_column_container = 2131362723;
  
  public static final int notification_title = 2131362724;
  
  public static final int nowrap = 2131362725;
  
  public static final int numberPicker = 2131362726;
  
  public static final int numberpicker_input = 2131362727;
  
  public static final int off = 2131362728;
  
  public static final int on = 2131362730;
  
  public static final int onAttachStateChangeListener = 2131362731;
  
  public static final int onDateChanged = 2131362732;
  
  public static final int open_with_browser = 2131362735;
  
  public static final int option_dialog_divider = 2131362736;
  
  public static final int original = 2131362737;
  
  public static final int original_content = 2131362738;
  
  public static final int original_image = 2131362739;
  
  public static final int outline = 2131362740;
  
  public static final int outward = 2131362741;
  
  public static final int oval = 2131362742;
  
  public static final int overshoot = 2131362743;
  
  public static final int packed = 2131362746;
  
  public static final int page_indicator_dot = 2131362747;
  
  public static final int panel = 2131362748;
  
  public static final int panel_container = 2131362749;
  
  public static final int panel_content = 2131362750;
  
  public static final int panel_outside = 2131362751;
  
  public static final int parallax = 2131362753;
  
  public static final int parent = 2131362754;
  
  public static final int parentPanel = 2131362755;
  
  public static final int parentRelative = 2131362756;
  
  public static final int parent_matrix = 2131362757;
  
  public static final int partSelected = 2131362758;
  
  public static final int part_normal = 2131362759;
  
  public static final int password_toggle = 2131362760;
  
  public static final int path = 2131362761;
  
  public static final int pathRelative = 2131362762;
  
  public static final int percent = 2131362764;
  
  public static final int pickers = 2131362766;
  
  public static final int pin = 2131362767;
  
  public static final int play_and_pause = 2131362768;
  
  public static final int play_pause_button = 2131362769;
  
  public static final int player_newLoading = 2131362770;
  
  public static final int player_pause_button = 2131362771;
  
  public static final int player_play_button = 2131362772;
  
  public static final int player_volume_on = 2131362773;
  
  public static final int pm_label = 2131362774;
  
  public static final int pm_label2 = 2131362775;
  
  public static final int pointWithNum = 2131362776;
  
  public static final int ponitOnly = 2131362777;
  
  public static final int popup_item_imageView = 2131362779;
  
  public static final int popup_item_textView = 2131362780;
  
  public static final int popup_list_window_item_icon = 2131362781;
  
  public static final int popup_list_window_item_title = 2131362782;
  
  public static final int position = 2131362783;
  
  public static final int postLayout = 2131362785;
  
  public static final int post_by = 2131362786;
  
  public static final int poster = 2131362787;
  
  public static final int postsCount = 2131362788;
  
  public static final int postsLabel = 2131362789;
  
  public static final int posts_group = 2131362790;
  
  public static final int pr_progress = 2131362791;
  
  public static final int prev = 2131362795;
  
  public static final int previewLayout = 2131362796;
  
  public static final int progress = 2131362798;
  
  /**
   * progressBar here and progress_bar on the next line are separate fields with values 2131362799
   * and 2131362800. Mixing up the two names compiles without error but yields the other number.
   */
  public static final int progressBar = 2131362799;
  
  public static final int progress_bar = 2131362800;
  
  public static final int progress_circular = 2131362801;
  
  public static final int progress_horizontal = 2131362802;
  
  public static final int publish_time = 2131362804;
  
  public static final int push_pin = 2131362806;
  
  public static final int radial_picker = 2131362810;
  
  public static final int radio = 2131362811;
  
  public static final int radioButton = 2131362812;
  
  public static final int radio_button = 2131362813;
  
  public static final int radio_layout = 2131362814;
  
  public static final int radio_off = 2131362815;
  
  public static final int radio_on = 2131362816;
  
  public static final int rc_my_circle = 2131362818;
  
  public static final int recommended_recycler_view = 2131362822;
  
  public static final int rectangle = 2131362823;
  
  public static final int rectangles = 2131362824;
  
  /**
   * recyclerView (2131362825) and recycler_view (2131362826) are likewise different constants.
   * Because all values in the table are distinct compile-time constants, any set of them can
   * appear together as case labels in one switch. A new field that repeated an existing value
   * would make such a switch fail to compile with a duplicate label.
   */
  public static final int recyclerView = 2131362825;
  
  public static final int recycler_view = 2131362826;
  
  public static final int red_dot = 2131362828;
  
  public static final int refresh_layout = 2131362830;
  
  public static final int replay_text = 2131362831;
  
  public static final int report_reason = 2131362832;
  
  public static final int report_type = 2131362833;
  
  public static final int report_type_recyclerView = 2131362834;
  
  public static final int restart = 2131362835;
  
  public static final int retry = 2131362836;
  
  public static final int retry_btn = 2131362837;
  
  public static final int retry_layout = 2131362838;
  
  public static final int retry_view = 2131362839;
  
  public static final int reverse = 2131362840;
  
  public static final int reverseSawtooth = 2131362841;
  
  public static final int right = 2131362847;
  
  public static final int rightToLeft = 2131362848;
  
  public static final int right_icon = 2131362849;
  
  public static final int right_side = 2131362850;
  
  public static final int rl_content = 2131362851;
  
  public static final int round = 2131362852;
  
  public static final int roundRect = 2131362853;
  
  public static final int rounded = 2131362854;
  
  public static final int row = 2131362855;
  
  public static final int row_index_key = 2131362861;
  
  public static final int row_reverse = 2131362862;
  
  public static final int rv_publisher_select = 2131362867;
  
  public static final int rv_small_banner = 2131362869;
  
  public static final int saveToAlbum = 2131362870;
  
  public static final int save_non_transition_alpha = 2131362871;
  
  public static final int save_overlay_view = 2131362872;
  
  public static final int sawtooth = 2131362873;
  
  /**
   * Java names are case-sensitive, so this lowercase scale (2131362874) and the capitalized Scale
   * near the top (2131361811) are unrelated constants. They sort far apart because every
   * uppercase-initial name comes before every lowercase one.
   */
  public static final int scale = 2131362874;
  
  public static final int screen = 2131362875;
  
  public static final int scrollIndicatorDown = 2131362877;
  
  public static final int scrollIndicatorUp = 2131362878;
  
  public static final int scrollView = 2131362879;
  
  public static final int scroll_panel = 2131362880;
  
  public static final int scroll_text = 2131362881;
  
  public static final int scrollable = 2131362882;
  
  public static final int search_badge = 2131362883;
  
  public static final int search_bar = 2131362884;
  
  public static final int search_button = 2131362885;
  
  public static final int search_close_btn = 2131362886;
  
  public static final int search_edit_frame = 2131362887;
  
  public static final int search_go_btn = 2131362888;
  
  public static final int search_icon = 2131362889;
  
  public static final int search_mag_icon = 2131362890;
  
  public static final int search_plate = 2131362891;
  
  public static final int search_src = 2131362892;
  
  public static final int search_src_icon = 2131362893;
  
  public static final int search_src_text = 2131362894;
  
  public static final int search_voice_btn = 2131362895;
  
  public static final int second_panel_container = 2131362896;
  
  public static final int secondary = 2131362897;
  
  public static final int security_scroll = 2131362898;
  
  public static final int seekbar = 2131362899;
  
  public static final int seekbar_value = 2131362900;
  
  public static final int select_dialog_listview = 2131362901;
  
  public static final int selected = 2131362902;
  
  public static final int selectedAlbum = 2131362903;
  
  public static final int selectedMedias = 2131362904;
  
  public static final int selected_normal = 2131362905;
  
  public static final int selection_type = 2131362906;
  
  public static final int separator = 2131362932;
  
  public static final int separator_shape = 2131362933;
  
  public static final int shadow = 2131362934;
  
  public static final int share_code = 2131362935;
  
  public static final int sharedValueSet = 2131362936;
  
  public static final int sharedValueUnset = 2131362937;
  
  public static final int shortcut = 2131362938;
  
  public static final int showFullImage = 2131362940;
  
  public static final int signature = 2131362944;
  
  public static final int sin = 2131362945;
  
  public static final int six = 2131362946;
  
  public static final int skipped = 2131362948;
  
  public static final int slide = 2131362950;
  
  public static final int sliding_pane_detail_container = 2131362951;
  
  public static final int sliding_pane_layout = 2131362952;
  
  public static final int small = 2131362953;
  
  public static final int smallCircle = 2131362954;
  
  public static final int smallCircleButton = 2131362955;
  
  public static final int smallOval = 2131362956;
  
  public static final int snack_bar = 2131362957;
  
  public static final int snackbar_action = 2131362958;
  
  public static final int snackbar_text = 2131362959;
  
  public static final int software = 2131362962;
  
  public static final int south = 2131362963;
  
  public static final int space = 2131362964;
  
  public static final int space_around = 2131362965;
  
  public static final int space_between = 2131362966;
  
  public static final int space_evenly = 2131362967;
  
  public static final int spacer = 2131362968;
  
  public static final int special_effects_controller_view_tag = 2131362969;
  
  public static final int spherical_gl_surface_view = 2131362970;
  
  public static final int spinner = 2131362971;
  
  public static final int spline = 2131362973;
  
  public static final int split_action_bar = 2131362974;
  
  public static final int spread = 2131362975;
  
  public static final int spread_inside = 2131362976;
  
  public static final int spring = 2131362977;
  
  public static final int square = 2131362978;
  
  public static final int src_atop = 2131362980;
  
  public static final int src_in = 2131362981;
  
  public static final int src_over = 2131362982;
  
  public static final int srl_tag = 2131362983;
  
  public static final int standard = 2131362984;
  
  public static final int start = 2131362985;
  
  public static final int startHorizontal = 2131362986;
  
  public static final int startToEnd = 2131362987;
  
  public static final int startVertical = 2131362988;
  
  public static final int start_layout = 2131362989;
  
  public static final int state_layout = 2131362991;
  
  public static final int staticLayout = 2131362992;
  
  public static final int staticPostLayout = 2131362993;
  
  public static final int status_bar_latest_event_content = 2131362994;
  
  public static final int stop = 2131362996;
  
  public static final int stretch = 2131362997;
  
  public static final int submenuarrow = 2131362999;
  
  public static final int submit = 2131363000;
  
  public static final int submit_area = 2131363001;
  
  public static final int subtitle = 2131363002;
  
  public static final int summary = 2131363004;
  
  public static final int summary_text2 = 2131363005;
  
  public static final int support_action_bar_activity_content = 2131363007;
  
  public static final int support_action_bar_spinner = 2131363008;
  
  public static final int support_action_menu_divider = 2131363009;
  
  public static final int support_action_menu_presenter = 2131363010;
  
  public static final int support_home = 2131363011;
  
  public static final int support_progress_circular = 2131363012;
  
  public static final int support_progress_horizontal = 2131363013;
  
  public static final int support_split_action_bar = 2131363014;
  
  public static final int support_up = 2131363015;
  
  public static final int surface_container = 2131363016;
  
  public static final int surface_view = 2131363017;
  
  public static final int switchWidget = 2131363020;
  
  public static final int switch_layout = 2131363021;
  
  public static final int system_unread = 2131363022;
  
  public static final int tab = 2131363023;
  
  public static final int tabMode = 2131363025;
  
  /**
   * Since 'M' (77) sorts before 'e' (101), tab_MyCircle at 2131363026 comes before tab_explore at
   * 2131363027.
   */
  public static final int tab_MyCircle = 2131363026;
  
  public static final int tab_explore = 2131363027;
  
  public static final int tag_accessibility_actions = 2131363029;
  
  public static final int tag_accessibility_clickable_spans = 2131363030;
  
  public static final int tag_accessibility_heading = 2131363031;
  
  public static final int tag_accessibility_pane_title = 2131363032;
  
  public static final int tag_on_apply_window_listener = 2131363033;
  
  public static final int tag_on_receive_content_listener = 2131363034;
  
  public static final int tag_on_receive_content_mime_types = 2131363035;
  
  public static final int tag_screen_reader_focusable = 2131363039;
  
  public static final int tag_show_input_retry = 2131363040;
  
  public static final int tag_state_description = 2131363041;
  
  public static final int tag_transition_group = 2131363042;
  
  public static final int tag_unhandled_key_event_manager = 2131363043;
  
  public static final int tag_unhandled_key_listeners = 2131363044;
  
  public static final int tag_window_insets_animation_callback = 2131363047;
  
  public static final int tail = 2131363048;
  
  public static final int test_checkbox_android_button_tint = 2131363049;
  
  public static final int test_checkbox_app_button_tint = 2131363050;
  
  public static final int test_radiobutton_android_button_tint = 2131363051;
  
  public static final int test_radiobutton_app_button_tint = 2131363052;
  
  public static final int text = 2131363053;
  
  public static final int text2 = 2131363054;
  
  public static final int textLoading = 2131363056;
  
  public static final int textSpacerNoButtons = 2131363057;
  
  public static final int textSpacerNoTitle = 2131363058;
  
  public static final int textView = 2131363061;
  
  public static final int textWatcher = 2131363064;
  
  public static final int text_input_end_icon = 2131363066;
  
  public static final int text_input_error_icon = 2131363067;
  
  public static final int text_input_start_icon = 2131363068;
  
  public static final int textinput_counter = 2131363070;
  
  public static final int textinput_error = 2131363071;
  
  public static final int textinput_helper_text = 2131363072;
  
  public static final int textinput_placeholder = 2131363073;
  
  public static final int textinput_prefix_text = 2131363074;
  
  public static final int textinput_suffix_text = 2131363075;
  
  public static final int texture_view = 2131363076;
  
  public static final int thread_image = 2131363077;
  
  public static final int thumbnail = 2131363078;
  
  public static final int time = 2131363080;
  
  public static final int timePicker = 2131363081;
  
  public static final int timePickerLayout = 2131363082;
  
  public static final int time_header = 2131363083;
  
  public static final int time_header_layout = 2131363084;
  
  public static final int time_pickers = 2131363085;
  
  public static final int tips = 2131363086;
  
  public static final int tips_layout = 2131363087;
  
  public static final int title = 2131363088;
  
  public static final int titleDividerNoCustom = 2131363089;
  
  public static final int titlePreview = 2131363090;
  
  public static final int title_template = 2131363092;
  
  public static final int title_view_container = 2131363093;
  
  public static final int toggle_mode = 2131363095;
  
  public static final int toggle_mode_layout = 2131363096;
  
  public static final int tool = 2131363097;
  
  public static final int toolbar = 2131363098;
  
  public static final int top = 2131363101;
  
  public static final int topDivider = 2131363102;
  
  public static final int topPanel = 2131363103;
  
  public static final int top_divider = 2131363104;
  
  public static final int total = 2131363105;
  
  public static final int touch_outside = 2131363108;
  
  public static final int touchsearch_popup_container = 2131363109;
  
  public static final int touchsearch_popup_content_name = 2131363110;
  
  public static final int touchsearch_popup_content_scrollview = 2131363111;
  
  public static final int touchsearch_popup_content_textview = 2131363112;
  
  public static final int transition_current_scene = 2131363115;
  
  public static final int transition_layout_save = 2131363116;
  
  public static final int transition_position = 2131363117;
  
  public static final int transition_scene_layoutid_cache = 2131363118;
  
  public static final int transition_transform = 2131363119;
  
  public static final int triangle = 2131363120;
  
  public static final int try_again = 2131363123;
  
  public static final int tvTag = 2131363124;
  
  public static final int tv_action = 2131363125;
  
  public static final int tv_active_ranking = 2131363126;
  
  public static final int tv_brightness = 2131363128;
  
  public static final int tv_circle = 2131363129;
  
  public static final int tv_content = 2131363135;
  
  public static final int tv_create_time = 2131363136;
  
  public static final int tv_current = 2131363137;
  
  public static final int tv_duration = 2131363138;
  
  public static final int tv_go_explore = 2131363140;
  
  public static final int tv_go_login = 2131363141;
  
  public static final int tv_label = 2131363142;
  
  public static final int tv_poll_count = 2131363143;
  
  public static final int tv_poll_time = 2131363144;
  
  public static final int tv_popular_content = 2131363145;
  
  public static final int tv_progress = 2131363146;
  
  public static final int tv_prompt = 2131363147;
  
  public static final int tv_recommended = 2131363148;
  
  public static final int tv_snack_bar_action = 2131363151;
  
  public static final int tv_snack_bar_content = 2131363152;
  
  public static final int tv_sort = 2131363153;
  
  public static final int tv_tag = 2131363154;
  
  public static final int tv_top_creators = 2131363156;
  
  public static final int tv_user_name = 2131363157;
  
  public static final int tv_volume = 2131363158;
  
  public static final int txt_content = 2131363159;
  
  public static final int txt_exit = 2131363160;
  
  public static final int txt_statement = 2131363161;
  
  public static final int txt_title = 2131363162;
  
  public static final int type = 2131363163;
  
  /**
   * unSelected (2131363164) and unselected further down (2131363173) differ only in one letter's
   * case. They still have their own values, and code must name the exact spelling it intends.
   */
  public static final int unSelected = 2131363164;
  
  public static final int un_login_layout = 2131363166;
  
  public static final int unchecked = 2131363168;
  
  public static final int unclick = 2131363169;
  
  public static final int uniform = 2131363170;
  
  public static final int unlabeled = 2131363171;
  
  public static final int unread_count = 2131363172;
  
  public static final int unselected = 2131363173;
  
  public static final int unselected_normal = 2131363174;
  
  public static final int up = 2131363175;
  
  public static final int upingOrDowning = 2131363176;
  
  public static final int url_text = 2131363179;
  
  public static final int user_avatar = 2131363186;
  
  public static final int user_flag = 2131363187;
  
  public static final int user_label = 2131363189;
  
  public static final int user_medals = 2131363190;
  
  public static final int user_name = 2131363191;
  
  public static final int user_profile_header = 2131363192;
  
  public static final int v_user_avatar = 2131363198;
  
  public static final int vertical = 2131363201;
  
  public static final int verticalType = 2131363202;
  
  public static final int vertical_only = 2131363203;
  
  public static final int video_current_time = 2131363204;
  
  public static final int video_decoder_gl_surface_view = 2131363205;
  
  public static final int video_item = 2131363206;
  
  public static final int video_quality_wrapper_area = 2131363208;
  
  public static final int video_title = 2131363209;
  
  public static final int video_view = 2131363210;
  
  public static final int viewPager = 2131363212;
  
  public static final int view_offset_helper = 2131363215;
  
  public static final int view_pager_dest = 2131363218;
  
  public static final int view_scope = 2131363219;
  
  public static final int view_transition = 2131363220;
  
  public static final int view_tree_lifecycle_owner = 2131363221;
  
  public static final int view_tree_saved_state_registry_owner = 2131363223;
  
  public static final int view_tree_view_model_store_owner = 2131363224;
  
  public static final int visible = 2131363225;
  
  public static final int visible_removing_fragment_view_tag = 2131363226;
  
  public static final int volume = 2131363227;
  
  public static final int volume_image_tip = 2131363228;
  
  public static final int volume_progressbar = 2131363229;
  
  public static final int vp_banner = 2131363230;
  
  public static final int waitUpOrDown = 2131363231;
  
  public static final int webView = 2131363232;
  
  public static final int west = 2131363233;
  
  public static final int when_playing = 2131363234;
  
  public static final int withinBounds = 2131363237;
  
  public static final int wrap = 2131363238;
  
  public static final int wrap_content = 2131363239;
  
  public static final int wrap_content_constrained = 2131363240;
  
  public static final int wrap_reverse = 2131363241;
  
  public static final int wrapped_composition_tag = 2131363242;
  
  public static final int x_left = 2131363243;
  
  public static final int x_right = 2131363244;
  
  public static final int year = 2131363245;
  
  public static final int year_picker = 2131363246;
  
  public static final int youtube_button = 2131363247;
  
  public static final int youtube_player_seekbar = 2131363248;
  
  public static final int youtube_player_view = 2131363249;
  
  public static final int zero_corner_chip = 2131363250;
  
  /**
   * This is the last and largest value. The table spans 2131361793 to 2131363251, a range of 1459
   * numbers, of which the 1059 fields here use 1059, leaving 400 values in the range unused by any
   * name in this class.
   */
  public static final int zoom = 2131363251;
  
  /**
   * The private constructor blocks creating instances from outside, so the fields can only be
   * reached statically and no object of this type can exist.
   */
  private R$id() {}
}
