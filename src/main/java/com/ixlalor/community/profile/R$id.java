/*
 * Holds integer identifiers for Android id resources as public static final int fields of a final,
 * non-instantiable class. Code in the program compares or passes these numbers by name. Most
 * fields are constant variables set where they are declared, so the compiler copies their values
 * into any class that reads them. The fields declared without a value are assigned in the static
 * block at the end. Those are read from this class at run time, and R$id is initialised on first
 * access. The class has no other state and no methods beyond the private constructor.
 */
package com.ixlalor.community.profile;

/**
 * Final, and it has only static members, so nothing can extend it and code reaches each id as
 * R$id.name. A field name is the only link between calling code and its number. Renaming a field
 * therefore breaks its references at compile time. Changing a number compiles cleanly but changes
 * what that name matches.
 */
public final class R$id {
    /**
     * The value 0x7f0a0001 is 2131361793 in decimal, because 0x7f0a0000 is 32522 × 65536 =
     * 2131361792. Converting this way lets a decimal print of an id be matched back to a field.
     * This first field and the last one, zoom, bracket the listed range from 2131361793 to
     * 2131363251.
     */
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    /**
     * Names keep their mixed case and underscores exactly as written. Java field names are case
     * sensitive, so a different spelling would be a different field. Capital letters sort before
     * small ones in character order. That is why BOTTOM_START (0x7f0a0002) comes just before
     * BaseQuickAdapter_databinding_support (0x7f0a0003): 'O' (0x4f) precedes 'a' (0x61).
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;
    public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;
    public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;
    public static final int FixedBehind = 0x7f0a0009;
    public static final int FixedFront = 0x7f0a000a;
    public static final int MatchLayout = 0x7f0a000c;
    public static final int NO_DEBUG = 0x7f0a000d;
    public static final int SHOW_ALL = 0x7f0a000f;
    public static final int SHOW_PATH = 0x7f0a0010;
    public static final int SHOW_PROGRESS = 0x7f0a0011;
    public static final int Scale = 0x7f0a0013;
    public static final int TOP_END = 0x7f0a0014;
    public static final int TOP_START = 0x7f0a0015;
    public static final int Translate = 0x7f0a0016;
    /**
     * The first lowercase name takes 0x7f0a0017, one past Translate at 0x7f0a0016. The
     * uppercase-initial block and the lowercase block therefore form one rising sequence of values
     * that follows name order.
     */
    public static final int abl = 0x7f0a0017;
    public static final int accelerate = 0x7f0a0018;
    public static final int accessibility_action_clickable_span = 0x7f0a0019;
    /**
     * The numbered accessibility_custom_action fields are ordered as text, not as numbers. After
     * _1 (0x7f0a001b), the fields _10 through _19 take 0x7f0a001c to 0x7f0a0025, and only then
     * does _2 get 0x7f0a0026. Adding an index n to the _0 value (0x7f0a001a) gives the right field
     * only for n of 0 or 1. For example, 0x7f0a001a + 2 is 0x7f0a001c, which is _10, not _2. Each
     * index has to be mapped through its named field.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a001a;
    public static final int accessibility_custom_action_1 = 0x7f0a001b;
    public static final int accessibility_custom_action_10 = 0x7f0a001c;
    public static final int accessibility_custom_action_11 = 0x7f0a001d;
    public static final int accessibility_custom_action_12 = 0x7f0a001e;
    public static final int accessibility_custom_action_13 = 0x7f0a001f;
    public static final int accessibility_custom_action_14 = 0x7f0a0020;
    public static final int accessibility_custom_action_15 = 0x7f0a0021;
    public static final int accessibility_custom_action_16 = 0x7f0a0022;
    public static final int accessibility_custom_action_17 = 0x7f0a0023;
    public static final int accessibility_custom_action_18 = 0x7f0a0024;
    public static final int accessibility_custom_action_19 = 0x7f0a0025;
    public static final int accessibility_custom_action_2 = 0x7f0a0026;
    public static final int accessibility_custom_action_20 = 0x7f0a0027;
    public static final int accessibility_custom_action_21 = 0x7f0a0028;
    public static final int accessibility_custom_action_22 = 0x7f0a0029;
    public static final int accessibility_custom_action_23 = 0x7f0a002a;
    public static final int accessibility_custom_action_24 = 0x7f0a002b;
    public static final int accessibility_custom_action_25 = 0x7f0a002c;
    public static final int accessibility_custom_action_26 = 0x7f0a002d;
    public static final int accessibility_custom_action_27 = 0x7f0a002e;
    public static final int accessibility_custom_action_28 = 0x7f0a002f;
    public static final int accessibility_custom_action_29 = 0x7f0a0030;
    /**
     * _3 takes 0x7f0a0031, right after _29, and is followed by _30 and _31. Then _4 to _9 take
     * 0x7f0a0034 to 0x7f0a0039. That closes a run of 32 consecutive values (0x39 − 0x1a + 1 =
     * 0x20) that began with _0.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a0031;
    public static final int accessibility_custom_action_30 = 0x7f0a0032;
    public static final int accessibility_custom_action_31 = 0x7f0a0033;
    public static final int accessibility_custom_action_4 = 0x7f0a0034;
    public static final int accessibility_custom_action_5 = 0x7f0a0035;
    public static final int accessibility_custom_action_6 = 0x7f0a0036;
    public static final int accessibility_custom_action_7 = 0x7f0a0037;
    public static final int accessibility_custom_action_8 = 0x7f0a0038;
    public static final int accessibility_custom_action_9 = 0x7f0a0039;
    /**
     * action0 (0x7f0a003a) sorts before actionDown because the digit '0' comes before any capital
     * letter. The values follow that order: 0x7f0a003a, then actionDown at 0x7f0a003b.
     */
    public static final int action0 = 0x7f0a003a;
    public static final int actionDown = 0x7f0a003b;
    public static final int actionDownUp = 0x7f0a003c;
    public static final int actionUp = 0x7f0a003d;
    /**
     * action_bar through action_text occupy 0x7f0a003e to 0x7f0a004f, after actionDown,
     * actionDownUp and actionUp. This is because capital 'U' (0x55) sorts before '_' (0x5f).
     * actions then gets 0x7f0a0050, after the whole underscore run, since 's' comes after '_'.
     */
    public static final int action_bar = 0x7f0a003e;
    public static final int action_bar_activity_content = 0x7f0a003f;
    public static final int action_bar_container = 0x7f0a0040;
    public static final int action_bar_root = 0x7f0a0041;
    public static final int action_bar_spinner = 0x7f0a0042;
    public static final int action_bar_subtitle = 0x7f0a0043;
    public static final int action_bar_title = 0x7f0a0044;
    public static final int action_container = 0x7f0a0045;
    public static final int action_context_bar = 0x7f0a0046;
    public static final int action_divider = 0x7f0a0047;
    public static final int action_done = 0x7f0a0048;
    public static final int action_image = 0x7f0a0049;
    public static final int action_menu_divider = 0x7f0a004a;
    public static final int action_menu_presenter = 0x7f0a004b;
    public static final int action_mode_bar = 0x7f0a004c;
    public static final int action_mode_bar_stub = 0x7f0a004d;
    public static final int action_mode_close_button = 0x7f0a004e;
    public static final int action_text = 0x7f0a004f;
    public static final int actions = 0x7f0a0050;
    public static final int activity_chooser_view_content = 0x7f0a0051;
    public static final int add = 0x7f0a0052;
    public static final int albumCover = 0x7f0a0053;
    public static final int albumsList = 0x7f0a0054;
    public static final int albumsName = 0x7f0a0055;
    public static final int albumsTitle = 0x7f0a0056;
    public static final int alertTitle = 0x7f0a0057;
    public static final int aligned = 0x7f0a005a;
    public static final int allSelected = 0x7f0a005c;
    public static final int allStates = 0x7f0a005d;
    public static final int always = 0x7f0a005e;
    public static final int amPm = 0x7f0a005f;
    public static final int am_label = 0x7f0a0060;
    public static final int am_label2 = 0x7f0a0061;
    public static final int am_pm_group = 0x7f0a0062;
    public static final int ampm_dot = 0x7f0a0063;
    public static final int ampm_layout = 0x7f0a0064;
    public static final int androidx_compose_ui_view_composition_context = 0x7f0a006a;
    public static final int animateToEnd = 0x7f0a006c;
    public static final int animateToStart = 0x7f0a006d;
    public static final int animated_cancel_button = 0x7f0a006e;
    public static final int animated_hint = 0x7f0a006f;
    public static final int animated_hint_layout = 0x7f0a0070;
    public static final int animated_search_icon = 0x7f0a0071;
    public static final int animated_search_view = 0x7f0a0072;
    public static final int animator = 0x7f0a0073;
    public static final int antiClockwise = 0x7f0a0074;
    public static final int anticipate = 0x7f0a0075;
    public static final int app_name = 0x7f0a0077;
    public static final int arc = 0x7f0a0078;
    public static final int article_editor = 0x7f0a0079;
    public static final int article_recyclerview = 0x7f0a007b;
    public static final int article_rich_navigation_tool_bar = 0x7f0a007c;
    public static final int article_rich_navigation_tool_layout = 0x7f0a007d;
    public static final int article_toolbar = 0x7f0a007f;
    public static final int asConfigured = 0x7f0a0080;
    public static final int assignment = 0x7f0a0081;
    public static final int async = 0x7f0a0082;
    public static final int auto = 0x7f0a0084;
    public static final int autoComplete = 0x7f0a0085;
    public static final int autoCompleteToEnd = 0x7f0a0086;
    public static final int autoCompleteToStart = 0x7f0a0087;
    public static final int automatic = 0x7f0a0088;
    public static final int avatar = 0x7f0a0089;
    public static final int back = 0x7f0a008a;
    public static final int back_tiny = 0x7f0a008b;
    public static final int background = 0x7f0a008c;
    public static final int background_decorate_end = 0x7f0a008d;
    public static final int background_decorate_start = 0x7f0a008e;
    public static final int banner_indicator = 0x7f0a008f;
    /**
     * Declared without a value; the static block gives it 0x7f0a0090, between banner_indicator
     * (0x7f0a008f) and baseline (0x7f0a0093). Because it is not a constant variable, it cannot
     * serve as a switch case label or an annotation element value. A class that reads it fetches
     * the field at run time, and that first access triggers initialisation of R$id.
     */
    public static final int barrier;
    public static final int baseline = 0x7f0a0093;
    public static final int battery_level = 0x7f0a0094;
    public static final int battery_time_layout = 0x7f0a0095;
    public static final int bestChoice = 0x7f0a0098;
    public static final int big = 0x7f0a0099;
    public static final int bigImageView = 0x7f0a009a;
    public static final int bigRoundButton = 0x7f0a009b;
    public static final int bio_group = 0x7f0a009c;
    /**
     * Same blank-final form as barrier. Its value 0x7f0a009d sits between bio_group (0x7f0a009c)
     * and bio_value (0x7f0a009e). The three bio_ fields hold consecutive numbers, even though only
     * the middle one is set in the static block.
     */
    public static final int bio_label;
    public static final int bio_value = 0x7f0a009e;
    public static final int blocking = 0x7f0a009f;
    public static final int blurView = 0x7f0a00a0;
    public static final int body = 0x7f0a00a1;
    public static final int bottom = 0x7f0a00a2;
    public static final int bottomDivider = 0x7f0a00a3;
    public static final int bottomPanel = 0x7f0a00a4;
    public static final int bottom_bar = 0x7f0a00a5;
    public static final int bottom_progress = 0x7f0a00a7;
    public static final int bottom_seek_progress = 0x7f0a00a8;
    public static final int bottom_sheet_dialog = 0x7f0a00a9;
    public static final int bottom_sheet_toolbar = 0x7f0a00aa;
    public static final int bounce = 0x7f0a00ab;
    /**
     * Left blank here and set to 0x7f0a00af in the static block. The constant bounce just above
     * holds 0x7f0a00ab. The two names share a stem but are distinct ids, so a comparison against
     * one never matches the other.
     */
    public static final int bounce_layout;
    public static final int brightness_progressbar = 0x7f0a00b0;
    /**
     * The btn_ fields, from btn_action through btn_unfollow, are all constant variables, so they
     * may be used as switch case labels. That does not hold for button_follow and button_unfollow
     * further down, which are blank and set in the static block.
     */
    public static final int btn_action = 0x7f0a00b2;
    public static final int btn_add_link = 0x7f0a00b3;
    public static final int btn_add_user = 0x7f0a00b4;
    public static final int btn_add_video = 0x7f0a00b5;
    public static final int btn_align_bullet = 0x7f0a00b6;
    public static final int btn_align_center = 0x7f0a00b7;
    public static final int btn_align_left = 0x7f0a00b8;
    public static final int btn_align_number = 0x7f0a00b9;
    public static final int btn_align_right = 0x7f0a00ba;
    public static final int btn_bold = 0x7f0a00bb;
    /**
     * btn_color_1 through btn_color_6 hold the consecutive values 0x7f0a00bc to 0x7f0a00c1. Within
     * this run, the number for index k is 0x7f0a00bb + k; for example, k = 4 gives 0x7f0a00bf,
     * which is btn_color_4. The arithmetic rests only on these six listed values, not on any rule
     * of the type.
     */
    public static final int btn_color_1 = 0x7f0a00bc;
    public static final int btn_color_2 = 0x7f0a00bd;
    public static final int btn_color_3 = 0x7f0a00be;
    public static final int btn_color_4 = 0x7f0a00bf;
    public static final int btn_color_5 = 0x7f0a00c0;
    public static final int btn_color_6 = 0x7f0a00c1;
    public static final int btn_confirm = 0x7f0a00c3;
    public static final int btn_follow = 0x7f0a00c5;
    public static final int btn_font_default = 0x7f0a00c6;
    public static final int btn_font_large = 0x7f0a00c7;
    public static final int btn_font_medium = 0x7f0a00c8;
    public static final int btn_insert_image = 0x7f0a00c9;
    public static final int btn_insert_link = 0x7f0a00ca;
    public static final int btn_insert_user = 0x7f0a00cb;
    public static final int btn_italic = 0x7f0a00cc;
    public static final int btn_selected_circle = 0x7f0a00cd;
    public static final int btn_under_line = 0x7f0a00ce;
    public static final int btn_unfollow = 0x7f0a00cf;
    /**
     * button (0x7f0a00d1) sorts before buttonPanel (0x7f0a00d5) and the button_ names because a
     * name that is a prefix of another comes first. buttonPanel precedes button_comment because
     * capital 'P' (0x50) is below '_' (0x5f).
     */
    public static final int button = 0x7f0a00d1;
    public static final int buttonPanel = 0x7f0a00d5;
    public static final int button_comment = 0x7f0a00d7;
    /**
     * Blank final, set to 0x7f0a00da in the static block. Its neighbour button_follow_fake is a
     * constant, 0x7f0a00db. The names share a prefix but hold different numbers. Only the _fake
     * one is inlined by the compiler and usable where a constant expression is required.
     */
    public static final int button_follow;
    public static final int button_follow_fake = 0x7f0a00db;
    public static final int button_like = 0x7f0a00dd;
    public static final int button_open_source = 0x7f0a00e0;
    public static final int button_personal_information_list = 0x7f0a00e1;
    public static final int button_policy = 0x7f0a00e2;
    public static final int button_send = 0x7f0a00e3;
    public static final int button_terms = 0x7f0a00e5;
    public static final int button_third_party_information_list = 0x7f0a00e6;
    /**
     * Set to 0x7f0a00e8 in the static block, one below button_unfollow_fake at 0x7f0a00e9. As with
     * button_follow, only the _fake partner is a compile-time constant.
     */
    public static final int button_unfollow;
    public static final int button_unfollow_fake = 0x7f0a00e9;
    public static final int button_user_agreement = 0x7f0a00ea;
    public static final int calendar = 0x7f0a00ed;
    public static final int calendar_view = 0x7f0a00ee;
    public static final int callMeasure = 0x7f0a00ef;
    public static final int cancel_action = 0x7f0a00f0;
    public static final int cancel_button = 0x7f0a00f1;
    public static final int cancel_divider = 0x7f0a00f2;
    public static final int carryVelocity = 0x7f0a00f3;
    public static final int cb_owner = 0x7f0a00f4;
    public static final int center = 0x7f0a00f5;
    public static final int centerCrop = 0x7f0a00f6;
    public static final int centerInside = 0x7f0a00f7;
    public static final int center_vertical = 0x7f0a00f9;
    public static final int chain = 0x7f0a00fa;
    public static final int chain2 = 0x7f0a00fb;
    public static final int changeable_dialog_custom_container = 0x7f0a00fd;
    public static final int changeable_dialog_message_container = 0x7f0a00fe;
    public static final int changeable_dialog_message_view = 0x7f0a00ff;
    public static final int checkBoxFull = 0x7f0a0100;
    public static final int checkBoxSelect = 0x7f0a0101;
    public static final int check_box_layout = 0x7f0a0102;
    public static final int checkable = 0x7f0a0103;
    public static final int checkbox = 0x7f0a0104;
    public static final int checked = 0x7f0a0105;
    public static final int checkedtextview = 0x7f0a0106;
    public static final int chip = 0x7f0a0107;
    public static final int chip1 = 0x7f0a0108;
    public static final int chip2 = 0x7f0a0109;
    public static final int chip3 = 0x7f0a010a;
    public static final int chip_group = 0x7f0a010d;
    public static final int chronometer = 0x7f0a010e;
    public static final int circle = 0x7f0a010f;
    public static final int circle_avatar = 0x7f0a0111;
    public static final int circle_center = 0x7f0a0112;
    public static final int circle_entrance = 0x7f0a0113;
    public static final int circle_intro = 0x7f0a0114;
    public static final int circle_name = 0x7f0a0115;
    public static final int cl_action = 0x7f0a0117;
    public static final int cl_circle = 0x7f0a0118;
    public static final int cl_poll = 0x7f0a0119;
    public static final int cl_poll_option = 0x7f0a011a;
    public static final int clarity = 0x7f0a011b;
    public static final int clear_text = 0x7f0a011c;
    public static final int click = 0x7f0a011d;
    public static final int clockwise = 0x7f0a0120;
    public static final int closest = 0x7f0a0121;
    public static final int column = 0x7f0a0125;
    public static final int column_reverse = 0x7f0a0126;
    public static final int comment_count = 0x7f0a012a;
    public static final int compose_view_saveable_id_tag = 0x7f0a012f;
    public static final int compress = 0x7f0a0130;
    public static final int confirm_button = 0x7f0a0131;
    public static final int constraint = 0x7f0a0134;
    public static final int consume_window_insets_tag = 0x7f0a0135;
    /**
     * container and content are blank finals that get the consecutive values 0x7f0a0136 and
     * 0x7f0a0137. The constant contentPanel follows at 0x7f0a0138. Mixing constant and blank
     * fields in one sorted run does not change the numbers. It only decides whether the compiler
     * inlines them or callers read them at run time.
     */
    public static final int container;
    public static final int content;
    public static final int contentPanel = 0x7f0a0138;
    public static final int contentTv = 0x7f0a0139;
    public static final int contiguous = 0x7f0a013a;
    public static final int continuousVelocity = 0x7f0a013b;
    public static final int controls_container = 0x7f0a013c;
    public static final int coordinator = 0x7f0a0140;
    public static final int copyright = 0x7f0a0141;
    public static final int cos = 0x7f0a0142;
    public static final int coui_alert_dialog_list_divider = 0x7f0a0143;
    public static final int coui_category_root = 0x7f0a0144;
    public static final int coui_category_top_divider = 0x7f0a0145;
    public static final int coui_dialog_button_divider_1 = 0x7f0a0146;
    public static final int coui_dialog_button_divider_2 = 0x7f0a0147;
    public static final int coui_draggable_vertical_linear_layout = 0x7f0a0148;
    public static final int coui_floating_button_child_fab = 0x7f0a0149;
    public static final int coui_floating_button_label = 0x7f0a014a;
    public static final int coui_floating_button_label_container = 0x7f0a014b;
    public static final int coui_floating_button_main_fab = 0x7f0a014c;
    public static final int coui_global_theme = 0x7f0a014d;
    public static final int coui_head_mark = 0x7f0a014e;
    public static final int coui_keyboard_view_close = 0x7f0a014f;
    public static final int coui_keyboard_view_detail = 0x7f0a0150;
    public static final int coui_keyboard_view_text = 0x7f0a0151;
    public static final int coui_keyboard_view_top = 0x7f0a0152;
    public static final int coui_panel_content_layout = 0x7f0a0153;
    public static final int coui_popup_list_view = 0x7f0a0154;
    public static final int coui_preference = 0x7f0a0155;
    public static final int coui_preference_listview = 0x7f0a0156;
    public static final int coui_preference_widget_jump = 0x7f0a0157;
    public static final int coui_security_alertdailog_checkbox = 0x7f0a0158;
    public static final int coui_security_alertdailog_message = 0x7f0a0159;
    public static final int coui_security_alertdialog_statement = 0x7f0a015a;
    public static final int coui_statusText1 = 0x7f0a015b;
    public static final int coui_statusText2 = 0x7f0a015c;
    public static final int coui_statusText3 = 0x7f0a015d;
    public static final int coui_statusText_select = 0x7f0a015e;
    public static final int coui_tail_mark = 0x7f0a015f;
    public static final int coui_time_picker_ampm = 0x7f0a0160;
    public static final int coui_time_picker_clock_layout = 0x7f0a0161;
    public static final int coui_time_picker_date = 0x7f0a0162;
    public static final int coui_time_picker_hour = 0x7f0a0163;
    public static final int coui_time_picker_minute = 0x7f0a0164;
    public static final int coui_timepicker_hour_text = 0x7f0a0165;
    public static final int coui_timepicker_minute_text = 0x7f0a0166;
    public static final int counterclockwise = 0x7f0a0167;
    public static final int crop = 0x7f0a0169;
    public static final int current = 0x7f0a016a;
    public static final int currentState = 0x7f0a016b;
    public static final int custom = 0x7f0a016c;
    public static final int customPanel = 0x7f0a016d;
    public static final int custom_action_left_button = 0x7f0a016e;
    public static final int custom_action_right_button = 0x7f0a016f;
    public static final int custom_panel = 0x7f0a0170;
    public static final int cut = 0x7f0a0171;
    public static final int cv = 0x7f0a0172;
    public static final int dataBinding = 0x7f0a0173;
    public static final int datePicker = 0x7f0a0174;
    public static final int date_picker_actions = 0x7f0a0175;
    public static final int date_picker_day_picker = 0x7f0a0176;
    public static final int date_picker_header = 0x7f0a0177;
    public static final int date_picker_header_date = 0x7f0a0178;
    public static final int date_picker_header_lunar = 0x7f0a0179;
    public static final int date_picker_header_month = 0x7f0a017a;
    public static final int date_picker_header_month_layout = 0x7f0a017b;
    public static final int date_picker_header_year = 0x7f0a017c;
    public static final int date_picker_year_picker = 0x7f0a017d;
    public static final int day = 0x7f0a017e;
    public static final int day_picker_view_pager = 0x7f0a017f;
    public static final int decelerate = 0x7f0a0180;
    public static final int decelerateAndComplete = 0x7f0a0181;
    public static final int decor_content_parent = 0x7f0a0182;
    public static final int decrement = 0x7f0a0183;
    public static final int defaultSmallRoundButton = 0x7f0a0184;
    public static final int defaultType = 0x7f0a0185;
    public static final int default_activity_button = 0x7f0a0186;
    public static final int defualtUpOrDown = 0x7f0a0187;
    public static final int delete = 0x7f0a0188;
    public static final int deltaRelative = 0x7f0a018a;
    public static final int description = 0x7f0a018c;
    public static final int design_bottom_sheet = 0x7f0a018e;
    public static final int design_menu_item_action_area = 0x7f0a018f;
    public static final int design_menu_item_action_area_stub = 0x7f0a0190;
    public static final int design_menu_item_text = 0x7f0a0191;
    public static final int design_navigation_view = 0x7f0a0192;
    public static final int dialog = 0x7f0a0193;
    public static final int dialog_button = 0x7f0a0194;
    public static final int disjoint = 0x7f0a019b;
    public static final int dismissIv = 0x7f0a019c;
    public static final int divider = 0x7f0a019d;
    public static final int divider_line = 0x7f0a019e;
    public static final int dragAnticlockwise = 0x7f0a019f;
    public static final int dragClockwise = 0x7f0a01a0;
    public static final int dragDown = 0x7f0a01a1;
    public static final int dragEnd = 0x7f0a01a2;
    public static final int dragLeft = 0x7f0a01a3;
    public static final int dragRight = 0x7f0a01a4;
    public static final int dragStart = 0x7f0a01a5;
    public static final int dragUp = 0x7f0a01a6;
    public static final int drag_img = 0x7f0a01a7;
    public static final int drop_shadow_bottom = 0x7f0a01a8;
    public static final int drop_shadow_top = 0x7f0a01a9;
    public static final int dropdown = 0x7f0a01aa;
    public static final int dropdown_editable = 0x7f0a01ab;
    public static final int dropdown_menu = 0x7f0a01ac;
    public static final int dropdown_noneditable = 0x7f0a01ad;
    public static final int duration_image_tip = 0x7f0a01ae;
    public static final int duration_progressbar = 0x7f0a01af;
    public static final int easeIn = 0x7f0a01b0;
    public static final int easeInOut = 0x7f0a01b1;
    public static final int easeOut = 0x7f0a01b2;
    public static final int east = 0x7f0a01b3;
    public static final int eb_layout = 0x7f0a01b4;
    public static final int edit_query = 0x7f0a01b5;
    public static final int edit_text = 0x7f0a01b6;
    public static final int editor_container = 0x7f0a01b7;
    public static final int edittext_container = 0x7f0a01b8;
    public static final int edittext_dropdown_editable = 0x7f0a01b9;
    public static final int edittext_dropdown_noneditable = 0x7f0a01ba;
    public static final int elastic = 0x7f0a01bb;
    public static final int empty_view = 0x7f0a01bc;
    public static final int end = 0x7f0a01bd;
    public static final int endToStart = 0x7f0a01be;
    public static final int end_padder = 0x7f0a01bf;
    /**
     * The exo_ run spans 0x7f0a01c6 (exo_ad_overlay) to 0x7f0a01f6 (exo_vr) in name order. For
     * example, exo_play (0x7f0a01e2) precedes exo_play_pause (0x7f0a01e3) because a prefix sorts
     * first. exo_play_pause precedes exo_playback_speed (0x7f0a01e4) because '_' (0x5f) sorts
     * before 'b' (0x62).
     */
    public static final int exo_ad_overlay = 0x7f0a01c6;
    public static final int exo_artwork = 0x7f0a01c7;
    public static final int exo_audio_track = 0x7f0a01c8;
    public static final int exo_basic_controls = 0x7f0a01c9;
    public static final int exo_bottom_bar = 0x7f0a01ca;
    public static final int exo_buffering = 0x7f0a01cb;
    public static final int exo_center_controls = 0x7f0a01cc;
    public static final int exo_check = 0x7f0a01cd;
    public static final int exo_content_frame = 0x7f0a01ce;
    public static final int exo_controller = 0x7f0a01cf;
    public static final int exo_controller_placeholder = 0x7f0a01d0;
    public static final int exo_controls_background = 0x7f0a01d1;
    public static final int exo_duration = 0x7f0a01d2;
    public static final int exo_error_message = 0x7f0a01d3;
    public static final int exo_extra_controls = 0x7f0a01d4;
    public static final int exo_extra_controls_scroll_view = 0x7f0a01d5;
    public static final int exo_ffwd = 0x7f0a01d6;
    public static final int exo_ffwd_with_amount = 0x7f0a01d7;
    public static final int exo_fullscreen = 0x7f0a01d8;
    public static final int exo_icon = 0x7f0a01d9;
    public static final int exo_main_text = 0x7f0a01da;
    public static final int exo_minimal_controls = 0x7f0a01db;
    public static final int exo_minimal_fullscreen = 0x7f0a01dc;
    public static final int exo_next = 0x7f0a01dd;
    public static final int exo_overflow_hide = 0x7f0a01de;
    public static final int exo_overflow_show = 0x7f0a01df;
    public static final int exo_overlay = 0x7f0a01e0;
    public static final int exo_pause = 0x7f0a01e1;
    public static final int exo_play = 0x7f0a01e2;
    public static final int exo_play_pause = 0x7f0a01e3;
    public static final int exo_playback_speed = 0x7f0a01e4;
    public static final int exo_position = 0x7f0a01e5;
    public static final int exo_prev = 0x7f0a01e6;
    public static final int exo_progress = 0x7f0a01e7;
    public static final int exo_progress_placeholder = 0x7f0a01e8;
    public static final int exo_repeat_toggle = 0x7f0a01e9;
    public static final int exo_rew = 0x7f0a01ea;
    public static final int exo_rew_with_amount = 0x7f0a01eb;
    public static final int exo_settings = 0x7f0a01ec;
    public static final int exo_settings_listview = 0x7f0a01ed;
    public static final int exo_shuffle = 0x7f0a01ee;
    public static final int exo_shutter = 0x7f0a01ef;
    public static final int exo_sub_text = 0x7f0a01f0;
    public static final int exo_subtitle = 0x7f0a01f1;
    public static final int exo_subtitles = 0x7f0a01f2;
    public static final int exo_text = 0x7f0a01f3;
    public static final int exo_time = 0x7f0a01f4;
    public static final int exo_track_selection_view = 0x7f0a01f5;
    public static final int exo_vr = 0x7f0a01f6;
    public static final int expand = 0x7f0a01f7;
    public static final int expand_activities_button = 0x7f0a01f8;
    public static final int expanded_menu = 0x7f0a01fa;
    public static final int experience_program = 0x7f0a01fb;
    public static final int extra_views_container = 0x7f0a01fd;
    public static final int fab_circle_create = 0x7f0a01ff;
    public static final int fab_circle_selected = 0x7f0a0200;
    public static final int fab_publisher_article = 0x7f0a0201;
    public static final int fab_publisher_moment = 0x7f0a0202;
    public static final int fade = 0x7f0a0204;
    public static final int failUpOrDown = 0x7f0a0205;
    public static final int failed = 0x7f0a0206;
    public static final int failed_layout = 0x7f0a0207;
    public static final int failed_view = 0x7f0a0208;
    public static final int fill = 0x7f0a0209;
    public static final int filled = 0x7f0a020c;
    public static final int first_panel_container = 0x7f0a020d;
    public static final int fit = 0x7f0a020e;
    public static final int fitCenter = 0x7f0a020f;
    public static final int fitEnd = 0x7f0a0210;
    public static final int fitStart = 0x7f0a0211;
    public static final int fitXY = 0x7f0a0213;
    public static final int fixed = 0x7f0a0214;
    public static final int fixed_height = 0x7f0a0215;
    public static final int fixed_width = 0x7f0a0216;
    /**
     * Blank, and set to 0x7f0a0217 in the static block. fl_image and fl_video beside it are
     * constants. Of these three, only fl_content requires R$id to be initialised before its value
     * can be read.
     */
    public static final int fl_content;
    public static final int fl_image = 0x7f0a0219;
    public static final int fl_video = 0x7f0a021a;
    public static final int flag = 0x7f0a021c;
    public static final int flex_end = 0x7f0a021d;
    public static final int flex_start = 0x7f0a021e;
    public static final int flip = 0x7f0a021f;
    public static final int floating = 0x7f0a0220;
    /**
     * followers and following are both set in the static block, to 0x7f0a0222 and 0x7f0a0226. Each
     * heads a group of four that continues with Count, Label and _group constants. For example,
     * followersCount is 0x7f0a0223, one above followers, because the bare name sorts first and 'C'
     * precedes 'L' and '_'.
     */
    public static final int followers;
    public static final int followersCount = 0x7f0a0223;
    public static final int followersLabel = 0x7f0a0224;
    public static final int followers_group = 0x7f0a0225;
    /**
     * following takes 0x7f0a0226, directly after followers_group (0x7f0a0225), since "followi"
     * sorts after "followe". Its own Count, Label and _group fields then take 0x7f0a0227 to
     * 0x7f0a0229.
     */
    public static final int following;
    public static final int followingCount = 0x7f0a0227;
    public static final int followingLabel = 0x7f0a0228;
    public static final int following_group = 0x7f0a0229;
    public static final int font_color_layout = 0x7f0a022a;
    public static final int font_size_layout = 0x7f0a022b;
    public static final int font_style_layout = 0x7f0a022c;
    public static final int forever = 0x7f0a022d;
    public static final int four = 0x7f0a022e;
    public static final int fragment_container = 0x7f0a022f;
    public static final int fragment_container_view_tag = 0x7f0a0230;
    public static final int frameLayout = 0x7f0a0231;
    public static final int frost = 0x7f0a0232;
    public static final int fullscreen = 0x7f0a0233;
    public static final int fullscreen_button = 0x7f0a0234;
    public static final int fullscreen_header = 0x7f0a0235;
    public static final int ghost_view = 0x7f0a0236;
    public static final int ghost_view_holder = 0x7f0a0237;
    public static final int glide_custom_view_target_tag = 0x7f0a0238;
    public static final int gone = 0x7f0a0239;
    public static final int group_article = 0x7f0a023f;
    public static final int group_divider = 0x7f0a0240;
    public static final int group_poll = 0x7f0a0241;
    public static final int guideline = 0x7f0a0244;
    public static final int hardware = 0x7f0a0245;
    public static final int head = 0x7f0a0246;
    public static final int header_title = 0x7f0a0249;
    public static final int hide_in_inspector_tag = 0x7f0a024b;
    public static final int home = 0x7f0a024d;
    public static final int honorRequest = 0x7f0a024f;
    public static final int horizontal_only = 0x7f0a0251;
    public static final int hour = 0x7f0a0252;
    public static final int hours = 0x7f0a0253;
    /**
     * icon is blank and set to 0x7f0a0254, just below icon_frame (0x7f0a0255) and icon_group
     * (0x7f0a0256). The bare name sorts first because a prefix precedes every longer name that
     * extends it.
     */
    public static final int icon;
    public static final int icon_frame = 0x7f0a0255;
    public static final int icon_group = 0x7f0a0256;
    public static final int icon_point = 0x7f0a0257;
    public static final int ifv_circle_picture = 0x7f0a025a;
    public static final int ifv_create_circle = 0x7f0a025b;
    public static final int ifv_image = 0x7f0a025c;
    public static final int ifv_user_avatar = 0x7f0a025d;
    public static final int ignore = 0x7f0a025e;
    public static final int ignoreRequest = 0x7f0a025f;
    public static final int illustration = 0x7f0a0260;
    public static final int image = 0x7f0a0261;
    public static final int imageOne = 0x7f0a0263;
    public static final int imageThree = 0x7f0a0264;
    public static final int imageThreeView = 0x7f0a0265;
    public static final int imageTwo = 0x7f0a0266;
    public static final int image_container = 0x7f0a0267;
    public static final int image_invite = 0x7f0a0268;
    public static final int image_picker = 0x7f0a0269;
    public static final int img_layout = 0x7f0a026b;
    public static final int img_red_dot = 0x7f0a026c;
    public static final int immediateStop = 0x7f0a026d;
    public static final int included = 0x7f0a026e;
    public static final int increment = 0x7f0a026f;
    public static final int info = 0x7f0a0270;
    public static final int input_am_pm_parent = 0x7f0a0274;
    public static final int input_block = 0x7f0a0275;
    public static final int input_header = 0x7f0a0276;
    public static final int input_hour = 0x7f0a0277;
    public static final int input_layout = 0x7f0a0278;
    public static final int input_minute = 0x7f0a0279;
    public static final int input_mode = 0x7f0a027a;
    public static final int input_separator = 0x7f0a027b;
    public static final int input_text = 0x7f0a027c;
    public static final int inspection_slot_table_set = 0x7f0a027d;
    public static final int installGift = 0x7f0a027e;
    public static final int invisible = 0x7f0a0282;
    public static final int invite_friends = 0x7f0a0286;
    public static final int invites = 0x7f0a0287;
    public static final int inward = 0x7f0a0288;
    public static final int italic = 0x7f0a028a;
    public static final int item_container = 0x7f0a028b;
    public static final int item_content = 0x7f0a028c;
    public static final int item_footer = 0x7f0a028d;
    public static final int item_header = 0x7f0a028e;
    public static final int item_images = 0x7f0a028f;
    public static final int item_summary = 0x7f0a0290;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0291;
    public static final int itemdiver = 0x7f0a0292;
    public static final int iv_action = 0x7f0a0293;
    public static final int iv_add = 0x7f0a0294;
    public static final int iv_button_content_divider = 0x7f0a0295;
    public static final int iv_circle_arrow = 0x7f0a0296;
    public static final int iv_delete_attachment = 0x7f0a0299;
    public static final int iv_edit_font = 0x7f0a029a;
    public static final int iv_image = 0x7f0a029b;
    public static final int iv_insert_image = 0x7f0a029c;
    public static final int iv_insert_link = 0x7f0a029d;
    public static final int iv_insert_video = 0x7f0a029e;
    public static final int iv_medal = 0x7f0a029f;
    public static final int iv_message_user = 0x7f0a02a0;
    public static final int iv_message_user_fake = 0x7f0a02a1;
    public static final int iv_poll_insert_image = 0x7f0a02a2;
    public static final int iv_refresh = 0x7f0a02a3;
    public static final int iv_security_button_content_divider = 0x7f0a02a4;
    public static final int iv_selected_circle_avatar = 0x7f0a02a5;
    public static final int iv_snack_bar_icon = 0x7f0a02a6;
    public static final int iv_upload_refresh = 0x7f0a02a7;
    public static final int jumpToEnd = 0x7f0a02a9;
    public static final int jumpToStart = 0x7f0a02aa;
    public static final int jump_icon_red_dot = 0x7f0a02ab;
    public static final int key_preview = 0x7f0a02ac;
    public static final int keyboard_view = 0x7f0a02ad;
    public static final int keyboardview = 0x7f0a02ae;
    public static final int label_error = 0x7f0a02b5;
    public static final int label_hour = 0x7f0a02b6;
    public static final int label_minute = 0x7f0a02b7;
    public static final int labeled = 0x7f0a02b8;
    public static final int large = 0x7f0a02b9;
    public static final int largeCircle = 0x7f0a02ba;
    public static final int largeOval = 0x7f0a02bb;
    public static final int largerCircle = 0x7f0a02bc;
    public static final int layout = 0x7f0a02bd;
    public static final int layout_bottom = 0x7f0a02be;
    public static final int layout_controller_container = 0x7f0a02bf;
    public static final int layout_top = 0x7f0a02c1;
    public static final int left = 0x7f0a02c2;
    public static final int leftToRight = 0x7f0a02c3;
    public static final int like_count = 0x7f0a02c5;
    public static final int limit_tips = 0x7f0a02cb;
    public static final int line = 0x7f0a02cc;
    public static final int line1 = 0x7f0a02cd;
    public static final int line3 = 0x7f0a02ce;
    public static final int linear = 0x7f0a02cf;
    /**
     * list is a blank final set to 0x7f0a02d0. The constants listMode (0x7f0a02d1) and listPanel
     * (0x7f0a02d2) follow directly. The shared prefix produces neighbouring numbers, but callers
     * can rely only on each field's own value.
     */
    public static final int list;
    public static final int listMode = 0x7f0a02d1;
    public static final int listPanel = 0x7f0a02d2;
    public static final int list_divider = 0x7f0a02d3;
    public static final int list_item = 0x7f0a02d4;
    public static final int list_view = 0x7f0a02d5;
    public static final int live_video_indicator = 0x7f0a02d6;
    public static final int ll_empty = 0x7f0a02d7;
    public static final int ll_follow_left = 0x7f0a02d8;
    public static final int ll_follow_right = 0x7f0a02d9;
    public static final int load_complete_layout = 0x7f0a02da;
    public static final int load_end_layout = 0x7f0a02db;
    public static final int load_fail_layout = 0x7f0a02dc;
    public static final int load_more_load_complete_view = 0x7f0a02dd;
    public static final int load_more_load_end_view = 0x7f0a02de;
    public static final int load_more_load_fail_view = 0x7f0a02df;
    public static final int load_more_loading_view = 0x7f0a02e0;
    public static final int loading = 0x7f0a02e1;
    public static final int loading_anim_view = 0x7f0a02e2;
    public static final int loading_layout = 0x7f0a02e3;
    public static final int loading_progress = 0x7f0a02e4;
    public static final int loading_text = 0x7f0a02e5;
    public static final int loading_view = 0x7f0a02e6;
    /**
     * The m-prefixed Btn fields sort before main_layout and the other lowercase m names because
     * their second character is a capital letter. That is why mVoiceInputBtn (0x7f0a02f8) comes
     * before main_layout (0x7f0a02fa).
     */
    public static final int mAlignCenterBtn = 0x7f0a02e9;
    public static final int mAlignLeftBtn = 0x7f0a02ea;
    public static final int mAlignRightBtn = 0x7f0a02eb;
    public static final int mBoldBtn = 0x7f0a02ec;
    public static final int mBulletBtn = 0x7f0a02ed;
    public static final int mColorBtn = 0x7f0a02ee;
    public static final int mFlow = 0x7f0a02ef;
    public static final int mItalicBtn = 0x7f0a02f0;
    public static final int mNavigationToolbar = 0x7f0a02f1;
    public static final int mNumberBtn = 0x7f0a02f2;
    public static final int mOpenToolbarBtn = 0x7f0a02f3;
    public static final int mPhotoBtn = 0x7f0a02f4;
    public static final int mRichToolLayout = 0x7f0a02f5;
    public static final int mTodoBtn = 0x7f0a02f6;
    public static final int mUnderlineBtn = 0x7f0a02f7;
    public static final int mVoiceInputBtn = 0x7f0a02f8;
    public static final int main_layout = 0x7f0a02fa;
    public static final int masked = 0x7f0a02fc;
    public static final int match_constraint = 0x7f0a02fd;
    public static final int match_parent = 0x7f0a02fe;
    public static final int material_clock_display = 0x7f0a02ff;
    public static final int material_clock_face = 0x7f0a0300;
    public static final int material_clock_hand = 0x7f0a0301;
    public static final int material_clock_period_am_button = 0x7f0a0302;
    public static final int material_clock_period_pm_button = 0x7f0a0303;
    public static final int material_clock_period_toggle = 0x7f0a0304;
    public static final int material_hour_text_input = 0x7f0a0305;
    public static final int material_hour_tv = 0x7f0a0306;
    public static final int material_label = 0x7f0a0307;
    public static final int material_minute_text_input = 0x7f0a0308;
    public static final int material_minute_tv = 0x7f0a0309;
    public static final int material_textinput_timepicker = 0x7f0a030a;
    public static final int material_timepicker_cancel_button = 0x7f0a030b;
    public static final int material_timepicker_container = 0x7f0a030c;
    public static final int material_timepicker_edit_text = 0x7f0a030d;
    public static final int material_timepicker_mode_button = 0x7f0a030e;
    public static final int material_timepicker_ok_button = 0x7f0a030f;
    public static final int material_timepicker_view = 0x7f0a0310;
    public static final int material_value_index = 0x7f0a0311;
    public static final int matrix = 0x7f0a0312;
    public static final int medals_entrance = 0x7f0a0313;
    public static final int mediaCount = 0x7f0a0314;
    public static final int mediaList = 0x7f0a0315;
    public static final int mediaPager = 0x7f0a0316;
    public static final int media_actions = 0x7f0a0317;
    public static final int media_content_bottom = 0x7f0a0318;
    public static final int media_controller_compat_view_tag = 0x7f0a0319;
    public static final int medium = 0x7f0a031a;
    public static final int menu_article_post = 0x7f0a031f;
    public static final int menu_button = 0x7f0a0320;
    public static final int menu_cancel = 0x7f0a0321;
    /**
     * Five menu_ fields (edit_profile, likes, report, settings, upgrade) are blank. The static
     * block assigns them 0x7f0a0329, 0x7f0a032c, 0x7f0a0330, 0x7f0a0334 and 0x7f0a0339. They are
     * interleaved with constants such as menu_remove (0x7f0a032f) and menu_save (0x7f0a0332). In a
     * switch on a menu id, the constant fields can be case labels. These five need if-else
     * comparisons, because case labels must be constant expressions.
     */
    public static final int menu_edit_profile;
    public static final int menu_likes;
    public static final int menu_remove = 0x7f0a032f;
    public static final int menu_report;
    public static final int menu_root = 0x7f0a0331;
    public static final int menu_save = 0x7f0a0332;
    public static final int menu_settings;
    public static final int menu_upgrade;
    public static final int message = 0x7f0a033a;
    public static final int message_view = 0x7f0a033d;
    public static final int micro = 0x7f0a033e;
    public static final int middle = 0x7f0a033f;
    public static final int middleCircle = 0x7f0a0340;
    public static final int min = 0x7f0a0341;
    public static final int mini = 0x7f0a0342;
    public static final int minute = 0x7f0a0343;
    public static final int minutes = 0x7f0a0344;
    public static final int moment_editor = 0x7f0a0346;
    public static final int month = 0x7f0a0347;
    public static final int month_grid = 0x7f0a0348;
    public static final int month_navigation_bar = 0x7f0a0349;
    public static final int month_navigation_fragment_toggle = 0x7f0a034a;
    public static final int month_navigation_next = 0x7f0a034b;
    public static final int month_navigation_previous = 0x7f0a034c;
    public static final int month_title = 0x7f0a034d;
    public static final int month_view = 0x7f0a034e;
    public static final int motion_base = 0x7f0a034f;
    public static final int mtrl_anchor_parent = 0x7f0a0351;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a0352;
    public static final int mtrl_calendar_days_of_week = 0x7f0a0353;
    public static final int mtrl_calendar_frame = 0x7f0a0354;
    public static final int mtrl_calendar_main_pane = 0x7f0a0355;
    public static final int mtrl_calendar_months = 0x7f0a0356;
    public static final int mtrl_calendar_selection_frame = 0x7f0a0357;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a0358;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a0359;
    public static final int mtrl_card_checked_layer_id = 0x7f0a035a;
    public static final int mtrl_child_content_container = 0x7f0a035b;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a035c;
    public static final int mtrl_motion_snapshot_view = 0x7f0a035d;
    public static final int mtrl_picker_fullscreen = 0x7f0a035e;
    public static final int mtrl_picker_header = 0x7f0a035f;
    public static final int mtrl_picker_header_selection_text = 0x7f0a0360;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a0361;
    public static final int mtrl_picker_header_toggle = 0x7f0a0362;
    public static final int mtrl_picker_text_input_date = 0x7f0a0363;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a0364;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a0365;
    public static final int mtrl_picker_title_text = 0x7f0a0366;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0a0367;
    public static final int multiply = 0x7f0a0368;
    public static final int name_group = 0x7f0a036b;
    /**
     * name_label follows the bio_label pattern. It is set to 0x7f0a036c in the static block,
     * between the constants name_group (0x7f0a036b) and name_value (0x7f0a036e).
     */
    public static final int name_label;
    public static final int name_value = 0x7f0a036e;
    public static final int nav_controller_view_tag = 0x7f0a036f;
    public static final int nav_graph_view_pager = 0x7f0a0374;
    public static final int nav_host_fragment_container = 0x7f0a0375;
    public static final int navigation_bar_item_active_indicator_view = 0x7f0a0376;
    public static final int navigation_bar_item_icon_container = 0x7f0a0377;
    public static final int navigation_bar_item_icon_view = 0x7f0a0378;
    public static final int navigation_bar_item_labels_group = 0x7f0a0379;
    public static final int navigation_bar_item_large_label_view = 0x7f0a037a;
    public static final int navigation_bar_item_small_label_view = 0x7f0a037b;
    public static final int navigation_header_container = 0x7f0a037c;
    public static final int navigation_toolbar = 0x7f0a037d;
    public static final int nested_nav_host_fragment_profile = 0x7f0a0381;
    public static final int never = 0x7f0a0383;
    public static final int neverCompleteToEnd = 0x7f0a0384;
    public static final int neverCompleteToStart = 0x7f0a0385;
    public static final int next = 0x7f0a038a;
    public static final int noPoint = 0x7f0a038d;
    public static final int noState = 0x7f0a038f;
    public static final int no_login_view = 0x7f0a0391;
    public static final int no_network_view = 0x7f0a0392;
    public static final int nomal = 0x7f0a0393;
    public static final int none = 0x7f0a0394;
    public static final int normal = 0x7f0a0395;
    public static final int normalLable = 0x7f0a0396;
    public static final int normal_bottom_sheet_toolbar = 0x7f0a0398;
    public static final int north = 0x7f0a039b;
    public static final int note_edit_content = 0x7f0a039c;
    public static final int note_redo = 0x7f0a039d;
    public static final int note_undo = 0x7f0a039e;
    public static final int notification_background = 0x7f0a03a1;
    public static final int notification_main_column = 0x7f0a03a2;
    public static final int notification_main_column_container = 0x7f0a03a3;
    public static final int nowrap = 0x7f0a03a5;
    public static final int numberPicker = 0x7f0a03a6;
    public static final int numberpicker_input = 0x7f0a03a7;
    public static final int off = 0x7f0a03a8;
    public static final int on = 0x7f0a03aa;
    public static final int onAttachStateChangeListener = 0x7f0a03ab;
    public static final int onDateChanged = 0x7f0a03ac;
    public static final int open_with_browser = 0x7f0a03af;
    public static final int option_dialog_divider = 0x7f0a03b0;
    public static final int outline = 0x7f0a03b4;
    public static final int outward = 0x7f0a03b5;
    public static final int oval = 0x7f0a03b6;
    public static final int overshoot = 0x7f0a03b7;
    public static final int packed = 0x7f0a03ba;
    public static final int page_indicator_dot = 0x7f0a03bb;
    public static final int panel = 0x7f0a03bc;
    public static final int panel_container = 0x7f0a03bd;
    public static final int panel_content = 0x7f0a03be;
    public static final int panel_outside = 0x7f0a03bf;
    public static final int paragraph_style_layout = 0x7f0a03c0;
    public static final int parallax = 0x7f0a03c1;
    public static final int parent = 0x7f0a03c2;
    public static final int parentPanel = 0x7f0a03c3;
    public static final int parentRelative = 0x7f0a03c4;
    public static final int parent_matrix = 0x7f0a03c5;
    public static final int partSelected = 0x7f0a03c6;
    public static final int part_normal = 0x7f0a03c7;
    public static final int password_toggle = 0x7f0a03c8;
    public static final int path = 0x7f0a03c9;
    public static final int pathRelative = 0x7f0a03ca;
    public static final int percent = 0x7f0a03cc;
    public static final int pickers = 0x7f0a03ce;
    public static final int pin = 0x7f0a03cf;
    public static final int play_and_pause = 0x7f0a03d0;
    public static final int play_pause_button = 0x7f0a03d1;
    public static final int player_newLoading = 0x7f0a03d2;
    public static final int player_pause_button = 0x7f0a03d3;
    public static final int player_play_button = 0x7f0a03d4;
    public static final int player_volume_on = 0x7f0a03d5;
    public static final int pm_label = 0x7f0a03d6;
    public static final int pm_label2 = 0x7f0a03d7;
    public static final int pointWithNum = 0x7f0a03d8;
    public static final int ponitOnly = 0x7f0a03d9;
    public static final int popup_item_imageView = 0x7f0a03db;
    public static final int popup_item_textView = 0x7f0a03dc;
    public static final int popup_list_window_item_icon = 0x7f0a03dd;
    public static final int popup_list_window_item_title = 0x7f0a03de;
    public static final int position = 0x7f0a03df;
    public static final int post = 0x7f0a03e0;
    public static final int postLayout = 0x7f0a03e1;
    public static final int post_by = 0x7f0a03e2;
    public static final int poster = 0x7f0a03e3;
    public static final int postsCount = 0x7f0a03e4;
    public static final int postsLabel = 0x7f0a03e5;
    public static final int posts_group = 0x7f0a03e6;
    public static final int pr_progress = 0x7f0a03e7;
    public static final int preferences_detail = 0x7f0a03e8;
    public static final int preferences_header = 0x7f0a03e9;
    public static final int preferences_sliding_pane_layout = 0x7f0a03ea;
    public static final int prev = 0x7f0a03eb;
    public static final int previewLayout = 0x7f0a03ec;
    public static final int profile = 0x7f0a03ed;
    public static final int progress = 0x7f0a03ee;
    public static final int progressBar = 0x7f0a03ef;
    public static final int progress_bar = 0x7f0a03f0;
    public static final int progress_circular = 0x7f0a03f1;
    public static final int progress_horizontal = 0x7f0a03f2;
    public static final int publish_time = 0x7f0a03f4;
    /**
     * Assigned 0x7f0a03f5 in the static block, between publish_time (0x7f0a03f4) and push_pin
     * (0x7f0a03f6). Callers read it from this class at run time. A change to its assignment
     * therefore reaches callers without recompiling them, which is not true of the inlined
     * constants.
     */
    public static final int pull_down_refresh_root;
    public static final int push_pin = 0x7f0a03f6;
    public static final int radial_picker = 0x7f0a03fa;
    public static final int radio = 0x7f0a03fb;
    public static final int radioButton = 0x7f0a03fc;
    public static final int radio_button = 0x7f0a03fd;
    public static final int radio_layout = 0x7f0a03fe;
    public static final int radio_off = 0x7f0a03ff;
    public static final int radio_on = 0x7f0a0400;
    public static final int rc_my_circle = 0x7f0a0402;
    public static final int recommended_recycler_view = 0x7f0a0406;
    public static final int rectangle = 0x7f0a0407;
    public static final int rectangles = 0x7f0a0408;
    /**
     * recycler_view and recyclerview are separate fields holding 0x7f0a040a and 0x7f0a040b. The
     * underscore is part of the name, so writing one in place of the other compiles cleanly but
     * compares against a different number.
     */
    public static final int recycler_view = 0x7f0a040a;
    public static final int recyclerview = 0x7f0a040b;
    public static final int red_dot = 0x7f0a040c;
    /**
     * Blank, and set to 0x7f0a040d. It sorts after red_dot (0x7f0a040c) because 'f' follows 'd',
     * and before replay_text (0x7f0a040f) because 'f' precedes 'p'.
     */
    public static final int refreshLayout;
    public static final int replay_text = 0x7f0a040f;
    public static final int report_reason = 0x7f0a0410;
    public static final int report_type = 0x7f0a0411;
    public static final int report_type_recyclerView = 0x7f0a0412;
    public static final int restart = 0x7f0a0413;
    public static final int retry = 0x7f0a0414;
    public static final int retry_btn = 0x7f0a0415;
    public static final int retry_layout = 0x7f0a0416;
    public static final int retry_view = 0x7f0a0417;
    public static final int reverse = 0x7f0a0418;
    public static final int reverseSawtooth = 0x7f0a0419;
    public static final int richToolBar = 0x7f0a041a;
    public static final int rich_edit_container = 0x7f0a041b;
    public static final int rich_editor_layout = 0x7f0a041c;
    public static final int rich_text = 0x7f0a041d;
    public static final int rich_toolbar = 0x7f0a041e;
    public static final int right = 0x7f0a041f;
    public static final int rightToLeft = 0x7f0a0420;
    public static final int right_icon = 0x7f0a0421;
    public static final int right_side = 0x7f0a0422;
    public static final int rl_content = 0x7f0a0423;
    public static final int round = 0x7f0a0424;
    public static final int roundRect = 0x7f0a0425;
    public static final int rounded = 0x7f0a0426;
    public static final int row = 0x7f0a0427;
    public static final int row1_layout_stub = 0x7f0a0428;
    public static final int row2_layout = 0x7f0a0429;
    public static final int row2_layout_stub = 0x7f0a042a;
    public static final int row3_layout = 0x7f0a042b;
    public static final int row3_layout_stub = 0x7f0a042c;
    public static final int row_index_key = 0x7f0a042d;
    public static final int row_reverse = 0x7f0a042e;
    public static final int rv_poll = 0x7f0a0432;
    public static final int rv_publisher_select = 0x7f0a0433;
    public static final int rv_select_dialog = 0x7f0a0434;
    public static final int rv_small_banner = 0x7f0a0435;
    public static final int saveToAlbum = 0x7f0a0436;
    public static final int save_non_transition_alpha = 0x7f0a0437;
    public static final int save_overlay_view = 0x7f0a0438;
    public static final int sawtooth = 0x7f0a0439;
    public static final int scale = 0x7f0a043a;
    public static final int screen = 0x7f0a043b;
    public static final int scrollIndicatorDown = 0x7f0a043d;
    public static final int scrollIndicatorUp = 0x7f0a043e;
    public static final int scrollView = 0x7f0a043f;
    /**
     * Blank, and set to 0x7f0a0440. It falls after scrollView (0x7f0a043f) because capital 'V'
     * (0x56) sorts before '_' (0x5f). It falls before scroll_text (0x7f0a0441) because 'p'
     * precedes 't'.
     */
    public static final int scroll_panel;
    public static final int scroll_text = 0x7f0a0441;
    public static final int scrollable = 0x7f0a0442;
    public static final int search_badge = 0x7f0a0443;
    public static final int search_bar = 0x7f0a0444;
    public static final int search_button = 0x7f0a0445;
    public static final int search_close_btn = 0x7f0a0446;
    public static final int search_edit_frame = 0x7f0a0447;
    public static final int search_go_btn = 0x7f0a0448;
    public static final int search_icon = 0x7f0a0449;
    public static final int search_mag_icon = 0x7f0a044a;
    public static final int search_plate = 0x7f0a044b;
    public static final int search_src = 0x7f0a044c;
    public static final int search_src_icon = 0x7f0a044d;
    public static final int search_src_text = 0x7f0a044e;
    public static final int search_voice_btn = 0x7f0a044f;
    public static final int second_panel_container = 0x7f0a0450;
    public static final int secondary = 0x7f0a0451;
    public static final int security_scroll = 0x7f0a0452;
    public static final int seekbar = 0x7f0a0453;
    public static final int seekbar_value = 0x7f0a0454;
    public static final int select_dialog_listview = 0x7f0a0455;
    public static final int selected = 0x7f0a0456;
    public static final int selectedAlbum = 0x7f0a0457;
    public static final int selectedMedias = 0x7f0a0458;
    public static final int selected_normal = 0x7f0a0459;
    public static final int selection_type = 0x7f0a045a;
    public static final int separator = 0x7f0a0474;
    public static final int separator_shape = 0x7f0a0475;
    public static final int shadow = 0x7f0a0476;
    public static final int share_code = 0x7f0a0477;
    public static final int sharedValueSet = 0x7f0a0478;
    public static final int sharedValueUnset = 0x7f0a0479;
    public static final int shortcut = 0x7f0a047a;
    public static final int showFullImage = 0x7f0a047c;
    public static final int signature = 0x7f0a0480;
    public static final int sin = 0x7f0a0481;
    public static final int six = 0x7f0a0482;
    public static final int skipped = 0x7f0a0484;
    public static final int slide = 0x7f0a0486;
    public static final int sliding_pane_detail_container = 0x7f0a0487;
    public static final int sliding_pane_layout = 0x7f0a0488;
    public static final int small = 0x7f0a0489;
    public static final int smallCircle = 0x7f0a048a;
    public static final int smallCircleButton = 0x7f0a048b;
    public static final int smallOval = 0x7f0a048c;
    public static final int snack_bar = 0x7f0a048d;
    public static final int snackbar_action = 0x7f0a048e;
    public static final int snackbar_text = 0x7f0a048f;
    public static final int software = 0x7f0a0492;
    public static final int south = 0x7f0a0493;
    public static final int space = 0x7f0a0494;
    public static final int space_around = 0x7f0a0495;
    public static final int space_between = 0x7f0a0496;
    public static final int space_evenly = 0x7f0a0497;
    public static final int spacer = 0x7f0a0498;
    public static final int special_effects_controller_view_tag = 0x7f0a0499;
    public static final int spherical_gl_surface_view = 0x7f0a049a;
    public static final int spinner = 0x7f0a049b;
    public static final int spline = 0x7f0a049d;
    public static final int split_action_bar = 0x7f0a049e;
    public static final int spread = 0x7f0a049f;
    public static final int spread_inside = 0x7f0a04a0;
    public static final int spring = 0x7f0a04a1;
    public static final int square = 0x7f0a04a2;
    public static final int src_atop = 0x7f0a04a4;
    public static final int src_in = 0x7f0a04a5;
    public static final int src_over = 0x7f0a04a6;
    public static final int srl_tag = 0x7f0a04a7;
    public static final int standard = 0x7f0a04a8;
    public static final int start = 0x7f0a04a9;
    public static final int startHorizontal = 0x7f0a04aa;
    public static final int startToEnd = 0x7f0a04ab;
    public static final int startVertical = 0x7f0a04ac;
    public static final int start_layout = 0x7f0a04ad;
    public static final int state_layout = 0x7f0a04af;
    public static final int staticLayout = 0x7f0a04b0;
    public static final int staticPostLayout = 0x7f0a04b1;
    public static final int status_bar_latest_event_content = 0x7f0a04b2;
    public static final int stop = 0x7f0a04b4;
    public static final int stretch = 0x7f0a04b5;
    public static final int submenuarrow = 0x7f0a04b7;
    public static final int submit = 0x7f0a04b8;
    public static final int submit_area = 0x7f0a04b9;
    public static final int subtitle = 0x7f0a04ba;
    public static final int summary = 0x7f0a04bc;
    public static final int summary_text2 = 0x7f0a04bd;
    public static final int support_action_bar_activity_content = 0x7f0a04bf;
    public static final int support_action_bar_spinner = 0x7f0a04c0;
    public static final int support_action_menu_divider = 0x7f0a04c1;
    public static final int support_action_menu_presenter = 0x7f0a04c2;
    public static final int support_home = 0x7f0a04c3;
    public static final int support_progress_circular = 0x7f0a04c4;
    public static final int support_progress_horizontal = 0x7f0a04c5;
    public static final int support_split_action_bar = 0x7f0a04c6;
    public static final int support_up = 0x7f0a04c7;
    public static final int surface_container = 0x7f0a04c8;
    public static final int surface_view = 0x7f0a04c9;
    public static final int switchWidget = 0x7f0a04cc;
    public static final int switch_layout = 0x7f0a04cd;
    public static final int tab = 0x7f0a04cf;
    public static final int tabMode = 0x7f0a04d1;
    /**
     * tabMode (0x7f0a04d1), tab_MyCircle (0x7f0a04d2) and tab_explore (0x7f0a04d3) show character
     * order at work. 'M' precedes '_', and within the tab_ names capital 'M' precedes small 'e'.
     */
    public static final int tab_MyCircle = 0x7f0a04d2;
    public static final int tab_explore = 0x7f0a04d3;
    public static final int tag_accessibility_actions = 0x7f0a04d5;
    public static final int tag_accessibility_clickable_spans = 0x7f0a04d6;
    public static final int tag_accessibility_heading = 0x7f0a04d7;
    public static final int tag_accessibility_pane_title = 0x7f0a04d8;
    public static final int tag_on_apply_window_listener = 0x7f0a04d9;
    public static final int tag_on_receive_content_listener = 0x7f0a04da;
    public static final int tag_on_receive_content_mime_types = 0x7f0a04db;
    public static final int tag_pic_attr = 0x7f0a04dc;
    public static final int tag_pic_attr_guid = 0x7f0a04dd;
    public static final int tag_position = 0x7f0a04de;
    public static final int tag_screen_reader_focusable = 0x7f0a04df;
    public static final int tag_show_input_retry = 0x7f0a04e0;
    public static final int tag_state_description = 0x7f0a04e1;
    public static final int tag_transition_group = 0x7f0a04e2;
    public static final int tag_unhandled_key_event_manager = 0x7f0a04e3;
    public static final int tag_unhandled_key_listeners = 0x7f0a04e4;
    public static final int tag_view_holder = 0x7f0a04e5;
    public static final int tag_view_type = 0x7f0a04e6;
    public static final int tag_window_insets_animation_callback = 0x7f0a04e7;
    public static final int tail = 0x7f0a04e8;
    public static final int test_checkbox_android_button_tint = 0x7f0a04e9;
    public static final int test_checkbox_app_button_tint = 0x7f0a04ea;
    public static final int test_radiobutton_android_button_tint = 0x7f0a04eb;
    public static final int test_radiobutton_app_button_tint = 0x7f0a04ec;
    public static final int text = 0x7f0a04ed;
    public static final int text2 = 0x7f0a04ee;
    public static final int textLoading = 0x7f0a04f0;
    public static final int textSpacerNoButtons = 0x7f0a04f1;
    public static final int textSpacerNoTitle = 0x7f0a04f2;
    public static final int textView = 0x7f0a04f5;
    public static final int textWatcher = 0x7f0a04f8;
    public static final int text_default = 0x7f0a04f9;
    public static final int text_input_end_icon = 0x7f0a04fa;
    public static final int text_input_error_icon = 0x7f0a04fb;
    public static final int text_input_start_icon = 0x7f0a04fc;
    public static final int textinput_counter = 0x7f0a04fe;
    public static final int textinput_error = 0x7f0a04ff;
    public static final int textinput_helper_text = 0x7f0a0500;
    public static final int textinput_placeholder = 0x7f0a0501;
    public static final int textinput_prefix_text = 0x7f0a0502;
    public static final int textinput_suffix_text = 0x7f0a0503;
    public static final int texture_view = 0x7f0a0504;
    public static final int thread_image = 0x7f0a0505;
    public static final int thumbnail = 0x7f0a0506;
    public static final int time = 0x7f0a0508;
    public static final int timePicker = 0x7f0a0509;
    public static final int timePickerLayout = 0x7f0a050a;
    public static final int time_header = 0x7f0a050b;
    public static final int time_header_layout = 0x7f0a050c;
    public static final int time_pickers = 0x7f0a050d;
    public static final int tips = 0x7f0a050e;
    public static final int tips_layout = 0x7f0a050f;
    public static final int title = 0x7f0a0510;
    public static final int titleDividerNoCustom = 0x7f0a0511;
    public static final int titlePreview = 0x7f0a0512;
    public static final int title_template = 0x7f0a0514;
    public static final int title_view_container = 0x7f0a0515;
    public static final int toggle_mode = 0x7f0a0517;
    public static final int toggle_mode_layout = 0x7f0a0518;
    public static final int tool = 0x7f0a0519;
    /**
     * Blank, and set to 0x7f0a051a, between the constants tool (0x7f0a0519) and
     * toolbar_select_circle (0x7f0a051c).
     */
    public static final int toolbar;
    public static final int toolbar_select_circle = 0x7f0a051c;
    public static final int top = 0x7f0a051d;
    public static final int topDivider = 0x7f0a051e;
    public static final int topPanel = 0x7f0a051f;
    public static final int total = 0x7f0a0521;
    public static final int touch_outside = 0x7f0a0524;
    public static final int touchsearch_popup_container = 0x7f0a0525;
    public static final int touchsearch_popup_content_name = 0x7f0a0526;
    public static final int touchsearch_popup_content_scrollview = 0x7f0a0527;
    public static final int touchsearch_popup_content_textview = 0x7f0a0528;
    public static final int transition_current_scene = 0x7f0a052b;
    public static final int transition_layout_save = 0x7f0a052c;
    public static final int transition_position = 0x7f0a052d;
    public static final int transition_scene_layoutid_cache = 0x7f0a052e;
    public static final int transition_transform = 0x7f0a052f;
    public static final int triangle = 0x7f0a0530;
    public static final int triggerDelayKey = 0x7f0a0531;
    public static final int triggerLastTimeKey = 0x7f0a0532;
    public static final int try_again = 0x7f0a0533;
    /**
     * tvTag (0x7f0a0534) and tv_tag (0x7f0a0552) are distinct ids whose names differ only in case
     * and an underscore. tvTag sorts ahead of the whole tv_ run because 'T' (0x54) precedes '_'
     * (0x5f).
     */
    public static final int tvTag = 0x7f0a0534;
    public static final int tv_action = 0x7f0a0535;
    public static final int tv_active_ranking = 0x7f0a0536;
    public static final int tv_add = 0x7f0a0537;
    public static final int tv_brightness = 0x7f0a0538;
    public static final int tv_circle = 0x7f0a0539;
    public static final int tv_circle_name = 0x7f0a053d;
    public static final int tv_content = 0x7f0a053f;
    public static final int tv_create_time = 0x7f0a0540;
    public static final int tv_current = 0x7f0a0541;
    public static final int tv_duration = 0x7f0a0542;
    public static final int tv_go_explore = 0x7f0a0544;
    public static final int tv_go_login = 0x7f0a0545;
    public static final int tv_label = 0x7f0a0546;
    public static final int tv_poll_count = 0x7f0a0547;
    public static final int tv_poll_time = 0x7f0a0548;
    public static final int tv_popular_content = 0x7f0a0549;
    public static final int tv_progress = 0x7f0a054a;
    public static final int tv_prompt = 0x7f0a054b;
    public static final int tv_recommended = 0x7f0a054c;
    public static final int tv_select_time = 0x7f0a054d;
    public static final int tv_selected_circle_name = 0x7f0a054e;
    public static final int tv_snack_bar_action = 0x7f0a054f;
    public static final int tv_snack_bar_content = 0x7f0a0550;
    public static final int tv_sort = 0x7f0a0551;
    public static final int tv_tag = 0x7f0a0552;
    /**
     * Blank, and set to 0x7f0a0553, between tv_tag (0x7f0a0552) and tv_top_creators (0x7f0a0554),
     * since 'i' sorts before 'o'.
     */
    public static final int tv_tips;
    public static final int tv_top_creators = 0x7f0a0554;
    public static final int tv_user_name = 0x7f0a0555;
    public static final int tv_volume = 0x7f0a0556;
    public static final int txt_content = 0x7f0a0557;
    public static final int txt_exit = 0x7f0a0558;
    public static final int txt_statement = 0x7f0a0559;
    public static final int txt_title = 0x7f0a055a;
    public static final int type = 0x7f0a055b;
    public static final int unSelected = 0x7f0a055c;
    public static final int un_login_layout = 0x7f0a055e;
    public static final int unchecked = 0x7f0a0560;
    public static final int unclick = 0x7f0a0561;
    public static final int uniform = 0x7f0a0562;
    public static final int unlabeled = 0x7f0a0563;
    public static final int unselected = 0x7f0a0565;
    public static final int unselected_normal = 0x7f0a0566;
    public static final int up = 0x7f0a0567;
    public static final int upingOrDowning = 0x7f0a0568;
    public static final int url_text = 0x7f0a056b;
    public static final int user_avatar = 0x7f0a0572;
    public static final int user_flag = 0x7f0a0573;
    public static final int user_label = 0x7f0a0575;
    public static final int user_medals = 0x7f0a0576;
    public static final int user_name = 0x7f0a0577;
    public static final int user_profile_header = 0x7f0a0578;
    public static final int v_poll_image = 0x7f0a057b;
    public static final int v_upload_layer = 0x7f0a057c;
    public static final int v_upload_progress = 0x7f0a057d;
    public static final int v_user_avatar = 0x7f0a057e;
    public static final int version = 0x7f0a0580;
    public static final int verticalType = 0x7f0a0582;
    public static final int vertical_only = 0x7f0a0583;
    public static final int video_current_time = 0x7f0a0584;
    public static final int video_decoder_gl_surface_view = 0x7f0a0585;
    public static final int video_item = 0x7f0a0586;
    public static final int video_normal = 0x7f0a0587;
    public static final int video_quality_wrapper_area = 0x7f0a0588;
    public static final int video_title = 0x7f0a0589;
    public static final int video_view = 0x7f0a058a;
    public static final int video_youtube = 0x7f0a058b;
    public static final int viewPager = 0x7f0a058c;
    public static final int view_divider = 0x7f0a058d;
    public static final int view_offset_helper = 0x7f0a058f;
    public static final int view_scope = 0x7f0a0593;
    public static final int view_transition = 0x7f0a0594;
    public static final int view_tree_lifecycle_owner = 0x7f0a0595;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0596;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0597;
    public static final int view_tree_view_model_store_owner = 0x7f0a0598;
    public static final int visible = 0x7f0a0599;
    public static final int visible_removing_fragment_view_tag = 0x7f0a059a;
    public static final int volume = 0x7f0a059b;
    public static final int volume_image_tip = 0x7f0a059c;
    public static final int volume_progressbar = 0x7f0a059d;
    public static final int vp_banner = 0x7f0a059e;
    public static final int waitUpOrDown = 0x7f0a059f;
    public static final int webView = 0x7f0a05a0;
    public static final int west = 0x7f0a05a1;
    public static final int when_playing = 0x7f0a05a2;
    public static final int withinBounds = 0x7f0a05a5;
    /**
     * wrap, wrap_content, wrap_content_constrained and wrap_reverse hold 0x7f0a05a6 to 0x7f0a05a9
     * in that order. wrap_content precedes wrap_reverse because 'c' precedes 'r'.
     * wrap_content_constrained follows wrap_content because it extends that name.
     */
    public static final int wrap = 0x7f0a05a6;
    public static final int wrap_content = 0x7f0a05a7;
    public static final int wrap_content_constrained = 0x7f0a05a8;
    public static final int wrap_reverse = 0x7f0a05a9;
    public static final int wrapped_composition_tag = 0x7f0a05aa;
    public static final int x_left = 0x7f0a05ab;
    public static final int x_right = 0x7f0a05ac;
    public static final int year = 0x7f0a05ad;
    public static final int year_picker = 0x7f0a05ae;
    public static final int youtube_button = 0x7f0a05af;
    public static final int youtube_player_seekbar = 0x7f0a05b0;
    public static final int youtube_player_view = 0x7f0a05b1;
    public static final int zero_corner_chip = 0x7f0a05b2;
    /**
     * zoom closes the sequence at 0x7f0a05b3, which is 2131363251 in decimal (2131361792 + 0x5b3,
     * that is + 1459). A value whose high byte is 0x7f, as in these ids, has the sign bit clear,
     * so it stays a positive int.
     */
    public static final int zoom = 0x7f0a05b3;

    // Assigned at class init so these ids are not compile-time constants.
    static {
        // Each of the 23 blank finals declared above gets exactly one assignment here. Removing a
        // line here is a compile error for the field left unassigned. Assigning a field a second
        // time is rejected as well. Reading any of these fields from another class first runs this
        // initialiser, so outside readers see the assigned values and never the default 0.
        barrier = 0x7f0a0090;
        bio_label = 0x7f0a009d;
        bounce_layout = 0x7f0a00af;
        button_follow = 0x7f0a00da;
        button_unfollow = 0x7f0a00e8;
        container = 0x7f0a0136;
        content = 0x7f0a0137;
        fl_content = 0x7f0a0217;
        followers = 0x7f0a0222;
        following = 0x7f0a0226;
        icon = 0x7f0a0254;
        list = 0x7f0a02d0;
        menu_edit_profile = 0x7f0a0329;
        menu_likes = 0x7f0a032c;
        menu_report = 0x7f0a0330;
        menu_settings = 0x7f0a0334;
        menu_upgrade = 0x7f0a0339;
        name_label = 0x7f0a036c;
        pull_down_refresh_root = 0x7f0a03f5;
        refreshLayout = 0x7f0a040d;
        scroll_panel = 0x7f0a0440;
        toolbar = 0x7f0a051a;
        // tv_tips is the last of the 23 assignments. The blank declarations above and the lines in
        // this block must match one to one, in name and in count.
        tv_tips = 0x7f0a0553;
    }

    /**
     * Private, so no instance can be created from outside the class. Together with final on the
     * class, this leaves the ids reachable only as static fields.
     */
    private R$id() {
    }
}
