/*
 * Declares a final class that holds only public static final int constants, each set to a
 * hexadecimal literal whose upper sixteen bits are 0x7f0b in every entry here. The class has no
 * methods, no instance fields and no mutable state, so there is no call order to keep and nothing
 * shared beyond the fixed values. Other code reads a constant by its exact identifier. Each
 * initializer is a constant expression, so the Java compiler copies the value into every class
 * that names it instead of loading the field at run time. The order of declarations in the file is
 * not numeric order and has no effect on any value.
 */
package com.ixdeto.sdk.ui.core;

/**
 * Being final, the class cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one, but an instance would carry nothing because every member is static.
 * Since the constants are compile-time values inlined into callers, changing a literal here does
 * not reach classes compiled earlier until they are recompiled. Until then they keep the old int.
 */
public final class R$id {
    /**
     * Every literal in the class is below 0x80000000, so each value is a positive int. For
     * example, 0x7f0b06a4 is 32523 × 65536 + 1700 = 2131429028. Because these are constant
     * expressions, they may appear as case labels in a switch; two labels with the same value in
     * one switch would fail to compile.
     */
    public static final int action0 = 0x7f0b06a4;
    public static final int action_bar = 0x7f0b00ca;
    /**
     * Value order does not follow name order. action_bar_activity_content holds 0x7f0b000d while
     * action_bar, declared just above it, holds 0x7f0b00ca, a gap of 0xbd = 189.
     */
    public static final int action_bar_activity_content = 0x7f0b000d;
    public static final int action_bar_container = 0x7f0b00c9;
    public static final int action_bar_root = 0x7f0b00c5;
    public static final int action_bar_spinner = 0x7f0b000e;
    public static final int action_bar_subtitle = 0x7f0b00ab;
    public static final int action_bar_title = 0x7f0b00aa;
    public static final int action_context_bar = 0x7f0b00cb;
    public static final int action_divider = 0x7f0b06a8;
    public static final int action_menu_divider = 0x7f0b000f;
    public static final int action_menu_presenter = 0x7f0b0010;
    public static final int action_mode_bar = 0x7f0b00c7;
    /**
     * action_mode_bar_stub (0x7f0b00c6) and action_mode_bar (0x7f0b00c7) differ only in their
     * lowest bits. Passing one where the other is expected still compiles and yields a different
     * int, so the exact identifier matters.
     */
    public static final int action_mode_bar_stub = 0x7f0b00c6;
    public static final int action_mode_close_button = 0x7f0b00ac;
    public static final int activity_chooser_view_content = 0x7f0b00ad;
    public static final int alertTitle = 0x7f0b00b9;
    /**
     * always (0x7b), collapseActionView (0x7c), ifRoom (0x7d), never (0x7e) and withText (0x7f)
     * occupy five consecutive low values under the shared 0x7f0b prefix, even though their
     * declarations are scattered through the alphabetical listing.
     */
    public static final int always = 0x7f0b007b;
    public static final int authIv = 0x7f0b0346;
    public static final int authIv1 = 0x7f0b029a;
    public static final int authIv2 = 0x7f0b02a0;
    public static final int authentication = 0x7f0b05ae;
    public static final int author_name = 0x7f0b05af;
    public static final int avatar = 0x7f0b0345;
    public static final int beginning = 0x7f0b0077;
    public static final int biack_bg = 0x7f0b057d;
    public static final int bolt_iv = 0x7f0b039a;
    /**
     * bootom (0x7f0b02b6) and bottom (0x7f0b0049, two lines down) are separate constants with
     * unrelated values. Code must name the one it needs, because the compiler accepts either
     * spelling.
     */
    public static final int bootom = 0x7f0b02b6;
    public static final int both = 0x7f0b0069;
    public static final int bottom = 0x7f0b0049;
    public static final int breath_iv = 0x7f0b055f;
    public static final int broadcastRadioBtn = 0x7f0b02b2;
    public static final int broadcast_icon = 0x7f0b04a3;
    public static final int broadcast_title = 0x7f0b04a4;
    public static final int broadcasts = 0x7f0b02a8;
    public static final int buttonPanel = 0x7f0b00b4;
    public static final int buttons = 0x7f0b02d9;
    public static final int camera_record_layout = 0x7f0b0392;
    public static final int camera_switch_iv = 0x7f0b039b;
    public static final int cancel_action = 0x7f0b06a5;
    public static final int cartoon_nothing_imgView = 0x7f0b02c5;
    /**
     * center, center_horizontal and center_vertical hold 0x44, 0x45 and 0x46 in their low bytes.
     * Each is an independent constant, so nothing here derives one from another or from a
     * combination of the others.
     */
    public static final int center = 0x7f0b0044;
    public static final int center_horizontal = 0x7f0b0045;
    public static final int center_vertical = 0x7f0b0046;
    public static final int center_view = 0x7f0b02a6;
    public static final int chatview_btns_rl = 0x7f0b055a;
    public static final int chatview_fullscreen = 0x7f0b0560;
    public static final int chatview_invite = 0x7f0b055d;
    public static final int chatview_lineuser = 0x7f0b054d;
    public static final int chatview_liveinfo = 0x7f0b054c;
    public static final int chatview_looked = 0x7f0b0551;
    public static final int chatview_message_rl = 0x7f0b0556;
    public static final int chatview_nums_ll = 0x7f0b054e;
    public static final int chatview_onlineuserview = 0x7f0b0555;
    public static final int chatview_personnumtv = 0x7f0b0550;
    public static final int chatview_praise_layout = 0x7f0b0552;
    public static final int chatview_praisenum_tv = 0x7f0b0554;
    public static final int chatview_send = 0x7f0b0557;
    public static final int chatview_sender = 0x7f0b055c;
    public static final int chatview_share = 0x7f0b055b;
    public static final int chatview_totaltv = 0x7f0b054f;
    public static final int chatview_voice = 0x7f0b055e;
    public static final int chatview_voice_guide = 0x7f0b0566;
    public static final int chatview_voiceguide_btn = 0x7f0b0568;
    public static final int chatview_voiceguide_tips = 0x7f0b0567;
    /**
     * checkbox (0x7f0b00c2), shortcut (0x7f0b00c3), radio (0x7f0b00c4) and expanded_menu
     * (0x7f0b00c1) are adjacent numbers, although the file declares them far apart.
     */
    public static final int checkbox = 0x7f0b00c2;
    public static final int china_share = 0x7f0b05aa;
    public static final int chronometer = 0x7f0b06aa;
    public static final int clip_horizontal = 0x7f0b0055;
    public static final int clip_vertical = 0x7f0b0056;
    public static final int close_stream_iv = 0x7f0b0397;
    public static final int close_view = 0x7f0b03a0;
    public static final int collapseActionView = 0x7f0b007c;
    public static final int container = 0x7f0b02b5;
    public static final int contentPanel = 0x7f0b00ba;
    public static final int custom = 0x7f0b00c0;
    public static final int customPanel = 0x7f0b00bf;
    public static final int decor_content_parent = 0x7f0b00c8;
    public static final int default_activity_button = 0x7f0b00b0;
    public static final int description = 0x7f0b02a3;
    public static final int description_tv = 0x7f0b0586;
    public static final int design_bottom_sheet = 0x7f0b0288;
    public static final int design_menu_item_action_area = 0x7f0b028f;
    public static final int design_menu_item_action_area_stub = 0x7f0b028e;
    public static final int design_menu_item_text = 0x7f0b028d;
    public static final int design_navigation_view = 0x7f0b028c;
    /**
     * dialog1 (0x7f0b02a2) and the dialog1_* constants below it are unrelated by arithmetic.
     * dialog1_bottomView is 0x02ad, dialog1_left_btn 0x02ae and dialog1_right_btn 0x02af, while
     * dialog2 further down is 0x02b0.
     */
    public static final int dialog1 = 0x7f0b02a2;
    public static final int dialog1_bottomView = 0x7f0b02ad;
    public static final int dialog1_left_btn = 0x7f0b02ae;
    public static final int dialog1_right_btn = 0x7f0b02af;
    public static final int dialog2 = 0x7f0b02b0;
    public static final int dialog_buttons = 0x7f0b02e1;
    public static final int dialog_cancel_btn = 0x7f0b02dc;
    public static final int dialog_content = 0x7f0b02df;
    public static final int dialog_content_tv = 0x7f0b02e0;
    public static final int dialog_content_tv_underbtns = 0x7f0b02e3;
    public static final int dialog_content_underbtns = 0x7f0b02e2;
    public static final int dialog_invite_dec = 0x7f0b02ba;
    public static final int dialog_invite_ico = 0x7f0b02be;
    public static final int dialog_invite_join = 0x7f0b02bc;
    public static final int dialog_invite_line = 0x7f0b02bb;
    public static final int dialog_invite_name = 0x7f0b02b9;
    public static final int dialog_invite_reject = 0x7f0b02bd;
    public static final int dialog_invite_titlelayout = 0x7f0b02b8;
    public static final int dialog_invitediserlist_close = 0x7f0b02c0;
    public static final int dialog_invitediserlist_title = 0x7f0b02c1;
    public static final int dialog_inviteduserlist_label = 0x7f0b057a;
    public static final int dialog_inviteduserlist_lv = 0x7f0b02c3;
    /**
     * dialog_invtieduserlist_title_rl, dialog_invitediserlist_close and
     * dialog_inviteduserlist_label use three different spellings of a similar stem. A reference
     * must match the declared identifier character for character, or the code does not compile.
     */
    public static final int dialog_invtieduserlist_title_rl = 0x7f0b02bf;
    public static final int dialog_left_btn = 0x7f0b0290;
    public static final int dialog_middle_btn = 0x7f0b0291;
    public static final int dialog_right_btn = 0x7f0b0292;
    public static final int dialog_title = 0x7f0b02de;
    public static final int dialog_title_facebook = 0x7f0b029d;
    public static final int dialog_title_icon = 0x7f0b02dd;
    public static final int dialog_title_twitter = 0x7f0b029c;
    /**
     * disableHome (0x38), homeAsUp (0x39), showCustom (0x3a), showHome (0x3b), showTitle (0x3c)
     * and useLogo (0x3d) form a contiguous run of low values. listMode (0x36) and tabMode (0x37)
     * sit directly before that run.
     */
    public static final int disableHome = 0x7f0b0038;
    public static final int disabled = 0x7f0b0080;
    public static final int double_live_layout = 0x7f0b0391;
    public static final int double_live_view = 0x7f0b0393;
    public static final int doublelive_bottom_inavte = 0x7f0b02e6;
    public static final int doublelive_dots_ll = 0x7f0b02e9;
    public static final int doublelive_inner = 0x7f0b02e7;
    public static final int doublelive_invite = 0x7f0b02eb;
    public static final int doublelive_land_bottom_inavte = 0x7f0b02ec;
    public static final int doublelive_landscape_invite = 0x7f0b02ed;
    public static final int doublelive_rl_content = 0x7f0b02e5;
    public static final int doublelive_start_btn = 0x7f0b02ea;
    public static final int doublelive_viewpager = 0x7f0b02e8;
    public static final int edit_query = 0x7f0b00cc;
    public static final int end = 0x7f0b004a;
    public static final int end_padder = 0x7f0b06ae;
    /**
     * enterAlways (0x3e), enterAlwaysCollapsed (0x3f), exitUntilCollapsed (0x40), scroll (0x41)
     * and snap (0x42) are consecutive. wrap_content at 0x43, declared last in the file, follows
     * them numerically.
     */
    public static final int enterAlways = 0x7f0b003e;
    public static final int enterAlwaysCollapsed = 0x7f0b003f;
    public static final int exitUntilCollapsed = 0x7f0b0040;
    public static final int expand_activities_button = 0x7f0b00ae;
    public static final int expanded_menu = 0x7f0b00c1;
    public static final int fill = 0x7f0b0057;
    public static final int fill_horizontal = 0x7f0b0058;
    public static final int fill_vertical = 0x7f0b004b;
    public static final int fixed = 0x7f0b0098;
    public static final int fl_inner = 0x7f0b06ea;
    public static final int flagBtn = 0x7f0b04a8;
    public static final int flip = 0x7f0b0086;
    public static final int follow_item_icos = 0x7f0b0344;
    public static final int followdialog_like_com = 0x7f0b02a4;
    public static final int followers = 0x7f0b02ac;
    public static final int followersRadioBtn = 0x7f0b02b4;
    public static final int following = 0x7f0b02aa;
    public static final int followingRadioBtn = 0x7f0b02b3;
    public static final int foreign_share = 0x7f0b070c;
    public static final int gone = 0x7f0b0088;
    public static final int gridview = 0x7f0b0012;
    /**
     * home (0x7f0b0013) and homeAsUp (0x7f0b0039) are distinct values. A name that merely starts
     * with another name has no numeric tie to it.
     */
    public static final int home = 0x7f0b0013;
    public static final int homeAsUp = 0x7f0b0039;
    public static final int icon = 0x7f0b00b2;
    public static final int icon1 = 0x7f0b0299;
    public static final int icon2 = 0x7f0b029f;
    public static final int id_back = 0x7f0b03bc;
    public static final int id_chat_et1 = 0x7f0b0558;
    public static final int id_chat_favor = 0x7f0b0565;
    public static final int id_chat_favor_name = 0x7f0b04ab;
    public static final int id_chat_joined_bg = 0x7f0b04ac;
    public static final int id_chat_joined_message = 0x7f0b04ae;
    public static final int id_chat_joined_name = 0x7f0b04ad;
    public static final int id_chat_message = 0x7f0b04b5;
    public static final int id_chat_recyclerview = 0x7f0b0564;
    public static final int id_chat_tips = 0x7f0b0561;
    public static final int id_chat_tips_message = 0x7f0b0563;
    public static final int id_chat_tips_view = 0x7f0b0562;
    public static final int id_chat_view = 0x7f0b0395;
    public static final int id_chat_voice = 0x7f0b04b8;
    public static final int id_chat_voice_message = 0x7f0b04b7;
    public static final int id_chat_voice_name = 0x7f0b04b6;
    public static final int id_dialog_cancel_btn = 0x7f0b0297;
    public static final int id_dialog_follow_btn = 0x7f0b02b7;
    public static final int id_dialog_item_convert_twitter_btn1 = 0x7f0b02a7;
    public static final int id_dialog_item_convert_twitter_btn2 = 0x7f0b02a9;
    public static final int id_dialog_item_convert_twitter_btn3 = 0x7f0b02ab;
    public static final int id_dialog_tab_group = 0x7f0b02b1;
    public static final int id_facebook_ico = 0x7f0b05a9;
    public static final int id_flag01 = 0x7f0b04a9;
    /**
     * id_floatwidindow (0x03be) is a separate identifier from the id_floatwindow_* constants
     * around it (0x03bf, 0x03c0, 0x03c6). Code must use this exact spelling to get 0x7f0b03be.
     */
    public static final int id_floatwidindow = 0x7f0b03be;
    public static final int id_floatwindow_iv = 0x7f0b03bf;
    public static final int id_floatwindow_seekbar = 0x7f0b03c6;
    public static final int id_floatwindow_tv = 0x7f0b03c0;
    public static final int id_item_video_info_iv = 0x7f0b0539;
    public static final int id_item_video_info_tv = 0x7f0b053a;
    public static final int id_tv_loadingmsg = 0x7f0b027e;
    public static final int id_twitter_ico = 0x7f0b05a8;
    public static final int id_video_chat = 0x7f0b054b;
    public static final int id_video_chat_like_btn = 0x7f0b0553;
    public static final int id_video_info_gridview = 0x7f0b05b0;
    public static final int id_video_info_invite = 0x7f0b05ac;
    public static final int id_video_info_report = 0x7f0b05ab;
    public static final int id_video_info_right_btn = 0x7f0b05a4;
    public static final int id_water_mark = 0x7f0b03bd;
    public static final int ifRoom = 0x7f0b007d;
    public static final int image = 0x7f0b00af;
    public static final int imagetext_iv = 0x7f0b0575;
    public static final int imagetext_tv = 0x7f0b0576;
    public static final int info = 0x7f0b06ad;
    public static final int introduce = 0x7f0b0349;
    public static final int invisible = 0x7f0b0089;
    public static final int invtieduserlist_no_data_rel = 0x7f0b02c4;
    public static final int invtieduserlist_rel = 0x7f0b02c2;
    /**
     * The value 0x7f0b0015 is below every id_* constant above it, which shows again that a
     * constant's position in the listing gives no hint of its value.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0b0015;
    public static final int iv_loading = 0x7f0b039e;
    public static final int iv_nomessage = 0x7f0b032c;
    public static final int layout_inviteduser_item_ico = 0x7f0b0577;
    public static final int layout_inviteduser_item_invite = 0x7f0b0578;
    public static final int layout_inviteduser_item_name = 0x7f0b0579;
    public static final int layout_live_custom_view = 0x7f0b0016;
    public static final int layout_liveview_loadingview = 0x7f0b03b7;
    public static final int layout_liveview_root = 0x7f0b057b;
    public static final int layout_player = 0x7f0b03b6;
    public static final int layout_replay_view = 0x7f0b0017;
    /**
     * The four le_topslide_toast_* constants are declared as btn, divider, img, text but hold
     * 0x07ce, 0x07cf, 0x07cd and 0x07cc. Ascending numeric order is text, img, btn, divider.
     */
    public static final int le_topslide_toast_btn = 0x7f0b07ce;
    public static final int le_topslide_toast_divider = 0x7f0b07cf;
    public static final int le_topslide_toast_img = 0x7f0b07cd;
    public static final int le_topslide_toast_text = 0x7f0b07cc;
    public static final int left = 0x7f0b004c;
    public static final int likeNum = 0x7f0b02a5;
    public static final int likeNumTv = 0x7f0b04a7;
    /**
     * line1 (0x7f0b01fc) and line3 (0x7f0b06ab) are far apart numerically. Nothing in the class
     * relates them beyond their names.
     */
    public static final int line1 = 0x7f0b01fc;
    public static final int line3 = 0x7f0b06ab;
    public static final int listMode = 0x7f0b0036;
    public static final int listView = 0x7f0b0266;
    public static final int listViewContent = 0x7f0b0265;
    public static final int list_item = 0x7f0b00b1;
    public static final int live_load_bg = 0x7f0b039d;
    public static final int live_lookinfo = 0x7f0b0394;
    public static final int loadingImageView = 0x7f0b027d;
    public static final int loading_bg = 0x7f0b0583;
    public static final int loading_iv = 0x7f0b0584;
    public static final int loading_tv = 0x7f0b0585;
    public static final int manualOnly = 0x7f0b0081;
    public static final int media_actions = 0x7f0b06a7;
    public static final int middle = 0x7f0b0078;
    public static final int mini = 0x7f0b005a;
    public static final int multiply = 0x7f0b0050;
    public static final int my_chatview = 0x7f0b0018;
    public static final int mystartlive_mrel = 0x7f0b038f;
    public static final int name = 0x7f0b0348;
    public static final int navigation_header_container = 0x7f0b028b;
    public static final int never = 0x7f0b007e;
    public static final int nickName1 = 0x7f0b029b;
    public static final int nickName2 = 0x7f0b02a1;
    /**
     * none (0x33) and normal (0x2e) are independent. Nearby literals such as 0x2e to 0x33 carry no
     * ordering meaning that code should rely on.
     */
    public static final int none = 0x7f0b0033;
    public static final int normal = 0x7f0b002e;
    public static final int novoice_rel = 0x7f0b0390;
    public static final int oper = 0x7f0b0347;
    public static final int overseas_share = 0x7f0b05a7;
    public static final int parallax = 0x7f0b0047;
    public static final int parentPanel = 0x7f0b00b6;
    public static final int pin = 0x7f0b0048;
    public static final int playTime = 0x7f0b04a5;
    public static final int progress_circular = 0x7f0b001a;
    public static final int progress_horizontal = 0x7f0b001b;
    /**
     * pullDownFromTop, pullFromEnd, pullFromStart and pullUpFromBottom run 0x82 to 0x85, directly
     * after disabled (0x80) and manualOnly (0x81).
     */
    public static final int pullDownFromTop = 0x7f0b0082;
    public static final int pullFromEnd = 0x7f0b0083;
    public static final int pullFromStart = 0x7f0b0084;
    public static final int pullUpFromBottom = 0x7f0b0085;
    public static final int pull_to_refresh_image = 0x7f0b06e9;
    public static final int pull_to_refresh_progress = 0x7f0b06e8;
    public static final int pull_to_refresh_sub_text = 0x7f0b06eb;
    public static final int pull_to_refresh_text = 0x7f0b06e7;
    public static final int radio = 0x7f0b00c4;
    public static final int replay_dan_iv = 0x7f0b03c1;
    public static final int replay_danv = 0x7f0b03c7;
    public static final int replay_like_iv = 0x7f0b03c3;
    public static final int replay_like_tv = 0x7f0b03c2;
    public static final int replay_person_iv = 0x7f0b03c5;
    public static final int replay_person_tv = 0x7f0b03c4;
    public static final int replay_title_cv = 0x7f0b03b8;
    public static final int right = 0x7f0b004d;
    public static final int rotate = 0x7f0b0087;
    /**
     * multiply (0x50), screen (0x51), src_atop (0x52), src_in (0x53) and src_over (0x54) are
     * consecutive, with clip_horizontal and clip_vertical following at 0x55 and 0x56.
     */
    public static final int screen = 0x7f0b0051;
    public static final int scroll = 0x7f0b0041;
    public static final int scrollIndicatorDown = 0x7f0b00be;
    public static final int scrollIndicatorUp = 0x7f0b00bb;
    /**
     * scrollView (0x7f0b00bc) and scrollview (0x7f0b001d) differ only in the case of one letter.
     * Java identifiers are case-sensitive, so both exist side by side with different values, and
     * the case of the reference decides which int is used.
     */
    public static final int scrollView = 0x7f0b00bc;
    public static final int scrollable = 0x7f0b0099;
    public static final int scrollview = 0x7f0b001d;
    public static final int search_badge = 0x7f0b00ce;
    public static final int search_bar = 0x7f0b00cd;
    public static final int search_button = 0x7f0b00cf;
    public static final int search_close_btn = 0x7f0b00d4;
    public static final int search_edit_frame = 0x7f0b00d0;
    public static final int search_go_btn = 0x7f0b00d6;
    public static final int search_mag_icon = 0x7f0b00d1;
    public static final int search_plate = 0x7f0b00d2;
    public static final int search_src_text = 0x7f0b00d3;
    public static final int search_voice_btn = 0x7f0b00d7;
    public static final int select_dialog_listview = 0x7f0b00d8;
    public static final int sendmsg = 0x7f0b0559;
    public static final int share = 0x7f0b03bb;
    /**
     * share_cancel holds 0x7f0b081e. The share_* group in this block spans 0x0816 to 0x081e, and
     * the share_liver_* group spans 0x064c to 0x0653.
     */
    public static final int share_cancel = 0x7f0b081e;
    public static final int share_content = 0x7f0b0819;
    public static final int share_foreign = 0x7f0b0816;
    public static final int share_id_friend_ico = 0x7f0b081b;
    public static final int share_id_qq_ico = 0x7f0b081d;
    public static final int share_id_twitter_ico = 0x7f0b0817;
    public static final int share_id_weibo_ico = 0x7f0b081a;
    /**
     * share_id_facebook_ico (0x0818) is declared after share_id_weibo_ico (0x081a), and
     * share_id_weixin_ico follows share_line. Moving a declaration changes no value, because each
     * literal is written out explicitly.
     */
    public static final int share_id_facebook_ico = 0x7f0b0818;
    public static final int share_line = 0x7f0b0652;
    public static final int share_id_weixin_ico = 0x7f0b081c;
    public static final int share_liver_cancel = 0x7f0b0653;
    public static final int share_liver_content = 0x7f0b0650;
    public static final int share_liver_foreign = 0x7f0b064c;
    public static final int share_liver_id_twitter_ico = 0x7f0b064d;
    public static final int share_liver_id_facebook_ico = 0x7f0b064e;
    public static final int share_liver_id_weibo_ico = 0x7f0b0651;
    public static final int share_name = 0x7f0b064f;
    public static final int shield_iv = 0x7f0b07d5;
    public static final int shortcut = 0x7f0b00c3;
    public static final int showCustom = 0x7f0b003a;
    public static final int showHome = 0x7f0b003b;
    public static final int showTitle = 0x7f0b003c;
    public static final int snackbar_action = 0x7f0b028a;
    public static final int snackbar_text = 0x7f0b0289;
    public static final int snap = 0x7f0b0042;
    public static final int spacer = 0x7f0b00b5;
    public static final int split_action_bar = 0x7f0b0024;
    /**
     * src_atop is declared after split_action_bar (0x24) yet holds 0x52. Alphabetical placement
     * and numeric placement are independent throughout this file.
     */
    public static final int src_atop = 0x7f0b0052;
    public static final int src_in = 0x7f0b0053;
    public static final int src_over = 0x7f0b0054;
    public static final int start = 0x7f0b004e;
    public static final int startlive_titlebar_center = 0x7f0b039c;
    public static final int startlive_top_rel = 0x7f0b0396;
    public static final int status_bar_latest_event_content = 0x7f0b06a6;
    public static final int streamenddialog_cancel_btn = 0x7f0b02d6;
    public static final int streamenddialog_left_btn = 0x7f0b02da;
    public static final int streamenddialog_listview = 0x7f0b02d8;
    public static final int streamenddialog_right_btn = 0x7f0b02db;
    public static final int streamenddialog_title = 0x7f0b02d7;
    public static final int subliveview_close = 0x7f0b057f;
    public static final int subliveview_close_img = 0x7f0b0580;
    public static final int subliveview_description = 0x7f0b057e;
    public static final int subliveview_playerview = 0x7f0b057c;
    public static final int subliveview_switch = 0x7f0b0581;
    public static final int subliveview_switch_img = 0x7f0b0582;
    public static final int submit_area = 0x7f0b00d5;
    public static final int tabMode = 0x7f0b0037;
    /**
     * text (0x7f0b06ac) and text2 (0x7f0b0665) are unrelated values. The trailing digit in the
     * second name implies no offset from the first.
     */
    public static final int text = 0x7f0b06ac;
    public static final int text2 = 0x7f0b0665;
    public static final int textSpacerNoButtons = 0x7f0b00bd;
    public static final int time = 0x7f0b06a9;
    public static final int title = 0x7f0b00b3;
    public static final int title_template = 0x7f0b00b8;
    /**
     * The titlecenterview_* constants hold 0x059c for icon, 0x059d for name, 0x059e for living_tv,
     * 0x059f for time and 0x05a0 for authentication, a contiguous run that the declaration order
     * does not follow.
     */
    public static final int titlecenterview_authentication = 0x7f0b05a0;
    public static final int titlecenterview_icon = 0x7f0b059c;
    public static final int titlecenterview_name = 0x7f0b059d;
    public static final int titlecenterview_time = 0x7f0b059f;
    public static final int titlecenterview_living_tv = 0x7f0b059e;
    public static final int topPanel = 0x7f0b00b7;
    public static final int topTitleView1 = 0x7f0b0298;
    public static final int topTitleView2 = 0x7f0b029e;
    /**
     * top (0x7f0b004f) is declared after topTitleView2 (0x7f0b029e). A lookup by name is
     * unaffected by where a field sits in the file.
     */
    public static final int top = 0x7f0b004f;
    /**
     * top_action_3, top_action_1 and top_action_2 appear in that order but hold 0x05a3, 0x05a1 and
     * 0x05a2. The digit in each name matches its low byte offset from 0x05a0.
     */
    public static final int top_action_3 = 0x7f0b05a3;
    public static final int top_action_1 = 0x7f0b05a1;
    public static final int top_action_2 = 0x7f0b05a2;
    public static final int top_endlive_tv = 0x7f0b056d;
    public static final int totalviewers_add = 0x7f0b0520;
    public static final int totalviewers_nickname = 0x7f0b051f;
    public static final int totalviewers_portrait_imageView = 0x7f0b051e;
    public static final int touch_outside = 0x7f0b0287;
    public static final int tv_loading = 0x7f0b039f;
    public static final int tv_nomessage = 0x7f0b032d;
    /**
     * unshield_froster (0x07d4) and shield_iv (0x07d5) are adjacent values, while unshield_iv
     * (0x0399) sits elsewhere in the range. Names sharing a stem do not share a numeric block.
     */
    public static final int unshield_froster = 0x7f0b07d4;
    public static final int unshield_iv = 0x7f0b0399;
    public static final int up = 0x7f0b0027;
    public static final int useLogo = 0x7f0b003d;
    public static final int user_container = 0x7f0b06b5;
    public static final int video_addr = 0x7f0b05a6;
    public static final int video_author_avatar = 0x7f0b05ad;
    public static final int video_title = 0x7f0b05a5;
    public static final int view_offset_helper = 0x7f0b0028;
    /**
     * The viewlive_* constants lie between 0x03ab (viewlive_ll) and 0x03b4 (viewlive_lookinfo).
     * viewlive_title_layout_2 (0x03ad) is numerically lower than viewlive_title_layout (0x03af).
     */
    public static final int viewlive_close = 0x7f0b03b2;
    public static final int viewlive_liveview_layout = 0x7f0b03ac;
    public static final int viewlive_ll = 0x7f0b03ab;
    public static final int viewlive_loading_iv = 0x7f0b03ae;
    public static final int viewlive_lookinfo = 0x7f0b03b4;
    public static final int viewlive_report_iv = 0x7f0b03b1;
    public static final int viewlive_title_layout = 0x7f0b03af;
    public static final int viewlive_title_layout_2 = 0x7f0b03ad;
    public static final int viewlive_titlebar_left = 0x7f0b03b0;
    public static final int viewlive_water_mark = 0x7f0b03b3;
    public static final int viewreplay_report_iv = 0x7f0b03ba;
    public static final int viewreplay_root = 0x7f0b03b5;
    public static final int viewreplay_titlebar_center = 0x7f0b03b9;
    /**
     * visible (0x8a) follows gone (0x88) and invisible (0x89) numerically. Each is a plain int
     * constant, and no arithmetic in the class combines them.
     */
    public static final int visible = 0x7f0b008a;
    public static final int voice_toast_iv = 0x7f0b05b1;
    public static final int voice_toast_tv = 0x7f0b05b2;
    public static final int watchNumTv = 0x7f0b04a6;
    public static final int water_mark_iv = 0x7f0b0398;
    public static final int webview = 0x7f0b002a;
    public static final int withText = 0x7f0b007f;
    /**
     * wrap_content is the last declaration, and its value 0x7f0b0043 is among the lowest in the
     * class. A new constant added here must choose a literal that suits whatever code compares or
     * switches on these values, because the compiler does not assign any value itself.
     */
    public static final int wrap_content = 0x7f0b0043;
}
